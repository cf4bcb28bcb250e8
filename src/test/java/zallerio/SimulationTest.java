/*
 * Runs the Simulation experiment through its host and inspects Main once the experiment closes. It
 * also checks that moving Slider1 reaches Main and every ball.
 */
package zallerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.gui.ExperimentHost;
import org.junit.jupiter.api.Test;

class SimulationTest {

	@Test
	void setupRunsMainToTime240AndCloses() throws InterruptedException {
		Simulation simulation = new Simulation() {
			@Override
			public void setupEngine(Engine engine) {
				super.setupEngine(engine);
				// This runs after the inherited settings, so the run goes at full speed instead of
				// being paced against the wall clock.
				engine.setRealTimeMode(false);
			}
		};
		simulation.setup(new ExperimentHost(simulation));
		// Polls every 100 ms, at most 600 times or about a minute, until the experiment reports
		// closed.
		for (int i = 0; i < 600 && !simulation.isClosed(); i++) {
			Thread.sleep(100);
		}
		assertTrue(simulation.isClosed());
		Main main = (Main) simulation.getEngine().getRoot();
		assertEquals(240, main.time());
		assertEquals(10, main.g);
		assertEquals(10, main.balls.size());
		DataSet kinetic = main.totalEnergyJoulesPerTime.get(0);
		assertEquals(501, kinetic.size(), "the chart keeps its newest 501 points");
		assertEquals(240, kinetic.getX(500), 1e-6);
	}

	@Test
	void sliderMoveReachesEveryBall() {
		Main main = MainTest.started(10, 10, 1);
		main.Slider1.setValue(0);
		// The action is called by hand after setValue. The test then needs g = 0 on Main and every
		// ball, and a run whose potential stays 0 while its kinetic total stays at the first
		// sample.
		main.Slider1.action();
		assertEquals(0, main.g);
		for (Ball ball : main.balls) {
			assertEquals(0, ball.g);
		}
		main.getEngine().run();
		DataSet kinetic = main.totalEnergyJoulesPerTime.get(0);
		for (int i = 0; i < kinetic.size(); i++) {
			assertEquals(0, main.totalEnergyJoulesPerTime.get(1).getY(i));
			assertEquals(kinetic.getY(0), kinetic.getY(i), 1e-6);
		}
	}
}
