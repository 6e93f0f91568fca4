/*
 * Forwards interstitial SDK callbacks to Unity using the same one-letter method names as
 * SamsungAdManager's constants for closed, failed and loaded.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import com.sec.android.ad.AdHubInterstitial;
import com.sec.android.ad.AdInterstitialListener;

final class InterstitialListener implements AdInterstitialListener
{
	final SamsungAdManager manager;
	
	InterstitialListener(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void onAdInterstitialClosed(AdHubInterstitial adHubInterstitial)
	{
		// interstitial closed
		manager.sendToUnity("i", "");
	}

	/**
	 * A null exception message reaches Unity as the text "null".
	 */
	@Override
	public void onAdInterstitialFailed(AdHubInterstitial adHubInterstitial, Exception e)
	{
		// interstitial failed
		manager.sendToUnity("g", String.valueOf(e.getMessage()));
	}

	@Override
	public void onAdInterstitialReceived(AdHubInterstitial adHubInterstitial)
	{
		// interstitial loaded
		manager.sendToUnity("f", "");
		// Only a received ad clears the loading flag; after a failure it stays set until
		// resetInterstitial runs.
		manager.interstitialLoading = false;
	}
}
