/*
 * Wraps a vertical slider that scales the given photo sprite. Each value change is divided by 100,
 * applied as the sprite's scale, and stored in CommonData.photoScale.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.CommonData;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Slider;
import com.wiyun.engine.nodes.Sprite;

public class PhotoSilderSprite extends Layer implements
		Slider.ISliderCallback {

	PhotoSprite sprite;
	public PhotoSilderSprite(PhotoSprite sprite) {
		this.sprite=sprite;
		Sprite vbar = Sprite.make(Textures.vbar);
		Sprite thumb = Sprite.make(Textures.thumb);
		Slider slider = Slider.make(null, vbar, thumb, true);
		// A value of 50 maps to a scale of 0.5, the same starting scale that PhotoSprite sets in
		// its constructor.
		slider.setValue(50.0f);
		slider.setShowFullBar(true);
		slider.setCallback(this);
		addChild(slider);
	}
	@Override
	public void onSliderValueChanged(int sliderId, float newValue) {
		if(sprite!=null){
			sprite.setScale(newValue/100);
			CommonData.photoScale=newValue/100;
		}
	}
	
}
