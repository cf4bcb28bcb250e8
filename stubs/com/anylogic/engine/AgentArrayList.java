// Stand-in for the engine's AgentArrayList: a population, the ordered list of its agents.
package com.anylogic.engine;

import com.anylogic.engine.database.TableInput;

public abstract class AgentArrayList<T extends Agent> extends AgentList<T> {

	public AgentArrayList(Agent owner) {
	}

	public abstract T instantiateAgent(int index);

	public abstract void callSetupParameters(T agent, int index, TableInput table);

	public abstract void callCreate(T agent, int index, TableInput table);

	public void callSetupParameters(T agent, int index) {
		callSetupParameters(agent, index, null);
	}

	public void callCreate(T agent, int index) {
		callCreate(agent, index, null);
	}

	public void _add(T agent) {
		add(agent);
	}

	public boolean _remove(Object agent) {
		return remove(agent);
	}
}
