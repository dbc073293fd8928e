/*
 * Immutable record that holds an ApiEvent together with an int code, a long time and a second int
 * value.
 */
package com.google.android.gms.common.api.internal;

import unnamed.ApiEvent;

final class IliiL1LliI1i {
   final ApiEvent i1lLLiILI;
   final int i1iL1ILlll1lL;
   final long IIILLlIi1IilI;
   final int IlLL11iiiIlLL;

   IliiL1LliI1i(ApiEvent event, int code, long time, int value) {
      this.i1lLLiILI = event;
      this.i1iL1ILlll1lL = code;
      this.IIILLlIi1IilI = time;
      this.IlLL11iiiIlLL = value;
   }
}
