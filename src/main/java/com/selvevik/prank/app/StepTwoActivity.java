package com.selvevik.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.whatsweb.newscan.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class StepTwoActivity extends Activity {

	private Button btnStartService;
	private Button btnGetResult;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashScreenActivity.sentBackThroughSplash(this)) {
			return;
		}
		setContentView(R.layout.activity_step_two);
		btnStartService = (Button) findViewById(R.id.btnTryGain);
		btnGetResult = (Button) findViewById(R.id.btnGetResult);
		progressBar = (ProgressBar) findViewById(R.id.pbGettingResult);

		LinearLayout ll = (LinearLayout) findViewById(R.id.llYoutSteptwo);
		ll.addView(SplashScreenActivity.admobAds.smartBanner(), 0);

		ads();

		progressBar.setVisibility(View.GONE);
		btnGetResult.setVisibility(View.GONE);

		btnStartService.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				final Timer waitTimer = new Timer();
				waitTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						waitTimer.cancel();
						StepTwoActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setVisibility(View.GONE);
								btnGetResult.setVisibility(View.VISIBLE);
							}
						});
					}
				}, 10000L);
			}
		});

		btnGetResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StepTwoActivity.this, ResultActivity.class);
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
