// Stand-in for Unity's player (the host engine, not rebuilt): just what the plug-in uses.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	private final static String LOG_TAG = "UnityPlayer";
	public static Activity currentActivity;

	// Logs what the game object would receive
	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i(LOG_TAG, gameObject + "." + methodName + "(\"" + message + "\")");
	}
}
