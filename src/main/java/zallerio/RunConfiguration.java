/*
 * Supplies engine settings, the root agent, parameter values and outputs for a run of the Main
 * model through the IRunConfiguration interface. setupEngine sets the Euler ODE solver, the
 * tolerances, the day time unit and a stop at time 100. setupRootParameters then fills gravity and
 * ball count into the Main built by createRootAgent, and getOutputValues reads its two energy
 * totals.
 */
package zallerio;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.IRunConfiguration;
import com.anylogic.engine.IRunOutputsConsumer;
import com.anylogic.engine.IRunValueAccessor;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.gui.IExperimentHost;

public class RunConfiguration implements IRunConfiguration<Main> {

	public RunConfiguration() {
	}

	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine) {
		engine.setATOL(0.001);
		engine.setRTOL(0.001);
		engine.setTTOL(0.0001);
		engine.setHTOL(0.001);
		engine.setSolverODE(Engine.SOLVER_ODE_EULER);
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		engine.setVMethods(427313);
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0);
		engine.setTimeUnit(AgentConstants.DAY);
		engine.setStartDate(Utilities.toDate(2018,3,16,20,0,36));
		engine.setStopTime(100);
	}

	@Override
	public Main createRootAgent(Engine engine) {
		return new Main(engine, null, null);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(Main root, boolean callOnChangeActions, IRunValueAccessor parameterSource) {
		// Each parameter is looked up by its display name; when the source has no value under that
		// name, Main's own default for g is used instead.
		double g_xjal = parameterSource.
                getValue("Gravity, m/s2", double.class, null).
                orElseGet(()->root._g_DefaultValue_xjal());
		// With callOnChangeActions set, the value goes through set_g; otherwise the field is
		// written directly, bypassing the setter.
		if(callOnChangeActions) root.set_g(g_xjal);
		else root.g = g_xjal;
		int N_xjal = parameterSource.
                getValue("Number of balls", int.class, null).
                orElseGet(()->root._N_DefaultValue_xjal());
		if(callOnChangeActions) root.set_N(N_xjal);
		else root.N = N_xjal;
	}

@Override
@AnyLogicInternalAPI
	public void getOutputValues(Main root, IRunOutputsConsumer outputsConsumer) {
// Index 0 of the energy data is stored under the kinetic label and index 1 under the potential
// one, so swapping the indices swaps the reported outputs.
outputsConsumer.storeOutput("Total energy, joules per time|Total kinetic energy", root.totalEnergyJoulesPerTime.get(0));
outputsConsumer.storeOutput("Total energy, joules per time|Total potential energy", root.totalEnergyJoulesPerTime.get(1));

	}

	@AnyLogicInternalAPI
	public void setup(IExperimentHost host) {
		host.setSpeed(4);
		host.setZoomAndPanningEnabled(false);
		host.setDeveloperPanelEnabled(false);
		host.setDeveloperPanelVisibleOnStart(false);
	}
}
