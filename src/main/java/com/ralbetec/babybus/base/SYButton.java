/*
 * Factories that wrap one texture, whole or cut to a rect, in an SYSprite and use that same node
 * for all four button states, so the button looks the same whether pressed, disabled or idle. The
 * constructors are private, so make is the only way in, and each button is marked autoRelease when
 * built.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * SYButton,用同一个精灵作为按钮的全部4种状态
 */
public class SYButton extends Button {

	/**
	 * The x, y forms also set the position; the others leave it at the default.
	 */
	public static SYButton make(Texture2D image, TargetSelector selector, float x, float y) {
		SYSprite sp = new SYSprite(image);
			return new SYButton(sp, selector, x, y);
	}

	public static SYButton make(Texture2D image, TargetSelector selector) {

		SYSprite sp = new SYSprite(image);
			return new SYButton(sp, selector);

	}
	
	public static SYButton make(Texture2D image, WYRect rect, TargetSelector selector, float x, float y) {
		SYSprite sp = new SYSprite(image,rect);
			return new SYButton(sp, selector, x, y);
	}

	public static SYButton make(Texture2D image, WYRect rect, TargetSelector selector) {

		SYSprite sp = new SYSprite(image,rect);
			return new SYButton(sp, selector);

	}

	private SYButton(Node normal, TargetSelector selector, float x, float y) {
		super(normal, normal, normal, normal, selector);

		this.autoRelease();
		this.setPosition(x, y);
	}

	private SYButton(Node normal, TargetSelector selector) {
		super(normal, normal, normal, normal, selector);

		this.autoRelease();
	}

}
