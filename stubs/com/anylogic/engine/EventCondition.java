// Stand-in for the engine's EventCondition: while watched, fires once its owner's condition holds, then waits for a restart.
package com.anylogic.engine;

public class EventCondition implements EventOriginator {
	private final Agent owner;

	public EventCondition(Agent owner) {
		this.owner = owner;
	}

	public void start() {
		owner.getEngine().conditions.add(this);
	}

	public void restart() {
		start();
	}

	/** Tests the condition now; the engine calls this after every integration step and every event. */
	public void onChange() {
		Engine engine = owner.getEngine();
		if (engine != null && engine.conditions.contains(this) && owner.testConditionOf(this)) {
			engine.conditions.remove(this);
			owner.executeActionOf(this);
		}
	}

	public void onDestroy() {
		owner.getEngine().conditions.remove(this);
	}
}
