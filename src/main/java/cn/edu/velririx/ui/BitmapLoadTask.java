/*
 * Loads one image off the main thread and, when a bitmap comes back, makes the book list redraw;
 * doInBackground and onPostExecute only cast the raw AsyncTask types and delegate to loadBitmap
 * and showBitmap.
 */
package cn.edu.velririx.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask extends AsyncTask {

	BitmapLoadTask(QueryBookUi ui) {
		this.ui = ui;
	}

	protected Bitmap loadBitmap(String... urls) {
		return ui.loadBitmap(urls[0]);
	}

	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			ui.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(bitmap);
	}

	protected Object doInBackground(Object params[]) {
		return loadBitmap((String[]) params);
	}

	protected void onPostExecute(Object result) {
		showBitmap((Bitmap) result);
	}
	/** 所在Activity */
	final QueryBookUi ui;
}
