package com.ralbetec.babybus.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具.
 */
public class DateUtil {

	/** 当前时间, 按 pattern 格式化 (如 yyyyMMddHHmmss) */
	public static String getFormatDate(String pattern) {
		// Locale.US keeps the digits ASCII on every device; yyyyMMddHHmmss gives 14 digits.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
