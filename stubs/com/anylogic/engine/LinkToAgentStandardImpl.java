// Stand-in for the engine's LinkToAgentStandardImpl: an agent's links, of which there are none.
package com.anylogic.engine;

public class LinkToAgentStandardImpl implements LinkToAgentCollection<Agent, Agent> {

	public LinkToAgentStandardImpl(Agent owner, LinkToAgentAnimationSettings animationSettings) {
	}
}
