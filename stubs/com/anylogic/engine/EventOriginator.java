// Stand-in for the engine's EventOriginator: what the model's events are.
package com.anylogic.engine;

public interface EventOriginator {
}
