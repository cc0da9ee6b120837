/*
 * The main screen keeps both pages as fragments in one container and switches between them with
 * show and hide, so each page keeps its state while hidden. Menu items are created from MENU with
 * their index as item id, and onOptionsItemSelected dispatches on that id. The three tool entries
 * go through showAdThen, which picks the ad type from CounterStore and runs the tool as the ad's
 * close callback. The flashlight entry also asks for the camera permission and opens its dialog
 * only when the permission is granted.
 */
package com.zenbetix.fwcjngjvey.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.huawei.openalliance.ad.ppskit.activity.InnerPPSActivity;
import com.obrevia.app.ui.main.adapter.ElectricityAdapter;
import com.obrevia.app.ui.main.adapter.PowerAdapter;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.ui.main.dialog.FlashLightDialog;
import com.zenbetix.fwcjngjvey.ui.main.fragment.InfoFragment;
import com.zenbetix.fwcjngjvey.ui.main.fragment.MainFragment;

import java.util.List;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.CloseCallback;
import unnamed.ConfigConstants;
import unnamed.CounterStore;
import unnamed.PrefsHelper;

/**
 * The launcher: the battery home page and the news page, switched by the tabs at the bottom, with the
 * native and feed ads below them; its menu opens the about page and, each after a full-screen ad, the tools.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Fragment tags, indexed by tab position: index 0 is the home page and index 1 is the news
     * page.
     */
    private static final String[] PAGES = {"home", "news"};
    /**
     * Menu titles; each title's index is its item id, and the switch cases 0 to 3 depend on that,
     * so reordering here changes what each entry opens.
     */
    private static final int[] MENU = {R.string.menu_about, R.string.menu_flash_light, R.string.menu_electricity,
            R.string.menu_power};

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    new FlashLightDialog().show(getSupportFragmentManager(), "flash");
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores both fragments under their tags, so adding
        // them again would stack duplicates; commitNow makes them findable at once for showPage.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_pages, MainFragment.factory.newInstance(), PAGES[0])
                    .add(R.id.main_pages, InfoFragment.Companion.newInstance(), PAGES[1])
                    .commitNow();
        }
        TabLayout tabs = findViewById(R.id.main_tabs);
        // A position that matches no PAGES index, such as -1 when no tab is selected, hides both
        // pages.
        showPage(tabs.getSelectedTabPosition());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // the app holds no placement of its own for these two ads
        AdManager.INSTANCE.initViews(this);
        AdManager.INSTANCE.loadNativeAd(ConfigConstants.EMPTY);
        AdManager.INSTANCE.loadFeedAd(ConfigConstants.EMPTY);
        AdLoader.INSTANCE.loadAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++) {
            menu.add(Menu.NONE, i, i, MENU[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                startActivity(new Intent(this, InnerPPSActivity.class));
                return true;
            case 1:
                // The permission request starts only once the ad closes or fails to load.
                showAdThen(() -> cameraPermission.launch(Manifest.permission.CAMERA));
                return true;
            case 2:
                // The dialog title is the menu string itself, and the rows come from the content
                // bean held by PrefsHelper.
                showAdThen(() -> showList(MENU[2], new ElectricityAdapter(),
                        PrefsHelper.INSTANCE.getContentBean().getElectricity()));
                return true;
            case 3:
                showAdThen(() -> showList(MENU[3], new PowerAdapter(),
                        PrefsHelper.INSTANCE.getContentBean().getAppliancePowerUsage()));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Shows the full-screen ad that the close handlers preload (type 1 a rewarded video, any other an interstitial). */
    private void showAdThen(CloseCallback next) {
        CounterStore counter = CounterStore.INSTANCE;
        int adType = counter.getCurrentId();
        String placementId = counter.resolveSource(this, adType);
        // The placement id is resolved for the chosen type, and next is handed to the loader, so
        // the tool opens only after the ad finishes.
        if (adType == 1) {
            AdManager.INSTANCE.loadRewardVideo(placementId, next);
        } else {
            AdManager.INSTANCE.loadInterstitial(placementId, next);
        }
    }

    /**
     * Shows the rows in a dialog whose whole view is a RecyclerView built in code, with no layout
     * file; the adapter receives the rows before it is attached.
     */
    private <T> void showList(int title, BaseQuickAdapter<T, ?> adapter, List<T> rows) {
        adapter.setList(rows);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(title).setView(list).show();
    }

    private void showPage(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < PAGES.length; i++) {
            Fragment page = manager.findFragmentByTag(PAGES[i]);
            if (i == position) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
        }
        // commitNow applies the show and hide steps at once, so the visible page matches the tab
        // before the method returns.
        transaction.commitNow();
    }
}
