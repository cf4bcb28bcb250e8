// Stand-in for the engine's ShapeEmbeddedObjectPresentation: the place of an embedded agent's own presentation, which it updates.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

public class ShapeEmbeddedObjectPresentation implements LevelElement {
	private final Agent agent;

	public ShapeEmbeddedObjectPresentation(Object owner, int drawMode, boolean visible, double x, double y, double z, double rotation,
			boolean showName, boolean showPresentation, Agent agent) {
		this.agent = agent;
	}

	@Override
	public void updateDynamicProperties() {
		agent.getPresentationShape().updateDynamicProperties();
	}
}
