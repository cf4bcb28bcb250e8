// Stand-in for the engine's ViewArea: a named part of the presentation; with no window there is nothing to navigate.
package com.anylogic.engine.presentation;

public class ViewArea {

	public ViewArea(Object owner, String title, double x, double y, double width, double height) {
	}

	public void navigateTo() {
	}
}
