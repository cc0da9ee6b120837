/*
 * Checks DeviceIdStore. Its generated ids persist across instances, its flags are saved and also
 * inserted through a content provider URI, and its list of installed user packages is kept as JSON
 * for later instances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.sigmob.sdk.SigmobFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uidAndAppIdStayTheSameAcrossCallsAndInstances() {
        // A non-empty uid that a new instance also returns shows the id is persisted, not kept per
        // instance.
        String uid = new DeviceIdStore(context).getOrCreateUid();
        assertFalse(uid.isEmpty());
        assertEquals(uid, new DeviceIdStore(context).getOrCreateUid());
        String appId = new DeviceIdStore(context).getOrCreateAppId();
        assertEquals(appId, new DeviceIdStore(context).getOrCreateAppId());
    }

    @Test
    public void flagsAreKeptAndWrittenToTheProviderUri() {
        // Turning the switch on is read back through isPolicyAccepted on a separate instance.
        new DeviceIdStore(context).setSwitchEnabled(true);
        assertTrue(new DeviceIdStore(context).isPolicyAccepted());
        // The first insert recorded by the shadow resolver goes to the provider's content URI and
        // carries true.
        ShadowContentResolver.InsertStatement insert = shadowOf(context.getContentResolver()).getInsertStatements().get(0);
        assertEquals(SigmobFileProvider.Companion.getCONTENT_URI(), insert.getUri());
        assertEquals(Boolean.TRUE, insert.getContentValues().getAsBoolean(""));
        // false is not kept as an answer: the store asks its provider URI (""), which reaches no provider
        new DeviceIdStore(context).setTrackingEnabled(false);
        assertFalse(new DeviceIdStore(context).isConsentGiven());
    }

    @Test
    public void installedPackageListListsUserAppsAndIsKept() {
        // One user package and one package flagged FLAG_SYSTEM are installed, so the filter can be
        // seen to keep the first and drop the second.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(context.getPackageManager()).installPackage(other);
        PackageInfo system = new PackageInfo();
        system.packageName = "org.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).installPackage(system);

        List<String> packages = new DeviceIdStore(context).getInstalledPackageList();
        assertTrue(packages.contains("org.example.other"));
        assertFalse(packages.contains("org.example.system"));
        // a later instance reads the kept list back from its JSON
        assertEquals(packages, new DeviceIdStore(context).getInstalledPackageList());
    }
}
