/*
 * Tears down the current banner on the UI thread. If the banner view was visible, it is hidden and
 * Unity gets the hidden message. The ad is then stopped, the reference cleared, and the overlay
 * emptied and hidden.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;

class RemoveBannerRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	RemoveBannerRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.banner != null)
		{
			if(manager.banner.getVisibility() == View.VISIBLE)
			{
				manager.banner.setVisibility(View.GONE);
				// banner hidden
				manager.sendToUnity("l", "");
			}
			manager.banner.stopAd();
			manager.banner = null;
		}
		if(manager.bannerLayout != null)
		{
			manager.bannerLayout.removeAllViews();
			manager.bannerLayout.setVisibility(View.GONE);
		}
	}
}
