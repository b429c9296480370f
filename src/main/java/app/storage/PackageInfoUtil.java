package app.storage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PackageInfoUtil {
    /**
     * Returns the version code of the given package name, or -1 if it can't be read.
     * For the Play Store package the version code is negative if no signature matches.
     */
    public static int getSignedVersionCode(String pkgName) {
        PackageInfo pi = null;
        try {
            // Only the Play Store package is read with signature flags and checked. Other packages
            // are read with no flags.
            boolean checkInstaller = pkgName.equals("com.android.vending");
            pi = AppPackages.getPackageManager()
                    .getPackageInfo(pkgName, getPackageInfoFlags(checkInstaller));
            if (checkInstaller) {
                boolean foundSignature = false;
                Signature[] receivedSigs = getSignatures(pi);
                for (Signature signature : receivedSigs) {
                    // Compares the URL-safe, unpadded, unwrapped Base64 of each certificate digest
                    // with PLAY_SIG. One match is enough.
                    if (PLAY_SIG.equals(Base64.encodeToString(
                            DigestUtil.digest(signature.toByteArray()), PLAY_SIG_FLAGS))) {
                        foundSignature = true;
                        break;
                    }
                }
                // Negative marks an unmatched signature, e.g. version 800 becomes -800. A version
                // of 0 gives 0 either way.
                return foundSignature ? pi.versionCode : -pi.versionCode;
            }
        } catch (Throwable e) {
            // This is a suspicious behaviour, since usually the package is there.
            e.printStackTrace();
            pi = null;
        }
        if (pi == null) {
            // -1 after any failure, including a missing package, a null name or missing signing
            // info.
            return -1;
        }
        return pi.versionCode;
    }

    private static final String PLAY_SIG = "zen2II1nK1Sx2swLcCn16w";
    private static final int PLAY_SIG_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static int getPackageInfoFlags(boolean checkInstaller) {
        int flags = 0;
        if (checkInstaller) {
            // Signature checking changed in 9
            if (Build.VERSION.SDK_INT >= 28) {
                flags |= PackageManager.GET_SIGNING_CERTIFICATES;
            } else {
                flags |= PackageManager.GET_SIGNATURES;
            }
        }
        return flags;
    }

    @SuppressWarnings("deprecation")
    private static Signature[] getSignatures(PackageInfo pi) {
        // Signature checking changed in 9
        if (Build.VERSION.SDK_INT >= 28) {
            // With multiple signers the current signers are used. With a single signer the whole
            // certificate history is checked, including earlier keys.
            if (pi.signingInfo.hasMultipleSigners()) {
                return pi.signingInfo.getApkContentsSigners();
            } else {
                return pi.signingInfo.getSigningCertificateHistory();
            }
        } else {
            return pi.signatures;
        }
    }

    private static final List<String> knownPrefixes = Collections.unmodifiableList(
            Arrays.asList("com.appspot.examplestudio.", "com.exampleapps.", "com.appbrain.",
                    "com.example_studio."));

    /**
     * Checks the package name against the known package prefixes. The stripped name is not returned.
     */
    public static void stripPackagePrefix(String packageName) {
        // Only the first matching prefix is considered.
        for (String prefix : knownPrefixes) {
            if (packageName.startsWith(prefix)) {
                packageName = packageName.substring(prefix.length());
                break;
            }
        }
    }
}
