// Stand-in for the engine's IExperimentHost: what an experiment asks of the program that shows it.
package com.anylogic.engine.gui;

public interface IExperimentHost {
	void setSpeed(double speed);

	void setZoomAndPanningEnabled(boolean enabled);

	void setDeveloperPanelEnabled(boolean enabled);

	void setDeveloperPanelVisibleOnStart(boolean visible);

	void launch();
}
