/*
 * Loads the photo file at the given path as a texture.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

/**
 * 照片工具.
 */
public class CameraUtil {

	/** 照片文件 path 的纹理 */
	public static Texture2D getPhotoTexture2D(String path) {
		return Texture2D.makeFile(path);
	}
}
