/*
 * Stops the current banner, drops the manager's reference, then empties and hides the overlay
 * layout. Unlike RemoveBannerRunnable, it sends no hidden message to Unity.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;

class DestroyBannerRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	DestroyBannerRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.banner != null)
		{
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
