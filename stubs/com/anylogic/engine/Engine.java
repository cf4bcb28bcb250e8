// Stand-in for the engine's Engine: model time, timeout and condition events, Euler integration and real-time pacing.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;

/**
 * Steps are taken while holding this engine's monitor, so another thread that synchronizes on it
 * acts between steps.
 */
public class Engine {
	public static final int SOLVER_ODE_EULER = 0;
	public static final int SOLVER_NAE_MODIFIED_NEWTON = 0;
	public static final int SOLVER_DAE_RK45_NEWTON = 0;
	// Events due at the same time run last scheduled first, the one mode there is.
	public static final int EVENT_SELECTION_LIFO = 0;

	// Taken and kept: Euler with the fixed step HTOL is the one solver here.
	private double atol, rtol, ttol;
	private int solverODE, solverNAE, solverDAE, vMethods, simultaneousEventsSelectionMode;
	private Date startDate;

	private double htol = 0.001;
	private double startTime;
	private double stopTime = Double.POSITIVE_INFINITY;
	double timeUnit = AgentConstants.DAY;
	private boolean realTimeMode;
	private double realTimeScale = 1;
	private final Random random = new Random();
	private Agent root;
	double time;
	private long scheduled;
	final PriorityQueue<EventTimeout> events = new PriorityQueue<>(
			Comparator.<EventTimeout>comparingDouble(e -> e.time).thenComparing(e -> -e.order));
	final Set<EventCondition> conditions = new LinkedHashSet<>();
	private final List<Agent> agentsWithEquations = new ArrayList<>();

	public void setATOL(double atol) { this.atol = atol; }
	public void setRTOL(double rtol) { this.rtol = rtol; }
	public void setTTOL(double ttol) { this.ttol = ttol; }
	public void setHTOL(double htol) { this.htol = htol; }
	public void setSolverODE(int solver) { solverODE = solver; }
	public void setSolverNAE(int solver) { solverNAE = solver; }
	public void setSolverDAE(int solver) { solverDAE = solver; }
	public void setVMethods(int vMethods) { this.vMethods = vMethods; }
	public void setSimultaneousEventsSelectionMode(int mode) { simultaneousEventsSelectionMode = mode; }
	public void setStartTime(double startTime) { this.startTime = startTime; }
	public void setTimeUnit(double timeUnit) { this.timeUnit = timeUnit; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public void setStopTime(double stopTime) { this.stopTime = stopTime; }
	public void setRealTimeMode(boolean realTimeMode) { this.realTimeMode = realTimeMode; }
	/** Model time units per wall-clock second. */
	public void setRealTimeScale(double realTimeScale) { this.realTimeScale = realTimeScale; }

	public Random getDefaultRandomGenerator() {
		return random;
	}

	public Agent getRoot() {
		return root;
	}

	public void registerAgentWithEquations(Agent agent) {
		agentsWithEquations.add(agent);
	}

	public void unregisterAgentWithEquations(Agent agent) {
		agentsWithEquations.remove(agent);
	}

	void schedule(EventTimeout event, double at) {
		events.remove(event);
		event.time = at;
		event.order = scheduled++;
		events.add(event);
	}

	/**
	 * Creates and starts the root at the start time. A root built without an engine is taken by
	 * this one first.
	 */
	public synchronized void start(Agent root) {
		this.root = root;
		time = startTime;
		if (root.getEngine() == null) {
			root.engine = this;
			root.instantiateBaseStructure_xjal();
		}
		root.create();
		root.start();
	}

	/** Runs the started model to the stop time, then finishes and destroys the root. */
	public void run() {
		synchronized (this) {
			// The formulas (such as energies) are brought in line with the state the start gave.
			agentsWithEquations.forEach(Agent::formulasExecute_xjal);
		}
		long wallStart = System.nanoTime();
		while (step()) {
			if (realTimeMode) {
				long ahead = (long) ((time - startTime) / realTimeScale * 1e9) - (System.nanoTime() - wallStart);
				if (ahead > 1_000_000) {
					try {
						Thread.sleep(ahead / 1_000_000);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
		}
		synchronized (this) {
			root.doFinish();
			root.onDestroy();
		}
	}

	/** Fires the next due event, or integrates up to the next event; false at the stop time. */
	private synchronized boolean step() {
		EventTimeout next = events.peek();
		if (next != null && next.time <= time) {
			events.poll();
			next.fire();
		} else if (time < stopTime) {
			double target = next == null ? stopTime : Math.min(next.time, stopTime);
			double to = time + htol;
			if (to > target - htol * 1e-6) {
				to = target;
			}
			for (Agent agent : agentsWithEquations) {
				agent.getIntegrationManager_xjal().doStep(agent, time, to, true);
			}
			time = to;
		} else {
			return false;
		}
		for (EventCondition condition : new ArrayList<>(conditions)) {
			condition.onChange();
		}
		return true;
	}
}
