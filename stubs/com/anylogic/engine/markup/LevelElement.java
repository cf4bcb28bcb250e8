// Stand-in for the engine's LevelElement: a part of the presentation, brought up to date before each frame.
package com.anylogic.engine.markup;

public interface LevelElement {
	/** What a renderer calls before each frame; parts with nothing dynamic do nothing. */
	default void updateDynamicProperties() {
	}
}
