/*
 * Static helpers for the ad plugin. They read a manifest meta-data string, check that a
 * permission, activity or receiver is declared, test whether a class can be loaded, and log
 * messages that may also appear as Toasts. Every call goes through UnityPlayer.currentActivity, so
 * a running Unity activity is required. The three declaration checks work the same way on a miss:
 * they build a message marked Error or Warning, always log it, show a long Toast only for errors,
 * and return false so the caller can mark the SDK unusable.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

class AdUtils
{
	/**
	 * Global switch read by showToast; when false, messages that would be toasted are only logged.
	 */
	static boolean showToasts = true;
	private final static String LOG_TAG = "Acme-Samsung-Ad";

	// Read a string value from the application's meta-data
	static String getMetaData(String name)
	{
		String result = null;
		PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
		try
		{
			// GET_META_DATA is what makes metaData get filled in; without it the bundle is null
			// and the method returns null.
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null)
			{
				// Bundle.getString returns null when the key is absent or holds a non-string
				// value, such as a bare number in the manifest.
				result = applicationInfo.metaData.getString(name);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	// Show Android Toasts when showToasts == true
	private static void showToast(String message, int duration)
	{
		// A Toast must be created on the UI thread, so it is posted through ToastRunnable instead
		// of being shown from the caller's thread.
		if(showToasts) UnityPlayer.currentActivity.runOnUiThread(new ToastRunnable(message, duration));
	}	
	
	// Check permission
	static boolean checkPermission(String permission, boolean error, String description)
	{
		// Any result other than PERMISSION_GRANTED takes the failure branch.
		if(UnityPlayer.currentActivity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
		{
			return true;
		}
		else
		{
			// Example: INTERNET with error true and description "ad won't display" yields an Error
			// message naming the permission, then ", ad won't display." and the manifest hint.
			String msg = "Acme-Samsung-Ad " + (error ? "Error": "Warning") + ": Permission \"" + permission + "\" is not declared in AndroidManifest.xml";
			if(description != null) msg += ", " + description + ".";
			else msg += ".";
			msg += " Did you forget to run \"Patch AndroidManifest\" from Acme Unity menu?";
			Log.i(LOG_TAG, msg);
			if(error)
			{
				showToast(msg, Toast.LENGTH_LONG);
			}
			return false;
		}
	}
	
	// Check if a class is present in classpath
	static boolean classExists(String className)
	{
		boolean result = true;
		try
		{
			// Class.forName also initialises the class; any Exception, including
			// ClassNotFoundException, gives false, while Errors such as NoClassDefFoundError are
			// not caught and propagate.
			Class.forName(className);
		}
		catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	// Check if an activity is declared in manifest
	static boolean checkActivityDeclared(String activityName, boolean error, String description)
	{
		PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
		try
		{
			// The returned info is discarded; only a NameNotFoundException from this lookup counts
			// as undeclared.
			packageManager.getActivityInfo(new ComponentName(UnityPlayer.currentActivity, activityName), PackageManager.GET_META_DATA);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			String msg = "Acme-Samsung-Ad " + (error ? "Error" : "Warning") + ": Activity \"" + activityName + "\" is not declared in AndroidManifest.xml";
			if(description != null) msg += ", " + description + ".";
			else msg += ".";
			msg += " Did you forget to run \"Patch AndroidManifest\" from Acme Unity menu?";
			Log.i(LOG_TAG, msg);
			if(error) 
			{
				showToast(msg, Toast.LENGTH_LONG);
			}
			return false;
		}
	}
	
	// Log and show Toast
	static void logAndToast(String msg)
	{
		Log.i(LOG_TAG, msg);
		// The log line is always written; the Toast appears only while showToasts is true.
		showToast(msg, Toast.LENGTH_LONG);
	}
	
	// Check if a receiver is declared in manifest
	static boolean checkReceiverDeclared(String receiverName, boolean error, String description)
	{
		PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
		try
		{
			packageManager.getReceiverInfo(new ComponentName(UnityPlayer.currentActivity, receiverName), PackageManager.GET_META_DATA);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			String msg = "Acme-Samsung-Ad " + (error ? "Error" : "Warning") + ": Receiver \"" + receiverName + "\" is not declared in AndroidManifest.xml";
			if(description != null) msg += ", " + description + ".";
			else msg += ".";
			msg += " Did you forget to run \"Patch AndroidManifest\" from Acme Unity menu?";
			Log.i(LOG_TAG, msg);
			if(error) 
			{
				showToast(msg, Toast.LENGTH_LONG);
			}
			return false;
		}
	}
}
