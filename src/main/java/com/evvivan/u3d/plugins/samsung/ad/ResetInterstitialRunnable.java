/*
 * Clears the interstitial loading flag on the UI thread; nothing is called on the SDK, so an
 * ongoing request is not cancelled.
 */
package com.evvivan.u3d.plugins.samsung.ad;

class ResetInterstitialRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	ResetInterstitialRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.interstitial  !=  null)
		{
			manager.interstitialLoading = false;
		}
	}
}
