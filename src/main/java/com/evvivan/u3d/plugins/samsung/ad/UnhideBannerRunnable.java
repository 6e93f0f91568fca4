/*
 * Makes the banner overlay visible on the UI thread and sends Unity the visible message, but only
 * when the overlay was GONE, so repeated calls stay silent.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;

class UnhideBannerRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	UnhideBannerRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.bannerLayout != null && manager.bannerLayout.getVisibility() == View.GONE)
		{
			manager.bannerLayout.setVisibility(View.VISIBLE);
			// banner visible
			manager.sendToUnity("k", "");
		}
	}
}
