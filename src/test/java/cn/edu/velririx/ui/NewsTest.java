/*
 * Drives the news and favourites grids of MainUi's tabs through the TabCase helpers: a grid item
 * is tapped, the intent MainUi starts is captured, and the target screen is built from that
 * intent. The first test walks every news category list, checks which titles go to the browser,
 * and saves one article to favourites, then checks the database row, the saved file and the store
 * button on reopening. The second test seeds the store table and saved files directly, then checks
 * the favourites grid's order, how a saved copy opens and the delete rules.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.io.File;
import java.util.Map;

import cn.edu.velririx.R;
import cn.edu.velririx.database.DbManager;
import cn.edu.velririx.util.FileUtil;

public class NewsTest extends TabCase {

	@Test
	public void categoriesListTitlesATapShowsTheArticleWhichIsSavedWithALabel() throws Exception {
		startMain();
		// Expected list sizes are indexed by category type. The loop runs from 4 down to 0, so
		// list ends up holding category 0's list, which the rest of the test uses.
		int[] counts = { 3, 2, 2, 2, 2 };
		NewsListUi list = null;
		for (int t = 4; t >= 0; t--) {
			// Tab 1 is the news page, and grid position t comes back as the intent's "type" extra.
			Intent i = tap(1, t);
			assertEquals(t, i.getIntExtra("type", -1));
			list = open(NewsListUi.class, i);
			assertEquals(counts[t], list.newsListView.getAdapter().getCount());
		}
		assertEquals("郑州大学第十届科技文化艺术节开幕", ((Map) list.newsListView.getAdapter().getItem(1)).get("content"));
		// 标题带"..."的和长按的交给浏览器
		click(list.newsListView, 2);
		Intent browser = next();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(list.urls.get(2), browser.getDataString());
		assertTrue(longClick(list.newsListView, 0));
		// A long click starts nothing; instead it shows the article's URL as the message of a
		// dialog.
		assertEquals(list.urls.get(0), org.robolectric.Shadows.shadowOf((AlertDialog) dialog()).getMessage());

		click(list.newsListView, 1);
		Intent look = next();
		assertEquals(R.drawable.zhengdanews, look.getIntExtra("sort", 0));
		assertTrue(look.getStringExtra("content").contains("第十届科技文化艺术节在主校区体育馆开幕"));
		NewsLookUi page = open(NewsLookUi.class, look);
		assertEquals("收藏", page.storeButton.getText().toString());
		page.storeButton.performClick();
		EditText label = (EditText) page.dialog.findViewById(R.id.storeEditText);
		page.dialog.findViewById(R.id.storeButtonOk).performClick();
		assertEquals("收藏标签为空", toast());
		label.setText("艺术节");
		page.dialog.findViewById(R.id.storeButtonOk).performClick();
		assertFalse(page.storeButton.isEnabled());
		// Index 1, because index 0 of the favourites items is the fixed delete-all entry, as the
		// second test shows.
		Map saved = (Map) StoreTabUi.items.get(1);
		assertEquals("艺术节", saved.get("describe"));
		assertEquals(look.getStringExtra("url"), saved.get("url"));
		assertEquals("" + R.drawable.zhengdanews, saved.get("sort"));
		assertTrue(new File((String) saved.get("uri")).length() > 0);
		DbManager db = new DbManager(page);
		assertTrue(db.hasStore(look.getStringExtra("url")));
		db.close();
		assertEquals("已收藏", open(NewsLookUi.class, look).storeButton.getText().toString());
	}

	@Test
	public void favouritesShowLabelsOpenTheSavedCopyAndDeleteOneOrAllButNotTheDeleteAllItem() {
		DbManager db = new DbManager(org.robolectric.RuntimeEnvironment.getApplication());
		db.createStoreTable();
		FileUtil.saveFile("<p>saved page</p>", "111");
		String dir = android.os.Environment.getExternalStorageDirectory() + "";
		// The stored path is the storage root followed directly by the saved name, which is the
		// same form the later file checks use.
		db.insertStore(R.drawable.zhengdanews, "http://x/news/0/0.html", dir + "111", "新闻一");
		FileUtil.saveFile("<p>book</p>", "222");
		db.insertStore(R.drawable.book, "222", dir + "222", "编程思想");
		db.close();
		startMain();
		android.widget.GridView grid = (android.widget.GridView) page(3).findViewById(R.id.myGridView);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("删除全部", ((Map) grid.getAdapter().getItem(0)).get("describe"));
		// The row inserted last comes first after the delete-all entry, so the book sits at index
		// 1 and the news item at index 2.
		assertEquals("编程思想", ((Map) grid.getAdapter().getItem(1)).get("describe"));
		assertEquals("" + R.drawable.book, ((Map) grid.getAdapter().getItem(1)).get("sort"));
		assertEquals("新闻一", ((Map) grid.getAdapter().getItem(2)).get("describe"));

		click(grid, 2);
		Intent copy = next();
		assertEquals(1, copy.getIntExtra("type", 0));
		NewsLookUi page = open(NewsLookUi.class, copy);
		// The shown content ends with a newline that the saved text did not have.
		assertEquals("<p>saved page</p>\n", page.content);
		assertEquals(android.view.View.GONE, page.storeButton.getVisibility());

		assertTrue(longClick(grid, 0));
		assertEquals("这个不可以删除哦", toast());
		// Deleting one entry is confirmed through its dialog and also removes that entry's saved
		// file.
		longClick(grid, 1);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, grid.getAdapter().getCount());
		assertFalse(new File(dir + "222").exists());
		assertEquals("新闻一", ((Map) grid.getAdapter().getItem(1)).get("describe"));
		click(grid, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("删除全部", ((Map) grid.getAdapter().getItem(0)).get("describe"));
	}
}
