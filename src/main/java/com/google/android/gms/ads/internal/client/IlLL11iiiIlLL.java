/*
 * Stateless function whose private constructor leaves i1lLLiILI as its only instance; zza casts
 * its argument to IBinder and returns iIl1111liili1.i1iL1ILlll1lL for it.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.iIl1111liili1;
import com.google.android.gms.internal.ads.zzcgp;

public final class IlLL11iiiIlLL implements zzcgp {
    public static final IlLL11iiiIlLL i1lLLiILI = new IlLL11iiiIlLL();

    private IlLL11iiiIlLL() {
    }

    @Override
    public final Object zza(Object obj) {
        return iIl1111liili1.i1iL1ILlll1lL((IBinder) obj);
    }
}
