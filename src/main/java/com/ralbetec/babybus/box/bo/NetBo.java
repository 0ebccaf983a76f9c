/*
 * Checks for a newer version on a background thread. It requests the update address followed by
 * the package name, reads one number from the first line of the reply, and compares it with the
 * installed version code. When the reply is higher, an update button is added to the layer on the
 * engine's GL thread; tapping it opens this app's market page.
 */
package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.painting.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.utils.TargetSelector;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 问更新服务器本应用的最新版本号, 比已装的新时在页面上放更新按钮.
 */
public class NetBo {

	/** 在后台线程检查; 无应答或出错时什么也不变 */
	public void checkSingleAppUpdate(final Layer layer) {
		final Context context = Director.getInstance().getContext();
		new Thread() {
			public void run() {
				try {
					String pkg = context.getPackageName();
					HttpURLConnection con = (HttpURLConnection) new URL(
							ResUtil.getValue(R.string.update_url) + pkg).openConnection();
					con.setConnectTimeout(3000);
					con.setReadTimeout(3000);
					BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
					int newest;
					try {
						// A missing line, a non-number or a 3-second timeout ends in the catch
						// below, so the layer stays unchanged.
						newest = Integer.parseInt(in.readLine().trim());
					} finally {
						in.close();
						con.disconnect();
					}
					if (newest > context.getPackageManager().getPackageInfo(pkg, 0).versionCode) {
						// Nodes are added on the GL thread, not on this worker thread.
						Director.getInstance().runOnGLThread(new Runnable() {
							public void run() {
								layer.addChild(SYButton.make(Texture2DUtil.makePNG_Temp("box/btn_update.png"),
										new TargetSelector(NetBo.this, "update(float)", new Object[] { 0f }),
										720, 440), 10);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** 更新按钮: 打开市场的应用页 */
	public void update(float t) {
		Context context = Director.getInstance().getContext();
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
	}
}
