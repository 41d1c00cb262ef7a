/*
 * Launches the app onto the home tab by placing a TabHomeFragment in the activity's content view.
 */
package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvofen.zerorentsharing.fragment.TabHomeFragment;

/**
 * The launcher screen. It stands in for the larger program's main screen and shows the home tab.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so adding one here
        // would stack a second home tab.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabHomeFragment()).commit();
        }
    }
}
