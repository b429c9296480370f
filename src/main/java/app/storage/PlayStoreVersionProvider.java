package app.storage;

final class InstallerPackageProvider implements Provider {
    /**
     * Signed version code of the named package, or -1 when AppPackages has no package info.
     */
    @Override
    public final Object get() {
        return AppPackages.getPackageInfo(0L) != null ? Integer.valueOf(PackageInfoUtil.getSignedVersionCode("com.android.vending")) : Integer.valueOf(-1);
    }
}
