/*
 * Requests a new ad for the existing banner; setting bannerRefreshed first stops onAdReceived from
 * sending the visible message again.
 */
package com.evvivan.u3d.plugins.samsung.ad;

class RefreshBannerRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	RefreshBannerRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.banner != null)
		{
			manager.bannerRefreshed = true;
			manager.banner.startAd();
		}
	}
}
