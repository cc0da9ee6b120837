/*
 * Robolectric tests of two picture activities and of the font-size event. The web page activity
 * loads its page and finishes from the toolbar, the preview finishes from its back button, and a
 * FontSizeEvent with a new scale recreates InnerPPSActivity at that scale.
 */
package com.valratra.im.uikit.internal.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.huawei.openalliance.ad.ppskit.activity.InnerPPSActivity;
import com.obrevia.app.entity.FontSizeEvent;
import com.obrevia.app.entity.SpConstants;
import com.tencent.mmkv.MMKV;
import com.zenbetix.fwcjngjvey.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PictureBaseActivityTest {

    @Test
    public void webPageLoadsTheGivenPageAndHomeFinishes() {
        PictureVideoPlayActivity activity =
                Robolectric.buildActivity(PictureVideoPlayActivity.class).setup().get();
        // The WebView is the first child of the cw_view container rather than a view with its own
        // id.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.cw_view)).getChildAt(0);
        // the page's address is a hidden string, which decodes to ""
        assertEquals("", shadowOf(webView).getLastLoadedUrl());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewBackButtonFinishes() {
        PicturePreviewActivity activity =
                Robolectric.buildActivity(PicturePreviewActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontSizeEventRescalesTheOpenPage() {
        // The controller is kept because, after recreation, controller.get() returns the new
        // instance while before still holds the old one.
        ActivityController<InnerPPSActivity> controller =
                Robolectric.buildActivity(InnerPPSActivity.class).setup();
        InnerPPSActivity before = controller.get();
        float textSize = ((TextView) before.findViewById(R.id.iiIi1iIiIiii1iI1)).getTextSize();

        // the same scale again changes nothing
        EventBus.getDefault().post(new FontSizeEvent(1.0f));
        shadowOf(Looper.getMainLooper()).idle();
        // A scale equal to the current 1.0 leaves the activity in place, even after pending
        // main-looper work has run.
        assertSame(before, controller.get());

        // as the font-size dialog does: store the size, then post it
        MMKV.defaultMMKV().putFloat(SpConstants.INSTANCE.getFONT_SCALE(), 1.5f);
        EventBus.getDefault().post(new FontSizeEvent(1.5f));
        // The old activity and its resources report 1.5 at once, before the looper runs; the new
        // instance is only looked for after idling.
        assertEquals(1.5f, before.getFontScale(), 0f);
        assertEquals(1.5f, before.getResources().getConfiguration().fontScale, 0f);
        shadowOf(Looper.getMainLooper()).idle();

        InnerPPSActivity after = controller.get();
        assertNotSame(before, after);
        // The event subscription moves with recreation: the old instance is unregistered and the
        // new one registered, so only the open page receives later events.
        assertFalse(EventBus.getDefault().isRegistered(before));
        assertTrue(EventBus.getDefault().isRegistered(after));
        assertEquals(1.5f, after.getFontScale(), 0f);
        assertEquals(1.5f, after.getResources().getConfiguration().fontScale, 0f);
        // larger text (Android scales large sizes less than linearly)
        assertTrue(((TextView) after.findViewById(R.id.iiIi1iIiIiii1iI1)).getTextSize()
                > textSize * 1.3f);
    }
}
