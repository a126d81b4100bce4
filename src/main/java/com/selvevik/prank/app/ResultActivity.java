package com.selvevik.prank.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.whatsweb.newscan.R;

public class ResultActivity extends Activity {

	private Button btnTry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashScreenActivity.sentBackThroughSplash(this)) {
			return;
		}
		setContentView(R.layout.activity_result);

		btnTry = (Button) findViewById(R.id.btnTryGain);
		ads();
		LinearLayout ll = (LinearLayout) findViewById(R.id.llActivityResult);
		ll.addView(SplashScreenActivity.admobAds.smartBanner(), 0);

		btnTry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResultActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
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
