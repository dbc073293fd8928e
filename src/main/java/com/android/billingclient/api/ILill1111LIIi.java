/*
 * Thread factory that keeps the JDK default factory's thread settings but gives each new thread a
 * fixed prefix plus a per-instance counter.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ILill1111LIIi implements ThreadFactory {
    private final ThreadFactory i1lLLiILI = Executors.defaultThreadFactory();
    /**
     * Starts at 1 and is atomic, so concurrent calls still get distinct numbers.
     */
    private final AtomicInteger i1iL1ILlll1lL = new AtomicInteger(1);

    ILill1111LIIi(i1lLLiILI outer) {}

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = i1lLLiILI.newThread(runnable);
        // The third call, for example, gets suffix 3.
        newThread.setName(new StringBuilder("PlayBillingLibrary-").append(i1iL1ILlll1lL.getAndIncrement()).toString());
        return newThread;
    }
}
