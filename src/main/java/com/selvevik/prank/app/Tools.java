package com.selvevik.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.whatsweb.newscan.R;

/**
 * Provides an easy way to work with SharedPreference and other simple operations
 */
@SuppressLint("NewApi")
public class Tools {

	public String MARKET_APP_URL = "market://details?id=";
	public String MARKET_WEB_APP_URL = "https://play.google.com/store/apps/details?id=";

	public static final String MENU_CATEGORY = "MENU_CATEGORY";
	public static final String MENU_ITEM = "MENU_ITEM";
	public static final String SHOW_DIALOG = "SHOW_DIALOG";

	private Activity context;

	private SharedPreferences preference;

	public Tools(Activity activity) {
		this.context = activity;
		preference = context.getSharedPreferences(context.getPackageName(), 0);
	}

	public void log(String message) {
		Log.i(context.getPackageName(), message);
	}

	/**
	 * Opens the play store page of the given app
	 * 
	 * @param packageName
	 */
	public void openAppURL(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			intent.setData(Uri.parse(MARKET_APP_URL + packageName));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			intent.setData(Uri.parse(MARKET_WEB_APP_URL + packageName));
			context.startActivity(intent);
		}
	}

	/**
	 * Opens any url given url
	 * 
	 * @param url
	 */
	public void openURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			intent.setData(Uri.parse(url));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {

		}
	}

	/**
	 * Just an alias for {@link #openURL(String)}
	 * 
	 * @param url
	 */
	public void facebookPage(String url) {
		openURL(url);
	}

	/**
	 * Opens a play store browser and send the user to the live app page
	 */
	public void rate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String packageName = context.getPackageName();
		try {
			intent.setData(Uri.parse(MARKET_APP_URL + packageName));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
			context.startActivity(intent);
		}
	}

	/**
	 * Opens developers's apps page in google play apps.
	 * 
	 * @param playUser
	 */
	public void playDevPage(String playUser) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			intent.setData(Uri.parse("market://search?q=" + playUser));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			intent.setData(Uri.parse("http://play.google.com/store/apps/developer?id=" + playUser));
			context.startActivity(intent);
		}
	}

	/**
	 * Opens the given url if it is not empty
	 * 
	 * @param url
	 */
	public void website(String url) {
		if (url != null && !url.equals(""))
			openURL(url);
	}

	public void rateOption(int repeat) {

		// repeat will be the number of times which you would want to show rate
		// dialog to your uses.
		int viewTime = getInt("RATE_NUMBER_VIEW_TIME");

		boolean alreadyRated = preference.getBoolean("ALREADY_RATED", false);

		final int numberTime = viewTime + 1;

		if (alreadyRated == false) {
			if (viewTime > 0 && (viewTime == 3 || viewTime % repeat == 0)) {
				String message = context.getResources().getString(R.string.rate_dialog_message);

				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle(context.getResources().getString(R.string.rate_dialog_title));
				alert.setMessage(message);

				alert.setPositiveButton(context.getResources().getString(R.string.rate_dialog_ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Tools.this.saveInt("RATE_NUMBER_VIEW_TIME", numberTime);
						rate();
					}
				});
				alert.setNeutralButton(context.getResources().getString(R.string.rate_dialog_itsok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Tools.this.saveBoolean("ALREADY_RATED", true);
						dialog.cancel();
					}
				});
				alert.setNegativeButton(context.getResources().getString(R.string.rate_dialog_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Tools.this.saveInt("RATE_NUMBER_VIEW_TIME", numberTime);
						dialog.cancel();
					}
				});
				alert.show();
			} else {
				saveInt("RATE_NUMBER_VIEW_TIME", numberTime);
			}
		}
	}

	/**
	 * Opens share dialog with 2 options to shar ein different ways
	 * @param activity
	 */
	public void shareApp(final Activity activity) {
		final String textToShareMsg = activity.getString(R.string.share_app_message_with_params, activity.getString(R.string.app_name), MARKET_WEB_APP_URL + activity.getPackageName());
		final CharSequence options[] = new CharSequence[] { activity.getResources().getString(R.string.share_with_apps), activity.getResources().getString(R.string.share_copy_clipboard) };
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle(activity.getResources().getString(R.string.share_on_options));
		alert.setItems(options, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int pos) {
				if (pos == 0) {
					shareSend(textToShareMsg);
				} else if (pos == 1) {
					copyToClip(textToShareMsg);
					showToast(activity.getString(R.string.text_copied_to_clipborad));
				}
			}
		});
		alert.show();
	}

	/**
	 * Sends provided text to share dialog with available apps
	 * @param textToShareMsg
	 */
	public void shareSend(String textToShareMsg) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShareMsg);
		this.context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_via)));
	}

	/**
	 * copy teh provided text to clipboard
	 * @param text
	 */
	@SuppressWarnings("deprecation")
	public void copyToClip(String text) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setPrimaryClip(ClipData.newPlainText("text_to_share", text));
	}

	/**
	 * show toast with given message and LENGTH_LONG
	 * @param message
	 */
	public void showToast(final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	public void exit_with_suggestion(final Activity activity) {
		int numberOfShow = getInt("PREF_NUMBER_PUB_DILOG");
		numberOfShow++;
		saveInt("PREF_NUMBER_PUB_DILOG", numberOfShow);

		if (numberOfShow % 3 == 0) {
			website(context.getString(R.string.apps_list_link));
		} else {
			exitConfirmation(activity);
		}

	}

	private void exitConfirmation(final Activity activity) {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(activity);
		alertDlg.setMessage(context.getResources().getString(R.string.new_app_to_install_title));
		alertDlg.setCancelable(false);
		alertDlg.setPositiveButton(context.getResources().getString(R.string.exit_yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				website(context.getString(R.string.apps_list_link));
			}
		});
		alertDlg.setNegativeButton(context.getResources().getString(R.string.exit_no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		alertDlg.setNeutralButton(context.getResources().getString(R.string.rate_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// do nothing
			}
		});
		alertDlg.create().show();
	}

	/**
	 * @param valueName
	 * @return boolean value
	 */
	public boolean getBoolean(String valueName, boolean defaultValue) {
		return preference.getBoolean(valueName, defaultValue);
	}

	/**
	 * Saves the given values : boolean value
	 * 
	 * @param valueName
	 */
	public void saveBoolean(String valueName, boolean value) {
		preference.edit().putBoolean(valueName, value).commit();
	}

	/**
	 * @param valueName
	 * @return int value
	 */
	public int getInt(String valueName) {
		return preference.getInt(valueName, 0);
	}

	/**
	 * Saves the given values : int value
	 * 
	 * @param valueName
	 */
	public void saveInt(String valueName, int value) {
		preference.edit().putInt(valueName, value).commit();
	}

	/**
	 * @param valueName
	 * @return String value
	 */
	public String getString(String valueName) {
		return preference.getString(valueName, "");
	}

	/**
	 * Saves the given values : String value
	 * 
	 * @param valueName
	 */
	public void saveString(String valueName, String value) {
		preference.edit().putString(valueName, value).commit();
	}

	/**
	 * @param valueName
	 * @return long value
	 */
	public long getLong(String valueName) {
		return preference.getLong(valueName, 0);
	}

	/**
	 * Saves the given values : Long value
	 * 
	 * @param valueName
	 */
	public void saveLong(String valueName, long value) {
		preference.edit().putLong(valueName, value).commit();
	}

	/**
	 * @param valueName
	 * @return Float value
	 */
	public float getFloat(String valueName) {
		return preference.getFloat(valueName, 0);
	}

	/**
	 * Saves the given values : Float value
	 * 
	 * @param valueName
	 */
	public void saveFloat(String valueName, float value) {
		preference.edit().putFloat(valueName, value).commit();
	}

}
