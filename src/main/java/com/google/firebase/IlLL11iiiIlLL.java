/*
 * Single shared Firebase VersionExtractor that casts its input to an Android Context and returns
 * the string from FirebaseCommonRegistrar.access$2500; a non-Context argument throws
 * ClassCastException.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class IlLL11iiiIlLL implements LibraryVersionComponent.VersionExtractor {
    public static final IlLL11iiiIlLL i1lLLiILI = new IlLL11iiiIlLL();

    private IlLL11iiiIlLL() {
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.access$2500((Context) obj);
    }
}
