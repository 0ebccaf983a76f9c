/*
 * Scene helpers shared by layers: backgrounds, return and back buttons, layer switching and
 * delayed sound effects. gotoLayer freezes the current layer and can show a loading overlay; then,
 * on a new thread, it may drop every texture, and on the GL thread it runs a Textures loader named
 * by string, creates the target layer by class name and fades to it. goBackBox, back and
 * internalMethod1 are reached through TargetSelector signature strings, so their names and
 * parameter lists must stay as they are.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.IoBo;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class SYBo implements Const{

	/** 切换场景时 , 是否释放全部内存  */
	public static boolean REALSE_ALL = true;

	/** 切换场景时 , 不释放全部内存  */
	public static boolean REALSE_ALL_NOT = false;
	
	/** 切换场景时 , 需要显示loading图标 */
	public static boolean LOADING = true;

	/** 切换场景时 , 不显示loading图标 */
	public static  boolean LOADING_NOT = false;


	/** 添加背景图片  */
	/**
	 * texture - 背景图片
	 * */
	public void addBackground(Texture2D texture,Layer layer){
		SYSprite background = new SYSprite(texture,true);
		background.setPosition(400, 240);
		layer.addChild(background);
		
	}
	
	/**
	 * texture - 背景图片
	 * rect - 输入矩形区域
	 * */
	public void addBackground(Texture2D texture,WYRect rect,Layer layer){
		SYSprite background = new SYSprite(texture,rect,true);
		background.setPosition(400, 240);
		layer.addChild(background);
		
	}
	
	
	/** 增加返回按钮 */
	public void addReturnButton(final Layer layer) {
		SYButton retBtn = SYButton.make(Texture2DUtil.makePNG_Temp("box/btn_return.png"), new TargetSelector(this,
				"goBackBox(float,com.wiyun.engine.nodes.Layer)",
				new Object[] { 0f, layer }));
		
		// Child sprites are placed at fractions of the button size; for a 100x80 button the panda
		// sits at (60, 49.6).
		SYSprite btnReturn1 = new SYSprite(Texture2DUtil.makePNG_Temp("box/xiongmao.png"),
				retBtn.getWidth()*60/100,retBtn.getHeight()*62/100);
		btnReturn1.setScale(.9f);
		retBtn.addChild(btnReturn1);
		
		SYSprite btnReturn2 = new SYSprite(Texture2DUtil.makePNG_Temp("box/yangjingback.png"),
				retBtn.getWidth()*14/100,retBtn.getHeight()*50/100);
		
		// Each cycle rises by a fifth of the button height in 0.6 s and then plays the reverse, so
		// the sprite ends where it began and never drifts.
		MoveBy up = MoveBy.make(0.6f, 0,  retBtn.getHeight()/5f).autoRelease();
		Sequence seq = Sequence.make(up, up.reverse().autoRelease());
		
		RepeatForever repeat = RepeatForever.make(seq).autoRelease();
		btnReturn2.runAction(repeat);
		retBtn.addChild(btnReturn2);
		retBtn.setScale(1.3f);
		// Placed at 7% and 91% of the layer size, e.g. (56, 436.8) on an 800x480 layer, at z-order
		// 10.
		retBtn.setPosition(layer.getWidth()*7/100, layer.getHeight()*91/100);
		layer.addChild(retBtn, 10);
	}

	/** 回到盒子 */
	public void goBackBox(float t, final Layer layer) {
		AudioManager.playEffect(R.raw.box_click);
		AudioManager.stopBackgroundMusic();
		AudioManager.setBackgroundVolume(1);
				DataBaseBo dbBo = new DataBaseBo();
				int appType = dbBo.getAppType(IoBo.PACKAGE_NAME);
				// App types of 7 and above return to BoxLayer32 and all others to BoxLayer3; both
				// use the loadBoxLayer3 loader and release all textures behind a loading overlay.
				if(appType >= 7){
					gotoLayer(layer, "BoxLayer32", "loadBoxLayer3", REALSE_ALL, LOADING);
				}else {
					gotoLayer(layer, "BoxLayer3", "loadBoxLayer3", REALSE_ALL, LOADING);
				}
	}

	/**
	 * 跳转到指定Layer。
	 * 参数：当前layer，目标layer名称，目标layer所用的加载资源方法名，是否全部释放内存，是否需要loading图标
	 * */
	public void gotoLayer(final Node mylayer, final String goLayerName,
			final String loadResMethod, final boolean realseAll,
			boolean needLoadingFlag) {
		// Touch on the layer and on every child is switched off and child actions are paused, so
		// no input reaches the old scene while the switch is pending.
		mylayer.setTouchEnabled(false);
		
		ArrayList<Node> children = mylayer.getChildren();
		if(children != null && children.size() >0){
			for (Node child : children) {
				child.pauseAllActions();
				child.setEnabled(false);
			}
		}
		
		// A grey translucent mask at z 9999 covers the layer, and the spinner at z 10000 sits
		// above it at the design centre, cycling eight 18x18 frames every 0.1 s.
		if(needLoadingFlag) {
			//添加遮罩层
			mylayer.addChild(ColorLayer.make(
					WYColor4B.make(100, 100, 100, 100)).autoRelease(true),9999);
			
			SYSprite loading = new SYSprite(Texture2D.make("commons/loading.png").autoRelease(),WYRect.make(0, 0, 18, 18), 400, 240, false);
			loading.playAnimate(.1f, new WYRect[]{WYRect.make(0, 0, 18, 18),WYRect.make(18, 0, 18, 18),WYRect.make(36, 0, 18, 18),WYRect.make(0, 18, 18, 18),WYRect.make(18, 18, 18, 18),WYRect.make(36, 18, 18, 18),WYRect.make(0, 36, 18, 18),WYRect.make(18, 36, 18, 18)}, true);
			mylayer.addChild(loading,10000);
		}
		
		new Thread() {
			public void run() {
				//释放资源
				if (realseAll) {
					// Dropping all textures also resets SYPageControl.loadingCardIndex, so the
					// next card click reloads its card instead of assuming it is still in memory.
					TextureManager.getInstance().removeAllTextures();
					SYPageControl.loadingCardIndex = -1; // no card stays loaded
				}
				
				//加载资源	
				Director.getInstance().runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						// A null or empty loader name skips loading; a loader that throws is
						// printed and the switch still goes on.
						if (StringUtils.isNotEmpty(loadResMethod)) {
							try {
								ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures", loadResMethod);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						//切换场景		
						Scene scene = Scene.make();
						Layer goLayer = null;
						try {
							
							// 盒子的Layer在box包下，其余在应用包的layer下
							if (goLayerName.startsWith("BoxLayer")) {
								goLayer = (Layer) ReflectUtil
										.newInstance("com.ralbetec.babybus.box." + goLayerName);
							} else {
								goLayer = (Layer) ReflectUtil.newInstance(Director.getInstance().getContext().getPackageName()+".layer."
										+ goLayerName);
							}
							
							} catch (Exception e) {
							e.printStackTrace();
							return; // no layer could be made: the running scene stays
						}
						
						scene.addChild(goLayer);
						Director.getInstance().replaceScene(
								ColorFadeTransition.make(1, scene).autoRelease());
					}
				});
			}
		}.start();
	}
	
	/**
	 * 以渐变效果切换到指定Layer。
	 * */
	public void gotoLayer(final Layer goLayer) {
			Scene scene = Scene.make();
			scene.addChild(goLayer);
			Director.getInstance().replaceScene(
					ColorFadeTransition.make(1, scene).autoRelease());
	}
	
	
	/** 增加返回按钮 */
	public void addBtnBackWelcomeLayer(Layer layer,final int index) {
		// The button sits at (60, 420), 60 units in from the top-left corner of the 480-high
		// design, at z BUTTON (120), and passes index on to back.
		SYButton back = SYButton.make(Textures.back, new TargetSelector(this,
				"back(float,int)",
				new Object[] { 0f, index }),
				60, 480-60);
		back.setScale(1.3f);
		layer.addChild(back, BUTTON);
	}
	
	
	public void back(float f,int index) {
		AudioManager.playEffect(R.raw.sound_click);
		AudioManager.stopBackgroundMusic();
		AudioManager.playEffect(R.raw.sound_click);
		// Replaces the scene with a new WelcomeLayer for index at once, with no transition and no
		// texture release.
		Scene scene = Scene.make();
		scene.addChild(new WelcomeLayer(index));
		Director.getInstance().replaceScene(scene);
	}
	
	
	/** 延时多少秒后，播放指定音乐 */
	public void playEffect(int sound,float delay){
		Scheduler schedule = Scheduler.getInstance().autoRelease();
		// A one-shot Timer calls internalMethod1 after delay seconds; the int form takes ids like
		// the R.raw values used above.
		Timer tr = new Timer(new TargetSelector(this, "internalMethod1(float,int)", new Object[] { 0f,sound}),
				delay);
		tr.setOneShot(true);
		schedule.schedule(tr);
	}
	
	/** 延时多少秒后，播放指定音乐 */
	public void playEffect(String sound,float delay){
		Scheduler schedule = Scheduler.getInstance().autoRelease();
		Timer tr = new Timer(new TargetSelector(this, "internalMethod1(float,String)", new Object[] { 0f,sound}),
				delay);
		tr.setOneShot(true);
		schedule.schedule(tr);
	}
	
	
	/**
	 * dt is unused; it is there because the selector signature starts with a float.
	 */
	public void internalMethod1(float dt , int sound){
		AudioManager.playEffect(sound);
	}
	
	public void internalMethod1(float dt , String sound){
		AudioManager.playEffect(sound);
	}
}
