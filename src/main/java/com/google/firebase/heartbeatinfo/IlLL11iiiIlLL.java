/*
 * Stateless singleton ThreadFactory: newThread hands each Runnable to ILill1111LIIi.access$2300
 * and returns the Thread that call builds.
 */
package com.google.firebase.heartbeatinfo;

import java.util.concurrent.ThreadFactory;

public final class IlLL11iiiIlLL implements ThreadFactory {
    public static final IlLL11iiiIlLL i1lLLiILI = new IlLL11iiiIlLL();

    private IlLL11iiiIlLL() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return ILill1111LIIi.access$2300(runnable);
    }
}
