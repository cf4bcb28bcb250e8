// Stand-in for the engine's TableInput: no database is kept, so there are no tables to read.
package com.anylogic.engine.database;

public class TableInput {
}
