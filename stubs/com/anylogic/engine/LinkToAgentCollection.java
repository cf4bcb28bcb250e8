// Stand-in for the engine's LinkToAgentCollection: no links are simulated.
package com.anylogic.engine;

public interface LinkToAgentCollection<T1, T2> {
}
