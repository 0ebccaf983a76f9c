/*
 * Rest timer: startCountTime writes the start time to a file on external storage and schedules a
 * one-shot timer for play_time seconds. When the timer fires, rest pauses the background music,
 * loads the rest textures and pushes a scene with the rest page. The timer is static, so a new
 * start replaces any earlier timer rather than running two.
 */
package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.BoxRestLayer;
import com.ralbetec.babybus.box.BoxTextures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 休息提醒: 玩够 play_time 秒后暂停音乐, 推入休息页.
 */
public class RestBo {

	/** 点锁多少次解锁 */
	public static int unlock_click = 3;

	/** 休息前可玩的时间 (秒) */
	public static int play_time = 20 * 60;

	/** 当前的计时器 (所有实例共用, 同时只有一个) */
	static Timer timer;

	/** 记下开始时间 (playtime.ini), 重新开始计时 */
	public void startCountTime() {
		if (SDCardUtil.checkSDCARD()) {
			SDCardUtil.writeContent2SDCard(System.currentTimeMillis() + "",
					BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
		}
		Scheduler scheduler = Scheduler.getInstance();
		if (timer != null) {
			scheduler.unschedule(timer);
		}
		timer = new Timer(new TargetSelector(this, "rest(float)", new Object[] { 0f }), play_time);
		timer.setOneShot(true);
		scheduler.schedule(timer);
	}

	public void rest(float t) {
		AudioManager.pauseBackgroundMusic();
		// Loaded before the page is built, because its constructor reads these textures.
		BoxTextures.loadBoxRestLayer();
		Scene scene = Scene.make();
		scene.addChild(new BoxRestLayer());
		Director.getInstance().pushScene(scene);
	}
}
