// Stand-in for the engine's interactive ExperimentHost: no window; a text frame about once a second, and a typed number moves the root's slider.
package com.anylogic.engine.gui;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentSimulation;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.presentation.ShapeSlider;

import java.util.Locale;
import java.util.Scanner;
import java.util.function.Consumer;

public class ExperimentHost implements IExperimentHost {
	private final ExperimentSimulation<?> experiment;

	public ExperimentHost(ExperimentSimulation<?> experiment) {
		this.experiment = experiment;
	}

	// There is no window, so the view and panel settings are taken and have no effect.
	public void setSpeed(double speed) {
	}

	public void setZoomAndPanningEnabled(boolean enabled) {
	}

	public void setDeveloperPanelEnabled(boolean enabled) {
	}

	public void setDeveloperPanelVisibleOnStart(boolean visible) {
	}

	/** Prints frames until the experiment is closed, then a last line. */
	public void launch() {
		System.out.println(experiment.getName());
		Thread input = new Thread(this::readInput);
		input.setDaemon(true);
		input.start();
		while (!experiment.isClosed()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			frame("");
		}
		frame("closed at ");
	}

	private void frame(String prefix) {
		Engine engine = experiment.getEngine();
		synchronized (engine) {
			experiment.getPresentationShape().updateDynamicProperties();
			Agent root = engine.getRoot();
			root.getPresentationShape().updateDynamicProperties();
			StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "%stime %.1f", prefix, root.time()));
			find(root.getPresentationShape(), TimePlot.class, chart -> line.append(": ").append(chart));
			System.out.println(line);
		}
	}

	/** Each number read moves the root's slider, kept within its range, and runs its action. */
	private void readInput() {
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			double value;
			try {
				value = Double.parseDouble(in.nextLine().trim());
			} catch (NumberFormatException e) {
				continue;
			}
			if (Double.isNaN(value)) {
				continue;
			}
			Engine engine = experiment.getEngine();
			synchronized (engine) {
				find(engine.getRoot().getPresentationShape(), ShapeSlider.class, slider -> {
					slider.setValue(Utilities.limit(slider.getMin(), value, slider.getMax()));
					slider.action();
				});
			}
		}
	}

	private static <T> void find(Object shape, Class<T> type, Consumer<T> action) {
		if (type.isInstance(shape)) {
			action.accept(type.cast(shape));
		}
		if (shape instanceof Iterable) {
			for (Object content : (Iterable<?>) shape) {
				find(content, type, action);
			}
		}
	}
}
