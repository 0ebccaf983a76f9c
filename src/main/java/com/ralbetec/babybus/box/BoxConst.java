package com.ralbetec.babybus.box;

import android.os.Environment;

/**
 * 盒子的常量.
 */
public interface BoxConst {

	/** 盒子在外部存储上的文件夹, 以斜杠结尾 */
	public static final String SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().toString()
			+ "/com.ralbetec.babybus/box/";
}
