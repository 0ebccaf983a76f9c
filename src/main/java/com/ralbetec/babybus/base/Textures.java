/*
 * Loads and releases the image textures for a welcome screen and for four card scenes numbered 0
 * to 3, keeping each texture in a public static field that other code reads directly. loadWelcome
 * fills the welcome fields and then asks Sounds to load the welcome sounds. loadCard(r) fills the
 * fields for one card, and unloadCard(r) hands those same fields to the shared TextureManager for
 * removal. loadFrames and unLoadFrames manage ten frame-animation textures, and unloadCard(1) also
 * calls unLoadFrames. Unloading does not set any field to null, so a field is only usable between
 * its load and unload calls.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.painting.Sounds;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * All state lives in static fields, so there is one global set of textures for the whole program
 * and no instances are needed. A field stays null until its load method runs, and it keeps its
 * last reference after the matching unload call.
 */
public class Textures extends BoxTextures{
	/**
	 * Builds 15 textures with Texture2DUtil.makePNG: five welcome backgrounds and frames, five
	 * buttons, three return images and the two sound toggle images. It then calls
	 * Sounds.loadWelcomeSounds, so one call prepares both the images and the sounds for the
	 * welcome page. Calling it again reassigns every field to newly made textures.
	 */
	public static void loadWelcome(){
		//欢迎页面
		main_bg=Texture2DUtil.makePNG("img/welcome/main_bg.png"); 
		// The numbering skips 2: only frames 1, 3, 4 and 5 are loaded, matching the four
		// main_frame fields declared below.
		main_frame1=Texture2DUtil.makePNG("img/welcome/main_frame1.png"); 
		main_frame3=Texture2DUtil.makePNG("img/welcome/main_frame3.png"); 
		main_frame4=Texture2DUtil.makePNG("img/welcome/main_frame4.png"); 
		main_frame5=Texture2DUtil.makePNG("img/welcome/main_frame5.png"); 
		back=Texture2DUtil.makePNG("img/welcome/back.png"); 
		btn_album=Texture2DUtil.makePNG("img/welcome/btn_album.png"); 
		btn_clear=Texture2DUtil.makePNG("img/welcome/btn_clear.png"); 
		btn_frame=Texture2DUtil.makePNG("img/welcome/btn_frame.png"); 
		btn_share=Texture2DUtil.makePNG("img/welcome/btn_share.png"); 
		// Unlike the other welcome images, the three return images come from the box directory
		// rather than img/welcome.
		btn_return=Texture2DUtil.makePNG("box/btn_return.png");
		
		//熊猫背景
		btn_return1=Texture2DUtil.makePNG("box/xiongmao.png");
		//眼镜背景
		btn_return2=Texture2DUtil.makePNG("box/yangjingback.png");
		
		//声音开关
		sound_on=Texture2DUtil.makePNG("img/welcome/sound_on.png"); 
		// sound_on and sound_off are loaded as a pair, so either one can be shown whatever the
		// current sound state is.
		sound_off=Texture2DUtil.makePNG("img/welcome/sound_off.png"); 
		
		//音效
		Sounds.loadWelcomeSounds();		
	}
	
	public static void unloadWelcome(){
		
	}
	
	/**
	 * These 15 fields are assigned only by loadWelcome and are null before it has run.
	 */
	public static Texture2D main_bg;
	public static Texture2D	main_frame1;
	public static Texture2D main_frame3;
	public static Texture2D main_frame4;
	public static Texture2D	main_frame5;	
	public static Texture2D back;
	public static Texture2D btn_album;
	public static Texture2D btn_clear;
	public static Texture2D btn_frame;
	public static Texture2D btn_share;
	public static Texture2D btn_return;
	public static Texture2D btn_return1;
	public static Texture2D btn_return2;
	public static Texture2D sound_on;
	public static Texture2D sound_off;
	
	/**
	 * Loads the textures for one card scene chosen by r, and must be paired with unloadCard given
	 * the same r. Cases 0 and 1 write several of the same fields, so after both have run those
	 * fields hold whichever case ran last. Worked counts per case: 0 builds 38 textures, 1 builds
	 * 82, 2 builds 44 and 3 builds 5.
	 */
	public static void loadCard(Integer r){
		// Switching on an Integer unboxes it, so a null r throws NullPointerException before any
		// texture is made. Any value other than 0 to 3 matches no case, and the call then loads
		// nothing and leaves every field as it was.
		switch(r){
		// Card 0 counts as 5 s5 textures, plus 3 card backgrounds, plus 7 shared scene3 images
		// (s32_bg, osier, thumb, bar, line, eraser, pen), plus 23 pens, for 38 in all.
		case 0:
			// These five s5 fields are assigned only in this case, so they stay null unless card 0
			// has been loaded.
			s5_bg=Texture2DUtil.makePNG("img/scene5/s5_bg.png");
			s5_album=Texture2DUtil.makePNG("img/scene5/s5_album.png");
			s5_pen=Texture2DUtil.makePNG("img/scene5/s5_pen.png");
			s5_camera=Texture2DUtil.makePNG("img/scene5/s5_camera.png");
			vbar=Texture2DUtil.makePNG("img/scene5/vbar.png");
			
			
			//场景3
			s_3_bg=Texture2DUtil.makePNG("img/scene3/s_3_bg.png");
			// s_3_bg, s_3_card_bg and s_3_card_hbg are also assigned by case 1 from the same
			// paths.
			s_3_card_bg=Texture2DUtil.makePNG("img/scene3/s_3_card_bg.png");
			s_3_card_hbg=Texture2DUtil.makePNG("img/scene3/s_3_card_hbg.png");
			
			s32_bg=Texture2DUtil.makePNG("img/scene3/s32_bg.png");
			s_3_bg_osier=Texture2DUtil.makePNG("img/scene3/s_3_bg_osier.png");
			thumb= Texture2DUtil.makePNG("img/scene3/thumb.png");
			bar= Texture2DUtil.makePNG("img/scene3/bar.png");
			line=Texture2DUtil.makePNG("img/scene3/line.png");
			s_3_eraser=Texture2DUtil.makePNG("img/scene3/s_3_eraser.png");
			s_3_pen=Texture2DUtil.makePNG("img/scene3/s_3_pen.png");
			
			// The 23 pen textures use the same paths and fields as in case 1, so loading either
			// card gives the pen fields the same images.
			s_2_pen_1=Texture2DUtil.makePNG("img/scene3/s_2_pen_1.png");
			s_2_pen_2=Texture2DUtil.makePNG("img/scene3/s_2_pen_2.png");
			s_2_pen_3=Texture2DUtil.makePNG("img/scene3/s_2_pen_3.png");
			s_2_pen_4=Texture2DUtil.makePNG("img/scene3/s_2_pen_4.png");
			s_2_pen_5=Texture2DUtil.makePNG("img/scene3/s_2_pen_5.png");
			s_2_pen_6=Texture2DUtil.makePNG("img/scene3/s_2_pen_6.png");
			s_2_pen_7=Texture2DUtil.makePNG("img/scene3/s_2_pen_7.png");
			s_2_pen_8=Texture2DUtil.makePNG("img/scene3/s_2_pen_8.png");
			s_2_pen_9=Texture2DUtil.makePNG("img/scene3/s_2_pen_9.png");
			s_2_pen_10=Texture2DUtil.makePNG("img/scene3/s_2_pen_10.png");
			s_2_pen_11=Texture2DUtil.makePNG("img/scene3/s_2_pen_11.png");
			s_2_pen_12=Texture2DUtil.makePNG("img/scene3/s_2_pen_12.png");
			s_2_pen_13=Texture2DUtil.makePNG("img/scene3/s_2_pen_13.png");
			s_2_pen_14=Texture2DUtil.makePNG("img/scene3/s_2_pen_14.png");
			s_2_pen_15=Texture2DUtil.makePNG("img/scene3/s_2_pen_15.png");
			s_2_pen_16=Texture2DUtil.makePNG("img/scene3/s_2_pen_16.png");
			s_2_pen_17=Texture2DUtil.makePNG("img/scene3/s_2_pen_17.png");
			s_2_pen_18=Texture2DUtil.makePNG("img/scene3/s_2_pen_18.png");
			s_2_pen_19=Texture2DUtil.makePNG("img/scene3/s_2_pen_19.png");
			s_2_pen_20=Texture2DUtil.makePNG("img/scene3/s_2_pen_20.png");
			s_2_pen_21=Texture2DUtil.makePNG("img/scene3/s_2_pen_21.png");
			s_2_pen_22=Texture2DUtil.makePNG("img/scene3/s_2_pen_22.png");
			s_2_pen_23=Texture2DUtil.makePNG("img/scene3/s_2_pen_23.png");
			
			
			
			
		// Without this break, control would fall into case 1 and reload the shared fields along
		// with all of card 1's textures.
		break;
		// Card 1 counts as 3 card backgrounds, plus four numbered sets of 11, 14, 9 and 14 (48
		// textures), plus 4 shared images, 23 pens, line, eraser and pen, plus okBtn, which gives
		// 82 in all.
		case 1:
			s_3_bg=Texture2DUtil.makePNG("img/scene3/s_3_bg.png");
			s_3_card_bg=Texture2DUtil.makePNG("img/scene3/s_3_card_bg.png");
			s_3_card_hbg=Texture2DUtil.makePNG("img/scene3/s_3_card_hbg.png");
			// The first set has 11 images, s_3_1_1 to s_3_1_11. The later sets run to 14, 9 and
			// 14, and each field name matches its file name.
			s_3_1_1=Texture2DUtil.makePNG("img/scene3/s_3_1_1.png");
			s_3_1_2=Texture2DUtil.makePNG("img/scene3/s_3_1_2.png");
			s_3_1_3=Texture2DUtil.makePNG("img/scene3/s_3_1_3.png");
			s_3_1_4=Texture2DUtil.makePNG("img/scene3/s_3_1_4.png");
			s_3_1_5=Texture2DUtil.makePNG("img/scene3/s_3_1_5.png");
			s_3_1_6=Texture2DUtil.makePNG("img/scene3/s_3_1_6.png");
			s_3_1_7=Texture2DUtil.makePNG("img/scene3/s_3_1_7.png");
			s_3_1_8=Texture2DUtil.makePNG("img/scene3/s_3_1_8.png");
			s_3_1_9=Texture2DUtil.makePNG("img/scene3/s_3_1_9.png");
			s_3_1_10=Texture2DUtil.makePNG("img/scene3/s_3_1_10.png");
			s_3_1_11=Texture2DUtil.makePNG("img/scene3/s_3_1_11.png");
			
			// Second set: 14 images, s_3_2_1 to s_3_2_14.
			s_3_2_1=Texture2DUtil.makePNG("img/scene3/s_3_2_1.png");
			s_3_2_2=Texture2DUtil.makePNG("img/scene3/s_3_2_2.png");
			s_3_2_3=Texture2DUtil.makePNG("img/scene3/s_3_2_3.png");
			s_3_2_4=Texture2DUtil.makePNG("img/scene3/s_3_2_4.png");
			s_3_2_5=Texture2DUtil.makePNG("img/scene3/s_3_2_5.png");
			s_3_2_6=Texture2DUtil.makePNG("img/scene3/s_3_2_6.png");
			s_3_2_7=Texture2DUtil.makePNG("img/scene3/s_3_2_7.png");
			s_3_2_8=Texture2DUtil.makePNG("img/scene3/s_3_2_8.png");
			s_3_2_9=Texture2DUtil.makePNG("img/scene3/s_3_2_9.png");
			s_3_2_10=Texture2DUtil.makePNG("img/scene3/s_3_2_10.png");
			s_3_2_11=Texture2DUtil.makePNG("img/scene3/s_3_2_11.png");
			s_3_2_12=Texture2DUtil.makePNG("img/scene3/s_3_2_12.png");
			s_3_2_13=Texture2DUtil.makePNG("img/scene3/s_3_2_13.png");
			s_3_2_14=Texture2DUtil.makePNG("img/scene3/s_3_2_14.png");
			
			// Third set: 9 images, s_3_3_1 to s_3_3_9.
			s_3_3_1=Texture2DUtil.makePNG("img/scene3/s_3_3_1.png");
			s_3_3_2=Texture2DUtil.makePNG("img/scene3/s_3_3_2.png");
			s_3_3_3=Texture2DUtil.makePNG("img/scene3/s_3_3_3.png");
			s_3_3_4=Texture2DUtil.makePNG("img/scene3/s_3_3_4.png");
			s_3_3_5=Texture2DUtil.makePNG("img/scene3/s_3_3_5.png");
			s_3_3_6=Texture2DUtil.makePNG("img/scene3/s_3_3_6.png");
			s_3_3_7=Texture2DUtil.makePNG("img/scene3/s_3_3_7.png");
			s_3_3_8=Texture2DUtil.makePNG("img/scene3/s_3_3_8.png");
			s_3_3_9=Texture2DUtil.makePNG("img/scene3/s_3_3_9.png");
			
			// Fourth set: 14 images, s_3_4_1 to s_3_4_14.
			s_3_4_1=Texture2DUtil.makePNG("img/scene3/s_3_4_1.png");
			s_3_4_2=Texture2DUtil.makePNG("img/scene3/s_3_4_2.png");
			s_3_4_3=Texture2DUtil.makePNG("img/scene3/s_3_4_3.png");
			s_3_4_4=Texture2DUtil.makePNG("img/scene3/s_3_4_4.png");
			s_3_4_5=Texture2DUtil.makePNG("img/scene3/s_3_4_5.png");
			s_3_4_6=Texture2DUtil.makePNG("img/scene3/s_3_4_6.png");
			s_3_4_7=Texture2DUtil.makePNG("img/scene3/s_3_4_7.png");
			s_3_4_8=Texture2DUtil.makePNG("img/scene3/s_3_4_8.png");
			s_3_4_9=Texture2DUtil.makePNG("img/scene3/s_3_4_9.png");
			s_3_4_10=Texture2DUtil.makePNG("img/scene3/s_3_4_10.png");
			s_3_4_11=Texture2DUtil.makePNG("img/scene3/s_3_4_11.png");
			s_3_4_12=Texture2DUtil.makePNG("img/scene3/s_3_4_12.png");
			s_3_4_13=Texture2DUtil.makePNG("img/scene3/s_3_4_13.png");
			s_3_4_14=Texture2DUtil.makePNG("img/scene3/s_3_4_14.png");
		
			
			
			// These four shared images come before the pens here, while case 0 loads line, eraser
			// and pen at this point instead; the order has no effect because each line only
			// assigns a field.
			s32_bg=Texture2DUtil.makePNG("img/scene3/s32_bg.png");
			s_3_bg_osier=Texture2DUtil.makePNG("img/scene3/s_3_bg_osier.png");
			thumb= Texture2DUtil.makePNG("img/scene3/thumb.png");
			bar= Texture2DUtil.makePNG("img/scene3/bar.png");
			
			
			
			s_2_pen_1=Texture2DUtil.makePNG("img/scene3/s_2_pen_1.png");
			s_2_pen_2=Texture2DUtil.makePNG("img/scene3/s_2_pen_2.png");
			s_2_pen_3=Texture2DUtil.makePNG("img/scene3/s_2_pen_3.png");
			s_2_pen_4=Texture2DUtil.makePNG("img/scene3/s_2_pen_4.png");
			s_2_pen_5=Texture2DUtil.makePNG("img/scene3/s_2_pen_5.png");
			s_2_pen_6=Texture2DUtil.makePNG("img/scene3/s_2_pen_6.png");
			s_2_pen_7=Texture2DUtil.makePNG("img/scene3/s_2_pen_7.png");
			s_2_pen_8=Texture2DUtil.makePNG("img/scene3/s_2_pen_8.png");
			s_2_pen_9=Texture2DUtil.makePNG("img/scene3/s_2_pen_9.png");
			s_2_pen_10=Texture2DUtil.makePNG("img/scene3/s_2_pen_10.png");
			s_2_pen_11=Texture2DUtil.makePNG("img/scene3/s_2_pen_11.png");
			s_2_pen_12=Texture2DUtil.makePNG("img/scene3/s_2_pen_12.png");
			s_2_pen_13=Texture2DUtil.makePNG("img/scene3/s_2_pen_13.png");
			s_2_pen_14=Texture2DUtil.makePNG("img/scene3/s_2_pen_14.png");
			s_2_pen_15=Texture2DUtil.makePNG("img/scene3/s_2_pen_15.png");
			s_2_pen_16=Texture2DUtil.makePNG("img/scene3/s_2_pen_16.png");
			s_2_pen_17=Texture2DUtil.makePNG("img/scene3/s_2_pen_17.png");
			s_2_pen_18=Texture2DUtil.makePNG("img/scene3/s_2_pen_18.png");
			s_2_pen_19=Texture2DUtil.makePNG("img/scene3/s_2_pen_19.png");
			s_2_pen_20=Texture2DUtil.makePNG("img/scene3/s_2_pen_20.png");
			s_2_pen_21=Texture2DUtil.makePNG("img/scene3/s_2_pen_21.png");
			s_2_pen_22=Texture2DUtil.makePNG("img/scene3/s_2_pen_22.png");
			s_2_pen_23=Texture2DUtil.makePNG("img/scene3/s_2_pen_23.png");
			line=Texture2DUtil.makePNG("img/scene3/line.png");
			s_3_eraser=Texture2DUtil.makePNG("img/scene3/s_3_eraser.png");
			s_3_pen=Texture2DUtil.makePNG("img/scene3/s_3_pen.png");
			// okBtn is made with Texture2D.make rather than Texture2DUtil.makePNG, and
			// unloadCard(1) removes it by this same path string instead of by the field, so the
			// path in both places must stay identical.
			okBtn=Texture2D.make("img/scene3/okBtn.png");
		break;
		// Card 2 counts as 12 scene images (background, bus, shadow, car, wheel and seven
		// traffic-light images), plus 15 images for each of the two pandas, plus 2 bubbles, for 44
		// in all.
		case 2:
	//場景一資源	
			//背景
			s_1_scene=Texture2DUtil.makePNG("img/scene1/s_1_scene.png");
			//大巴
			s_1_busBody=Texture2DUtil.makePNG("img/scene1/s_1_busBody.png");
			//大巴陰影
			s_1_busShadow=Texture2DUtil.makePNG("img/scene1/s_1_busShadow.png");
			//写实小车
			s_1_car=Texture2DUtil.makePNG("img/scene1/s_1_car.png");
			//小车轮子
			s_1_car_wheel=Texture2DUtil.makePNG("img/scene1/s_1_car_wheel.png");
			//红绿灯底图
			s_1_light=Texture2DUtil.makePNG("img/scene1/s_1_light.png");
			//绿灯闪烁
			s_1_light_green_blink=Texture2DUtil.makePNG("img/scene1/s_1_light_green_blink.png");
			//绿灯亮起1
			s_1_light_green1=Texture2DUtil.makePNG("img/scene1/s_1_light_green1.png");
			//绿灯亮起2
			s_1_light_green2=Texture2DUtil.makePNG("img/scene1/s_1_light_green2.png");
			//红灯闪烁
			s_1_light_red_blink=Texture2DUtil.makePNG("img/scene1/s_1_light_red_blink.png");
			//红灯亮起1
			s_1_light_red1=Texture2DUtil.makePNG("img/scene1/s_1_light_red1.png");
			//红灯亮起2
			s_1_light_red2=Texture2DUtil.makePNG("img/scene1/s_1_light_red2.png");
			
			
			
			
			//左边小熊（从右到左进入场景）
			panda1_from_left1=Texture2DUtil.makePNG("img/scene1/panda1_from_left1.png");
			// Each panda has 15 textures: three from_left, three from_right, two happy, two sad,
			// one stand and four walk images. panda2 below uses the same layout.
			panda1_from_left2=Texture2DUtil.makePNG("img/scene1/panda1_from_left2.png");
			panda1_from_left3=Texture2DUtil.makePNG("img/scene1/panda1_from_left3.png");
			
			//右边小熊（从左到右进入场景）
			panda1_from_right1=Texture2DUtil.makePNG("img/scene1/panda1_from_right1.png");
			panda1_from_right2=Texture2DUtil.makePNG("img/scene1/panda1_from_right2.png");
			panda1_from_right3=Texture2DUtil.makePNG("img/scene1/panda1_from_right3.png");
			
			//两只熊重新开始场景后的表情
			panda1_happy1=Texture2DUtil.makePNG("img/scene1/panda1_happy1.png");
			panda1_happy2=Texture2DUtil.makePNG("img/scene1/panda1_happy2.png");
			panda1_sad1=Texture2DUtil.makePNG("img/scene1/panda1_sad1.png");
			panda1_sad2=Texture2DUtil.makePNG("img/scene1/panda1_sad2.png");
			
			//小熊站立
			panda1_stand=Texture2DUtil.makePNG("img/scene1/panda1_stand.png");
			
			//小熊走动（变换手）
			panda1_walk1=Texture2DUtil.makePNG("img/scene1/panda1_walk1.png");
			panda1_walk2=Texture2DUtil.makePNG("img/scene1/panda1_walk2.png");
			panda1_walk_han1=Texture2DUtil.makePNG("img/scene1/panda1_walk_han1.png");
			panda1_walk_han2=Texture2DUtil.makePNG("img/scene1/panda1_walk_han2.png");
				
			
			//左边小熊（从右到左进入场景）
			panda2_from_left1=Texture2DUtil.makePNG("img/scene1/panda2_from_left1.png");
			// Same groups as panda1, taken from the panda2 image files.
			panda2_from_left2=Texture2DUtil.makePNG("img/scene1/panda2_from_left2.png");
			panda2_from_left3=Texture2DUtil.makePNG("img/scene1/panda2_from_left3.png");
			
			//右边小熊（从左到右进入场景）
			panda2_from_right1=Texture2DUtil.makePNG("img/scene1/panda2_from_right1.png");
			panda2_from_right2=Texture2DUtil.makePNG("img/scene1/panda2_from_right2.png");
			panda2_from_right3=Texture2DUtil.makePNG("img/scene1/panda2_from_right3.png");
			
			//两只熊重新开始场景后的表情
		    panda2_happy1=Texture2DUtil.makePNG("img/scene1/panda2_happy1.png");
			panda2_happy2=Texture2DUtil.makePNG("img/scene1/panda2_happy2.png");
		    panda2_sad1=Texture2DUtil.makePNG("img/scene1/panda2_sad1.png");
			panda2_sad2=Texture2DUtil.makePNG("img/scene1/panda2_sad2.png");
			
			//小熊站立
			panda2_stand=Texture2DUtil.makePNG("img/scene1/panda2_stand.png");
			
			//小熊走动（变换手）
			panda2_walk1=Texture2DUtil.makePNG("img/scene1/panda2_walk1.png");
			panda2_walk2=Texture2DUtil.makePNG("img/scene1/panda2_walk2.png");
			panda2_walk_han1=Texture2DUtil.makePNG("img/scene1/panda2_walk_han1.png");
			panda2_walk_han2=Texture2DUtil.makePNG("img/scene1/panda2_walk_han2.png");
			
			
			//气泡（大）
			paopao_big=Texture2DUtil.makePNG("img/scene1/paopao_big.png");
			//气泡（小）
			paopao_small=Texture2DUtil.makePNG("img/scene1/paopao_small.png");
			
			

		// Ends card 2 so that control does not run into card 3's loads.
		break;
		// Card 3 loads five scene4 images, and only this case assigns these fields.
		case 3:
			commonBg=Texture2DUtil.makePNG("img/scene4/commonBg.png");
			dot1=Texture2DUtil.makePNG("img/scene4/dot1.png");
			dot2=Texture2DUtil.makePNG("img/scene4/dot2.png");
			delete=Texture2DUtil.makePNG("img/scene4/delete.png");
			demo=Texture2DUtil.makePNG("img/scene4/demo.png");
		break;
		}
	}
	
	/**
	 * Releases what loadCard(r) built for the same r by passing each field to
	 * TextureManager.removeTexture. Because the shared fields hold whatever was loaded last,
	 * unloading card 0 after loading card 1 removes card 1's copies of those shared images. A card
	 * that was never loaded passes fields that are still null.
	 */
	public static void unloadCard(Integer r){
		
		// One TextureManager obtained through getInstance serves every removal in this call.
		TextureManager tm=TextureManager.getInstance();

		// Same unboxing as loadCard: a null r throws NullPointerException, and values outside 0 to
		// 3 remove nothing.
		switch(r){
		// Removes exactly the 38 fields that loadCard(0) assigns, in nearly the same grouping.
		case 0:
			
			// These textures are removed by object reference, with the second argument always
			// true.
			tm.removeTexture(s5_bg, true);
			tm.removeTexture(s5_album, true);
			tm.removeTexture(s5_pen, true);
			tm.removeTexture(s5_camera, true);
			tm.removeTexture(vbar, true);
			
			
			//场景3
			tm.removeTexture(s_3_bg, true);
			tm.removeTexture(s_3_card_bg, true);
			tm.removeTexture(s_3_card_hbg, true);
			
			tm.removeTexture(s32_bg, true);
			tm.removeTexture(s_3_bg_osier, true);
			tm.removeTexture(thumb, true);
			tm.removeTexture(bar, true);
			
			tm.removeTexture(s_2_pen_1, true);
			tm.removeTexture(s_2_pen_2, true);
			tm.removeTexture(s_2_pen_3, true);
			tm.removeTexture(s_2_pen_4, true);
			tm.removeTexture(s_2_pen_5, true);
			tm.removeTexture(s_2_pen_6, true);
			tm.removeTexture(s_2_pen_7, true);
			tm.removeTexture(s_2_pen_8, true);
			tm.removeTexture(s_2_pen_9, true);
			tm.removeTexture(s_2_pen_10, true);
			tm.removeTexture(s_2_pen_11, true);
			tm.removeTexture(s_2_pen_12, true);
			tm.removeTexture(s_2_pen_13, true);
			tm.removeTexture(s_2_pen_14, true);
			tm.removeTexture(s_2_pen_15, true);
			tm.removeTexture(s_2_pen_16, true);
			tm.removeTexture(s_2_pen_17, true);
			tm.removeTexture(s_2_pen_18, true);
			tm.removeTexture(s_2_pen_19, true);
			tm.removeTexture(s_2_pen_20, true);
			tm.removeTexture(s_2_pen_21, true);
			tm.removeTexture(s_2_pen_22, true);
			tm.removeTexture(s_2_pen_23, true);
			
			
			tm.removeTexture(line, true);
			tm.removeTexture(s_3_eraser, true);
			tm.removeTexture(s_3_pen, true);
			
		break;
		// Removes the 81 field-held textures that loadCard(1) assigned, then okBtn by path, then
		// the ten frame textures.
		case 1:
			
			// As in case 0, these shared fields are removed by whatever object they currently
			// reference.
			tm.removeTexture(s_3_bg, true);
			tm.removeTexture(s_3_card_bg, true);
			tm.removeTexture(s_3_card_hbg, true);
			tm.removeTexture(s_3_1_1, true);
			tm.removeTexture(s_3_1_2, true);
			tm.removeTexture(s_3_1_3, true);
			tm.removeTexture(s_3_1_4, true);
			tm.removeTexture(s_3_1_5, true);
			tm.removeTexture(s_3_1_6, true);
			tm.removeTexture(s_3_1_7, true);
			tm.removeTexture(s_3_1_8, true);
			tm.removeTexture(s_3_1_9, true);
			tm.removeTexture(s_3_1_10, true);
			tm.removeTexture(s_3_1_11, true);
			
			tm.removeTexture(s_3_2_1, true);
			tm.removeTexture(s_3_2_2, true);
			tm.removeTexture(s_3_2_3, true);
			tm.removeTexture(s_3_2_4, true);
			tm.removeTexture(s_3_2_5, true);
			tm.removeTexture(s_3_2_6, true);
			tm.removeTexture(s_3_2_7, true);
			tm.removeTexture(s_3_2_8, true);
			tm.removeTexture(s_3_2_9, true);
			tm.removeTexture(s_3_2_10, true);
			tm.removeTexture(s_3_2_11, true);
			tm.removeTexture(s_3_2_12, true);
			tm.removeTexture(s_3_2_13, true);
			tm.removeTexture(s_3_2_14, true);
			
			tm.removeTexture(s_3_3_1, true);
			tm.removeTexture(s_3_3_2, true);
			tm.removeTexture(s_3_3_3, true);
			tm.removeTexture(s_3_3_4, true);
			tm.removeTexture(s_3_3_5, true);
			tm.removeTexture(s_3_3_6, true);
			tm.removeTexture(s_3_3_7, true);
			tm.removeTexture(s_3_3_8, true);
			tm.removeTexture(s_3_3_9, true);
			
			tm.removeTexture(s_3_4_1, true);
			tm.removeTexture(s_3_4_2, true);
			tm.removeTexture(s_3_4_3, true);
			tm.removeTexture(s_3_4_4, true);
			tm.removeTexture(s_3_4_5, true);
			tm.removeTexture(s_3_4_6, true);
			tm.removeTexture(s_3_4_7, true);
			tm.removeTexture(s_3_4_8, true);
			tm.removeTexture(s_3_4_9, true);
			tm.removeTexture(s_3_4_10, true);
			tm.removeTexture(s_3_4_11, true);
			tm.removeTexture(s_3_4_12, true);
			tm.removeTexture(s_3_4_13, true);
			tm.removeTexture(s_3_4_14, true);
			
			
			tm.removeTexture(s32_bg, true);
			tm.removeTexture(s_3_bg_osier, true);
			tm.removeTexture(thumb, true);
			tm.removeTexture(bar, true);
			
			// The pen fields are the same ones case 0 removes, so unloading both cards passes the
			// same fields twice.
			tm.removeTexture(s_2_pen_1, true);
			tm.removeTexture(s_2_pen_2, true);
			tm.removeTexture(s_2_pen_3, true);
			tm.removeTexture(s_2_pen_4, true);
			tm.removeTexture(s_2_pen_5, true);
			tm.removeTexture(s_2_pen_6, true);
			tm.removeTexture(s_2_pen_7, true);
			tm.removeTexture(s_2_pen_8, true);
			tm.removeTexture(s_2_pen_9, true);
			tm.removeTexture(s_2_pen_10, true);
			tm.removeTexture(s_2_pen_11, true);
			tm.removeTexture(s_2_pen_12, true);
			tm.removeTexture(s_2_pen_13, true);
			tm.removeTexture(s_2_pen_14, true);
			tm.removeTexture(s_2_pen_15, true);
			tm.removeTexture(s_2_pen_16, true);
			tm.removeTexture(s_2_pen_17, true);
			tm.removeTexture(s_2_pen_18, true);
			tm.removeTexture(s_2_pen_19, true);
			tm.removeTexture(s_2_pen_20, true);
			tm.removeTexture(s_2_pen_21, true);
			tm.removeTexture(s_2_pen_22, true);
			tm.removeTexture(s_2_pen_23, true);
			
			
			tm.removeTexture(line, true);
			tm.removeTexture(s_3_eraser, true);
			tm.removeTexture(s_3_pen, true);
			
			// okBtn was created from a path with Texture2D.make, so it is released by that path
			// key rather than through the okBtn field.
			tm.removeTexture("img/scene3/okBtn.png");
			// Unloading card 1 also releases the frame-animation textures from loadFrames, even
			// though loadCard(1) never loads them. This ties their release to card 1.
			unLoadFrames();
		break;
		// Removes all 44 textures that loadCard(2) assigns. The walk images are removed in a
		// different order than they were loaded, and each removal is independent.
		case 2:
			//場景一
			//背景
			tm.removeTexture(s_1_scene, true);
			//大巴
			tm.removeTexture(s_1_busBody, true);
			//大巴陰影
			tm.removeTexture(s_1_busShadow, true);
			//写实小车
			tm.removeTexture(s_1_car, true);
			//小车轮子
			tm.removeTexture(s_1_car_wheel, true);
			//红绿灯底图
			tm.removeTexture(s_1_light, true);
			//绿灯闪烁
			tm.removeTexture(s_1_light_green_blink, true);
			//绿灯亮起1
			tm.removeTexture(s_1_light_green1, true);
			//绿灯亮起2
			tm.removeTexture(s_1_light_green2, true);
			//红灯闪烁
			tm.removeTexture(s_1_light_red_blink, true);
			//红灯亮起1
			tm.removeTexture(s_1_light_red1, true);
			tm.removeTexture(s_1_light_red2, true);
			
			
			//左边小熊（从右到左进入场景）
			tm.removeTexture(panda1_from_left1, true);
			tm.removeTexture(panda1_from_left2, true);
			tm.removeTexture(panda1_from_left3, true);
			
			//右边小熊（从左到右进入场景）
			tm.removeTexture(panda1_from_right1, true);
			tm.removeTexture(panda1_from_right2, true);
			tm.removeTexture(panda1_from_right3, true);
			//两只熊重新开始场景后的表情
			tm.removeTexture(panda1_happy1, true);					
			tm.removeTexture(panda1_happy2, true);					
			tm.removeTexture(panda1_sad1, true);
			tm.removeTexture(panda1_sad2, true);
			//小熊站立
			tm.removeTexture(panda1_stand, true);
			
			//小熊走动（变换手）
			tm.removeTexture(panda1_walk_han1, true);
			tm.removeTexture(panda1_walk_han2, true);
		   
		   
			tm.removeTexture(panda1_walk1, true);
			tm.removeTexture(panda1_walk2, true);
			
			//左边小熊（从右到左进入场景）
			tm.removeTexture(panda2_from_left1, true);
			tm.removeTexture(panda2_from_left2, true);
			tm.removeTexture(panda2_from_left3, true);
			
			//右边小熊（从左到右进入场景）
			tm.removeTexture(panda2_from_right1, true);
			tm.removeTexture(panda2_from_right2, true);
			tm.removeTexture(panda2_from_right3, true);
			
			//两只熊重新开始场景后的表情
			tm.removeTexture(panda2_happy1, true);
			tm.removeTexture(panda2_happy2, true);
			tm.removeTexture(panda2_sad1, true);
			tm.removeTexture(panda2_sad2, true);
			
			//小熊站立
			tm.removeTexture(panda2_stand, true);
			
			//小熊走动（变换手）
			tm.removeTexture(panda2_walk_han1, true);
			tm.removeTexture(panda2_walk_han2, true);
			tm.removeTexture(panda2_walk1, true);
			tm.removeTexture(panda2_walk2, true);
			
			
			//气泡（大）
			tm.removeTexture(paopao_big, true);
			//气泡（小）
			tm.removeTexture(paopao_small, true);						
		
		// Without this break, card 3's five textures would also be removed.
		break;
		// Mirrors loadCard(3) field for field.
		case 3:
			tm.removeTexture(commonBg, true);
			tm.removeTexture(dot1, true);
			tm.removeTexture(dot2, true);
			tm.removeTexture(delete, true);
			tm.removeTexture(demo, true);
		break;
		
		}
		


	}
	
	/**
	 * Assigned only by loadCard(0) and removed only by unloadCard(0).
	 */
	public static Texture2D s5_bg;
	public static Texture2D s5_album;
	public static Texture2D s5_pen;
	public static Texture2D s5_camera;
	public static Texture2D vbar;
	
	
	/**
	 * These three are assigned by both card 0 and card 1.
	 */
	public static Texture2D s_3_bg;
	public static Texture2D s_3_card_bg;
	public static Texture2D s_3_card_hbg;
	/**
	 * The four numbered groups from here to s_3_4_14 are assigned only by card 1.
	 */
	public static Texture2D s_3_1_1;
	public static Texture2D s_3_1_2;
	public static Texture2D s_3_1_3;
	public static Texture2D s_3_1_4;
	public static Texture2D s_3_1_5;
	public static Texture2D s_3_1_6;
	public static Texture2D s_3_1_7;
	public static Texture2D s_3_1_8;
	public static Texture2D s_3_1_9;
	public static Texture2D s_3_1_10;
	public static Texture2D s_3_1_11;
	
	public static Texture2D s_3_2_1;
	public static Texture2D s_3_2_2;
	public static Texture2D s_3_2_3;
	public static Texture2D s_3_2_4;
	public static Texture2D s_3_2_5;
	public static Texture2D s_3_2_6;
	public static Texture2D s_3_2_7;
	public static Texture2D s_3_2_8;
	public static Texture2D s_3_2_9;
	public static Texture2D s_3_2_10;
	public static Texture2D s_3_2_11;
	public static Texture2D s_3_2_12;
	public static Texture2D s_3_2_13;
	public static Texture2D s_3_2_14;
	
	public static Texture2D s_3_3_1;
	public static Texture2D s_3_3_2;
	public static Texture2D s_3_3_3;
	public static Texture2D s_3_3_4;
	public static Texture2D s_3_3_5;
	public static Texture2D s_3_3_6;
	public static Texture2D s_3_3_7;
	public static Texture2D s_3_3_8;
	public static Texture2D s_3_3_9;
	
	public static Texture2D s_3_4_1;
	public static Texture2D s_3_4_2;
	public static Texture2D s_3_4_3;
	public static Texture2D s_3_4_4;
	public static Texture2D s_3_4_5;
	public static Texture2D s_3_4_6;
	public static Texture2D s_3_4_7;
	public static Texture2D s_3_4_8;
	public static Texture2D s_3_4_9;
	public static Texture2D s_3_4_10;
	public static Texture2D s_3_4_11;
	public static Texture2D s_3_4_12;
	public static Texture2D s_3_4_13;
	public static Texture2D s_3_4_14;	
	
	/**
	 * These four are shared by cards 0 and 1, as are the pens, line, eraser and pen below.
	 */
	public static Texture2D s32_bg;
	public static Texture2D s_3_bg_osier;
	public static Texture2D thumb;
	public static Texture2D bar;
	
	public static Texture2D	s_2_pen_1;
	public static Texture2D	s_2_pen_2;
	public static Texture2D	s_2_pen_3;
	public static Texture2D	s_2_pen_4;
	public static Texture2D	s_2_pen_5;
	public static Texture2D	s_2_pen_6;
	public static Texture2D	s_2_pen_7;
	public static Texture2D	s_2_pen_8;
	public static Texture2D	s_2_pen_9;
	public static Texture2D	s_2_pen_10;
	public static Texture2D	s_2_pen_11;
	public static Texture2D	s_2_pen_12;
	public static Texture2D	s_2_pen_13;
	public static Texture2D	s_2_pen_14;
	public static Texture2D	s_2_pen_15;
	public static Texture2D	s_2_pen_16;
	public static Texture2D	s_2_pen_17;
	public static Texture2D	s_2_pen_18;
	public static Texture2D	s_2_pen_19;
	public static Texture2D	s_2_pen_20;
	public static Texture2D	s_2_pen_21;
	public static Texture2D	s_2_pen_22;
	public static Texture2D	s_2_pen_23;
	
	public static Texture2D line;
	
	public static Texture2D s_3_eraser;
	public static Texture2D s_3_pen;
	
	/**
	 * Released by path rather than through this field, so the field keeps its reference after
	 * unloadCard(1).
	 */
	public static Texture2D okBtn;
	
	
	
	//場景一資源	
	//背景
	public static Texture2D s_1_scene;
	//大巴
	public static Texture2D s_1_busBody;
	//大巴陰影
	public static Texture2D s_1_busShadow;
	//写实小车
	public static Texture2D s_1_car;
	//小车轮子
	public static Texture2D s_1_car_wheel;
	//红绿灯底图
	public static Texture2D s_1_light;
	//绿灯闪烁
	public static Texture2D s_1_light_green_blink;
	//绿灯亮起1
	public static Texture2D s_1_light_green1;
	//绿灯亮起2
	public static Texture2D s_1_light_green2;
	//红灯闪烁
	public static Texture2D s_1_light_red_blink;
	//红灯亮起1
	public static Texture2D s_1_light_red1;
	/**
	 * Assigned only by loadCard(2), together with all the panda and bubble fields that follow.
	 */
	public static Texture2D s_1_light_red2;
	
	
	
	
	//左边小熊（从右到左进入场景）
	public static Texture2D panda1_from_left1;
	public static Texture2D panda1_from_left2;
	public static Texture2D panda1_from_left3;
	
	//右边小熊（从左到右进入场景）
	public static Texture2D panda1_from_right1;
	public static Texture2D panda1_from_right2;
	public static Texture2D panda1_from_right3;
	
	//两只熊重新开始场景后的表情
	public static Texture2D panda1_happy1;	
	public static Texture2D panda1_happy2;	
	public static Texture2D panda1_sad1;
	public static Texture2D panda1_sad2;
	
	//小熊站立
	public static Texture2D panda1_stand;
	
	//小熊走动（变换手）
	public static Texture2D panda1_walk1;
	public static Texture2D panda1_walk2;
	public static Texture2D panda1_walk_han1;
	public static Texture2D panda1_walk_han2;
	
	
	//左边小熊（从右到左进入场景）
	public static Texture2D panda2_from_left1;
	public static Texture2D panda2_from_left2;
	public static Texture2D panda2_from_left3;
	
	//右边小熊（从左到右进入场景）
	public static Texture2D panda2_from_right1;
	public static Texture2D panda2_from_right2;
	public static Texture2D panda2_from_right3;
	
	//两只熊重新开始场景后的表情
	public static Texture2D panda2_happy1;	
	public static Texture2D panda2_happy2;	
	public static Texture2D panda2_sad1;
	public static Texture2D panda2_sad2;
	
	//小熊站立
	public static Texture2D panda2_stand;
	
	//小熊走动（变换手）
	public static Texture2D panda2_walk1;
	public static Texture2D panda2_walk2;
	public static Texture2D panda2_walk_han1;
	public static Texture2D panda2_walk_han2;
	
	
	//气泡（大）
	public static Texture2D paopao_big;
	//气泡（小）
	public static Texture2D paopao_small;
	
	
	
	
	//公共
	public static Texture2D commonBg;
	/**
	 * The five scene4 fields are assigned only by loadCard(3).
	 */
	public static Texture2D dot1;
	public static Texture2D dot2;
	public static Texture2D delete;
	public static Texture2D demo;
	
	
	//帧动画
	public static void loadFrames(){
		// Creates ten textures from frames/p1.png to frames/p10.png with Texture2D.make and stores
		// them in frame1_p1 to frame1_p10. Nothing in loadCard calls this, so it must run before
		// any code reads the frame fields.
		frame1_p1= Texture2D.make("frames/p1.png");
		frame1_p2= Texture2D.make("frames/p2.png");
		frame1_p3= Texture2D.make("frames/p3.png");
		frame1_p4= Texture2D.make("frames/p4.png");
		frame1_p5= Texture2D.make("frames/p5.png");
		frame1_p6= Texture2D.make("frames/p6.png");
		frame1_p7= Texture2D.make("frames/p7.png");
		frame1_p8= Texture2D.make("frames/p8.png");
		frame1_p9= Texture2D.make("frames/p9.png");
		frame1_p10= Texture2D.make("frames/p10.png");
	}

	/**
	 * Removes the ten frame textures by their path strings, which must match the paths used in
	 * loadFrames exactly. It is called directly and also from unloadCard(1).
	 */
	public static void unLoadFrames(){
		// Each call passes only a path, so the frame fields are not used here and are left holding
		// their old references.
		TextureManager tm=TextureManager.getInstance();
		 tm.removeTexture("frames/p1.png");
		 tm.removeTexture("frames/p2.png") ;
		 tm.removeTexture("frames/p3.png") ;
		 tm.removeTexture("frames/p4.png") ;
		 tm.removeTexture("frames/p5.png") ;
		 tm.removeTexture("frames/p6.png") ;
		 tm.removeTexture("frames/p7.png") ;
		 tm.removeTexture("frames/p8.png") ;
		 tm.removeTexture("frames/p9.png") ;
		 tm.removeTexture("frames/p10.png") ;
	}
	/**
	 * Ten frame-animation textures, valid only between loadFrames and the next unLoadFrames or
	 * unloadCard(1).
	 */
	public static Texture2D frame1_p1;
	public static Texture2D frame1_p2;
	public static Texture2D frame1_p3;
	public static Texture2D frame1_p4;
	public static Texture2D frame1_p5;
	public static Texture2D frame1_p6;
	public static Texture2D frame1_p7;
	public static Texture2D frame1_p8;
	public static Texture2D frame1_p9;
	public static Texture2D frame1_p10;
}
