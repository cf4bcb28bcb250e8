// Stand-in for the engine's AgentExtension: no extensions are made, since no space is simulated.
package com.anylogic.engine;

public interface AgentExtension {
}
