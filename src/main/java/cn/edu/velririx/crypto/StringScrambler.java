/*
 * Two independent reversible string transforms. xorCipher flips only the low five bits of each
 * char with a repeating key. scrambleEncode and scrambleDecode form a base64-style codec over
 * UTF-8 bytes that uses Constants.alphabet as its table and no padding.
 */
package cn.edu.velririx.crypto;

import cn.edu.velririx.config.Constants;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 字符串加密/编码
 */
public class StringScrambler {

	/**
	 * 按密钥逐字符异或（只动每个字符的低5位，字符仍在原来的32字符块内，
	 * 结果仍是合法的字符串），再用同一密钥调用一次即还原
	 */
	public static String xorCipher(String text, String key) {
		// An empty key would make i % key.length() divide by zero, so the text is returned as is.
		if (key.length() == 0) {
			return text;
		}
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The key char is masked to 0..31. For example, 'a' (0x61) with key char 'c' (0x63 &
			// 0x1f = 3) gives 0x62 'b', and 'b' ^ 3 gives back 'a'.
			chars[i] = (char) (chars[i] ^ (key.charAt(i % key.length()) & 0x1f));
		}
		return new String(chars);
	}

	/**
	 * 以Constants.alphabet为字母表对UTF-8字节做base64编码（不补齐）
	 */
	public static String scrambleEncode(String text) {
		byte[] b;
		try {
			b = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		// The alphabet needs at least 64 chars for charAt up to 63, and distinct chars so that
		// indexOf in decode finds the right value.
		String a = Constants.alphabet;
		StringBuilder sb = new StringBuilder();
		// Each 3-byte group yields 4 chars, a trailing single byte yields 2 and a trailing pair
		// yields 3. For example, 4 bytes encode to 4 + 2 = 6 chars.
		for (int i = 0; i < b.length; i += 3) {
			int n = (b[i] & 0xff) << 16;
			if (i + 1 < b.length) {
				n |= (b[i + 1] & 0xff) << 8;
			}
			if (i + 2 < b.length) {
				n |= b[i + 2] & 0xff;
			}
			sb.append(a.charAt((n >> 18) & 63));
			sb.append(a.charAt((n >> 12) & 63));
			if (i + 1 < b.length) {
				sb.append(a.charAt((n >> 6) & 63));
			}
			if (i + 2 < b.length) {
				sb.append(a.charAt(n & 63));
			}
		}
		return sb.toString();
	}

	/**
	 * scrambleEncode的逆运算
	 */
	public static String scrambleDecode(String text) {
		String a = Constants.alphabet;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = 0;
		int bits = 0;
		for (int i = 0; i < text.length(); i++) {
			// Chars outside the alphabet, such as whitespace, are skipped.
			int v = a.indexOf(text.charAt(i));
			if (v < 0) {
				continue;
			}
			n = (n << 6) | v;
			bits += 6;
			// A byte is emitted whenever 8 bits have accumulated. The 2 or 4 leftover bits from an
			// unpadded tail are dropped, which matches the encoder.
			if (bits >= 8) {
				bits -= 8;
				out.write((n >> bits) & 0xff);
			}
		}
		try {
			return new String(out.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
