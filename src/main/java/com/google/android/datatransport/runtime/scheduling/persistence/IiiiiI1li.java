/*
 * Cursor function that casts its argument to Cursor and returns SQLiteEventStore.access$2500
 * applied to the captured Map and that cursor.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.util.Map;

public final class IiiiiI1li implements SQLiteEventStore.Function {
    public final Map i1lLLiILI;

    public IiiiiI1li(Map map) {
        this.i1lLLiILI = map;
    }

    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.access$2500(this.i1lLLiILI, (Cursor) obj);
    }
}
