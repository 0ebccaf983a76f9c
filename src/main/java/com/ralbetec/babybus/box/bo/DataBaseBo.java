/*
 * Looks up an app's type in a SQLite table of package names and types. The open helper creates the
 * table on first use and inserts this app with type 1. Each lookup opens a fresh helper and
 * database and closes them afterwards.
 */
package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wiyun.engine.nodes.Director;

/**
 * 盒子的数据库: 表 app (包名, 应用类型), 创建时写入本应用, 类型 1.
 */
public class DataBaseBo {

	/** 包名的应用类型; 表中没有时为 0 */
	public int getAppType(String packageName) {
		SQLiteDatabase db = new Helper(Director.getInstance().getContext()).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT app_type FROM app WHERE package_name = ?",
				new String[] { packageName });
		try {
			// A missing row gives 0; the package name is the primary key, so at most one row can
			// match.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
			db.close();
		}
	}

	static class Helper extends SQLiteOpenHelper {
		final Context context;

		Helper(Context context) {
			super(context, "box.db", null, 1);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE app (package_name TEXT PRIMARY KEY, app_type INTEGER NOT NULL)");
			db.execSQL("INSERT INTO app (package_name, app_type) VALUES (?, 1)",
					new Object[] { context.getPackageName() });
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
