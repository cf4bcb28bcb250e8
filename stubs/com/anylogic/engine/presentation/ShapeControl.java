// Stand-in for the engine's ShapeControl: the value types of controls.
package com.anylogic.engine.presentation;

public class ShapeControl {
	public static final int TYPE_DOUBLE = 0;
}
