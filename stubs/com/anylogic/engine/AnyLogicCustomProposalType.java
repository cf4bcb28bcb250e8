// Stand-in for the engine's AnyLogicCustomProposalType annotation: a marker with no effect.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalType {
	Label value();

	String customText();

	enum Label {
		POPULATION
	}
}
