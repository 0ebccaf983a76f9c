/* Stand-in for the 2D engine's WYGLSurfaceView (com.wiyun.engine.opengl): a plain View that hands its context, size and touches to the Director; no GL. */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	/** Ends any previous engine session and gives the Director this view's context. */
	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().attachView(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceSizeChanged(this, w, h, oldw == 0 && oldh == 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().touch(event);
		return true;
	}
}
