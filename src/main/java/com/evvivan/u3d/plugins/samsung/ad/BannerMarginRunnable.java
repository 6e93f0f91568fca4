/*
 * Builds a fresh banner view on the UI thread and places it at pixel margins from the top-left of
 * a full-screen overlay layout owned by SamsungAdManager. It reuses or creates
 * manager.bannerLayout, tears down any earlier banner, picks the ad size from an index, and adds
 * the overlay to the activity. It then shows or hides the overlay according to the hidden flag and
 * starts the ad request. Ad callbacks go to the manager's static instance.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sec.android.ad.AdHubView;
import com.sec.android.ad.info.AdSize;

class BannerMarginRunnable implements Runnable
{
	final SamsungAdManager manager;
	private final boolean hidden;
	private final int sizeIndex;
	private final int topMargin;
	private final int leftMargin;
	
	BannerMarginRunnable(SamsungAdManager adManager, boolean hiddenFlag, int adSizeIndex, int marginLeft, int marginTop)
	{
		manager = adManager;
		hidden = hiddenFlag;
		sizeIndex = adSizeIndex;
		leftMargin = marginLeft;
		topMargin = marginTop;
	}
	
	@Override
	public void run()
	{
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(manager.bannerLayout == null)
		{
			manager.bannerLayout = new RelativeLayout(manager.activity);
		}
		else
		{
			// The layout is detached here because it is re-added with addContentView below, and
			// adding a view that still has a parent throws.
			FrameLayout tmpParent = (FrameLayout)manager.bannerLayout.getParent();
			if(tmpParent != null) tmpParent.removeView(manager.bannerLayout);
			// Clear existing views
			manager.bannerLayout.removeAllViews();
		}
		if(manager.banner!=null)
		{
			// This runs on the UI thread, so runOnUiThread inside removeBanner executes
			// RemoveBannerRunnable at once. The old banner is therefore stopped and the field
			// nulled before the new view is assigned.
			manager.removeBanner();
		}
		manager.bannerHidden = hidden;
		switch(sizeIndex)
		{
			// Any index outside 1 to 5 falls through to case 0. For example, 9 gives 728x90 on a
			// large or xlarge screen and 320x50 otherwise.
			default:
			case 0:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, (manager.isTablet())?AdSize.TABLET_728x90:AdSize.BANNER_320x50);
				break;
			}
			case 1:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, AdSize.BANNER_320x50);
				break;
			}
			case 2:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, AdSize.TABLET_300x250);
				break;
			}
			case 3:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, AdSize.BANNER_320x50);
				break;
			}
			case 4:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, AdSize.TABLET_728x90);
				break;
			}
			case 5:
			{
				manager.banner = new AdHubView(manager.activity, manager.bannerId, AdSize.BANNER_320x50);
				break;
			}
		}
		manager.activity.addContentView(manager.bannerLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		manager.bannerLayout.addView(manager.banner, layoutParams);
		manager.banner.setVisibility(View.VISIBLE);
		// Only the layout's visibility carries the hidden flag; the banner view inside it is
		// always set visible.
		if(!manager.bannerHidden)
		{
			manager.bannerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			manager.bannerLayout.setVisibility(View.GONE);
		}
		manager.banner.setListener(manager.instance);
		manager.banner.startAd();
	}
}
