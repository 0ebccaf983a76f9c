/*
 * A scaled, touchable sprite that swaps between two textures as it pauses or resumes the
 * background music.
 */
package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * 控制关闭/开启音乐的小按钮
 */
public class SYBgMusicButton extends Sprite implements Const {
	boolean musicIsOpen = true;
	Texture2D openTex;
	Texture2D closeTex;
	public SYBgMusicButton(float x,float y, Texture2D openTex2D,Texture2D closeTex2D){
		super(openTex2D);
		
		openTex = openTex2D;
		closeTex = closeTex2D;
		
		setPosition(x, y);
		setTouchEnabled(true);
		setTouchPriority(20);
		setScale(0.6f);
		
	}
	
	public boolean wyTouchesBegan(MotionEvent event) {
		// Pauses only when music is flagged open and is actually playing; any other touch shows
		// the open texture and resumes, and returning true claims the touch.
		if (musicIsOpen && AudioManager.isBackgroundPlaying()) {
			setTexture(closeTex);
			AudioManager.pauseBackgroundMusic();
			musicIsOpen = false;
		}
		else {
			setTexture(openTex);
			AudioManager.resumeBackgroundMusic();
			musicIsOpen = true;
		}
		return true;
	}

}
