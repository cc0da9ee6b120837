/*
 * Checks the device-information helpers under Robolectric. It covers the cache of build values and
 * the device id, battery level from a sticky broadcast, the IMEI list, the one-time first-start
 * stamp, the cached root check, and foreground tracking. Several tests reset static fields first,
 * and restore them in finally blocks, so that values from one test do not leak into another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoCacheKeepsFirstFetchedValues() {
        boolean[] initialized = new boolean[1];
        // The initialized flag is cleared so that initialize runs again and calls the given
        // callback.
        DeviceInfoCache.initialized = false;
        DeviceInfoCache.initialize(app, () -> initialized[0] = true);
        assertTrue(initialized[0]);
        // Clearing both cached values makes the next getters fetch fresh values rather than reuse
        // ones left by earlier tests.
        DeviceInfoCache.cachedModel = null;
        DeviceInfoCache.cachedVersion = null;
        String model = Build.MODEL;
        assertEquals(model, DeviceInfoCache.getCachedModel());
        String version = DeviceInfoCache.getCachedVersion(app);
        assertEquals(RomInfoProvider.getVersion(app), version);
        String oldModel = ReflectionHelpers.getStaticField(Build.class, "MODEL");
        // After Build.MODEL changes, the cache still returns the model it fetched first. The
        // finally block restores the field for the other tests.
        ReflectionHelpers.setStaticField(Build.class, "MODEL", oldModel + "-changed");
        try {
            assertEquals(model, DeviceInfoCache.getCachedModel());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MODEL", oldModel);
        }
    }

    @Test
    public void appStartSetsUpTheDeviceIdCache() {
        // as in a new process: nothing set up until the app's own start runs
        DeviceInfoCache.initialized = false;
        DeviceInfoCache.cachedDeviceId = null;
        // Clearing the provider's application and unregistering the app from the event bus makes
        // onCreate set things up from scratch.
        ReflectionHelpers.setStaticField(RomInfoProvider.class, "application", null);
        EventBusManager.getInstance().unregister(app);
        app.onCreate();
        // The Android ID is stored only after onCreate, yet it is returned, so the id is read on
        // the first getCachedDeviceId call rather than during setup.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e1b7d2468");
        assertTrue(DeviceInfoCache.initialized);
        assertEquals("5f3a9c0e1b7d2468", DeviceInfoCache.getCachedDeviceId());
    }

    @Test
    public void deviceInfoReportsBuildValues() {
        assertEquals(Build.BRAND, DeviceInfo2.getBrand());
        assertEquals(Build.MODEL, DeviceInfo2.getModel());
        assertEquals(Build.MANUFACTURER, DeviceInfo2.getManufacturer());
        assertEquals(Build.VERSION.RELEASE, DeviceInfo2.getOsVersion());
        // the battery action and its level and scale extras are hidden: all three are ""
        assertEquals(-1, DeviceInfo.getBatteryLevel(app));
        app.sendStickyBroadcast(new Intent("").putExtra("", 37));
        // The single extra serves as both level and scale, so 37 * 100 / 37 gives 100.
        assertEquals(100, DeviceInfo.getBatteryLevel(app));
        // Before a telephony service is registered under the looked-up name, the list is empty.
        assertTrue(DeviceInfo.getImeiList(app).isEmpty());
        // under the (hidden) service name, a GSM phone with an IMEI and no MEID lists its IMEI
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setImei(0, "35209900176148A");
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", telephony);
        // The IMEI is listed in lower case, so "…48A" becomes "…48a".
        assertEquals(Collections.singletonList("35209900176148a"), DeviceInfo.getImeiList(app));
        // the first read of the system setting stamps the first-start time once
        SharedPreferences store = app.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
        DeviceInfo2.getSystemSetting(app);
        long first = store.getLong("", 0);
        assertTrue(first > 0);
        // The stamp is moved back by 1000 ms. The second read leaves it at that value, so the
        // stamp is written only when none is stored.
        store.edit().putLong("", first - 1000).commit();
        DeviceInfo2.getSystemSetting(app);
        assertEquals(first - 1000, store.getLong("", 0));
    }

    @Test
    public void rootDetectorAnswersForThisBuildAndCachesIt() {
        // A Robolectric build is not reported as compromised.
        assertFalse(RootDetector.isDeviceCompromised());
        ReflectionHelpers.setStaticField(RootDetector.class, "cachedResult", Boolean.TRUE);
        try {
            // With a cached result set, the detector returns it without checking again. The
            // finally block clears it for the other tests.
            assertTrue(RootDetector.isDeviceCompromised());
        } finally {
            ReflectionHelpers.setStaticField(RootDetector.class, "cachedResult", null);
        }
    }

    @Test
    public void foregroundTrackerFollowsActivityStartAndStop() {
        // Registering lets the tracker follow activity lifecycle callbacks: the app counts as in
        // the foreground after an activity starts and in the background once it stops.
        AppForegroundTracker.INSTANCE.register(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(AppForegroundTracker.INSTANCE.isInForeground());
        controller.stop();
        assertFalse(AppForegroundTracker.INSTANCE.isInForeground());
    }
}
