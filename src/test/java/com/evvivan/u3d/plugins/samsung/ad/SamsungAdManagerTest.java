package com.evvivan.u3d.plugins.samsung.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SamsungAdManagerTest
{
	private Activity activity;
	private SamsungAdManager ads;

	@Before
	public void startGame() throws Exception
	{
		activity = UnityHostExample.startGame();
		ads = newManager();
	}

	private SamsungAdManager newManager()
	{
		// Clearing the static field before getInstance makes the test work on a manager created
		// after the latest permission or screen change; the permission test relies on this to see
		// the toast at creation.
		SamsungAdManager.instance = null;
		SamsungAdManager manager = SamsungAdManager.getInstance();
		manager.setAdIds("banner-id", "interstitial-id");
		return manager;
	}

	// What SamsungAdAgent received so far, one letter per call, the message after a colon if any
	private String received()
	{
		// Work the manager posts to the main looper is not logged until the looper runs, so the
		// log is read only after idling.
		idle();
		StringBuilder calls = new StringBuilder();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
		{
			// Any other message under this tag fails the test.
			assertTrue(item.msg.startsWith("SamsungAdAgent."));
			String call = item.msg.substring("SamsungAdAgent.".length());
			calls.append(call.charAt(0));
			// For a logged `SamsungAdAgent.b("No connected network: ...")`, call is `b("No
			// connected network: ...")`, so this appends 'b', then ':', the text between `b("` and
			// `")`, and a space; `a("")` equals the built string, so only 'a' is kept.
			if(!call.equals(call.charAt(0) + "(\"\")")) calls.append(':').append(call, 3, call.length() - 2).append(' ');
		}
		return calls.toString();
	}

	private void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ViewGroup content()
	{
		return activity.findViewById(android.R.id.content);
	}

	private void disconnect()
	{
		shadowOf((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void getInstanceChecksManifestPermissions()
	{
		ads.showBanner(0, 0);
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(1, ads.bannerLayout.getChildCount());

		// The permission is denied only after the first manager has worked, so the next newManager
		// must produce the toast and then add no view and send no call.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ShadowLog.reset();
		int views = content().getChildCount();
		ads = newManager();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"android.permission.WRITE_EXTERNAL_STORAGE\" is not declared"));
		ads.showBanner(0, 0);
		assertEquals(views, content().getChildCount());
		assertEquals("", received());
	}

	@Test
	public void showBannerAlignedPlacesByGravityAndHonoursHidden()
	{
		ads.showBanner(0, 3);
		assertEquals("ak", received());
		View banner = ads.banner;
		assertEquals(content().getHeight(), banner.getBottom());
		assertEquals((content().getWidth() - banner.getWidth()) / 2, banner.getLeft());

		ads.showBannerAligned(0, 8, false);
		// The new alignment is laid out only after the looper runs, so bounds are read after
		// idling.
		idle();
		banner = ads.banner;
		assertEquals(content().getWidth(), banner.getRight());
		assertEquals((content().getHeight() - banner.getHeight()) / 2, banner.getTop());

		ShadowLog.reset();
		// With hidden set, the test expects the layout to stay GONE and "la" to be reported, with
		// 'k' sent only on unhide.
		ads.showBannerAligned(0, 0, true);
		assertEquals(View.GONE, ads.bannerLayout.getVisibility());
		assertEquals("la", received());
		ads.unhideBanner();
		assertEquals("lak", received());
	}

	@Test
	public void showBannerWithMarginsPlacesEverySizeAtBothMargins()
	{
		// Indexes 0 and 2 give the 320x50 and 300x250 sizes checked in sizeIndexPicksAdSize.
		for(int sizeIndex : new int[] {0, 2})
		{
			ads.showBannerWithMargins(sizeIndex, 40, 10, false);
			idle();
			assertEquals(10, ads.banner.getLeft());
			assertEquals(40, ads.banner.getTop());
		}
	}

	private String bannerSize(int sizeIndex)
	{
		ads.showBanner(sizeIndex, 0);
		idle();
		return ads.banner.getWidth() + "x" + ads.banner.getHeight();
	}

	@Test
	public void sizeIndexPicksAdSize() throws Exception
	{
		assertEquals("320x50", bannerSize(0));
		assertEquals("300x250", bannerSize(2));
		// An index with no size of its own is expected to fall back to 320x50.
		assertEquals("320x50", bannerSize(9));
		for(String screen : new String[] {"+large", "+xlarge"})
		{
			// The activity and manager are rebuilt after changing qualifiers, so the large-screen
			// size is picked up; index 0 then gives 728x90.
			RuntimeEnvironment.setQualifiers(screen);
			activity = UnityHostExample.startGame();
			ads = newManager();
			assertEquals("728x90", bannerSize(0));
		}
	}

	@Test
	public void hideAndUnhideReportEachChangeOnce()
	{
		ads.showBanner(0, 0);
		ads.hideBanner();
		ads.hideBanner();
		assertEquals(View.GONE, ads.bannerLayout.getVisibility());
		ads.unhideBanner();
		ads.unhideBanner();
		assertEquals(View.VISIBLE, ads.bannerLayout.getVisibility());
		// Two hides and two unhides add only one 'l' and one 'k' after the "ak" from showBanner.
		assertEquals("aklk", received());

		disconnect();
		ShadowLog.reset();
		ads.showBannerAligned(0, 0, true);
		ads.unhideBanner();
		assertEquals(View.GONE, ads.bannerLayout.getVisibility());
		// A failed load while hidden reports 'b' with its message, and unhiding afterwards leaves
		// the layout GONE.
		assertEquals("lb:No connected network: ad for inventory banner-id not requested. ", received());
	}

	@Test
	public void refreshLoadsAgainWithoutAnotherVisible()
	{
		ads.showBanner(0, 0);
		ads.refreshBanner();
		assertEquals("aka", received());
	}

	private void assertTornDown()
	{
		assertNull(ads.banner);
		assertEquals(0, ads.bannerLayout.getChildCount());
		assertEquals(View.GONE, ads.bannerLayout.getVisibility());
	}

	@Test
	public void removeAndDestroyTearDownTheBanner()
	{
		ads.showBanner(0, 0);
		ads.removeBanner();
		assertEquals("akl", received());
		assertTornDown();

		ads.showBanner(0, 0);
		ads.destroyBanner();
		// The log was not reset, so "ak" from the second banner follows the earlier "akl".
		assertEquals("aklak", received());
		assertTornDown();
	}

	@Test
	public void interstitialLoadsClosesAndIsReused()
	{
		ads.showInterstitial();
		assertEquals("f", received());
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals("fi", received());
		Object first = ads.interstitial;
		ads.showInterstitialFlagged(true);
		assertEquals("fif", received());
		// Closing the interstitial keeps the object, and the next show reuses it.
		assertSame(first, ads.interstitial);
	}

	@Test
	public void failuresReachTheGameWithTheirMessage()
	{
		disconnect();
		ads.showBanner(0, 0);
		ads.showInterstitial();
		assertEquals("b:No connected network: ad for inventory banner-id not requested. "
			+ "g:No connected network: ad for inventory interstitial-id not requested. ", received());
		// After a failed interstitial load, the loading flag stays set until resetInterstitial
		// clears it.
		assertTrue(ads.interstitialLoading);
		ads.resetInterstitial();
		assertFalse(ads.interstitialLoading);
	}

	@Test
	public void blankIdsAreRefused()
	{
		int views = content().getChildCount();
		// Both null and whitespace-only ids must be refused with a toast, with no view, dialog or
		// call to the game.
		for(String blank : new String[] {null, " \t"})
		{
			ads.setAdIds(blank, blank);
			ads.showBanner(0, 0);
			assertEquals("Error: Invalid Samsung ID.", ShadowToast.getTextOfLatestToast());
			ads.showInterstitial();
			assertEquals("Error: Invalid Interstitial Inventory ID.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(views, content().getChildCount());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("", received());
	}
}
