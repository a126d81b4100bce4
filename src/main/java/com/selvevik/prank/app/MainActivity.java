package com.selvevik.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.whatsweb.newscan.R;

@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity {

	public static Context context;
	public static Activity activity;

	private EditText etTextName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashScreenActivity.sentBackThroughSplash(this)) {
			return;
		}
		setContentView(R.layout.activity_main);

		context = this;
		activity = this;

		LinearLayout ll = (LinearLayout) findViewById(R.id.llMainActivty);
		ll.addView(SplashScreenActivity.admobAds.smartBanner(), 0);

		Button btn = (Button) findViewById(R.id.btnNextStep);
		etTextName = (EditText) findViewById(R.id.etName);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (etTextName.getText() != null && etTextName.getText().length() < 5) {
					etTextName.setError(context.getString(R.string.message_15));
					etTextName.requestFocus();
				} else {
					Intent intent = new Intent(MainActivity.this, StepOneActivity.class);
					startActivity(intent);
				}
			}
		});

		ads();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int id = item.getItemId();

		if (id == R.id.action_privacy_policy) {
			SplashScreenActivity.tools.openURL(getString(R.string.privacy_url_link));
			SplashScreenActivity.setContent();
		} else if (id == R.id.action_more_apps) {
			SplashScreenActivity.tools.openURL(getString(R.string.apps_list_link));
			SplashScreenActivity.setContent();
		} else if (id == R.id.action_rate_app) {
			SplashScreenActivity.tools.rate();
			SplashScreenActivity.setContent();
		} else if (id == R.id.action_share_app) {
			SplashScreenActivity.tools.shareApp(this);
			SplashScreenActivity.setContent();
		} else if (id == R.id.action_facebook) {
			SplashScreenActivity.tools.openURL(getString(R.string.facebook_url_link));
			SplashScreenActivity.setContent();
		} else if (id == R.id.action_website) {
			SplashScreenActivity.tools.openURL(getString(R.string.apps_list_link));
			SplashScreenActivity.setContent();
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onBackPressed() {
		SplashScreenActivity.tools.exit_with_suggestion(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ads();
	}

	public static void ads() {
		// alternates between the interstitial and the content when is() holds
		if (SplashScreenActivity.is()) {
			if (SplashScreenActivity.on) {
				SplashScreenActivity.on = false;
				SplashScreenActivity.admobAds.showFullInterstitial();
			} else {
				SplashScreenActivity.on = true;
				SplashScreenActivity.setContent();
			}
		} else {
			SplashScreenActivity.admobAds.showFullInterstitial();
		}
	}
}
