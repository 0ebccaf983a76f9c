/*
 * Reads a string resource through the engine's current context.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.nodes.Director;

/**
 * 资源工具.
 */
public class ResUtil {

	/** 字符串资源 resId 的值 */
	public static String getValue(int resId) {
		return Director.getInstance().getContext().getString(resId);
	}
}
