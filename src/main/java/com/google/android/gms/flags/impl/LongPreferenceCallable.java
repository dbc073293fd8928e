/*
 * Wraps one long lookup in shared preferences as a Callable, so the read can be run later by
 * whoever invokes it.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Callable that retrieves long preference values.
 */
final class LongPreferenceCallable implements Callable {
    private SharedPreferences preferences;
    private String key;
    private Long defaultValue;


    LongPreferenceCallable(SharedPreferences sharedPreferences, String str, Long l) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = l;
    }

    @Override
    public final Object call() {
        // Returns defaultValue when the key is absent; a null defaultValue throws
        // NullPointerException when unboxed for getLong.
        return this.preferences.getLong(this.key, this.defaultValue);
    }
}
