/*
 * Launcher screen that puts a TabLayoutFragment into the activity's content area.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;

import com.garrilin.streannott.application_layout.tab_layout.TabLayoutFragment;

/**
 * Launcher: opens the home tab.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and skipping this keeps it and its state instead of replacing it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TabLayoutFragment())
                    .commit();
        }
    }
}
