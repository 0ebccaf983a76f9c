/*
 * Box setup: stores the package name for shared use and, when external storage is mounted, creates
 * the box folder.
 */
package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;

/**
 * 盒子的初始化.
 */
public class AssistantBo {

	/** 记下包名; 有外部存储时创建盒子的文件夹 */
	public static void init() {
		IoBo.PACKAGE_NAME = Director.getInstance().getContext().getPackageName();
		if (SDCardUtil.checkSDCARD()) {
			SDCardUtil.createDir2SDCard(BoxConst.SDCARD_ROOT_PATH);
		}
	}
}
