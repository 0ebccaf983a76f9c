/*
 * Builds the canvas scene. A pale colour layer and a canvas sprite form the backdrop, and Layer4Bo
 * adds the edit button, the photo list, an optional camera button and a back button. The second
 * constructor runs the first. It then adds a slider and a rotate button for the given photo,
 * resets the shared photo transform in CommonData and adds the photo itself.
 */
package com.ralbetec.babybus.painting.layer;

import android.os.Build;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.CommonData;
import com.ralbetec.babybus.painting.business.Layer4Bo;
import com.ralbetec.babybus.painting.sprite.PhotoSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

/**
 * 画布场景
 */
public class Layer4 extends SYLayer {

	Layer4Bo bo = new Layer4Bo(this);

	public Layer4(Texture2D photo) {
		// 添加背景
		ColorLayer mColorLayer = ColorLayer.make(WYColor4B.make(238, 243, 249,
				255));
		// The colour layer is drawn at z -2. This is the same depth the editing constructor later
		// uses for the photo.
		addChild(mColorLayer, -2);
		// 添加画布
		SYSprite bg = new SYSprite(Textures.s5_bg, true);
		bg.setPosition(400.0f, 240.0f);
		addChild(bg, Const.BACKGROUND);

		bo.addEditBtn(photo);
		bo.addshowPhotos();
		// The camera button is skipped only when the device model string is "kindle fire",
		// compared ignoring case.
		if (!Build.MODEL.equalsIgnoreCase("kindle fire")) {
			bo.addOpenCamera();
		}
		bo.addBtnBackWelcomeLayer(this, 0);
	}

	// 编辑相片
	public Layer4(Texture2D img, PhotoSprite photo, float rot) {
		// this(img) runs first, so the full canvas and its buttons exist before the slider and
		// rotate controls are added.
		this(img);
		bo.addSilder(photo);
		bo.addRotateButton(rot, photo);
		// 照片初始化数据
		CommonData.photoScale = 0.5f;
		// The reset point equals the canvas position set above (400, 240), so an edited photo
		// starts centred on the canvas at half scale with no rotation.
		CommonData.photoPoint = WYPoint.make(400.0f, 240.0f);
		CommonData.photoRotate = 0f;
		addChild(photo, -2);

	}
}
