// Stand-in for the engine's ExtWithSpaceType: no space is simulated.
package com.anylogic.engine;

public interface ExtWithSpaceType {
}
