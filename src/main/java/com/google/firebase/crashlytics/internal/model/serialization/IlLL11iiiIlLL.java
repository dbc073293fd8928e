/*
 * Singleton ObjectParser that turns the static CrashlyticsReportJsonTransform.II1IlLi1iL into an
 * object, so it can be passed wherever a parser is expected.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

public final class IlLL11iiiIlLL implements CrashlyticsReportJsonTransform.ObjectParser {
    /**
     * Holds no state, and the private constructor leaves this as the only instance.
     */
    public static final IlLL11iiiIlLL i1lLLiILI = new IlLL11iiiIlLL();

    private IlLL11iiiIlLL() {
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.II1IlLi1iL(jsonReader);
    }
}
