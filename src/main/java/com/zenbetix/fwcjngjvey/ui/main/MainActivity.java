package com.zenbetix.fwcjngjvey.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.ui.main.fragment.InfoFragment;
import com.zenbetix.fwcjngjvey.ui.main.fragment.MainFragment;

/** The launcher: the battery home page and the news page, switched by the tabs at the bottom. */
public final class MainActivity extends AppCompatActivity {

    private static final String[] PAGES = {"home", "news"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_pages, MainFragment.factory.newInstance(), PAGES[0])
                    .add(R.id.main_pages, InfoFragment.Companion.newInstance(), PAGES[1])
                    .commitNow();
        }
        TabLayout tabs = findViewById(R.id.main_tabs);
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
        transaction.commitNow();
    }
}
