// Stand-in for the engine's AnyLogicInternalCodegenAPI annotation: a marker with no effect.
package com.anylogic.engine;

public @interface AnyLogicInternalCodegenAPI {
}
