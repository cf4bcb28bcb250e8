// Stand-in for the engine's Chart: the chart settings the model names; charts are not drawn.
package com.anylogic.engine.analysis;

public class Chart {
	public static final int INTERPOLATION_LINEAR = 0;
	public static final int POINT_NONE = 0;
	public static final int SOUTH = 0;
	public static final int WINDOW_MOVES_WITH_DATA = 0;
	public static final int SCALE_AUTO = 0;
	public static final int GRID_DEFAULT = 0;
}
