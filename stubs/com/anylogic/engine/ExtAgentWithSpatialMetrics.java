// Stand-in for the engine's ExtAgentWithSpatialMetrics: no space or movement is simulated.
package com.anylogic.engine;

public interface ExtAgentWithSpatialMetrics {
	void setSpeed(double speed, double unit);
}
