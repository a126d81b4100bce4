package com.selvevik.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whatsweb.newscan.R;

@SuppressLint("NewApi")
public class StepOneActivity extends Activity {
	private Button btnRate;
	private Button btnShare;
	private Button btnRun;
	private TextView tvShare;
	private TextView tvRun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashScreenActivity.sentBackThroughSplash(this)) {
			return;
		}
		setContentView(R.layout.activity_step_one);

		btnRate = (Button) findViewById(R.id.btnRate);
		btnShare = (Button) findViewById(R.id.btnShare);
		btnRun = (Button) findViewById(R.id.btnNextStepTwo);

		tvShare = (TextView) findViewById(R.id.tvShare);
		tvRun = (TextView) findViewById(R.id.tvRun);

		LinearLayout ll = (LinearLayout) findViewById(R.id.llYoutStepone);
		ll.addView(SplashScreenActivity.admobAds.smartBanner(), 0);

		ads();

		btnShare.setVisibility(View.GONE);
		btnRun.setVisibility(View.GONE);
		tvShare.setVisibility(View.GONE);
		tvRun.setVisibility(View.GONE);

		btnRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SplashScreenActivity.tools.rate();
				btnShare.setVisibility(View.VISIBLE);
				tvShare.setVisibility(View.VISIBLE);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SplashScreenActivity.tools.shareApp(StepOneActivity.this);
				btnRun.setVisibility(View.VISIBLE);
				tvRun.setVisibility(View.VISIBLE);
			}
		});

		btnRun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StepOneActivity.this, StepTwoActivity.class);
				startActivity(intent);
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
