/*
 * One-argument function object that hands a Float to Helpers.formatFloat. INSTANCE is the shared
 * instance.
 */
package app.ui;

import functions.Function1;
import lambdas.Lambda;
import support.Helpers;

public final class FloatToStringMapper extends Lambda implements Function1 {

    public final static FloatToStringMapper INSTANCE = new FloatToStringMapper();

    public FloatToStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Float argument throws ClassCastException.
        return Helpers.formatFloat((Float) obj);
    }
}
