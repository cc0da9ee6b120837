/*
 * Builds its only view, a vertical RecyclerView, in code with no layout file, and hands
 * AppListAdapter the installed packages together with the package manager.
 */
package com.zenbetix.fwcjngjvey.ui.main.process;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The cleaner's process page: the apps that the package manager reports. */
public final class ProcessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Flags 0 asks only for each package's basic information.
        list.setAdapter(new AppListAdapter(getPackageManager().getInstalledPackages(0), getPackageManager()));
        setContentView(list);
    }
}
