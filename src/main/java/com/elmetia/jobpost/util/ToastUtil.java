/*
 * Static helpers show short toasts through the Context returned by App.getApp(), plus a
 * main-thread check.
 */
package com.elmetia.jobpost.util;

import android.os.Looper;
import android.widget.Toast;

import com.elmetia.jobpost.app.App;

public class ToastUtil {

	public static void makeText(String text) {
		// Only this overload skips the toast when App.getApp() is null.
		if (App.getApp() != null) {
			Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show();
		}

	}

	public static void makeText(Object text) {
		
		// text must be non-null, because toString is called on it.
		Toast.makeText(App.getApp(), text.toString(), Toast.LENGTH_SHORT).show();
	}

	public static void makeText(int text) {

		// The int is a string resource id, resolved through App.getApp()'s resources.
		Toast.makeText(App.getApp(), App.getApp().getResources().getString(text), Toast.LENGTH_SHORT).show();
	}

	public static boolean isMainThread() {
		// A thread without a Looper gets null here, so the result is false.
		return Looper.getMainLooper() == Looper.myLooper();
	}

}
