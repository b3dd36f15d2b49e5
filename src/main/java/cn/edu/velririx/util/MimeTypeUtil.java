package cn.edu.velririx.util;

import java.io.File;
import java.util.Locale;

/**
 * 文件类型检测工具类
 * 
 */
public class MimeTypeUtil {
	public static String getMimeType(File file) {
		String suffix = file.getName();
		String type = suffix.substring(suffix.lastIndexOf(".") + 1)
				.toLowerCase(Locale.getDefault());
		if (type.equals("m4a") || type.equals("mp3") || type.equals("mid")
				|| type.equals("xmf") || type.equals("ogg")
				|| type.equals("wav")) {
			type = "audio/*";
		} else if (type.equals("3gp") || type.equals("mp4")) {
			type = "video/*";
		} else if (type.equals("jpg") || type.equals("gif")
				|| type.equals("png") || type.equals("jpeg")
				|| type.equals("bmp")) {
			type = "image/*";
		} else if (type.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else if (type.equals("doc") || type.equals("docx")) {
			type = "application/msword";
		} else if (type.equals("xls") || type.equals("xlsx")) {
			type = "application/vnd.ms-excel";
		} else if (type.equals("ppt") || type.equals("pptx")) {
			type = "application/vnd.ms-powerpoint";
		} else if (type.equals("pdf")) {
			type = "application/pdf";
		} else if (type.equals("txt")) {
			type = "text/plain";
		} else {
			// Unlisted extensions land here, including the empty extension left by a trailing dot.
			type = "*/*";
		}
		return type;
	}
}
