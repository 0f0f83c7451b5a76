package com.shared.activities;

import android.app.Activity;

/**
 * The screen NewsSeedTask opens once seeding is done.
 */
public class MainActivity extends Activity {
}
