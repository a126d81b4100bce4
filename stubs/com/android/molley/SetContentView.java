/*
 * Stand-in for an outside ad and content library that no registry here serves.
 * It keeps the id that it is given and answers is() from it; it fetches and shows nothing.
 */
package com.android.molley;

import android.app.Activity;
import android.content.Context;

public class SetContentView {

	private String id;

	public SetContentView(Context context, Activity activity) {
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean is() {
		return id != null && id.length() > 0;
	}

	public void SetContent(Context context, Activity activity) {
	}
}
