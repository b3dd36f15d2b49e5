// Part of the backend replacement (stands for the pictures the app's server hands out: avatars, book covers,
// the WLAN portal's captcha): a tiny PNG writer (8-bit RGB, java.util.zip only) and a few drawing helpers.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Png {
	/** 3x5 digit glyphs, one row of three bits a line. */
	private static final int[][] DIGITS = { { 7, 5, 5, 5, 7 }, { 2, 6, 2, 2, 7 }, { 7, 1, 7, 4, 7 }, { 7, 1, 7, 1, 7 },
			{ 5, 5, 7, 1, 1 }, { 7, 4, 7, 1, 7 }, { 7, 4, 7, 5, 7 }, { 7, 1, 1, 1, 1 }, { 7, 5, 7, 5, 7 }, { 7, 5, 7, 1, 7 } };

	final int width, height;
	final int[] rgb;

	Png(int width, int height, int background) {
		this.width = width;
		this.height = height;
		rgb = new int[width * height];
		fill(0, 0, width, height, background);
	}

	void fill(int x0, int y0, int w, int h, int color) {
		for (int y = Math.max(0, y0); y < Math.min(height, y0 + h); y++)
			for (int x = Math.max(0, x0); x < Math.min(width, x0 + w); x++)
				rgb[y * width + x] = color;
	}

	void disc(int cx, int cy, int r, int color) {
		for (int y = cy - r; y <= cy + r; y++)
			for (int x = cx - r; x <= cx + r; x++)
				if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r)
					fill(x, y, 1, 1, color);
	}

	/** Draws a decimal digit string, each glyph cell scale x scale pixels. */
	void digits(String text, int x, int y, int scale, int color) {
		for (int i = 0; i < text.length(); i++) {
			int[] g = DIGITS[text.charAt(i) - '0'];
			for (int row = 0; row < 5; row++)
				for (int col = 0; col < 3; col++)
					if ((g[row] >> (2 - col) & 1) != 0)
						fill(x + (i * 4 + col) * scale, y + row * scale, scale, scale, color);
		}
	}

	byte[] encode() {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(raw);
			for (int y = 0; y < height; y++) {
				z.write(0);
				for (int x = 0; x < width; x++) {
					int c = rgb[y * width + x];
					z.write(c >> 16 & 255);
					z.write(c >> 8 & 255);
					z.write(c & 255);
				}
			}
			z.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 137, 80, 78, 71, 13, 10, 26, 10 });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(width);
			d.writeInt(height);
			d.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
