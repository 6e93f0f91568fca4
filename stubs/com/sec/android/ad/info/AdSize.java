// Stand-in for the Samsung AdHub SDK (an ad service, not rebuilt): the banner sizes, in dp.
package com.sec.android.ad.info;

public enum AdSize
{
	BANNER_320x50(320, 50),
	TABLET_728x90(728, 90),
	TABLET_300x250(300, 250);

	public final int width;
	public final int height;

	AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
