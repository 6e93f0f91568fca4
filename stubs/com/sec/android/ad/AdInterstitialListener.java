// Stand-in for the Samsung AdHub SDK (an ad service, not rebuilt): the interstitial's listener.
package com.sec.android.ad;

public interface AdInterstitialListener
{
	void onAdInterstitialClosed(AdHubInterstitial adHubInterstitial);

	void onAdInterstitialFailed(AdHubInterstitial adHubInterstitial, Exception e);

	void onAdInterstitialReceived(AdHubInterstitial adHubInterstitial);
}
