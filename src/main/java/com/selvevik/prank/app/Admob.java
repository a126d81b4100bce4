package com.selvevik.prank.app;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Makes the banners and shows the interstitial of the ids set in {@link SplashScreenActivity}
 */
public class Admob {

	private Activity activity;

	private InterstitialAd interstitial;

	public Admob(Activity activity) {
		this.activity = activity;
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(SplashScreenActivity.ADMOB_INTERSTITIAL_ID);
		// Loading here lets the first showFullInterstitial find an ad ready.
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * @return a smart banner with its ad request loaded
	 */
	public AdView smartBanner() {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(SplashScreenActivity.ADMOB_BANNER_ID);
		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	/**
	 * Shows the interstitial when one is loaded, and loads the next
	 */
	public void showFullInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			// Requests the next ad right after showing, so each show uses up one load. With none
			// loaded, the call does nothing.
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}
}
