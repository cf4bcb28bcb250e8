// Stand-in for the engine's ShapeAgentPopulationGroup: one embedded presentation for each agent of a population.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.markup.LevelElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ShapeAgentPopulationGroup implements LevelElement {
	private final List<? extends Agent> population;
	private final Map<Agent, ShapeEmbeddedObjectPresentation> shapes = new HashMap<>();

	/**
	 * This stub ignores the owner, draw mode and visibility, which AnyLogic's group uses when
	 * drawing its agents.
	 */
	public ShapeAgentPopulationGroup(Object owner, int drawMode, boolean visible, AgentList<? extends Agent> population) {
		this.population = population;
	}

	public abstract ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent agent, int index);

	@Override
	public void updateDynamicProperties() {
		shapes.keySet().retainAll(population);
		for (int i = 0; i < population.size(); i++) {
			int index = i;
			shapes.computeIfAbsent(population.get(i), agent -> createShapeWithStaticProperties_xjal(agent, index)).updateDynamicProperties();
		}
	}
}
