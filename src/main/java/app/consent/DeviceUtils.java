/*
 * Derives a cached device identifier by hashing the Android ID with MD5, and also holds two layout
 * attribute id arrays and two general helpers: one maps a Kotlin class to its Java class with
 * primitives boxed, and one grows a value-or-list accumulator. Only the cached ID is shared state,
 * and getDeviceId fills it under the class lock.
 */
package app.consent;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.dalmefen.staticwall.poland.wallpaper.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class DeviceUtils {

    /**
     * Set on the first getDeviceId call and never reset, so later calls skip the lookup and hash.
     */
    private static String deviceId;

    public static synchronized String getDeviceId(final Context context) {
        if (deviceId == null) {
            String androidId = null;
            ContentResolver resolver = context.getContentResolver();
            // A null resolver leaves the ID null, which falls through to the fallback below.
            if (resolver != null) {
                androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
            }

            // With no ID, or when EmulatorDetector.isEmulator() returns true, the fixed string
            // "emulator" is hashed instead. Every such device then gets the same ID.
            if (androidId == null || EmulatorDetector.isEmulator()) {
                androidId = "emulator";
            }

            String id = "";
            // Up to three attempts: a missing MD5 algorithm retries, while success or
            // ArithmeticException leaves the loop. If no attempt succeeds, the initial value of id
            // is what gets cached.
            for (int i = 0; i < 3; ++i) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.update(androidId.getBytes());
                    // Signum 1 reads the 16-byte digest as non-negative, and %032X pads with
                    // leading zeros, so a digest whose first byte is 0x0A prints as 0A... and each
                    // successful hash yields exactly 32 uppercase hex digits.
                    id = String.format("%032X", new BigInteger(1, digest.digest()));
                    break;
                } catch (final NoSuchAlgorithmException ignored) {
                    continue;
                } catch (final ArithmeticException ignored) {
                    break;
                }
            }
            deviceId = id;
        }

        return deviceId;
    }

    public static final int[] coordinatorLayoutAttrs = new int[] {
            R.attr.keylines,
            R.attr.statusBarBackground
    };

    public static final int[] layoutParamsAttrs = new int[] {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
    };

    /**
     * Swaps a primitive for its wrapper, so int gives Integer and void gives Void, while a
     * reference type comes back unchanged.
     */
    public static final Class toJavaClass(final KClass kotlinClass) {

        Intrinsics.checkNotNullParameter(kotlinClass, "<this>");

        // The argument must also be a ClassBasedDeclarationContainer, or this cast throws.
        Class javaObjectType = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();

        if (!javaObjectType.isPrimitive()) {
            return javaObjectType;
        }

        switch ( javaObjectType.getName() ) {
            case "double":
                javaObjectType = Double.class;
                break;
            case "int":
                javaObjectType = Integer.class;
                break;
            case "byte":
                javaObjectType = Byte.class;
                break;
            case "char":
                javaObjectType = Character.class;
                break;
            case "long":
                javaObjectType = Long.class;
                break;
            case "void":
                javaObjectType = Void.class;
                break;
            case "boolean":
                javaObjectType = Boolean.class;
                break;
            case "float":
                javaObjectType = Float.class;
                break;
            case "short":
                javaObjectType = Short.class;
                break;
        }

        return javaObjectType;
    }


    /**
     * Appends an element to an accumulated value, turning a single value into a list when needed.
     */
    public static final Object addToList(final Object accumulated, final Object element) {

        // The first element is returned as is rather than wrapped, so a single value needs no
        // list.
        if (accumulated == null) {
            return element;
        }

        // An existing ArrayList grows in place and is returned, so an ArrayList passed as a lone
        // value is also treated as the list.
        if (accumulated instanceof ArrayList) {
            ( (ArrayList) accumulated ).add(element);
            return accumulated;
        }

        // The second element wraps both values in a new list. Trace: null plus a gives a, a plus b
        // gives [a, b], and then c is appended to that same list.
        ArrayList<Object> list = new ArrayList(4);
        list.add(accumulated);
        list.add(element);
        return list;
    }
}
