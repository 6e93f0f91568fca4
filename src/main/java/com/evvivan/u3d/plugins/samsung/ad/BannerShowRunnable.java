/*
 * Builds a fresh banner view on the UI thread and places it in a full-screen overlay layout owned
 * by SamsungAdManager, aligned by one of nine gravity positions. It reuses or creates
 * manager.bannerLayout, tears down any earlier banner, picks the ad size from an index, and adds
 * the overlay to the activity. It then applies the alignment rules, shows or hides the overlay
 * according to the hidden flag, and starts the ad request. SDK callbacks are routed to the
 * manager's static instance, which reports results to Unity.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sec.android.ad.AdHubView;
import com.sec.android.ad.info.AdSize;

class BannerShowRunnable implements Runnable
{
	final SamsungAdManager manager;
	private final boolean hidden;
	private final int sizeIndex;
	private final int gravityIndex;
	
	BannerShowRunnable(SamsungAdManager adManager, boolean hiddenFlag, int adSizeIndex, int gravity)
	{
		manager=adManager;
		hidden = hiddenFlag;
		sizeIndex = adSizeIndex;
		gravityIndex = gravity;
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
			// The layout is detached here because addContentView below re-adds it, and adding a
			// view that already has a parent throws.
			FrameLayout tmpParent = (FrameLayout)manager.bannerLayout.getParent();
			if(tmpParent != null) tmpParent.removeView(manager.bannerLayout);
			// Clear existing views
			manager.bannerLayout.removeAllViews();
		}
		if(manager.banner!=null)
		{
			// This runs on the UI thread, so removeBanner's runOnUiThread executes
			// RemoveBannerRunnable immediately. The previous banner is stopped and cleared before
			// being replaced, and Unity gets the hidden message if it was visible.
			manager.removeBanner();
		}
		manager.bannerHidden = hidden;
		switch(sizeIndex)
		{
			// Indexes outside 1 to 5 behave as 0. For example, 7 gives 728x90 on a large or xlarge
			// screen and 320x50 on smaller ones.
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
		// Gravity index to rules: 0 to 2 are top centre, left and right; 3 to 5 are bottom centre,
		// left and right; 6 is fully centred; 7 and 8 are vertically centred at the left and right
		// edges.
		switch(gravityIndex)
		{
			case 0:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			}
			case 1:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			}
			case 2:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			}
			case 3:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			}
			case 4:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			}
			case 5:
			{
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			}
			case 6:
			{
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				break;
			}
			case 7:
			{
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			}
			case 8:
			{
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			}
			// An unknown index adds no rule, so RelativeLayout places the banner at its top-left
			// corner.
			default:
			{
				break;
			}
		}
		manager.bannerLayout.addView(manager.banner, layoutParams);
		manager.banner.setVisibility(View.VISIBLE);
		// The hidden flag controls only the overlay; the banner view itself is always set visible.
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
