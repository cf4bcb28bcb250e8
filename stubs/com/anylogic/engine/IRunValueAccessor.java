// Stand-in for the engine's IRunValueAccessor: the inputs a batch-run host supplies by label.
package com.anylogic.engine;

import java.util.Optional;

public interface IRunValueAccessor {
	/** The value under label as type, or empty when none is supplied. */
	<T> Optional<T> getValue(String label, Class<T> type, Object hint);
}
