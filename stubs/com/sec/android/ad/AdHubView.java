// Stand-in for the Samsung AdHub SDK (an ad service, not rebuilt): a banner that loads at once when a
// network is connected and shows a solid blue placeholder box of its AdSize.
package com.sec.android.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View
{
	private final String inventoryId;
	private final AdSize adSize;
	private AdNotificationListener listener;

	public AdHubView(Context context, String inventoryId, AdSize adSize)
	{
		super(context);
		this.inventoryId = inventoryId;
		this.adSize = adSize;
		setBackgroundColor(Color.rgb(0x20, 0x60, 0xC0));
	}

	// The reason no request can be made, or null with a connected active network
	static Exception networkFailure(Context context, String inventoryId)
	{
		NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if(info != null && info.isConnected()) return null;
		return new Exception("No connected network: ad for inventory " + inventoryId + " not requested.");
	}

	public void setListener(AdNotificationListener adListener)
	{
		listener = adListener;
	}

	public void startAd()
	{
		Exception failure = networkFailure(getContext(), inventoryId);
		if(failure != null) listener.onAdFailed(this, failure);
		else listener.onAdReceived(this);
	}

	public void stopAd()
	{
		// Loads complete within startAd, so no request is left to cancel.
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
