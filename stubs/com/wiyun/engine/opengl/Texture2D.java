/* Stand-in for the 2D engine's Texture2D (com.wiyun.engine.opengl): an image's path and size, read from its header; no GL upload. */
package com.wiyun.engine.opengl;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Director;

public class Texture2D extends BaseWYObject {
	final String path;
	final boolean file;
	private int width, height;

	private Texture2D(String path, boolean file) {
		this.path = path;
		this.file = file;
	}

	/** An asset, read through the Director's context (a missing asset throws); the same path gives the kept texture. */
	public static Texture2D make(String asset) {
		TextureManager tm = TextureManager.getInstance();
		synchronized (tm) {
			Texture2D t = tm.find(asset);
			if (t != null)
				return t;
			t = new Texture2D(asset, false);
			try (InputStream in = Director.getInstance().getContext().getAssets().open(asset)) {
				t.readSize(in);
			} catch (IOException e) {
				throw new RuntimeException("cannot load texture asset " + asset, e);
			}
			tm.add(t);
			return t;
		}
	}

	/** A file on disk (a missing file throws); always read anew. */
	public static Texture2D makeFile(String path) {
		Texture2D t = new Texture2D(path, true);
		try (InputStream in = new FileInputStream(path)) {
			t.readSize(in);
		} catch (IOException e) {
			throw new RuntimeException("cannot load texture file " + path, e);
		}
		TextureManager.getInstance().add(t);
		return t;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Width and height from a PNG IHDR or a JPEG SOF header. */
	private void readSize(InputStream raw) throws IOException {
		DataInputStream in = new DataInputStream(raw);
		int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
		if (b0 == 0x89 && b1 == 'P') {
			in.skipBytes(14); // rest of signature, IHDR length and type
			width = in.readInt();
			height = in.readInt();
			return;
		}
		if (b0 == 0xFF && b1 == 0xD8) {
			while (true) {
				int m = in.readUnsignedByte();
				if (m != 0xFF)
					continue;
				int type = in.readUnsignedByte();
				while (type == 0xFF)
					type = in.readUnsignedByte();
				if (type == 0xD8 || type == 0x01 || (type >= 0xD0 && type <= 0xD7))
					continue;
				int len = in.readUnsignedShort();
				if (type >= 0xC0 && type <= 0xCF && type != 0xC4 && type != 0xC8 && type != 0xCC) {
					in.readUnsignedByte(); // precision
					height = in.readUnsignedShort();
					width = in.readUnsignedShort();
					return;
				}
				in.skipBytes(len - 2);
			}
		}
		throw new IOException("not a PNG or JPEG image");
	}
}
