/*
 * Layer whose constructor has its BusLayerBo helper, made with this layer, add the bus.
 */
package com.ralbetec.babybus.painting.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.business.BusLayerBo;

public class BusLayer extends SYLayer{
	public BusLayerBo bo=new BusLayerBo(this);

	public BusLayer(){
		bo.addBus();
	}

	
}
