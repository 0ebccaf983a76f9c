package com.ralbetec.babybus.painting;

import com.wiyun.engine.sound.AudioManager;

/**
 * 音效加载
 */
public class Sounds {
	/**
	 * (内存管理)加载‘首页’音效列表
	 * */
	public static void loadWelcomeSounds() {
		// Each home-page effect is preloaded with the same argument, 3. New home-page sounds
		// belong in this list.
		AudioManager.preloadEffect(R.raw.btn_delete, 3);// 删除按钮
		AudioManager.preloadEffect(R.raw.sound_curve, 3);// 画线
		AudioManager.preloadEffect(R.raw.sound_camare, 3);// 相机快门
		AudioManager.preloadEffect(R.raw.sound_click, 3);// 点击
		AudioManager.preloadEffect(R.raw.sound_think, 3);// 白日梦
		AudioManager.preloadEffect(R.raw.panda_sad, 3);// 点击 沮丧
		AudioManager.preloadEffect(R.raw.panda_happy, 3);// 点击 开心
		AudioManager.preloadEffect(R.raw.panda_run, 3);// 点击 跑步
		AudioManager.preloadEffect(R.raw.panda_han, 3);// 点击 嘻哈
		AudioManager.preloadEffect(R.raw.pen_touch, 3);// 点击画笔
		AudioManager.preloadEffect(R.raw.car_stop, 3);// 汽车停顿
		AudioManager.preloadEffect(R.raw.car_run, 3);// 汽车开走
		AudioManager.preloadEffect(R.raw.light_blink, 3);// 路灯闪
		AudioManager.preloadEffect(R.raw.sound_green, 3);// 正确绿色
		AudioManager.preloadEffect(R.raw.sound_red, 3);// 危险红色

	}

	/**
	 * (内存管理)加载‘钓鱼’音效列表
	 * */
	public static void loadFishingSounds() {

	}

}
