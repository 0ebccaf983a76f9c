/*
 * Loading page that shows its background and at once moves on to the named layer, calling the
 * named load method on the way.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayer;

/**
 * 加载页: 显示加载背景, 随即跳转到 layerName (先调用加载方法 loadResMethod).
 */
public class LoadingLayer extends SYLayer {

	public LoadingLayer(String layerName, String loadResMethod) {
		SYBo bo = new SYBo();
		bo.addBackground(BoxTextures.loading_bg, this);
		bo.gotoLayer(this, layerName, loadResMethod, SYBo.REALSE_ALL, SYBo.LOADING);
	}
}
