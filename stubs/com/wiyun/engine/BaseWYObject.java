/* Stand-in for the 2D engine's base object (com.wiyun.engine): no reference counting, autoRelease() only types the object for the caller. */
package com.wiyun.engine;

public class BaseWYObject {
	/** Returns this object, typed as the caller needs (cast or assignment). */
	@SuppressWarnings("unchecked")
	public <T> T autoRelease() {
		return (T) this;
	}
}
