/*
 * Layer whose constructor has its CarLayerBo helper, made with this layer, add the car.
 */
package com.ralbetec.babybus.painting.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.business.CarLayerBo;

public class CarLayer extends SYLayer {
	public CarLayerBo bo=new CarLayerBo(this);

	public CarLayer(){
		bo.addCar();
	}

}
