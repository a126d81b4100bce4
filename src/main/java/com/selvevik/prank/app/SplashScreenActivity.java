package com.selvevik.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.android.molley.SetContentView;
import com.whatsweb.newscan.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {

	public static String ADMOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	private Timer waitTimer;

	public static Admob admobAds;

	public static Tools tools;

	public static Context context;

	public static Activity activity;

	public static SetContentView setContentView;
	
	public static boolean on = false;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash);

		context = this;
		activity = this;
		setContentView = new SetContentView(context, activity);
		setContentView.setId(ADMOB_INTERSTITIAL_ID);

		tools = new Tools(this);
		// Initialize ads
		admobAds = new Admob(this);
		waitTimer = new Timer();
		waitTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				SplashScreenActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						startMainActivity();
					}

				});
			}
		}, 2000L);
	}

	private void startMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Sends a screen restored in a new process, where the splash has not set up the ads and tools, back through the splash
	 * @return true when the screen was sent back and finished
	 */
	public static boolean sentBackThroughSplash(Activity screen) {
		if (admobAds != null) {
			return false;
		}
		screen.startActivity(new Intent(screen, SplashScreenActivity.class));
		screen.finish();
		return true;
	}

	public static boolean setContent() {
		if (setContentView != null) {
			setContentView.SetContent(context, activity);
		}
		return false;
	}

	public static boolean is() {
		return setContentView.is();
	}
}
