/*
 * The run method keeps the order a batch run needs: engine settings, then the root, then its
 * parameters, and only then engine.start, so the start already sees the inputs.
 * RunConfigurationTest shows this order at work: "Number of balls" set to 20 yields 20 balls. main
 * only builds the label map and prints what getOutputValues hands back.
 */
package zallerio;

import com.anylogic.engine.Engine;
import com.anylogic.engine.IRunValueAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Example of a batch-run host's part: runs Main through RunConfiguration with the inputs given as
 * "label=value" arguments, then prints each output's label and its data set's points, one
 * "time value" line each.
 */
public class BatchRun {

	public static void main(String[] args) {
		Map<String, String> inputs = new HashMap<>();
		for (String arg : args) {
			// Each argument must hold an '='. The label ends at the first one, so "a=b=c" gives
			// label "a" and value "b=c", and a label given twice keeps its last value.
			int split = arg.indexOf('=');
			inputs.put(arg.substring(0, split), arg.substring(split + 1));
		}
		new RunConfiguration().getOutputValues(run(inputs), (label, dataSet) -> {
			System.out.println(label);
			for (int i = 0; i < dataSet.size(); i++) {
				System.out.println(dataSet.getX(i) + " " + dataSet.getY(i));
			}
		});
	}

	/** Runs Main to the stop time with the inputs given by label; a label left out keeps Main's default. */
	static Main run(Map<String, String> inputs) {
		RunConfiguration configuration = new RunConfiguration();
		Engine engine = new Engine();
		configuration.setupEngine(engine);
		Main root = configuration.createRootAgent(engine);
		configuration.setupRootParameters(root, false, new IRunValueAccessor() {
			@SuppressWarnings("unchecked")
			public <T> Optional<T> getValue(String label, Class<T> type, Object hint) {
				String value = inputs.get(label);
				if (value == null) {
					return Optional.empty();
				}
				// Only int and Integer get an Integer, and every other requested type is given a
				// Double. A value that is not a number makes valueOf throw NumberFormatException,
				// and the hint is not read.
				Object converted = type == int.class || type == Integer.class ? (Object) Integer.valueOf(value) : Double.valueOf(value);
				return Optional.of((T) converted);
			}
		});
		engine.start(root);
		engine.run();
		return root;
	}
}
