/*
 * Checks Ball's condition events by placing balls by hand and calling testConditionOf and
 * executeActionOf directly, with no engine run. A wall condition holds only near that wall while
 * moving toward it, and bounceBall exchanges velocity between two overlapping balls. Each action
 * is followed by a retest, which shows the condition turns false once the balls move away, so one
 * contact cannot fire twice.
 */
package zallerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zallerio.MainTest.place;

import org.junit.jupiter.api.Test;

class BallTest {

	@Test
	void wallReboundOnlyWhenMovingTowardThatWall() {
		Ball ball = MainTest.started(0, 1, 1).balls(0);
		// With r = 20 and Xmax = 810, as Main gives an added ball, x = 15 is within the left
		// margin and 795 is past 790. The bounceY cases use 15 and 385 against Ymax = 400 in the
		// same way.
		place(ball, 15, 200, -5, 0);
		assertTrue(ball.testConditionOf(ball.bounceX));
		ball.executeActionOf(ball.bounceX);
		assertEquals(5, ball.vx);
		assertFalse(ball.testConditionOf(ball.bounceX), "already moving away from the left wall");
		place(ball, 795, 200, 5, 0);
		assertTrue(ball.testConditionOf(ball.bounceX));
		ball.vx = -5;
		assertFalse(ball.testConditionOf(ball.bounceX), "moving away from the right wall");
		place(ball, 400, 15, 0, -5);
		assertFalse(ball.testConditionOf(ball.bounceX));
		assertTrue(ball.testConditionOf(ball.bounceY));
		ball.executeActionOf(ball.bounceY);
		assertEquals(5, ball.vy);
		assertFalse(ball.testConditionOf(ball.bounceY));
		place(ball, 400, 385, 0, 5);
		assertTrue(ball.testConditionOf(ball.bounceY));
		ball.vy = -5;
		assertFalse(ball.testConditionOf(ball.bounceY), "moving away from the floor");
		place(ball, 400, 200, 30, 30);
		assertFalse(ball.testConditionOf(ball.bounceX) || ball.testConditionOf(ball.bounceY), "inside the area");
	}

	@Test
	void collisionKeepsMomentumAndEnergyAndHandsOverTheNormalPart() {
		Main main = MainTest.started(0, 2, 1);
		Ball a = main.balls(0);
		Ball b = main.balls(1);
		// The centres are 30 apart along x, under the two radii of 40, and a closes on b. The
		// checks below therefore expect vx sums of 8, vy sums of 12 and squared speeds summing to
		// 100 + 25 + 4 + 49 = 178.
		place(a, 100, 100, 10, 5);
		place(b, 130, 100, -2, 7);
		assertTrue(a.testConditionOf(a.bounceBall));
		a.executeActionOf(a.bounceBall);
		assertEquals(8, a.vx + b.vx, 1e-12);
		assertEquals(12, a.vy + b.vy, 1e-12);
		assertEquals(10 * 10 + 5 * 5 + 2 * 2 + 7 * 7, a.vx * a.vx + a.vy * a.vy + b.vx * b.vx + b.vy * b.vy, 1e-9);
		// The normal (x) parts are swapped, the tangential (y) parts stay.
		assertEquals(-2, a.vx, 1e-12);
		assertEquals(10, b.vx, 1e-12);
		assertEquals(5, a.vy, 1e-12);
		assertEquals(7, b.vy, 1e-12);
		assertFalse(a.testConditionOf(a.bounceBall), "after the exchange they move apart");
		assertFalse(b.testConditionOf(b.bounceBall));
	}
}
