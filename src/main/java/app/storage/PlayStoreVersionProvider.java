package app.storage;

final class PlayStoreVersionProvider implements Provider {
    /**
     * The Play Store's signed version code, or -1 when AppPackages has no package info.
     */
    @Override
    public final Object get() {
        return AppPackages.getPackageInfo(0L) != null ? Integer.valueOf(PackageInfoUtil.getSignedVersionCode("com.android.vending")) : Integer.valueOf(-1);
    }
}
