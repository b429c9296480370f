/*
 * Checks package-manager helpers against packages installed in Robolectric's package manager. It
 * covers signed version codes for the store package, installer detection in AppProperties,
 * installed checks and the per-API PlatformHelper variants. install() registers a PackageInfo with
 * a name, a version code and, when asked, one fixed signature. PrefsHolder is initialised before
 * every test.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        PrefsHolder.init(app);
    }

    private void install(String name, int versionCode, boolean signed) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = name;
        pi.versionCode = versionCode;
        if (signed) {
            // Robolectric creates the SigningInfo, and its shadow is given a single signature.
            pi.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
            ShadowSigningInfo shadow = Shadow.extract(pi.signingInfo);
            shadow.setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        }
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    @Test
    public void storeVersionIsNegativeWithoutTheStoreSignature() {
        // A package that is not installed gives -1.
        assertEquals(-1, PackageInfoUtil.getSignedVersionCode("com.android.vending"));
        install("com.android.vending", 800, true);
        // Installed but signed with bytes 1, 2, 3 rather than the store signature, the version
        // comes back negated: 800 becomes -800.
        assertEquals(-800, PackageInfoUtil.getSignedVersionCode("com.android.vending"));
        install("com.example.other", 12, false);
        // A different, unsigned package gets its plain version code, 12.
        assertEquals(12, PackageInfoUtil.getSignedVersionCode("com.example.other"));
        // The pre-28 helpers read the same value through a 4-hour cache. The shared one may hold an
        // earlier test's read (an interstitial's show), so a new one is asked.
        assertEquals(-800, new TimedProvider(14400000, new PlayStoreVersionProvider()).get());
    }

    @Test
    public void installerIsReadFromThePackageManager() {
        AppProperties.init();
        assertFalse(AppProperties.getInstance().isPlayStoreInstall());
        install("com.android.vending", 800, true);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // init is called again after the installer is set, so the fresh instance sees it.
        AppProperties.init();
        assertTrue(AppProperties.getInstance().isPlayStoreInstall());
        assertEquals("com.android.vending", AppProperties.getInstance().getInstallerPackage());
        assertTrue(AppPackages.isInstalled("com.android.vending"));
        assertFalse(AppPackages.isInstalled("com.example.absent"));
    }

    @Test
    public void everyLevelsHelperWorks() {
        // At this test's SDK level the shared helper is the HandlerApi28 variant.
        assertTrue(PlatformHelper.getInstance() instanceof HandlerApi28);
        for (PlatformHelper helper : new PlatformHelper[]{new DeviceInfoApi18(),
                new DeviceInfoApi20(), new DeviceInfoApi26(), new HandlerApi28()}) {
            assertNotNull(helper.createHandler(Looper.getMainLooper()));
            assertTrue(helper.getCpuCount() > 0);
            // The low two bits hold the screen state, and every helper sets at least one of them.
            assertTrue((helper.getScreenFlags(app) & 3) != 0);
        }
        // API 20 and up add the display state above the screen bits.
        assertTrue(new DeviceInfoApi20().getScreenFlags(app) > 3);
        // For the API 18 variant the flags and the screen state are the same value.
        assertEquals(new DeviceInfoApi18().getScreenFlags(app), new DeviceInfoApi18().getScreenState(app));
    }
}
