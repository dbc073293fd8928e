/*
 * Database function binding two strings to a SQLiteEventStore; apply casts its argument to
 * SQLiteDatabase and returns the store's iilIilLll result for both strings and that database.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class IliiL1LliI1i implements SQLiteEventStore.Function {
    public final SQLiteEventStore i1lLLiILI;
    public final String i1iL1ILlll1lL;
    public final String IIILLlIi1IilI;

    public IliiL1LliI1i(SQLiteEventStore store, String first, String second) {
        this.i1lLLiILI = store;
        this.i1iL1ILlll1lL = first;
        this.IIILLlIi1IilI = second;
    }

    @Override
    public final Object apply(Object obj) {
        // Order matters: the first constructor string is passed first, the second one second.
        return this.i1lLLiILI.iilIilLll(this.i1iL1ILlll1lL, this.IIILLlIi1IilI, (SQLiteDatabase) obj);
    }
}
