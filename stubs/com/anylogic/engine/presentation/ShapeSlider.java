// Stand-in for the engine's ShapeSlider: keeps its value and range; the host moves it and runs its action.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public class ShapeSlider implements LevelElement {
	protected double value;
	private double min;
	private double max;

	public ShapeSlider(Object owner, boolean visible, double x, double y, double width, double height,
			boolean enabled, boolean vertical, double min, double max, int valueType) {
		this.min = min;
		this.max = max;
	}

	public void setRange(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public void setValue(double value) {
		this.value = value;
	}

	/** What moving the slider does; the model sets it. */
	public void action() {
	}

	/**
	 * Empty: the value stays; the engine's slider returns to its model default.
	 */
	public void setValueToDefault() {
	}
}
