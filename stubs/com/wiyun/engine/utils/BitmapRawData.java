/* Stand-in for the 2D engine's BitmapRawData (com.wiyun.engine.utils): raw pixels; the stand-in holds none. */
package com.wiyun.engine.utils;

public class BitmapRawData {
}
