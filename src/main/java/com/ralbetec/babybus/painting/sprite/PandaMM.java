/*
 * Layer that creates a PandaMMBo bound to itself, then calls addPandaMM(0) on it in the
 * constructor.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.business.PandaMMBo;

public class PandaMM  extends SYLayer {
	
	public PandaMMBo bo = new PandaMMBo(this);
	
	public PandaMM() {
		bo.addPandaMM(0);
	}
}
