// Stand-in for the engine's ShapeTopLevelPresentationGroup: the group that holds an agent's or experiment's whole presentation.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Utilities;

public class ShapeTopLevelPresentationGroup extends ShapeGroup {

	public ShapeTopLevelPresentationGroup(Object owner, boolean visible, double x, double y, double z, double rotation, Object... contents) {
		super(owner, Utilities.SHAPE_DRAW_2D, visible, x, y, z, rotation, contents);
	}
}
