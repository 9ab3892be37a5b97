/*
 * Gives every screen that extends it one shared progress spinner. showGlobalProgress creates the
 * ProgressBar on first use, centres it over the content and makes it visible. hideGlobalProgress
 * hides it again.
 */
package com.garrilin.streannott.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens, with a global progress indicator shown over the content.
 */
public class BaseActivity extends FragmentActivity {

    private ProgressBar globalProgress;

    public void showGlobalProgress() {
        if (globalProgress == null) {
            globalProgress = new ProgressBar(this);
            addContentView(globalProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        globalProgress.setVisibility(View.VISIBLE);
    }

    public void hideGlobalProgress() {
        // Before the first show call there is no bar yet, so hiding does nothing.
        if (globalProgress != null) {
            globalProgress.setVisibility(View.GONE);
        }
    }
}
