/*
 * Hosts the game engine in a full-screen activity. onCreate sets up the window, the GL surface
 * view, an 800 by 480 base size and the wake lock. The engine then reports the first surface
 * change, which builds the opening scene exactly once. Pause and resume are forwarded to the wake
 * lock, both analytics agents and the director. Volume keys step the music stream by one, and
 * results from the camera or the photo picker open the chosen picture in a new Layer4 scene.
 */
package com.ralbetec.babybus.painting;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.mobclick.android.MobclickAgent;
import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.CameraUtil;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.LoadingLayer;
import com.ralbetec.babybus.box.bo.AssistantBo;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.painting.layer.Layer4;
import com.ralbetec.babybus.painting.sprite.PhotoSprite;
import com.ralbetec.babybus.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements
		Director.IDirectorLifecycleListener {
	WYGLSurfaceView surfaceView;
	protected Scene mScene;
	PowerManager.WakeLock wakeLock;

	static {
		// The native engine, binding and sound libraries are loaded when the class loads, before
		// any engine object is made.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
	}

	/**
	 * Guards onSurfaceChanged so the scene is built and run only on the first change.
	 */
	private boolean mStarted;
	public boolean launchFlag = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
       
		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);
		Director.getInstance().setBaseSize(800, 480);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);// 恒亮攻略
		wakeLock = pm
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		// The wake lock is held while the activity is in front: onResume acquires it, onPause
		// releases it.
		launchFlag = getIntent().getBooleanExtra("launchFlag", false);

	}

	protected void createScene() {
		// create scene here
		mScene = Scene.make();
		
		// Runs before either layer is built and starts the rest timer that BoxRestLayer_Unlock
		// restarts on unlock.
		AssistantBo.init();
		RestBo restbo = new RestBo();
		restbo.startCountTime();
		
		// launchFlag comes from the starting intent's extra and is false if absent. True shows the
		// loading layer with the target named by the two string resources; false goes straight to
		// BoxLayer1.
		if (launchFlag) {
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil
					.getValue(R.string.gotolayer), ResUtil
					.getValue(R.string.gotolayer_res)));
		} else {
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDKUtil.destroy(this);
		Director.getInstance().end(); // you must call this method in order to
										// clean up resources
	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
	}

	public void onDirectorEnded() {
	}

	public void onDirectorPaused() {
	}

	public void onDirectorResumed() {
	}

	public void onDirectorScreenCaptured(String savePath) {
	}

	public void onSurfaceChanged(int width, int height) {
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	public void onSurfaceCreated() {
	}

	public void onSurfaceDestroyed() {
	}

	/**
	 * Returns true for every key, not only the volume keys. Volume changes are clamped: with a
	 * maximum of 15, the up key at 15 stays at 15, and the down key at 0 stays at 0. FLAG_SHOW_UI
	 * shows the system volume bar.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);// 调节声音
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统音乐声音最大值
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			int voiceValue = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (voiceValue > 0) // 节流
				voiceValue--;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, voiceValue,
					AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			int voiceValue = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (voiceValue < maxVolume) // 增流
				voiceValue++;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, voiceValue,
					AudioManager.FLAG_SHOW_UI);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The camera result is read as edit.jpg under Const.SHOWPHOTO_PATH. The picture becomes a
		// PhotoSprite on a Layer4 created with 2f, and that scene replaces the running scene.
		if (requestCode == Const.CAMERA_IMG && resultCode == RESULT_OK) {
			String path = Const.SHOWPHOTO_PATH + "edit.jpg";
			Texture2D img = CameraUtil.getPhotoTexture2D(path);
			PhotoSprite photo = new PhotoSprite(img);
			Layer4 photoLayer = new Layer4(img, photo, 2f);
			Scene scene = Scene.make();
			scene.addChild(photoLayer);
			Director.getInstance().replaceScene(scene);
		}
		// The two checks are independent ifs. A picked image's path is read from column 1 of the
		// first row the content resolver returns for the URI.
		if (requestCode == Const.PHOTOS_IMG && resultCode == RESULT_OK) {
			Uri imageUri = data.getData();
			ContentResolver cr = this.getContentResolver();
			Cursor cursor = cr.query(imageUri, null, null,
					null, null);
			cursor.moveToFirst();
			String imgPath = cursor.getString(1); // 图片文件路径
			cursor.close();
			Texture2D img = CameraUtil.getPhotoTexture2D(imgPath);
			PhotoSprite photo = new PhotoSprite(img);
			Layer4 photoLayer = new Layer4(img,photo, 2f);
			Scene scene = Scene.make();
			scene.addChild(photoLayer);
			Director.getInstance().replaceScene(scene);
		}
	}
}
