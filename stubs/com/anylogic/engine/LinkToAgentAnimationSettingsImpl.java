// Stand-in for the engine's LinkToAgentAnimationSettingsImpl: links are not drawn.
package com.anylogic.engine;

import java.awt.Color;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {

	public LinkToAgentAnimationSettingsImpl(boolean drawn, Color color, double width, int lineStyle, int arrowType, double arrowSize) {
	}
}
