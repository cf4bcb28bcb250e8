// Stand-in for the engine's UtilitiesColor: the named colours the model uses and two colour helpers.
package com.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor {
	public static final Color black = Color.black;
	public static final Color white = Color.white;
	public static final Color red = Color.red;
	public static final Color darkGray = Color.darkGray;
	public static final Color crimson = new Color(220, 20, 60);
	public static final Color gold = new Color(255, 215, 0);

	/** Hue index / count of the spectrum. */
	public static Color spectrumColor(int index, int count) {
		return Color.getHSBColor((float) index / count, 1, 1);
	}

	/** The colour at half its opacity. */
	public static Color semiTransparent(Color color) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() / 2);
	}
}
