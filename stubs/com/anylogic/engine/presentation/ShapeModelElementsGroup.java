// Stand-in for the engine's ShapeModelElementsGroup: an element's icon, which is not drawn.
package com.anylogic.engine.presentation;

public class ShapeModelElementsGroup {

	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object[] arguments) {
	}

	public void setIconOffsets(double x, double y) {
	}
}
