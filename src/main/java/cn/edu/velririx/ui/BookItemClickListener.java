/*
 * Opens NewsLookUi for the tapped book, passing its picture and a list of its fields as extras.
 */
package cn.edu.velririx.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.R;

import java.util.ArrayList;
import java.util.HashMap;

class BookItemClickListener implements AdapterView.OnItemClickListener {

	BookItemClickListener(QueryBookUi ui) {
		this.ui = ui;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		HashMap book = (HashMap) ui.books.get(position);
		Intent intent = new Intent();
		intent.setClass(ui, NewsLookUi.class);
		// When pictures are off or the cover is not yet in bitmapCache, the bundled nopic drawable
		// is decoded and sent in its place.
		if (!ui.noPic && ui.bitmapCache.containsKey(book.get("imageUrl"))) {
			intent.putExtra("bitmap", (Parcelable) ui.bitmapCache.get(book.get("imageUrl")));
		} else {
			intent.putExtra("bitmap", BitmapFactory.decodeResource(ui.getResources(), R.drawable.nopic));
		}
		// The list carries no keys, so each field is known only by its position in this order, and
		// a missing map key becomes the text "null" through String.valueOf.
		ArrayList bookInfo = new ArrayList();
		bookInfo.add(String.valueOf(book.get("name")));
		bookInfo.add(String.valueOf(book.get("author")));
		bookInfo.add(String.valueOf(book.get("press")));
		bookInfo.add(String.valueOf(book.get("year")));
		bookInfo.add(String.valueOf(book.get("getBookNumber")));
		bookInfo.add(String.valueOf(book.get("lib")));
		bookInfo.add(String.valueOf(book.get("borrowStatus")));
		intent.putExtra("book", bookInfo);
		intent.putExtra("type", 0);
		intent.putExtra("sort", R.drawable.book);
		ui.startActivity(intent);
	}
	/** 所在Activity */
	final QueryBookUi ui;
}
