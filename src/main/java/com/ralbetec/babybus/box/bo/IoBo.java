package com.ralbetec.babybus.box.bo;

/**
 * 盒子共用的数据.
 */
public class IoBo {

	/** 本应用的包名 (AssistantBo.init 填写) */
	public static String PACKAGE_NAME;
}
