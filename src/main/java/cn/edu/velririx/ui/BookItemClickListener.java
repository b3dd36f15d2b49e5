package cn.edu.velririx.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import cn.edu.velririx.R;

import java.util.ArrayList;
import java.util.HashMap;

class BookItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	BookItemClickListener(QueryBookUi ui) {
		this.ui = ui;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		HashMap map = (HashMap) ui.books.get(position);
		Intent intent = new Intent();
		intent.setClass(ui, NewsLookUi.class);
		if (!ui.noPic && ui.bitmapCache.containsKey(map.get("imageUrl"))) {
			intent.putExtra("bitmap", (Parcelable) ui.bitmapCache.get(map.get("imageUrl")));
		} else {
			intent.putExtra("bitmap", BitmapFactory.decodeResource(ui.getResources(), R.drawable.nopic));
		}
		ArrayList bookInfo = new ArrayList();
		HashMap book = (HashMap) ui.books.get(position);
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("name")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("author")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("press")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("year")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("getBookNumber")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("lib")))).toString());
		bookInfo.add((new StringBuilder(String.valueOf((String) book.get("borrowStatus")))).toString());
		intent.putExtra("book", bookInfo);
		intent.putExtra("type", 0);
		intent.putExtra("sort", R.drawable.book);
		ui.startActivity(intent);
	}
	/** 所在Activity */
	final QueryBookUi ui;
}
