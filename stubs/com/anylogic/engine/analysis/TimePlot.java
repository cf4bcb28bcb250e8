// Stand-in for the engine's TimePlot: holds its data sets with their titles and updates them; it is not drawn.
package com.anylogic.engine.analysis;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

public class TimePlot implements LevelElement {
	private final List<DataSet> dataSets;
	private final List<String> titles;

	/**
	 * Only the data sets and titles are kept in this stub; the geometry, colours, time window,
	 * grid and scale are ignored, whereas AnyLogic's TimePlot draws the chart with them.
	 */
	public TimePlot(Agent owner, boolean visible, double x, double y, double width, double height, Color backgroundColor, Color borderColor,
			double plotX, double plotY, double plotWidth, double plotHeight, Color plotBackgroundColor, Color plotBorderColor, Color textColor,
			double legendSize, int legendPosition, double timeWindow, int windowMode, String timeFormat, int scaleType, double min, double max,
			int verticalGrid, int horizontalGrid, Color verticalGridColor, Color horizontalGridColor,
			List<DataSet> dataSets, List<String> titles, List<Chart2DPlot.Appearance> appearances) {
		this.dataSets = dataSets;
		this.titles = titles;
	}

	public DataSet get(int index) {
		return dataSets.get(index);
	}

	public void updateData() {
		dataSets.forEach(DataSet::update);
	}

	/** Each series' title and newest value. */
	@Override
	public String toString() {
		StringJoiner series = new StringJoiner(", ");
		for (int i = 0; i < dataSets.size(); i++) {
			DataSet dataSet = dataSets.get(i);
			double newest = dataSet.size() == 0 ? Double.NaN : dataSet.getY(dataSet.size() - 1);
			series.add(String.format(Locale.ROOT, "%s %.1f", titles.get(i), newest));
		}
		return series.toString();
	}
}
