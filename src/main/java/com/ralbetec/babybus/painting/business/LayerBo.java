/*
 * Gives SYBo a public Layer field set by the constructor, and nothing more.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.wiyun.engine.nodes.Layer;

public class LayerBo extends SYBo {
	public Layer layer;
	public LayerBo(Layer layer){
		this.layer=layer;
	}
	
	
}
