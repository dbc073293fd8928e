/*
 * Cursor function binding a SQLiteEventStore, a Map and a QueryResult.Accumulator; apply casts its
 * argument to Cursor and returns whatever il1I1IlL11 on that store returns for the map,
 * accumulator and cursor.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.util.Map;

import unnamed.QueryResult;

public final class Iililli1lI implements SQLiteEventStore.Function {
    public final Map i1iL1ILlll1lL;
    public final QueryResult.Accumulator IIILLlIi1IilI;
    public final SQLiteEventStore i1lLLiILI;

    public Iililli1lI(SQLiteEventStore store, Map map, QueryResult.Accumulator accumulator) {
        this.i1lLLiILI = store;
        this.i1iL1ILlll1lL = map;
        this.IIILLlIi1IilI = accumulator;
    }

    @Override
    public final Object apply(Object obj) {
        return this.i1lLLiILI.il1I1IlL11(this.i1iL1ILlll1lL, this.IIILLlIi1IilI, (Cursor) obj);
    }
}
