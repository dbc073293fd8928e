/*
 * Rebuilds an I11iLlLIiIi1l from a parcel. It reads the object header to find the end position,
 * then reads field headers until it reaches that end. Ids 1 to 4 fill a Bundle, a FeatureInfo
 * array, an int and a ConnectionTelemetry, and any other id is skipped. A field that is missing
 * stays null, or 0 for the int. For example, a parcel holding only field 3 with value 7 yields a
 * null bundle, features and telemetry, and a number of 7.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConnectionTelemetry;
import unnamed.FeatureInfo;
import unnamed.ParcelReader;

public final class IliiL1LliI1i implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      Bundle bundle = null;
      FeatureInfo[] features = null;
      ConnectionTelemetry telemetry = null;
      int number = 0;

      // Fields may arrive in any order, and a repeated id overwrites the earlier value.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            bundle = ParcelReader.createBundle(parcel, header);
            break;
         case 2:
            features = ParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
            break;
         case 3:
            number = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            telemetry = ParcelReader.createParcelable(parcel, header, ConnectionTelemetry.CREATOR);
            break;
         default:
            // Skipping lets a parcel that carries extra, unknown fields still be read.
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end position taken from the header.
      ParcelReader.ensureAtEnd(parcel, end);
      return new I11iLlLIiIi1l(bundle, features, number, telemetry);
   }

   @Override
   public final Object[] newArray(int size) {
      return new I11iLlLIiIi1l[size];
   }
}
