// Stand-in for the Samsung AdHub SDK (an ad service, not rebuilt): the banner's listener.
package com.sec.android.ad;

public interface AdNotificationListener
{
	void onAdFailed(AdHubView adHubView, Exception e);

	void onAdReceived(AdHubView adHubView);
}
