/* Stand-in for the 2D engine's PageControl (com.wiyun.engine.nodes): pages side by side; a drag turns the page, a tap clicks it. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

/**
 * Lays pages out side by side around the current one and, when a touch ends, either jumps one page
 * after a drag of more than 20 units, with no animation (so onPagePositionChanged only reports
 * offset 0), or reports a click when the current page is hit.
 */
public class PageControl extends Node {
	public static interface IPageControlCallback {
		void onPageChanged(int id, int index);

		void onPagePositionChanged(int id, int index, float offset);

		void onPageClicked(int id, int index);
	}

	private static final float DRAG = 20;
	final int id = newId(this);
	final List<Node> pages = new ArrayList<Node>();
	float spacing;
	int current;
	IPageControlCallback callback;
	DotPageIndicator indicator;
	private float startX;
	private boolean dragged;

	protected PageControl() {
		Director d = Director.getInstance();
		setContentSize(d.baseW, d.baseH);
		touchEnabled = true;
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page);
		layout();
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout();
	}

	public void setInitialPage(int index) {
		current = Math.max(0, Math.min(index, pages.size() - 1));
		layout();
	}

	public int getCurrentPage() {
		return current;
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageIndicator(DotPageIndicator indicator) {
		this.indicator = indicator;
		addChild(indicator, 1);
		layout();
	}

	/** Page i centred at x = 400 + (i - current) * (page width + spacing), y = 240. */
	private void layout() {
		for (int i = 0; i < pages.size(); i++) {
			Node p = pages.get(i);
			p.setPosition(width / 2 + (i - current) * (p.getWidth() * p.getScaleX() + spacing), height / 2);
		}
		if (indicator != null)
			indicator.current = current;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		startX = Director.getInstance().convertToGL(event.getX(), event.getY()).x;
		dragged = false;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (Math.abs(Director.getInstance().convertToGL(event.getX(), event.getY()).x - startX) > DRAG)
			dragged = true;
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		float dx = p.x - startX;
		if (dragged || Math.abs(dx) > DRAG) {
			int to = Math.max(0, Math.min(pages.size() - 1, dx < 0 ? current + 1 : current - 1));
			if (to != current) {
				current = to;
				layout();
				if (callback != null) {
					callback.onPageChanged(id, current);
					callback.onPagePositionChanged(id, current, 0);
				}
			}
		} else if (!pages.isEmpty() && pages.get(current).hit(p.x, p.y) && callback != null) {
			callback.onPageClicked(id, current);
		}
		return true;
	}
}
