// Stand-in for the engine's AgentConstants: the time and speed units (in seconds and metres per second) and the layout types.
package com.anylogic.engine;

public interface AgentConstants {
	double DAY = 86400;
	double MPS = 1;
	int LAYOUT_USER_DEFINED = 0;
}
