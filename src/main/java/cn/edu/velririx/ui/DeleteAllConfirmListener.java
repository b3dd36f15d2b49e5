/*
 * Runs when the user confirms deleting all saved items: it clears the store table, reloads the
 * tab's item list, refreshes the shared adapter and only then closes the database.
 */
package cn.edu.velririx.ui;

import android.content.DialogInterface;

import cn.edu.velririx.database.DbManager;

class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
	final StoreItemClickListener	listener;

	DeleteAllConfirmListener(StoreItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DbManager db = new DbManager(listener.storeUi);
		db.clearStore();
		db.loadStoreTabItems();
		StoreTabUi.adapter.notifyDataSetChanged();
		db.close();
	}
}
