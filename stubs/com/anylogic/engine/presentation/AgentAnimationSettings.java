// Stand-in for the engine's AgentAnimationSettings: agents are not animated.
package com.anylogic.engine.presentation;

public class AgentAnimationSettings {

	public AgentAnimationSettings(int maxShownAgents, int maxShownLinks) {
	}
}
