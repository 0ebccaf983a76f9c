/*
 * Rest page built from the rest background and an unlock sprite at 400, 240; its textures must be
 * loaded before it is built.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Unlock;

/**
 * 休息提醒页: 背景和屏幕中央的锁 (点 RestBo.unlock_click 次解锁).
 */
public class BoxRestLayer extends SYLayer {

	public BoxRestLayer() {
		new SYBo().addBackground(BoxTextures.rest_bg, this);
		addChild(new BoxRestLayer_Unlock(400, 240));
	}
}
