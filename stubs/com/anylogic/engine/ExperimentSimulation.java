// Stand-in for the engine's ExperimentSimulation: builds the engine and the root, runs the engine on its own thread, then hears the end.
package com.anylogic.engine;

import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;

public abstract class ExperimentSimulation<ROOT extends Agent> extends Utilities {
	private String name;
	private Engine engine;
	private boolean closed;

	/** Nothing here reads the command line. */
	public static void prepareBeforeExperimentStart_xjal(Class<?> experimentClass) {
	}

	/** Nothing here reads the command line. */
	public void setCommandLineArguments_xjal(String[] arguments) {
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Engine getEngine() {
		return engine;
	}

	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return null;
	}

	public abstract ROOT createRoot(Engine engine);

	public abstract void setupRootParameters(ROOT root, boolean callOnChangeActions);

	public void setupEngine(Engine engine) {
	}

	public void initDefaultRandomNumberGenerator(Engine engine) {
	}

	public void onEngineFinished() {
	}

	public void onDestroy_xjal() {
	}

	/**
	 * Builds and starts the model, then runs the engine to its stop time on a thread of its own,
	 * after which the experiment hears onEngineFinished.
	 */
	public void run() {
		engine = new Engine();
		setupEngine(engine);
		initDefaultRandomNumberGenerator(engine);
		ROOT root = createRoot(engine);
		setupRootParameters(root, false);
		engine.start(root);
		new Thread(() -> {
			engine.run();
			onEngineFinished();
		}).start();
	}

	public synchronized void close() {
		onDestroy_xjal();
		closed = true;
	}

	public synchronized boolean isClosed() {
		return closed;
	}
}
