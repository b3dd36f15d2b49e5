/*
 * Backs the book list with ui.books, a list of maps keyed by field name, and fills each row from
 * one map. Covers come from ui.bitmapCache; a missing cover starts one BitmapLoadTask per URL,
 * tracked in ui.loadingImageUrls, whose completion calls notifyDataSetChanged so getView runs
 * again and rereads the cache.
 */
package cn.edu.velririx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.edu.velririx.R;

import java.util.HashMap;

class BookListAdapter extends BaseAdapter {

	public BookListAdapter(QueryBookUi ui, Context context) {
		this.ui = ui;
		inflater = LayoutInflater.from(context);
	}

	public String getBookName(int position) {
		return (String) ((HashMap) ui.books.get(position)).get("name");
	}

	public int getCount() {
		return ui.books.size();
	}

	public Object getItem(int position) {
		// Items are reported as book names rather than as the maps themselves.
		return getBookName(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call but is replaced by the tagged one when a recycled
		// row is passed in, so the findViewById lookups run only for newly inflated rows.
		BookViewHolder holder = new BookViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.book_item_ui, parent, false);
			holder.photo = (ImageView) convertView.findViewById(R.id.bookItemPhoto);
			holder.name = (TextView) convertView.findViewById(R.id.bookName);
			holder.author = (TextView) convertView.findViewById(R.id.bookAuthor);
			holder.press = (TextView) convertView.findViewById(R.id.bookPress);
			holder.getNumber = (TextView) convertView.findViewById(R.id.bookGetNumber);
			holder.borrowStatus = (TextView) convertView.findViewById(R.id.bookBorrowStatus);
			convertView.setTag(holder);
		} else {
			holder = (BookViewHolder) convertView.getTag();
		}
		holder.name.setText(String.valueOf(((HashMap) ui.books.get(position)).get("name")));
		holder.author.setText(String.valueOf(((HashMap) ui.books.get(position)).get("author")));
		holder.press.setText(String.valueOf(((HashMap) ui.books.get(position)).get("press")));
		holder.getNumber.setText(String.valueOf(((HashMap) ui.books.get(position)).get("getBookNumber")));
		holder.borrowStatus.setText(String.valueOf(((HashMap) ui.books.get(position)).get("borrowStatus")));
		String url = String.valueOf(((HashMap) ui.books.get(position)).get("imageUrl"));
		if (!ui.noPic) {
			if (ui.bitmapCache.containsKey(url)) {
				holder.photo.setImageBitmap((Bitmap) ui.bitmapCache.get(url));
			} else {
				// Checking loadingImageUrls keeps repeated redraws of the same row from starting a
				// second download for a URL already in flight; meanwhile the row shows the nopic
				// placeholder.
				if (!ui.loadingImageUrls.contains(url)) {
					ui.loadingImageUrls.add(url);
					new BitmapLoadTask(ui).execute(new String[] { url });
				}
				holder.photo.setImageResource(R.drawable.nopic);
			}
		}
		return convertView;
	}

	private LayoutInflater inflater;
	/** 所在Activity */
	final QueryBookUi ui;
}
