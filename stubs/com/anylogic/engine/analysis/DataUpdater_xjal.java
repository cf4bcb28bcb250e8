// Stand-in for the engine's DataUpdater_xjal: what a data set asks for its next point.
package com.anylogic.engine.analysis;

public interface DataUpdater_xjal {
	void update(DataSet dataSet);
}
