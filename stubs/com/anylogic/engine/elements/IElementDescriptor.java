// Stand-in for the engine's IElementDescriptor: no element has one here.
package com.anylogic.engine.elements;

public interface IElementDescriptor {
}
