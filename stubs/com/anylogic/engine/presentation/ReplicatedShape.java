// Stand-in for the engine's ReplicatedShape: makes its copies on first need and sets each copy's dynamic properties.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplicatedShape<T> implements LevelElement {
	private List<T> shapes;

	public abstract int getReplication();

	public abstract T createShapeWithStaticProperties_xjal(int index);

	public abstract void setShapeDynamicProperties_xjal(T shape, int index);

	public void createShapes() {
		shapes = new ArrayList<>();
		for (int i = 0; i < getReplication(); i++) {
			shapes.add(createShapeWithStaticProperties_xjal(i));
		}
	}

	@Override
	public void updateDynamicProperties() {
		if (shapes == null) {
			createShapes();
		}
		for (int i = 0; i < shapes.size(); i++) {
			setShapeDynamicProperties_xjal(shapes.get(i), i);
		}
	}
}
