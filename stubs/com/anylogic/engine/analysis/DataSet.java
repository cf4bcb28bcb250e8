// Stand-in for the engine's DataSet: the newest (x, y) points, up to its capacity, and the updater that adds them.
package com.anylogic.engine.analysis;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
	private final int capacity;
	private final List<double[]> points = new ArrayList<>();
	private DataUpdater_xjal updater;

	public DataSet(int capacity, DataUpdater_xjal updater) {
		this.capacity = capacity;
		this.updater = updater;
	}

	/** Adds a point, dropping the oldest one when full. */
	public void add(double x, double y) {
		if (points.size() == capacity) {
			points.remove(0);
		}
		points.add(new double[] {x, y});
	}

	public void update() {
		if (updater != null) {
			updater.update(this);
		}
	}

	public void destroyUpdater_xjal() {
		updater = null;
	}

	public int size() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
