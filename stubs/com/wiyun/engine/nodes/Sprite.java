/* Stand-in for the 2D engine's Sprite (com.wiyun.engine.nodes): a centred node the size of its texture or texture rect; no drawing. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	Texture2D texture;
	WYRect rect;
	boolean flipY;

	protected Sprite(Texture2D tex) {
		anchorX = anchorY = 0.5f;
		setTexture(tex);
	}

	public static Sprite make(Texture2D tex) {
		return new Sprite(tex);
	}

	public Texture2D getTexture() {
		return texture;
	}

	/** Shows the whole texture: the content size becomes the texture's size. */
	public void setTexture(Texture2D tex) {
		texture = tex;
		rect = null;
		if (tex != null)
			setContentSize(tex.getWidth(), tex.getHeight());
	}

	/** Shows that part of the texture: the content size becomes the rect's size. */
	public void setTextureRect(WYRect r) {
		rect = r;
		setContentSize(r.width, r.height);
	}

	public void setFlipY(boolean flip) {
		flipY = flip;
	}
}
