// Stand-in for the engine's Level: holds the elements of a presentation layer and passes updates on to them.
package com.anylogic.engine.markup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Level implements LevelElement, Iterable<LevelElement> {
	private final List<LevelElement> elements = new ArrayList<>();

	public Level(Object owner, String name, int drawMode, double z, boolean visible, boolean enabled) {
	}

	public void addAll(LevelElement... elements) {
		this.elements.addAll(Arrays.asList(elements));
	}

	/** Nothing is laid out here. */
	public void initialize() {
	}

	@Override
	public void updateDynamicProperties() {
		elements.forEach(LevelElement::updateDynamicProperties);
	}

	@Override
	public Iterator<LevelElement> iterator() {
		return elements.iterator();
	}
}
