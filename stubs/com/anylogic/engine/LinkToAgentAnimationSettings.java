// Stand-in for the engine's LinkToAgentAnimationSettings: links are not drawn.
package com.anylogic.engine;

public interface LinkToAgentAnimationSettings {
}
