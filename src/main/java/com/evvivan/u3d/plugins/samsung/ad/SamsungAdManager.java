/*
 * Singleton entry point that Unity code calls to show, hide, refresh and remove an AdHub banner
 * and to load interstitials. Public methods check sdkAvailable and the ad IDs, then post a
 * Runnable from this package to the UI thread, which changes the package-private fields below
 * directly. Banner SDK callbacks arrive here through AdNotificationListener and, like the
 * runnables, report to Unity by UnitySendMessage with one-letter method names. Call setAdIds
 * before any show call; a show without a usable ID only logs and toasts an error.
 */
package com.evvivan.u3d.plugins.samsung.ad;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.sec.android.ad.AdHubInterstitial;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.unity3d.player.UnityPlayer;

public class SamsungAdManager implements AdNotificationListener
{
	/**
	 * These letters are method names on the Unity object; the runnables pass the same letters as
	 * literals, so any change here must be mirrored there.
	 */
	private static final String MSG_AD_LOADED = "a";
	private static final String MSG_AD_FAILED = "b";
	private static final String MSG_BANNER_EXPANDED = "c";
	private static final String MSG_BANNER_COLLAPSED = "d";
	private static final String MSG_BANNER_REFRESHED = "e";
	private static final String MSG_INTERSTITIAL_LOADED = "f";
	private static final String MSG_INTERSTITIAL_FAILED = "g";
	private static final String MSG_INTERSTITIAL_SHOWN = "h";
	private static final String MSG_INTERSTITIAL_CLOSED = "i";
	private static final String MSG_BANNER_CLICKED = "j";
	private static final String MSG_BANNER_VISIBLE = "k";
	private static final String MSG_BANNER_HIDDEN = "l";
	private final static String LOG_TAG = "Acme-SamsungAd";	
	private final static String UNITY_OBJECT_NAME = "SamsungAdAgent";
	/**
	 * Set by getInstance and passed to each banner as its listener, so banner callbacks reach this
	 * object through it.
	 */
	static SamsungAdManager instance = null;
	RelativeLayout bannerLayout;
    AdHubView banner;
    AdHubInterstitial interstitial;
    /**
     * Read once when the singleton is built; an activity created later is not picked up.
     */
    Activity activity = UnityPlayer.currentActivity;
    /**
     * Cleared by the constructor if any manifest check fails. After that, every public method
     * except setAdIds and setPaused returns early.
     */
    private boolean sdkAvailable = true;
    String bannerId = null;
	String interstitialId = null;
	boolean bannerHidden = false;		// internal flag
	boolean closeAfterShow = false;
	boolean interstitialLoading = false;
	private boolean paused = false;
	/**
	 * True from onAdReceived until the next show, remove or release call; unhideBanner and
	 * refreshBanner do nothing while it is false.
	 */
	private boolean bannerReady = false;
	/**
	 * Each show call resets this to false, so only the first ad received afterwards sends the
	 * visible message.
	 */
	boolean bannerRefreshed = false;
    
    // Message sender
    final void sendToUnity(String method, String args)
    {
    	// UnitySendMessage delivers args as a string to the named GameObject; an empty string
    	// means no payload.
    	UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, method, args);
    }
    
    // Check if current device is a tablet
    final boolean isTablet()
    {
		// Size bits equal to SCREENLAYOUT_SIZE_XLARGE or SCREENLAYOUT_SIZE_LARGE count as a tablet.
		boolean xlarge = ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
    }

	/**
	 * Checks three permissions and the SDK's ad activity. All four checks run even after one
	 * fails, each failure shows an error Toast, and any failure marks the SDK unusable.
	 */
	private SamsungAdManager()
	{
		// Check permissions
		if(!AdUtils.checkPermission(Manifest.permission.INTERNET, true, "ad won't display")) sdkAvailable = false;
		if(!AdUtils.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, true, "ad won't display")) sdkAvailable = false;
		if(!AdUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true, "ad won't display")) sdkAvailable = false;
		if(!AdUtils.checkActivityDeclared("com.sec.android.ad.AdActivity", true, "ad won't display")) sdkAvailable = false;
		if(!sdkAvailable)
		{
		}
	}
	
	// 获取实例
	public static SamsungAdManager getInstance()
	{
		// Created on the first call and returned unchanged afterwards, so the constructor's
		// manifest checks run only once.
		if(instance == null)
		{
			instance = new SamsungAdManager();
		}
		return instance;
	}
	
	// 设置Ad Id
	public void setAdIds(String bannerUnitId, String intersUnitId)
	{
		bannerId = bannerUnitId;
		interstitialId = intersUnitId;
	}
	
	public void setPaused(boolean value)
	{
		paused = value;   
	}
	
	/**
	 * Clears bannerReady immediately but leaves the view teardown to DestroyBannerRunnable on the
	 * UI thread.
	 */
	private void releaseBanner()
	{
		if(sdkAvailable)
		{
			bannerReady = false;
			if(banner!=null)
			{
				activity.runOnUiThread(new DestroyBannerRunnable(this));
			}
		}
	}
	
	public void showBanner(int sizeIndex, int gravity)
	{
		showBannerAligned(sizeIndex, gravity, false);
	}
	
	public void showBannerWithMargins(int sizeIndex, int marginTop, int marginLeft, boolean hidden)
	{
		if(!sdkAvailable) return;
		// A null, empty or whitespace-only ID stops here with an error Toast; for example, "  "
		// trims to "".
		if (bannerId == null || bannerId.trim().equals(""))
    	{
    		AdUtils.logAndToast("Error: Invalid Samsung ID.");
    		return;
    	}
		bannerReady = false;
		bannerRefreshed = false;
		activity.runOnUiThread(new BannerMarginRunnable(this, hidden, sizeIndex, marginLeft, marginTop));
	}
	
	public void showBannerAligned(int sizeIndex, int gravity, boolean hidden)
	{
		if(!sdkAvailable) return;
		if (bannerId == null || bannerId.trim().equals(""))
    	{
    		AdUtils.logAndToast("Error: Invalid Samsung ID.");
    		return;
    	}
		// Both flags are reset before posting, so readiness and the one-time visible message track
		// the new banner rather than the old one.
		bannerReady = false;
		bannerRefreshed = false;
		activity.runOnUiThread(new BannerShowRunnable(this, hidden, sizeIndex, gravity));
	}
	
	public void unhideBanner()
	{
		// Requires a received ad as well as a banner, whereas hideBanner only needs a banner, so a
		// banner can be hidden while it is still loading.
		if(!sdkAvailable || !bannerReady || banner == null) return;
		activity.runOnUiThread(new UnhideBannerRunnable(this));
	}
	
	public void hideBanner()
	{
		if(!sdkAvailable || banner == null) return;
		activity.runOnUiThread(new HideBannerRunnable(this));
	}
	
	public void refreshBanner()
	{
		if(!sdkAvailable || !bannerReady || banner == null) return;
		activity.runOnUiThread(new RefreshBannerRunnable(this));
	}
	
	public void removeBanner()
	{
		if(!sdkAvailable) return;
		bannerReady = false;
		if(banner!=null)
		{
			activity.runOnUiThread(new RemoveBannerRunnable(this));
		}
	}
	
	public void showInterstitial()
	{
		showInterstitialFlagged(false);
	}
	
	public void showInterstitialFlagged(boolean flag)
	{
		if(!sdkAvailable) return;
		if (interstitialId == null || interstitialId.trim().equals(""))
    	{
    		AdUtils.logAndToast("Error: Invalid Interstitial Inventory ID.");
    		return;
    	}
		activity.runOnUiThread(new ShowInterstitialRunnable(this, flag));
	}
	
	public void resetInterstitial()
	{
		// Posts only while a load is marked in progress and an interstitial exists.
		if(!sdkAvailable  ||  !interstitialLoading || interstitial == null) return;
		activity.runOnUiThread(new ResetInterstitialRunnable(this));
	}
	
	public void destroyBanner()
	{
		releaseBanner();
	}
	
	@Override
	public void onAdFailed(AdHubView adHubView, Exception e)
	{
		// A null exception message reaches Unity as "null".
		sendToUnity(MSG_AD_FAILED, String.valueOf(e.getMessage()));
	}

	@Override
	public void onAdReceived(AdHubView adHubView)
	{
		// Example: after showBanner, the first ad sends loaded, then visible if the overlay is
		// shown. A later refresh sends only loaded, because bannerRefreshed is already true.
		bannerReady = true;
		sendToUnity(MSG_AD_LOADED, "");
		if (banner==null || bannerRefreshed)
			return;
		if(bannerLayout != null)
		{
			if(bannerLayout.getVisibility() == View.VISIBLE)
			{
				sendToUnity(MSG_BANNER_VISIBLE, "");
			}
		}
		bannerRefreshed = true;
	}
}
