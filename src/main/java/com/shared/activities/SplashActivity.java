package com.shared.activities;

import android.app.Activity;
import android.os.Bundle;

import app.seed.NewsSeedTask;

/**
 * The launching screen: seeds the database on first installation, then NewsSeedTask opens
 * MainActivity and finishes this screen.
 */
public class SplashActivity extends Activity {

    /**
     * Started on every launch; a second launch must still open MainActivity without adding rows,
     * as SplashActivityTest checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NewsSeedTask(this).execute();
    }
}
