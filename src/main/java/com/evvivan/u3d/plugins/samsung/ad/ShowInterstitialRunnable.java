/*
 * Loads the interstitial on the UI thread. The AdHubInterstitial and its listener are created once
 * and reused, and the close flag is copied onto the manager. Each run marks a load as in progress
 * before starting a new ad request.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import com.sec.android.ad.AdHubInterstitial;

class ShowInterstitialRunnable implements Runnable
{
	final SamsungAdManager manager;
	private final boolean closeAfterShow;
	
	ShowInterstitialRunnable(SamsungAdManager adManager, boolean closeFlag)
	{
		manager = adManager;
		closeAfterShow = closeFlag;
	}
	
	@Override
	public void run()
	{
		manager.closeAfterShow = closeAfterShow;
		// Prepare interstitial
		if (manager.interstitial == null) 
		{
			manager.interstitial = new AdHubInterstitial(manager.activity, manager.interstitialId);
			manager.interstitial.setListener(new InterstitialListener(manager));
		}
		manager.interstitialLoading = true;		
		manager.interstitial.startAd();
	}
}
