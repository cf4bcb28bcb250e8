// Stand-in for the engine's AgentList: an ordered list of agents.
package com.anylogic.engine;

import java.util.ArrayList;

public abstract class AgentList<T extends Agent> extends ArrayList<T> {
}
