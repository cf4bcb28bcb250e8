// Stand-in for the engine's ShapeGroup: a positioned group that passes updates on to what it holds.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the given shapes in a fixed list and forwards dynamic-property updates only to contents
 * that are level elements; owner, draw mode, visibility, z and rotation are ignored.
 */
public class ShapeGroup implements LevelElement, Iterable<Object> {
	private final List<Object> contents;
	private double x;
	private double y;

	public ShapeGroup(Object owner, int drawMode, boolean visible, double x, double y, double z, double rotation, Object... contents) {
		this.x = x;
		this.y = y;
		this.contents = Arrays.asList(contents);
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public void updateDynamicProperties() {
		for (Object content : contents) {
			if (content instanceof LevelElement) {
				((LevelElement) content).updateDynamicProperties();
			}
		}
	}

	@Override
	public Iterator<Object> iterator() {
		return contents.iterator();
	}
}
