/* Stand-in for the 2D engine's Label (com.wiyun.engine.nodes): a centred node that keeps its text and colour; no font rendering. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	String text;
	WYColor3B color = WYColor3B.make(255, 255, 255);

	private Label(String text, float fontSize) {
		this.text = text;
		anchorX = anchorY = 0.5f;
		// a rough text box: half the font size per character
		setContentSize(text.length() * fontSize / 2, fontSize);
	}

	public static Label make(String text, float fontSize) {
		return new Label(text, fontSize);
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
