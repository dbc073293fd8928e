/*
 * Reads an integer flag from shared preferences by handing an IntegerPreferenceCallable to
 * CallableInvoker, and returns the caller's default when that call throws.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;

import unnamed.CallableInvoker;

public final class IntegerFlag extends Flag<Integer> {
    public static Integer readFromPreferences(SharedPreferences preferences, String key, Integer defaultValue) {
        try {
            return CallableInvoker.invoke(new IntegerPreferenceCallable(preferences, key, defaultValue));
        } catch (Exception exception) {
            String valueOf = String.valueOf(exception.getMessage());
            if (valueOf.length() != 0) {
                "Flag value not available, returning default: ".concat(valueOf);
            } else {
                new String("Flag value not available, returning default: ");
            }
            // Any exception, whatever its message, ends here, so callers get defaultValue instead
            // of an error.
            return defaultValue;
        }
    }
}
