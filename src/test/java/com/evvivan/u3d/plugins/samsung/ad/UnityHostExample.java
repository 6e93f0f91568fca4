package com.evvivan.u3d.plugins.samsung.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part (the game's activity, the installer's grants) and calls the plug-in
 * as a game script would. Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	// Sets up the game's activity with the manifest's permissions granted, as Unity and Android do
	static Activity startGame() throws PackageManager.NameNotFoundException
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(activity.getApplication()).grantPermissions(requested);
		UnityPlayer.currentActivity = activity;
		return activity;
	}

	@Test
	public void playAsGame() throws Exception
	{
		startGame();
		SamsungAdManager ads = SamsungAdManager.getInstance();
		ads.setAdIds("banner-inventory", "interstitial-inventory");
		ads.showBanner(0, 3);
		ads.hideBanner();
		ads.unhideBanner();
		ads.refreshBanner();
		ads.removeBanner();
		ads.showInterstitial();
		// The player closes the interstitial
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
