/*
 * Exercises Main's by-name parameter calls and its population calls on models from
 * MainTest.started, plus a root built before any engine. Tests that run the engine run it to its
 * stop time, and the energy series then hold 500 samples.
 */
package zallerio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import org.junit.jupiter.api.Test;

class MainCallsTest {

	@Test
	void parametersByName() {
		Main main = MainTest.started(10, 3, 1);
		// Passing true hands the change on to every ball. An int given for g comes back as a
		// Double, so it is kept as a double.
		assertTrue(main.setParameter("g", 4, true));
		main.balls.forEach(ball -> assertEquals(4.0, (Double) ball.getParameter("g")));
		assertTrue(main.setParameter("g", 7, false));
		assertEquals(7.0, (Double) main.getParameter("g"));
		main.balls.forEach(ball -> assertEquals(4, ball.g, "without onChange the balls keep theirs"));
		assertTrue(main.setParameter("N", 5, false));
		assertEquals(5, (Integer) main.getParameter("N"));
		assertArrayEquals(new String[] {"g", "N"}, main.getParameterNames());
		Ball ball = main.balls(0);
		assertArrayEquals(new String[] {"Xmax", "Ymax", "V", "g", "r"}, ball.getParameterNames());
		main.setParametersToDefaultValues();
		assertEquals(10, main.g);
		assertEquals(10, main.N);
		// A ball's own defaults (100, 100, 40, 0, 20) differ from the Xmax 810 and Ymax 400 that
		// Main gives its balls, so resetting a ball drops Main's values.
		ball.setParametersToDefaultValues();
		assertArrayEquals(new double[] {100, 100, 40, 0, 20}, new double[] {ball.Xmax, ball.Ymax, ball.V, ball.g, ball.r});
	}

	@Test
	void ballsAddedAndRemovedWhileTheModelRuns() {
		Main main = MainTest.started(0, 4, 1);
		// The add_balls call with no arguments gives the new ball Main's current g (3 here) and a
		// speed of 40. It also places the ball at least 40 from every other centre, which is two
		// radii of 20.
		main.set_g(3);
		Ball added = main.add_balls();
		assertArrayEquals(new double[] {810, 400, 40, 3, 20}, new double[] {added.Xmax, added.Ymax, added.V, added.g, added.r});
		assertEquals(40, Math.hypot(added.vx, added.vy), 1e-9);
		for (Ball other : main.balls) {
			assertTrue(other == added || Math.hypot(other.x - added.x, other.y - added.y) >= 40, "placed without overlap");
		}
		Ball given = main.add_balls(500, 300, 10, 0, 15);
		assertArrayEquals(new double[] {500, 300, 10, 0, 15}, new double[] {given.Xmax, given.Ymax, given.V, given.g, given.r});
		Ball removed = main.balls(0);
		assertTrue(main.remove_balls(removed));
		double removedX = removed.x;
		main.getEngine().run();
		assertEquals(5, main.balls.size());
		// One of the 4 starting balls is removed, and the added ball (speed 40) and the given one
		// (V = 10) join. That gives 3 × 800 + 800 + 10 × 10 / 2 = 4 × 800 + 50, taking 800 = 40 ×
		// 40 / 2 per ball.
		assertEquals(4 * 800 + 50, main.totalEnergyJoulesPerTime.get(0).getY(0), 1e-6, "the sums take the added balls, not the removed");
		assertEquals(removedX, removed.x, "the removed ball left the solver");
		assertEquals(0, removed._ds_x.size(), "and its events stopped");
		for (Ball ball : new Ball[] {added, given}) {
			assertEquals(100, ball._ds_x.size());
			assertNotEquals(ball._ds_x.getY(0), ball._ds_x.getY(99));
		}
	}

	@Test
	void removingABallOfAnotherPopulationReturnsFalse() {
		Main main = MainTest.started(0, 2, 1);
		Ball stranger = MainTest.started(0, 1, 1).balls(0);
		assertFalse(main.remove_balls(stranger));
		assertEquals(2, main.balls.size());
	}

	@Test
	void mainBuiltBeforeItsEngine() {
		Main main = new Main(0, 3);
		Engine engine = new Engine();
		new RunConfiguration().setupEngine(engine);
		engine.start(main);
		assertEquals(3, main.balls.size());
		engine.run();
		// The 3 balls and the zero potential series show that the arguments of new Main(0, 3) took
		// effect. engine.start found no engine on the root, took it over and built its structure
		// before create and start.
		assertEquals(3 * 800, main.totalEnergyJoulesPerTime.get(0).getY(499), 1e-6);
		assertEquals(0, main.totalEnergyJoulesPerTime.get(1).getY(499));
	}
}
