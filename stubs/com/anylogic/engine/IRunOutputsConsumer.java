// Stand-in for the engine's IRunOutputsConsumer: takes a run's outputs by label.
package com.anylogic.engine;

import com.anylogic.engine.analysis.DataSet;

public interface IRunOutputsConsumer {
	void storeOutput(String label, DataSet value);
}
