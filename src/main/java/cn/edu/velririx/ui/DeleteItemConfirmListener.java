/*
 * Deletes one saved item, identified by the url that StoreItemLongClickListener passes in. It then
 * reloads the store tab's items and refreshes the shared adapter, closing the database last.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.edu.velririx.database.DbManager;

class DeleteItemConfirmListener implements DialogInterface.OnClickListener {
	final StoreItemLongClickListener	listener;
	/**
	 * Key of the item to delete, captured when the confirmation dialog was built.
	 */
	private final String				url;

	DeleteItemConfirmListener(StoreItemLongClickListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DbManager db = new DbManager(listener.storeUi);
		db.deleteStore(url);
		db.loadStoreTabItems();
		StoreTabUi.adapter.notifyDataSetChanged();
		db.close();
	}
}
