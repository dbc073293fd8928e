/*
 * Parcelable reply that carries a version code, an optional IBinder for an account accessor, a
 * connection result and two boolean flags, each tagged with a field id from 1 to 5. writeToParcel
 * writes them in id order, and CREATOR (iLlll1lIIL) reads them back through the annotated
 * constructor. Equality looks only at the connection result and the accessor, so responses that
 * differ only in version or flags are equal.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.EqualityHelper;
import unnamed.ILIi1L11I1l;
import unnamed.IlLlIiiLli1l;

@SafeParcelable.Class(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends ILIi1L11I1l {
   public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new iLlll1lIIL();
   @SafeParcelable.Field(
      getter = "isFromCrossClientAuth",
      id = 5
   )
   private final boolean iilLiILi;
   @SafeParcelable.Field(
      getter = "getConnectionResult",
      id = 3
   )
   private final com.google.android.gms.common.i1lLLiILI IIILLlIi1IilI;
   @SafeParcelable.VersionField(
      id = 1
   )
   final int i1lLLiILI_4;
   /**
    * May be null. The accessor getter then returns null instead of wrapping it.
    */
   @Nullable
   @SafeParcelable.Field(
      id = 2
   )
   final IBinder i1iL1ILlll1lL;
   @SafeParcelable.Field(
      getter = "getSaveDefaultAccount",
      id = 4
   )
   private final boolean IlLL11iiiIlLL;

   @SafeParcelable.Constructor
   ResolveAccountResponse(@SafeParcelable.Param(id = 1) int versionCode, @Nullable @SafeParcelable.Param(id = 2) IBinder accessorBinder, @SafeParcelable.Param(id = 3) com.google.android.gms.common.i1lLLiILI result, @SafeParcelable.Param(id = 4) boolean saveDefaultAccount, @SafeParcelable.Param(id = 5) boolean fromCrossClientAuth) {
      this.i1lLLiILI_4 = versionCode;
      this.i1iL1ILlll1lL = accessorBinder;
      this.IIILLlIi1IilI = result;
      this.IlLL11iiiIlLL = saveDefaultAccount;
      this.iilLiILi = fromCrossClientAuth;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof ResolveAccountResponse)) {
         return false;
      } else {
         ResolveAccountResponse response = (ResolveAccountResponse)other;
         // The accessor is compared after converting each binder through the getter, and
         // EqualityHelper compares those results. The version code and both flags take no part.
         return this.IIILLlIi1IilI.equals(response.IIILLlIi1IilI) && EqualityHelper.equals(this.i1iL1ILlll1lL(), response.i1iL1ILlll1lL());
      }
   }

   @Nullable
   public final IAccountAccessor i1iL1ILlll1lL() {
      IBinder binder = this.i1iL1ILlll1lL;
      // Wraps the raw binder as an IAccountAccessor through
      // IAccountAccessor.i1lLLiILI.i1iL1ILlll1lL. Each call wraps it again rather than caching the
      // result.
      return binder == null ? null : IAccountAccessor.i1lLLiILI.i1iL1ILlll1lL(binder);
   }

   public final com.google.android.gms.common.i1lLLiILI i1lLLiILI() {
      return this.IIILLlIi1IilI;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Opens an object header and keeps its start position, which the final call uses to close
      // the object once all fields are written.
      int header = IlLlIiiLli1l.i1lLLiILI(parcel);
      IlLlIiiLli1l.IIiLLLI1IIi11(parcel, 1, this.i1lLLiILI_4);
      IlLlIiiLli1l.iLIIL1IiL1i(parcel, 2, this.i1iL1ILlll1lL, false);
      // The caller's parcel flags are passed on to the nested connection result.
      IlLlIiiLli1l.IILiiIiLIi1i(parcel, 3, this.IIILLlIi1IilI, flags, false);
      IlLlIiiLli1l.IIILLlIi1IilI(parcel, 4, this.IlLL11iiiIlLL);
      IlLlIiiLli1l.IIILLlIi1IilI(parcel, 5, this.iilLiILi);
      // Must come after the last field, so the header records the full length of what was written.
      IlLlIiiLli1l.i1iL1ILlll1lL(parcel, header);
   }
}
