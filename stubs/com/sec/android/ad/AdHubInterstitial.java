// Stand-in for the Samsung AdHub SDK (an ad service, not rebuilt): an interstitial that loads at once
// when a network is connected and shows a full-screen solid orange dialog; closing it reports the close.
package com.sec.android.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdHubInterstitial
{
	private final Context context;
	private final String inventoryId;
	private AdInterstitialListener listener;

	public AdHubInterstitial(Context context, String inventoryId)
	{
		this.context = context;
		this.inventoryId = inventoryId;
	}

	public void setListener(AdInterstitialListener adListener)
	{
		listener = adListener;
	}

	public void startAd()
	{
		Exception failure = AdHubView.networkFailure(context, inventoryId);
		if(failure != null)
		{
			listener.onAdInterstitialFailed(this, failure);
			return;
		}
		listener.onAdInterstitialReceived(this);
		View ad = new View(context);
		ad.setBackgroundColor(Color.rgb(0xE0, 0x80, 0x20));
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(closed -> listener.onAdInterstitialClosed(this));
		dialog.show();
	}
}
