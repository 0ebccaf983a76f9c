/*
 * Layer whose only content is added by PandaGGBo.addPandaGG(0) in the constructor; bo is public so
 * other code can reach it.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.business.PandaGGBo;

public class PandaGG extends SYLayer {

	public PandaGGBo bo = new PandaGGBo(this);

	public PandaGG() {
		bo.addPandaGG(0);
	}

}
