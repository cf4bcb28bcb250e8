// Stand-in for the engine's Chart2DPlot: holds the appearance of a series, which is not drawn.
package com.anylogic.engine.analysis;

import java.awt.Color;

public class Chart2DPlot {

	public static class Appearance {

		public Appearance(Color color, boolean drawLine, boolean drawPoints, int interpolation, double lineWidth, int pointStyle) {
		}
	}
}
