/*
 * Walks every package the package manager returns and keeps, in the manager's order, the names of
 * those without the system flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the packages the user has installed (system apps left out).
 */
public final class DeviceRiskDetector {
    private final Context context;

    public DeviceRiskDetector(Context context) {
        this.context = context;
    }

    public List<String> detect() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // A package with no applicationInfo is kept; one flagged FLAG_SYSTEM, including an
            // updated system app, is dropped.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
