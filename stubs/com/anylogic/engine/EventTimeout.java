// Stand-in for the engine's EventTimeout: fires at its owner's first occurrence time, and again after each timeout in cyclic mode.
package com.anylogic.engine;

public class EventTimeout implements EventOriginator {
	private final Agent owner;
	double time;
	long order;

	public EventTimeout(Agent owner) {
		this.owner = owner;
	}

	public void start() {
		Engine engine = owner.getEngine();
		engine.schedule(this, Math.max(engine.time, owner.getFirstOccurrenceTime(this)));
	}

	public void onDestroy() {
		owner.getEngine().events.remove(this);
	}

	void fire() {
		if (owner.getModeOf(this) == Mode.CYCLIC) {
			owner.getEngine().schedule(this, time + owner.evaluateTimeoutOf(this));
		}
		owner.executeActionOf(this);
	}

	public enum Mode {
		CYCLIC
	}
}
