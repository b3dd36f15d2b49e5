/*
 * An empty result from recognize makes CheckCodeFetchThread stop before logging in and ask the
 * user to type the code.
 */
package cn.edu.velririx.checkcode;

import android.graphics.Bitmap;

/**
 * 验证码识别的替身：原本的验证码识别（OCR）没有可在Android上使用的现成程序包，
 * 这里不识别任何字符，recognize总是返回""，界面显示验证码图片，由用户自己输入。
 */
public class CaptchaRecognizer {

	/**
	 * 识别验证码图片
	 * @return 识别出的验证码；不识别时为""
	 */
	public String recognize(Bitmap bitmap) {
		return "";
	}
}
