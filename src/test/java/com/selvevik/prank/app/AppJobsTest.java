/*
 * Drives the app's screens on Robolectric the way a user would. It starts the launcher activity,
 * waits out the splash, then walks Main, StepOne, StepTwo and Result through clicks, menu picks,
 * back presses and dialog buttons, checking each started intent, view visibility, dialog and
 * banner. The helpers share the application's queue of started intents, so a test must read or
 * discard each intent in order before the next call to next(). launch() fills the splash field and
 * the static Admob, Tools and SetContentView of SplashScreenActivity; countAds() then swaps in
 * counting subclasses. Timed steps sleep in real time and then idle the main looper.
 */
package com.selvevik.prank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.molley.SetContentView;
import com.google.android.gms.ads.AdView;
import com.whatsweb.newscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	/**
	 * Store link the app opens for its own package when rating; while activities are not checked,
	 * Robolectric records the market URL as it is.
	 */
	private static final String STORE_PAGE = "market://details?id=com.whatsweb.newscan";
	/**
	 * Page opened by the more-apps and website menu items and by the back-press flow.
	 */
	private static final String APPS_LIST = "https://example.com/apps";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by launch() and used by countAds() as the context of the counting objects.
	 */
	private Activity splash;
	/**
	 * Bumped by the counting Admob of countAds(): each showFullInterstitial call adds one, whether
	 * or not an ad was loaded.
	 */
	private int interstitials;
	/**
	 * Bumped by the counting SetContentView for each SetContent call.
	 */
	private int contents;

	/** Starts the launcher activity as the launcher does, waits out the splash and returns the screen it opens. */
	private MainActivity launch() throws Exception {
		// The launch intent comes from the package manager, so the test follows the manifest's
		// launcher instead of naming the splash class.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Nothing is started while the splash is still waiting.
		assertNull(started());
		// Gives the splash a little over two seconds of real time before idling the looper runs
		// what it posted.
		Thread.sleep(2200);
		idle();
		assertTrue(splash.isFinishing());
		return next(MainActivity.class);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Pops the next intent an activity started, or null when none is left; reading consumes it, so
	 * tests also call this just to discard an intent.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Fails on a null intent or on another target, and builds the target with the intent that was
	 * started, so its extras reach the screen.
	 */
	private <T extends Activity> T next(Class<T> screen) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Picks an item of the screen's options menu, as its window does. */
	private static boolean pick(Activity screen, int item) {
		// Returns true only when the screen handled the item, which the menu tests assert.
		return screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
	}

	private static AlertDialog shownDialog() {
		// The latest dialog may already be dismissed, so only a showing one counts; null means no
		// dialog is up.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the button posted, such as dismissing the dialog or starting an
		// activity.
		idle();
	}

	private static void assertBanner(Activity screen, int layout) {
		LinearLayout ll = screen.findViewById(layout);
		// The screen must have put the banner first in that layout.
		assertTrue(ll.getChildAt(0) instanceof AdView);
	}

	/** Counts the interstitials shown and the content set, still through the app's Admob. */
	private void countAds() {
		// Built on the splash from launch(), so call this only after launch(); super still loads
		// and shows the interstitial while each call is counted.
		SplashScreenActivity.admobAds = new Admob(splash) {
			@Override
			public void showFullInterstitial() {
				interstitials++;
				super.showFullInterstitial();
			}
		};
		// Counts SetContent calls and does none of the content work.
		SplashScreenActivity.setContentView = new SetContentView(splash, splash) {
			@Override
			public void SetContent(Context context, Activity activity) {
				contents++;
			}
		};
		// SetContentView.is() answers true only for a non-null, non-empty id; setting it switches
		// content on for the screens that check it.
		SplashScreenActivity.setContentView.setId(SplashScreenActivity.ADMOB_INTERSTITIAL_ID);
	}

	private StepOneActivity stepOne() throws Exception {
		MainActivity main = launch();
		((EditText) main.findViewById(R.id.etName)).setText("Alice");
		// Five letters is the fewest the name check takes, so this click opens step one.
		click(main, R.id.btnNextStep);
		return next(StepOneActivity.class);
	}

	private StepTwoActivity stepTwo() throws Exception {
		StepOneActivity one = stepOne();
		click(one, R.id.btnRate);
		// Discards the store intent the rate click started, so next() below reads the step-two
		// intent.
		started();
		click(one, R.id.btnShare);
		click(one, R.id.btnNextStepTwo);
		return next(StepTwoActivity.class);
	}

	@Test
	public void launchShowsSplashThenOpensMain() throws Exception {
		MainActivity main = launch();
		assertBanner(main, R.id.llMainActivty);
		assertTrue(SplashScreenActivity.is());
		// a screen restored in a new process, where the splash has not run, goes back through the splash
		Class<?>[] screens = { MainActivity.class, StepOneActivity.class, StepTwoActivity.class, ResultActivity.class };
		for (Class<?> screen : screens) {
			// Clearing the three statics reproduces a new process in which the splash never set
			// them.
			SplashScreenActivity.admobAds = null;
			SplashScreenActivity.tools = null;
			SplashScreenActivity.setContentView = null;
			// create() alone is enough for the screen to finish and start the splash.
			assertTrue(Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().get().isFinishing());
			assertEquals(SplashScreenActivity.class.getName(), started().getComponent().getClassName());
		}
	}

	@Test
	public void nameUnderFiveLettersIsRefusedAndFiveOpenStepOne() throws Exception {
		MainActivity main = launch();
		EditText name = main.findViewById(R.id.etName);
		// Four letters is one short of the minimum.
		name.setText("Alic");
		click(main, R.id.btnNextStep);
		assertEquals(main.getString(R.string.message_15), name.getError().toString());
		assertNull(started());
		name.setText("Alice");
		click(main, R.id.btnNextStep);
		assertBanner(next(StepOneActivity.class), R.id.llYoutStepone);
	}

	@Test
	public void stepOneRevealsShareAfterRateAndRunAfterShare() throws Exception {
		StepOneActivity one = stepOne();
		View share = one.findViewById(R.id.btnShare);
		View run = one.findViewById(R.id.btnNextStepTwo);
		assertEquals(View.GONE, share.getVisibility());
		click(one, R.id.btnRate);
		assertEquals(STORE_PAGE, started().getDataString());
		assertEquals(View.VISIBLE, share.getVisibility());
		assertEquals(View.VISIBLE, one.findViewById(R.id.tvShare).getVisibility());
		assertEquals(View.GONE, run.getVisibility());
		click(one, R.id.btnShare);
		assertTrue(shownDialog() != null);
		assertEquals(View.VISIBLE, run.getVisibility());
		assertEquals(View.VISIBLE, one.findViewById(R.id.tvRun).getVisibility());
		click(one, R.id.btnNextStepTwo);
		next(StepTwoActivity.class);
	}

	@Test
	public void stepTwoRunsTenSecondsThenGivesTheResult() throws Exception {
		StepTwoActivity two = stepTwo();
		View progress = two.findViewById(R.id.pbGettingResult);
		View result = two.findViewById(R.id.btnGetResult);
		assertEquals(View.GONE, progress.getVisibility());
		// Try again starts the wait and shows the progress bar.
		click(two, R.id.btnTryGain);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// At nine seconds the result is still hidden and at 10.5 it shows, so the wait ends
		// between these two times.
		Thread.sleep(9000);
		idle();
		assertEquals(View.GONE, result.getVisibility());
		Thread.sleep(1500);
		idle();
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.VISIBLE, result.getVisibility());
		click(two, R.id.btnGetResult);
		next(ResultActivity.class);
	}

	@Test
	public void tryAgainOpensMainAndClosesResult() throws Exception {
		// Launching first sets the splash statics; without them Result would finish and go back to
		// the splash, as the first test shows.
		launch();
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
		click(result, R.id.btnTryGain);
		next(MainActivity.class);
		assertTrue(result.isFinishing());
	}

	@Test
	public void menuItemsOpenTheirLinksThenSetContent() throws Exception {
		MainActivity main = launch();
		// Counting starts after launch, so only the menu picks below are counted.
		countAds();
		int[] items = { R.id.action_privacy_policy, R.id.action_more_apps, R.id.action_facebook, R.id.action_website, R.id.action_rate_app };
		String[] links = { "https://example.com/privacy", APPS_LIST, "https://example.com/facebook", APPS_LIST, STORE_PAGE };
		for (int i = 0; i < items.length; i++) {
			assertTrue(pick(main, items[i]));
			assertEquals(links[i], started().getDataString());
		}
		assertTrue(pick(main, R.id.action_share_app));
		assertTrue(shownDialog() != null);
		// Five link items plus share make six picks, and each pick sets content once.
		assertEquals(6, contents);
	}

	@Test
	public void shareDialogSendsThroughChooserOrCopies() throws Exception {
		MainActivity main = launch();
		String message = "Try Name Scan: https://play.google.com/store/apps/details?id=com.whatsweb.newscan";
		pick(main, R.id.action_share_app);
		// Item 0 sends the message through a chooser; item 1 copies it.
		shadowOf(shownDialog()).clickOnItem(0);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(message, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		pick(main, R.id.action_share_app);
		shadowOf(shownDialog()).clickOnItem(1);
		ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
		assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// The toast comes from posted work, so the looper is idled before it is read.
		idle();
		assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyThirdBackOpensAppsListElseAsks() throws Exception {
		MainActivity main = launch();
		main.onBackPressed();
		// The first back asks; the neutral button opens nothing.
		press(shownDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertNull(started());
		main.onBackPressed();
		// On the second back, the positive button opens the apps list.
		press(shownDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(APPS_LIST, started().getDataString());
		// The third back opens the apps list with no dialog.
		main.onBackPressed();
		assertNull(shownDialog());
		assertEquals(APPS_LIST, started().getDataString());
		// The fourth asks again, and only the negative button finishes the screen.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		press(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void adsAlternateWhileContentIsOnElseShowInterstitial() throws Exception {
		launch();
		countAds();
		Class<?>[] screens = { MainActivity.class, StepOneActivity.class, StepTwoActivity.class, ResultActivity.class };
		int[] layouts = { R.id.llMainActivty, R.id.llYoutStepone, R.id.llYoutSteptwo, R.id.llActivityResult };
		ActivityController<? extends Activity> screen = null;
		for (int i = 0; i < screens.length; i++) {
			// on flips at create and flips back at resume, so it is read before each screen is
			// built.
			boolean on = SplashScreenActivity.on;
			screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).create();
			assertBanner(screen.get(), layouts[i]);
			assertEquals(!on, SplashScreenActivity.on);
			screen.start().resume();
			assertEquals(on, SplashScreenActivity.on);
			// Each screen adds one interstitial and one content call between create and resume.
			assertEquals(i + 1, interstitials);
			assertEquals(i + 1, contents);
		}
		// A null id switches content off, so the next resume shows an interstitial and sets no
		// content: interstitials go from four to five and contents stay at four.
		SplashScreenActivity.setContentView.setId(null);
		screen.pause().resume();
		assertEquals(5, interstitials);
		assertEquals(4, contents);
	}

	@Test
	public void ratePromptOnThirdViewAndEveryRepeatUntilItsOk() throws Exception {
		launch();
		int[] presses = { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL };
		int asked = 0;
		String shownAt = "";
		// Sixteen calls to rateOption(5); each prompt that shows gets the next button in turn:
		// negative, positive, neutral.
		for (int view = 1; view <= 16; view++) {
			SplashScreenActivity.tools.rateOption(5);
			AlertDialog dialog = shownDialog();
			if (dialog != null) {
				shownAt += " " + view;
				press(dialog, presses[asked++]);
			}
		}
		// Prompts come at views 4, 6 and 11 and none after the third answer through view 16; the
		// leading spaces let one string record the order.
		assertEquals(" 4 6 11", shownAt);
		// Across the three answers exactly one store page was opened and nothing else.
		assertEquals(STORE_PAGE, started().getDataString());
		assertNull(started());
	}

	@Test
	public void storeLinksFallBackToTheWebWhenNoStoreAppTakesThem() throws Exception {
		launch();
		Tools tools = SplashScreenActivity.tools;
		tools.openAppURL("com.example.other");
		assertEquals("market://details?id=com.example.other", started().getDataString());

		// From here an intent that no activity resolves cannot start, so only the browser
		// registered for http and https can take links.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("com.example.browser", "Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		web.addDataScheme("https");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		// The market scheme has no handler now, so openAppURL falls back to the https store page.
		tools.openAppURL("com.example.other");
		assertEquals("https://play.google.com/store/apps/details?id=com.example.other", started().getDataString());
		tools.playDevPage("Example");
		assertEquals("http://play.google.com/store/apps/developer?id=Example", started().getDataString());
		tools.facebookPage("https://example.com/facebook");
		assertEquals("https://example.com/facebook", started().getDataString());
		// Neither an fb link, which no activity takes here, nor an empty website starts anything,
		// as the null check below shows.
		tools.facebookPage("fb://page/1");
		tools.website("");
		assertNull(started());
		tools.website(APPS_LIST);
		assertEquals(APPS_LIST, started().getDataString());
	}

	@Test
	public void preferencesCarryTheBackCounterAcrossLaunches() throws Exception {
		MainActivity main = launch();
		main.onBackPressed();
		press(shownDialog(), AlertDialog.BUTTON_NEUTRAL);
		main.onBackPressed();
		press(shownDialog(), AlertDialog.BUTTON_NEUTRAL);
		// A second launch in the same test keeps the app's preferences, so the next back is the
		// third overall and opens the apps list without asking.
		main = launch();
		main.onBackPressed();
		assertNull(shownDialog());
		assertEquals(APPS_LIST, started().getDataString());
	}
}
