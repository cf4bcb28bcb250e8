// Stand-in for the engine's Agent: life cycle, model time, randomness, population place and the neutral hooks that generated agents override.
package com.anylogic.engine;

import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Agent extends Utilities implements AgentConstants {
	public static final EventTimeout.Mode EVENT_TIMEOUT_MODE_CYCLIC = EventTimeout.Mode.CYCLIC;

	Engine engine;
	private final Agent owner;
	private final AgentList<? extends Agent> population;

	public Agent(Engine engine, Agent owner, AgentList<? extends Agent> population) {
		this.engine = engine;
		this.owner = owner;
		this.population = population;
	}

	/** An agent built before its engine; an engine takes it as its root when started with it. */
	public Agent() {
		this(null, null, null);
	}

	public Engine getEngine() {
		return engine;
	}

	public Agent getOwner() {
		return owner;
	}

	public AgentList<? extends Agent> getPopulation() {
		return population;
	}

	/** The place in its population, or -1 outside one. */
	public int getIndex() {
		return population == null ? -1 : population.indexOf(this);
	}

	public double time() {
		return engine.time;
	}

	public double toModelTime(double value, double unit) {
		return value * unit / engine.timeUnit;
	}

	public double uniform(double max) {
		return uniform(0, max);
	}

	public double uniform(double min, double max) {
		return min + (max - min) * engine.getDefaultRandomGenerator().nextDouble();
	}

	// Life cycle

	public void create() {
		doCreate();
	}

	public void createAsEmbedded() {
		doCreate();
	}

	public void start() {
		doStart();
		onStartup();
	}

	public void startAsEmbedded() {
		start();
	}

	public void doCreate() {
	}

	public void doStart() {
	}

	public void onStartup() {
	}

	public void doFinish() {
	}

	public void onDestroy() {
	}

	public void setDestroyed() {
		onDestroy();
	}

	/** There is no flowchart to leave. */
	public void removeFromFlowchart() {
	}

	public void instantiateBaseStructure_xjal() {
	}

	public void onOwnerChanged_xjal() {
	}

	public void onChange() {
	}

	// Parameters

	/** The defaults are set only where the model sets them itself. */
	public void markParametersAreSet() {
	}

	public void setParametersToDefaultValues() {
	}

	/**
	 * In this stub no parameter can be set by name: the name, value and callOnChange are ignored
	 * and false comes back, while AnyLogic's Agent sets the named parameter.
	 */
	public boolean setParameter(String name, Object value, boolean callOnChange) {
		return false;
	}

	/**
	 * Gives null for any name in this stub, unlike AnyLogic, which returns the value of the named
	 * parameter.
	 */
	public <T> T getParameter(String name) {
		return null;
	}

	/**
	 * Always empty in this stub, whereas AnyLogic lists the agent's parameter names.
	 */
	public String[] getParameterNames() {
		return new String[0];
	}

	// Events

	public String getNameOf(EventTimeout event) {
		return null;
	}

	public EventTimeout.Mode getModeOf(EventTimeout event) {
		return null;
	}

	public double getFirstOccurrenceTime(EventTimeout event) {
		return Double.POSITIVE_INFINITY;
	}

	public double evaluateTimeoutOf(EventTimeout event) {
		return Double.POSITIVE_INFINITY;
	}

	public void executeActionOf(EventTimeout event) {
	}

	public String getNameOf(EventCondition event) {
		return null;
	}

	public boolean testConditionOf(EventCondition event) {
		return false;
	}

	public void executeActionOf(EventCondition event) {
	}

	public boolean isLoggingToDB(EventOriginator event) {
		return false;
	}

	/** No database is kept. */
	public void logToDB(Object data, String name) {
	}

	// Equations

	public SDIntegrationManager getIntegrationManager_xjal() {
		return null;
	}

	public void setupInitialConditions_xjal(Class<?> callerClass) {
	}

	public void assignInitialConditions_xjal() {
	}

	public void formulasExecute_xjal() {
	}

	public void getPhaseVector_xjal(double[] d, int dIndex, double[] a, int aIndex) {
	}

	public void putPhaseVector_xjal(double[] d, int dIndex, double[] a, int aIndex) {
	}

	public void getRightPart_xjal(double[] d, int dIndex, double[] a, int aIndex) {
	}

	public int getDifferentialFlatEquationsCount_xjal() {
		return 0;
	}

	public int getRuntimeAlgebraicFlatEquationsCount_xjal() {
		return 0;
	}

	public int getRuntimeFormulaFlatEquationsCount_xjal() {
		return 0;
	}

	public int getInitialAlgebraicFlatEquationsCount_xjal() {
		return 0;
	}

	public int getInitialFormulaFlatEquationsCount_xjal() {
		return 0;
	}

	// Presentation, space and links: nothing is drawn and no space is simulated

	public ShapeTopLevelPresentationGroup getPresentationShape() {
		// Null in this stub, whereas AnyLogic returns the agent's top-level presentation group.
		return null;
	}

	public String getNameOf(Agent agent) {
		return null;
	}

	public String getNameOf(AgentList<?> population) {
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(Agent agent) {
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> population) {
		return null;
	}

	public boolean isEmbeddedAgentPresentationVisible(Agent agent) {
		return true;
	}

	public int getViewAreas(Map<String, ViewArea> output) {
		return 0;
	}

	public void executeShapeControlAction(int shapeId, int subElementId, double value) {
	}

	public double getShapeControlDefaultValueDouble(int shapeId, int subElementId) {
		return 0;
	}

	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator) {
	}

	public List<Object> getEmbeddedObjects() {
		return null;
	}

	/** Raw, so that each agent type narrows it to its own; no space is simulated, so it is empty. */
	@SuppressWarnings("rawtypes")
	public List agentsInRange(double distance) {
		return new ArrayList<>();
	}

	public <T> T tryExt(Class<T> extensionClass) {
		return null;
	}

	public void setupSpace(double width, double height, double zHeight) {
	}

	public void disableSteps() {
	}

	public void setNetworkUserDefined() {
	}

	public void setLayoutType(int layoutType) {
	}
}
