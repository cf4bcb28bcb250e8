// Stand-in for the engine's ShapeOval: keeps the position, radius and fill colour that the model sets and reads.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;

public class ShapeOval implements LevelElement {
	private double x;
	private double y;
	private double radius;
	private Color fillColor;

	public ShapeOval(int drawMode, boolean visible, double x, double y, double z, double rotation, Color lineColor, Color fillColor,
			double radiusX, double radiusY, double zHeight, double lineWidth, int lineStyle) {
		this.x = x;
		this.y = y;
		// Keeps radiusX only, ignoring radiusY; the engine's oval keeps both radii.
		this.radius = radiusX;
		this.fillColor = fillColor;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
}
