/*
 * Static fields shared between scenes: the taken photo's position, rotation and scale, and the
 * current page.
 */
package com.ralbetec.babybus.painting;

import com.wiyun.engine.types.WYPoint;

/**
 * 共用的数据保存类
 */
public class CommonData {
	public static WYPoint photoPoint;
	public static float photoRotate;
	/**
	 * 拍摄的照片的缩放比例
	 * */
	public static float photoScale = 0.5f;

	public static int pageIndex;// 当前的页码
}
