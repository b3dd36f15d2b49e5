/*
 * SQLiteOpenHelper whose onCreate and onUpgrade do nothing. Opening a database through it creates
 * no tables, and a version bump leaves the existing schema and data as they are.
 */
package cn.edu.velririx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库打开帮助类（表由DbManager的create...Table建立，启动时WelcomeUi调用）
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	public DbOpenHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
