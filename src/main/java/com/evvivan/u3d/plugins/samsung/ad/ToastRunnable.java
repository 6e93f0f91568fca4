/*
 * Shows a Toast with the stored text and duration on the current Unity activity; it is posted to
 * the UI thread because Toasts must be created there.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

class ToastRunnable implements Runnable
{
	private final String message;
	private final int duration;
	
	ToastRunnable(String msg, int duration)
	{
		this.message = msg;
		this.duration = duration;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(UnityPlayer.currentActivity, message, duration).show();
	}
}
