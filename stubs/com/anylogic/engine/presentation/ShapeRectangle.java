// Stand-in for the engine's ShapeRectangle: keeps its size, which the model reads.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;

/**
 * Keeps only width and height; position, colours, line width and style are ignored, unlike the
 * engine's rectangle.
 */
public class ShapeRectangle implements LevelElement {
	private final double width;
	private final double height;

	public ShapeRectangle(int drawMode, boolean visible, double x, double y, double z, double rotation, Color lineColor, Color fillColor,
			double width, double height, double zHeight, double lineWidth, int lineStyle) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
