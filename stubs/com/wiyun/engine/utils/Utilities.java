/* Stand-in for the 2D engine's Utilities (com.wiyun.engine.utils): random numbers; no image decoding. */
package com.wiyun.engine.utils;

import java.util.Random;

public class Utilities {
	private static final Random RANDOM = new Random();

	/** No pixels are decoded in the stand-in. */
	public static BitmapRawData loadImage(String path, boolean autoRelease) {
		return null;
	}

	/** 0 to n-1. */
	public static int rand(int n) {
		return RANDOM.nextInt(n);
	}
}
