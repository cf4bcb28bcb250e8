/*
 * Holds the started helper, which the other test classes share, and tests of whole runs, start
 * placement and checkHit. started builds a root with no owner or population and sets g and N
 * before engine.start, which creates the population, so the model starts with n balls. The seed
 * makes placements repeat from run to run. place writes a ball's position and velocity directly,
 * so conditions and checkHit can be tried on chosen numbers.
 */
package zallerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.analysis.DataSet;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MainTest {

	/** A root as the engine's hosts build it, started with RunConfiguration's engine settings. */
	static Main started(double g, int n, long seed) {
		Engine engine = new Engine();
		new RunConfiguration().setupEngine(engine);
		engine.getDefaultRandomGenerator().setSeed(seed);
		Main main = new Main(engine, null, null);
		main.g = g;
		main.N = n;
		engine.start(main);
		return main;
	}

	@Test
	void withoutGravityKineticEnergyKeepsItsStartValueAndBallsStayInside() {
		Main main = started(0, 10, 1);
		main.getEngine().run();
		DataSet kinetic = main.totalEnergyJoulesPerTime.get(0);
		assertEquals(500, kinetic.size());
		for (int i = 0; i < kinetic.size(); i++) {
			// 500 samples 0.2 apart cover 0 to 99.8. With g = 0, every kinetic sample equals 10 ×
			// 40 × 40 / 2 = 8000, and every potential sample is 0.
			assertEquals(0.2 * i, kinetic.getX(i), 1e-9);
			assertEquals(10 * 40 * 40 / 2.0, kinetic.getY(i), 1e-6);
			assertEquals(0, main.totalEnergyJoulesPerTime.get(1).getY(i));
		}
		for (Ball ball : main.balls) {
			assertEquals(100, ball._ds_x.size());
			assertTrue(Arrays.stream(ball.traceX).allMatch(x -> x > 0), "the trace holds 20 positions");
			for (int i = 0; i < ball._ds_x.size(); i++) {
				assertTrue(ball._ds_x.getY(i) > 0 && ball._ds_x.getY(i) < 810, "x " + ball._ds_x.getY(i));
				assertTrue(ball._ds_y.getY(i) > 0 && ball._ds_y.getY(i) < 400, "y " + ball._ds_y.getY(i));
			}
		}
	}

	@Test
	void underGravityKineticPlusPotentialEnergyStaysNearItsStart() {
		Main main = started(10, 10, 2);
		main.getEngine().run();
		DataSet kinetic = main.totalEnergyJoulesPerTime.get(0);
		DataSet potential = main.totalEnergyJoulesPerTime.get(1);
		double start = kinetic.getY(0) + potential.getY(0);
		assertEquals(8000, kinetic.getY(0), 1e-6);
		assertTrue(potential.getY(0) > 0);
		for (int i = 0; i < kinetic.size(); i++) {
			// Each sample's kinetic plus potential total must stay within 1 % of the first
			// sample's total, not match it exactly.
			assertEquals(start, kinetic.getY(i) + potential.getY(i), start * 0.01);
		}
		assertTrue(kinetic.getY(kinetic.size() - 1) != kinetic.getY(0), "the balls fall and rise");
	}

	@Test
	void startPlacementLeavesNoOverlap() {
		for (long seed = 0; seed < 10; seed++) {
			Main main = started(0, 30, seed);
			for (int i = 0; i < 10; i++) {
				// Ten balls with r = 10 are added among the 30 for each seed from 0 to 9, so
				// add_balls must also find free places in a fuller area.
				main.add_balls(810, 400, 40, 0, 10);
			}
			for (Ball a : main.balls) {
				for (Ball b : main.balls) {
					assertTrue(a == b || Math.hypot(a.x - b.x, a.y - b.y) >= a.r + b.r, "overlap with seed " + seed);
				}
				assertTrue(a.x >= a.r && a.x <= 810 - a.r && a.y >= a.r && a.y <= 400 - a.r);
				assertEquals(40, Math.hypot(a.vx, a.vy), 1e-9);
			}
		}
	}

	@Test
	void checkHitSkipsTheBallItselfAndPairsMovingApart() {
		Main main = started(0, 2, 1);
		Ball a = main.balls(0);
		Ball b = main.balls(1);
		place(a, 100, 100, 10, 0);
		place(b, 130, 100, 0, 0);
		assertSame(b, main.checkHit(a), "overlapping and closing");
		assertSame(a, main.checkHit(b));
		b.vx = 20;
		assertNull(main.checkHit(a), "overlapping but moving apart");
		b.vx = 0;
		b.x = 140;
		// At x = 140, b is exactly 40 from a, the sum of both radii of 20, and checkHit asks for a
		// strictly smaller distance.
		assertNull(main.checkHit(a), "touching is not overlapping");
		b.r = 15;
		b.x = 138;
		// With b.r = 15 the limit is 35, so 38 lies beyond it. At 34, a still moving at vx = 10
		// toward a resting b counts as closing.
		assertNull(main.checkHit(a), "apart by more than the two radii");
		b.x = 134;
		assertSame(a, main.checkHit(b), "closer than the two radii");
		main.remove_balls(b);
		// After b is removed, only a is left, so checkHit finds no partner even with a moved to x
		// = 0.
		a.x = 0;
		assertNull(main.checkHit(a), "alone, the ball does not hit itself");
	}

	static void place(Ball ball, double x, double y, double vx, double vy) {
		ball.x = x;
		ball.y = y;
		ball.vx = vx;
		ball.vy = vy;
	}
}
