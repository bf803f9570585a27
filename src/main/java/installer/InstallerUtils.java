package installer;

import android.content.Context;

/**
 * Names the store that installed the app.
 */
public class InstallerUtils {

    /**
     * "google play store" or "huawei app store" for those stores, any other installer's package
     * name as it is, null when the app was not installed by a store.
     */
    @SuppressWarnings("deprecation")
    public static String getInstallerId(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if ("com.android.vending".equals(installer)) {
            return "google play store";
        }
        if ("com.huawei.appmarket".equals(installer)) {
            return "huawei app store";
        }
        return installer;
    }
}
