// Stand-in for the engine's SDIntegrationManager: one explicit Euler step of an agent's equations.
package com.anylogic.engine;

public class SDIntegrationManager {
	private final double[] state;
	private final double[] rates;
	private final double[] algebraic;

	public SDIntegrationManager(int differentialCount, int algebraicCount, int formulaCount) {
		state = new double[differentialCount];
		rates = new double[differentialCount];
		algebraic = new double[algebraicCount];
	}

	/** Advances the agent's phase vector from time from to time to, then runs its formulas if asked. */
	public void doStep(Agent agent, double from, double to, boolean executeFormulas) {
		agent.getPhaseVector_xjal(state, 0, algebraic, 0);
		agent.getRightPart_xjal(rates, 0, algebraic, 0);
		for (int i = 0; i < state.length; i++) {
			state[i] += (to - from) * rates[i];
		}
		agent.putPhaseVector_xjal(state, 0, algebraic, 0);
		if (executeFormulas) {
			agent.formulasExecute_xjal();
		}
	}
}
