// Stand-in for the engine's ModelElementDescriptor: no element has one here.
package com.anylogic.engine.presentation;

public class ModelElementDescriptor {
}
