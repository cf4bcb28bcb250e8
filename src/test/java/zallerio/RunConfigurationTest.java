/*
 * Checks RunConfiguration through BatchRun.run. Labelled inputs reach Main and every ball, and a
 * missing label keeps Main's default. The outputs come as two labels in a fixed order, carrying
 * Main's own energy data sets, as assertSame shows.
 */
package zallerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.anylogic.engine.analysis.DataSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RunConfigurationTest {

	@Test
	void labelsReachTheModelAndTheOutputsAreTheEnergySeries() {
		Main main = BatchRun.run(Map.of("Gravity, m/s2", "5", "Number of balls", "20"));
		assertEquals(5, main.g);
		assertEquals(20, main.balls.size());
		main.balls.forEach(ball -> assertEquals(5, ball.g));
		List<String> labels = new ArrayList<>();
		List<DataSet> outputs = new ArrayList<>();
		new RunConfiguration().getOutputValues(main, (label, value) -> {
			labels.add(label);
			outputs.add(value);
		});
		assertEquals(List.of("Total energy, joules per time|Total kinetic energy",
				"Total energy, joules per time|Total potential energy"), labels);
		assertSame(main._totalEnergyJoulesPerTime_expression0_dataSet_xjal, outputs.get(0));
		assertSame(main._totalEnergyJoulesPerTime_expression1_dataSet_xjal, outputs.get(1));
		// 20 balls at speed 40 give 20 × 40 × 40 / 2 = 16000 at the first sample. The last x of
		// 99.8 is the 500th sample, spaced 0.2 apart.
		assertEquals(20 * 40 * 40 / 2.0, outputs.get(0).getY(0), 1e-6);
		assertEquals(99.8, outputs.get(0).getX(outputs.get(0).size() - 1), 1e-6);
	}

	@Test
	void aMissingLabelLeavesMainsDefault() {
		Main main = BatchRun.run(Map.of("Gravity, m/s2", "5"));
		assertEquals(10, main.balls.size());
		assertEquals(5, main.g);
	}
}
