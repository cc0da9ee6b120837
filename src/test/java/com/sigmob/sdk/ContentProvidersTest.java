/*
 * Checks that two content providers are registered under their authorities and that every call on
 * their URIs is refused. It also checks how the tile provider's two preference flags share their
 * stored value.
 */
package com.sigmob.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.baidu.mapapi.map.FileTileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both providers' URIs, authority, paths and keys are hidden strings that decode to "": their
 * matchers hold no path that a URI can reach, so each call on their own URIs is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    /**
     * Resolves the manifest entry and checks its class name. It then gets the in-process provider
     * object through a client, which is closed at once because only the local object is needed.
     */
    private static ContentProvider installed(String authority, Class<?> type) {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        assertEquals(type.getName(), info.name);
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        ContentProvider provider = client.getLocalContentProvider();
        client.close();
        assertTrue(type.isInstance(provider));
        return provider;
    }

    /**
     * All five operations, query, insert, update, delete and getType, must throw
     * IllegalArgumentException for the URI to count as refused.
     */
    private static void assertRefused(ContentProvider provider, Uri uri) {
        ContentValues values = new ContentValues();
        values.put("", true);
        assertThrows(IllegalArgumentException.class, () -> provider.query(uri, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.insert(uri, values));
        assertThrows(IllegalArgumentException.class, () -> provider.update(uri, values, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.delete(uri, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.getType(uri));
    }

    @Test
    public void flagProviderRefusesItsHiddenUri() {
        ContentProvider provider = installed("com.zenbetix.fwcjngjvey.sigmob", SigmobFileProvider.class);
        Uri uri = SigmobFileProvider.Companion.getCONTENT_URI();
        assertEquals("", uri.toString());
        assertRefused(provider, uri);
        // The authority's root URI is refused too, so even a well-formed content URI on this
        // authority matches nothing.
        assertRefused(provider, Uri.parse("content://com.zenbetix.fwcjngjvey.sigmob/"));
    }

    @Test
    public void tileProviderRefusesItsHiddenUris() {
        // The cast cannot fail here, since installed has already asserted the provider's type.
        FileTileProvider provider = (FileTileProvider) installed("com.zenbetix.fwcjngjvey.tiles", FileTileProvider.class);
        assertRefused(provider, FileTileProvider.COMPANION.getAdUri());
        assertRefused(provider, FileTileProvider.COMPANION.getPrefIntUri());
        assertRefused(provider, FileTileProvider.COMPANION.getPrefBoolUri());
        // its flags themselves live in preferences under the hidden (empty) name and key
        provider.setPrefIntFlag(true);
        provider.setPrefBoolFlag(false);
        // Setting the int flag to true and then the bool flag to false reads back 0, so the bool
        // setter overwrote the int setter's value.
        assertEquals(0, provider.getPrefIntFlag());
        provider.setPrefBoolFlag(true);
        // After the bool flag is set to true, both getters read 1, because both flags use the one
        // entry that the last setter wrote.
        assertEquals(1, provider.getPrefIntFlag());
        assertEquals(1, provider.getPrefBoolFlag());
    }
}
