/* Stand-in for the 2D engine's TextureManager (com.wiyun.engine.opengl): keeps every made texture until it is removed (thread-safe). */
package com.wiyun.engine.opengl;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();
	private final List<Texture2D> textures = new ArrayList<Texture2D>();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	synchronized Texture2D find(String asset) {
		for (Texture2D t : textures)
			if (!t.file && t.path.equals(asset))
				return t;
		return null;
	}

	synchronized void add(Texture2D t) {
		textures.add(t);
	}

	public synchronized boolean hasTexture(Texture2D t) {
		return textures.contains(t);
	}

	public synchronized void removeTexture(Texture2D t, boolean removeFromCache) {
		textures.remove(t);
	}

	/** Every texture made from that asset path or file path. */
	public synchronized void removeTexture(String path) {
		for (int i = textures.size() - 1; i >= 0; i--)
			if (textures.get(i).path.equals(path))
				textures.remove(i);
	}

	public synchronized void removeAllTextures() {
		textures.clear();
	}
}
