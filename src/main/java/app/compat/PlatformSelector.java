/*
 * Picks the Variant from the Android SDK level. SdkVersionHolder reads the level once, on first
 * use of the nested class, which is the first createVariant call. createVariant then returns a
 * ModernVariant at level 34 or above and a LegacyVariant below it.
 */
package app.compat;

import modern.ModernVariant;
import platform.PlatformBase;
import variant.LegacyVariant;
import variant.Variant;

public class PlatformSelector extends PlatformBase {
    public static final class SdkVersionHolder {
        public static final Integer SDK_INT;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static {
            Object obj;
            Integer num = null;
            Integer ret = null;
            try {
                obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Throwable thwb) {
                obj = null;
            }
            if (obj instanceof Integer) {
                ret = (Integer) obj;
            }

            boolean ret1 = false;
            if (ret != null) {
                ret1 = ret.intValue() > 0;
            }
            if (ret1) {
                num = ret;
            }
            SDK_INT = num;
        }

    }

    @Override
    public final Variant createVariant() {
        boolean z;
        // Example: 33 gives LegacyVariant and 34 gives ModernVariant. A null level also gives
        // ModernVariant; it is null when the field could not be read or was not positive.
        Integer num = SdkVersionHolder.SDK_INT;
        if (num != null) {
            z = num.intValue() >= 34;
        } else {
            z = true;
        }
        if (z) {
            return new ModernVariant();
        }
        return new LegacyVariant();
    }
}
