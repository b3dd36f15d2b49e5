/*
 * Drives the library search screen. A key lists books ten to a page, with a footer that loads
 * further pages up to pageTotal. Covers are fetched into bitmapCache unless the nopic preference
 * is set. A tap opens NewsLookUi with the book's details, and that page can be stored as a
 * favourite. search sets the key, clicks the button and waits in settle for the worker threads.
 */
package cn.edu.velririx.ui;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.edu.velririx.R;

public class BookTest extends TabCase {

	QueryBookUi search(QueryBookUi ui, String key) {
		ui.searchEdit.setText(key);
		ui.findViewById(R.id.searchButton1).performClick();
		settle();
		return ui;
	}

	@Test
	public void keyListsFirstPageWithCoversAndATapShowsTheBookPageWhichIsSaved() {
		startMain();
		assertNull(tap(2, 0));
		press(AlertDialog.BUTTON_NEGATIVE); // 有图查看
		QueryBookUi ui = open(QueryBookUi.class, next());
		// A blank key is refused with exactly one toast, and that toast is empty.
		search(ui, " ");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("", toast());
		search(ui, "java");
		// Footer views are subtracted because the adapter's count includes the loading footer.
		assertEquals(10, ui.bookListView.getAdapter().getCount() - ui.bookListView.getFooterViewsCount());
		assertEquals("Java编程思想", ui.adapter.getItem(0));
		// Asking for a row's view starts its cover download; settle lets the cover land in
		// bitmapCache.
		ui.adapter.getView(0, null, ui.bookListView);
		settle();
		Map book = (Map) ui.books.get(0);
		assertNotNull(ui.bitmapCache.get(book.get("imageUrl")));

		click(ui.bookListView, 0);
		Intent i = next();
		// The tapped row passes the very bitmap held in the cache.
		assertSame(ui.bitmapCache.get(book.get("imageUrl")), i.getParcelableExtra("bitmap"));
		NewsLookUi page = open(NewsLookUi.class, i);
		String[] fields = { "作者", "Bruce Eckel", "出版社", "机械工业出版社", "出版年", "2007", "索书号", "TP312JA/E26",
				"借阅馆", "主校区图书馆", "借阅状况", "在架" };
		for (int f = 0; f < fields.length; f += 2)
			assertTrue(fields[f], page.content.contains(fields[f] + "</td><td>" + fields[f + 1] + "</td>"));
		assertTrue(page.content.contains("<h3>Java编程思想</h3>"));
		// The page's image tag must point at a local, non-empty cover file.
		String img = page.content.replaceAll("(?s).*<img src=\"([^\"]*)\".*", "$1");
		assertTrue(img, new File(img).length() > 0);
		page.storeButton.performClick();
		((EditText) page.dialog.findViewById(R.id.storeEditText)).setText("JAVA");
		page.dialog.findViewById(R.id.storeButtonOk).performClick();
		// The new favourite sits at index 1, with the typed label and the book drawable as its
		// sort.
		assertEquals("JAVA", ((Map) StoreTabUi.items.get(1)).get("describe"));
		assertEquals("" + R.drawable.book, ((Map) StoreTabUi.items.get(1)).get("sort"));
	}

	@Test
	public void footerLoadsTheNextPagesUpToTheTotalAndNoPicModeLoadsNoCovers() {
		// With nopic set, rows fetch no covers, yet a tap below still passes a bitmap.
		RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit().putBoolean("nopic", true).commit();
		QueryBookUi ui = open(QueryBookUi.class, new Intent(RuntimeEnvironment.getApplication(), QueryBookUi.class));
		search(ui, "java");
		// The java results span three pages (10, then 20, then 21 books); the footer stays until
		// the last page is in.
		assertEquals(3, ui.pageTotal);
		assertEquals(1, ui.bookListView.getFooterViewsCount());
		ui.loadingView.performClick();
		settle();
		assertEquals(20, ui.books.size());
		assertEquals(1, ui.bookListView.getFooterViewsCount());
		ui.loadingView.performClick();
		settle();
		assertEquals(21, ui.books.size());
		assertEquals(0, ui.bookListView.getFooterViewsCount());
		assertEquals("Java游戏编程", ui.adapter.getItem(20));

		// A new search replaces the list; two results fit on one page, so no footer is added.
		search(ui, "李刚");
		assertEquals(2, ui.books.size());
		assertEquals(0, ui.bookListView.getFooterViewsCount());
		ui.adapter.getView(0, null, ui.bookListView);
		settle();
		assertTrue(ui.bitmapCache.isEmpty());
		click(ui.bookListView, 1);
		Bitmap cover = Shadows.shadowOf(ui).getNextStartedActivity().getParcelableExtra("bitmap");
		assertNotNull(cover);
	}
}
