/*
 * Feeds the app's real content from PrefsHelper into the electricity and power adapters. It lays
 * each adapter out in a RecyclerView on a fresh activity and checks that each row shows its item's
 * fields.
 */
package com.obrevia.app.ui.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.app.entity.ContentBean;
import com.obrevia.app.entity.ElectricityBean;
import com.obrevia.app.entity.PowerBean;
import com.zenbetix.fwcjngjvey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ContentListAdaptersTest {

    /**
     * The same parsed content supplies both the adapters' data and the expected values, so the
     * checks compare rows against exactly what was bound.
     */
    private final ContentBean content = PrefsHelper.INSTANCE.getContentBean();

    @Test
    public void electricityAdapterShowsOneRowPerPrice() {
        List<ElectricityBean> prices = content.getElectricity();
        ElectricityAdapter adapter = new ElectricityAdapter();
        adapter.setList(prices);
        RecyclerView list = show(adapter);
        // More than one item is needed, so that the row-per-item check covers more than a single
        // position.
        assertTrue(prices.size() > 1);
        // This holds only while every row fits in the window, because RecyclerView lays out just
        // the rows it can show.
        assertEquals(prices.size(), list.getChildCount());
        for (int i = 0; i < prices.size(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            assertEquals(prices.get(i).getProvince(), text(row, R.id.tv_province));
            assertEquals(prices.get(i).getPrice(), text(row, R.id.tv_price));
            // The index is an int and is shown as its decimal text.
            assertEquals(String.valueOf(prices.get(i).getIndex()), text(row, R.id.tv_index));
        }
    }

    @Test
    public void powerAdapterShowsOneRowPerAppliance() {
        List<PowerBean> appliances = content.getAppliancePowerUsage();
        PowerAdapter adapter = new PowerAdapter();
        adapter.setList(appliances);
        RecyclerView list = show(adapter);
        assertTrue(appliances.size() > 1);
        assertEquals(appliances.size(), list.getChildCount());
        for (int i = 0; i < appliances.size(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            assertEquals(appliances.get(i).getAppliance(), text(row, R.id.tv_appliance));
            assertEquals(appliances.get(i).getPower(), text(row, R.id.tv_power));
        }
    }

    /**
     * Places the list, with a vertical LinearLayoutManager, as the whole content of a new activity
     * so its rows can be measured and found.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the layout work posted on the main looper. Without it, rows may not exist
        // yet and findViewByPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Throws if the row has no view with that id, or if the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
