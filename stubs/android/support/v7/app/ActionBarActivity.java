/*
 * Stand-in for the support library's ActionBarActivity, which no registry here serves.
 * The platform Activity, with the action bar of the app's theme, does its work here.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library class, this adds no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
