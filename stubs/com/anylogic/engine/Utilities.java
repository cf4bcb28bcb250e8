// Stand-in for the engine's Utilities: the helpers and drawing constants that agents and experiments share.
package com.anylogic.engine;

import com.anylogic.engine.elements.IElementDescriptor;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class Utilities {
	public static final int SHAPE_DRAW_2D = 1;
	public static final int SHAPE_DRAW_2D3D = 3;
	public static final int LINE_STYLE_SOLID = 0;
	public static final int ALIGNMENT_LEFT = 0;
	public static final int ARROW_NONE = 0;

	/** The month counts from 0, as in java.util.Calendar. */
	public static Date toDate(int year, int month, int day, int hourOfDay, int minute, int second) {
		return new GregorianCalendar(year, month, day, hourOfDay, minute, second).getTime();
	}

	public static double limit(double min, double value, double max) {
		return Math.max(min, Math.min(value, max));
	}

	/** No element has descriptors here. */
	public static Map<String, IElementDescriptor> createElementDescriptors(Class<?> elementClass) {
		return new HashMap<>();
	}

	/** No element has stored properties here. */
	public static Object getElementProperty(String elementName, String propertyName) {
		return null;
	}
}
