/*
 * Helpers for external storage: checking whether it is mounted, creating folders, checking for a
 * file, and writing a text file as UTF-8.
 */
package com.ralbetec.babybus.base.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * SD 卡 (外部存储) 工具.
 */
public class SDCardUtil {

	/** 外部存储是否已挂载 */
	public static boolean checkSDCARD() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void createDir2SDCard(String dir) {
		new File(dir).mkdirs();
	}

	public static boolean checkFileExist(String dir, String name) {
		return new File(dir, name).exists();
	}

	/** 用 content 替换文件内容 (文件夹不存在时创建) */
	public static void writeContent2SDCard(String content, String dir, String name) {
		// The folder is created first so the file can be opened; an IOException is printed and not
		// rethrown, so the caller returns normally either way.
		createDir2SDCard(dir);
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			try {
				out.write(content.getBytes(StandardCharsets.UTF_8));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
