// Stand-in for the engine's Scale: nothing is drawn to scale, so it only takes its value.
package com.anylogic.engine;

public class Scale {

	public Scale(double pixelsPerUnit) {
	}
}
