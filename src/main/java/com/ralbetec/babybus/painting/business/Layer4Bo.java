/*
 * Adds the photo screen's buttons to a layer: edit, album, camera, a photo slider and a pair of
 * rotate buttons. The edit button pushes a new scene holding a DrawCanvasLayer, either blank or
 * seeded with a given Texture2D. The album and camera buttons start Android activities for result
 * with PHOTOS_IMG and CAMERA_IMG, so their results arrive in the host Activity's onActivityResult.
 * The camera button disables itself and is re-enabled after 2 seconds through setTouch.
 */
package com.ralbetec.babybus.painting.business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.ralbetec.babybus.painting.sprite.PhotoSilderSprite;
import com.ralbetec.babybus.painting.sprite.PhotoSprite;
import com.ralbetec.babybus.painting.sprite.RotateButtonSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;

public class Layer4Bo extends SYBo {
	Layer layer;
  SYButton editBtn;
  SYButton openCamera;
	public Layer4Bo(Layer layer){
		this.layer= layer;
	}
	
	public void addEditBtn(Texture2D photo){
		TargetSelector penSele;
		// With a photo the selector names editBtn(Object) and carries the texture; without one it
		// names the no-argument overload, which passes null to DrawCanvasLayer.
		if (photo!=null) {
			penSele=new TargetSelector(this, "editBtn(Object)", new Object[] {photo});
		}else {
			penSele=new TargetSelector(this, "editBtn", null);
		}
		editBtn=SYButton.make(Textures.s5_pen, penSele, 730, 435);
		editBtn.scale(.6f);
		layer.addChild(editBtn,BUTTON);
	}
	public void editBtn(){
		DrawCanvasLayer drawLayer=new DrawCanvasLayer(null);
		Scene scene=Scene.make();
		scene.addChild(drawLayer);
		// pushScene keeps the current scene underneath, so popping the drawing scene returns here.
		Director.getInstance().pushScene(scene);
	}
	public void editBtn(Object photo){
		// The argument must be a Texture2D, as addEditBtn supplies; any other type fails the cast.
		DrawCanvasLayer drawLayer=new DrawCanvasLayer((Texture2D) photo);
		Scene scene=Scene.make();
		scene.addChild(drawLayer);
		Director.getInstance().pushScene(scene);
	}
	public void addshowPhotos(){
		TargetSelector showPhotosBtn= new TargetSelector(this, "showPhotos", null) ;
		SYButton showPhotos=SYButton.make(Textures.s5_album, showPhotosBtn, 730, 60);
		showPhotos.scale(.75f);
		layer.addChild(showPhotos);
	}
	
	public void showPhotos(){
		AudioManager.playEffect(R.raw.sound_click);
		  // Asks any openable content source for an image; the Director's context is cast to
		  // Activity, so it must be one.
		  Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);  
	      getAlbum.addCategory(Intent.CATEGORY_OPENABLE);  
	      getAlbum.setType("image/*");  
	   ((Activity) Director.getInstance().getContext()).startActivityForResult(getAlbum, PHOTOS_IMG);  
	}
	
	public void addOpenCamera(){
		TargetSelector openCameraBtn=new TargetSelector(this, "openCamera", null); 
		openCamera=SYButton.make(Textures.s5_camera, openCameraBtn, 730, 140);
		openCamera.scale(.75f);
		layer.addChild(openCamera);
	}
	public void openCamera(){
		AudioManager.playEffect(R.raw.sound_click);
		// Disabled before the SD card check, so repeat taps in the next 2 seconds do nothing even
		// when no card is present and no camera opens.
		openCamera.setEnabled(false);
		if (SDCardUtil.checkSDCARD()) {
			// The directory is created first because EXTRA_OUTPUT tells the camera to write
			// edit.jpg inside it.
			SDCardUtil.createDir2SDCard(SHOWPHOTO_PATH);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(SHOWPHOTO_PATH+"edit.jpg")));
		((Activity) Director.getInstance().getContext()).startActivityForResult(intent, CAMERA_IMG);
		}
		// Calls setTouch after 2 seconds whether or not the camera was started.
		layer.scheduleOnce(new TargetSelector(this, "setTouch", null), 2);
	}
	
	public void setTouch(){
		openCamera.setEnabled(true);
	}
	
	public void addSilder(PhotoSprite photo){
		PhotoSilderSprite silder= new PhotoSilderSprite(photo);
		// Sits between the camera button at y 140 and the edit button at y 435.
		silder.setPosition(730, 290);
		layer.addChild(silder, BUTTON);
	}
	public void addRotateButton(float rot, Sprite sprite){
		Texture2D tex = Texture2D.make("img/scene5/icon_rotate.png");
		RotateButtonSprite rightRotate = new RotateButtonSprite(tex, 50, 350, rot, sprite);
		// Both buttons share the icon and the target sprite; the lower one gets -rot and is
		// flipped vertically, so the pair carry equal and opposite amounts.
		RotateButtonSprite leftRotate = new RotateButtonSprite(tex, 50, 250, -rot, sprite);
		leftRotate.setFlipY(true);
		layer.addChild(rightRotate, BUTTON);
		layer.addChild(leftRotate, BUTTON);
	}
}
