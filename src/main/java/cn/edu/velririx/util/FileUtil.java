/*
 * Static helpers to check whether external storage is mounted, write text under the external
 * storage directory, save a bitmap as a PNG in app-private storage, and delete single files or
 * whole directory trees. Write failures are printed rather than thrown, and saveBitmap signals
 * failure by returning an empty value.
 */
package cn.edu.velririx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件操作工具类
 */
public class FileUtil {

	/**
	 * SD卡是否可用
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 把网页内容写入SD卡上的文件（路径与收藏记录中的uri相同）
	 */
	public static void saveFile(String content, String fileName) {
		File file = new File(Environment.getExternalStorageDirectory() + "" + fileName);
		File parent = file.getParentFile();
		// Missing parent folders are created first, because FileWriter cannot create a file in a
		// folder that does not exist. The result of mkdirs is not checked.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			FileWriter writer = new FileWriter(file);
			writer.write(content);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 把图书封面存为图片文件，返回文件路径（书籍网页中引用）
	 */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		// The millisecond timestamp gives each call its own name unless two calls fall in the same
		// millisecond.
		File file = new File(context.getFilesDir(), "book" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so Bitmap.compress ignores the quality value of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return file.getAbsolutePath();
	}

	public static void deleteFile(String path) {
		// The boolean returned by delete is dropped, so a missing file is ignored without any
		// sign.
		new File(path).delete();
	}

	/**
	 * 删除文件夹及其中的全部文件
	 */
	public static void deleteDir(String path) {
		File dir = new File(path);
		// listFiles returns null for a plain file or an unreadable path, so the loop is skipped
		// and the final delete removes the path itself.
		File[] files = dir.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					// Subfolders are emptied by recursion first, because File.delete removes only
					// empty directories.
					deleteDir(files[i].getPath());
				} else {
					files[i].delete();
				}
			}
		}
		dir.delete();
	}
}
