/*
 * Hides the banner overlay on the UI thread and sends Unity the hidden message, but only when the
 * overlay was visible, so repeated calls stay silent.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;

class HideBannerRunnable implements Runnable
{
	final SamsungAdManager manager;
	
	HideBannerRunnable(SamsungAdManager adManager)
	{
		manager = adManager;
	}
	
	@Override
	public void run()
	{
		if(manager.bannerLayout != null && manager.bannerLayout.getVisibility() == View.VISIBLE)
		{
			manager.bannerLayout.setVisibility(View.GONE);
			// banner hidden
			manager.sendToUnity("l", "");
		}
	}
}
