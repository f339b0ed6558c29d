/*
 * Drives MainActivity and DetailsActivity under Robolectric against a Python HTTP server from
 * stubs/api.py, started once for the class on a free port. setUp points BaseTask.baseUrl at that
 * server and makes AsyncTasks run inline, so after each start and looper idle the lists are filled
 * and pictures decoded before the assertions. The helpers build screens from intents, find the
 * content ListView, read row text and pictures, and click rows to capture the activity they start.
 */
package tsou.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tsou.activity.DetailsActivity;
import tsou.activity.MainActivity;
import tsou.bean.Channel;
import tsou.bean.CompanyBean;
import tsou.task.BaseTask;

/** The app against the web API's stand-in from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The server process and its base URL are shared by every test and set once in startStub.
	 */
	static Process stub;
	static String base;

	@BeforeClass
	public static void startStub() throws Exception {
		int port;
		// Binding port 0 yields a free port, which is released at once so the server can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Output goes to DISCARD so unread server logs can't fill a pipe and stall the process.
		stub = new ProcessBuilder("python3", "stubs/api.py", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		base = "http://localhost:" + port + "/";
		// Polls up to 100 times at 100 ms, about ten seconds; if no connection ever succeeds,
		// setup still returns and the tests fail on their requests.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("localhost", port)) {
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	@Before
	public void setUp() {
		BaseTask.baseUrl = base;
		// Running each task's background work on the calling thread leaves only onPostExecute
		// queued, so one looper idle delivers it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static ActivityController<MainActivity> start(Intent intent) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// Idling runs the queued onPostExecute calls: page 1 lands, rows start picture downloads,
		// and those results land in turn.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The launcher given a leaf channel, as Skip.toMenu starts it. */
	static ListView open(String id, int typeId, String kind) {
		// A Channel with no son, so show chooses the adapter by kind.
		Channel channel = new Channel();
		channel.id = id;
		channel.typeId = typeId;
		channel.kind = kind;
		return listOf(start(new Intent().putExtra("channel", channel)).get());
	}

	static ListView listOf(Activity activity) {
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static Bitmap picture(View view, int id) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	static Intent clickRow(ListView list, int position) {
		// Row positions equal child indexes here because each list is still scrolled to the top.
		list.performItemClick(list.getChildAt(position), position, position);
		// The Intent that Skip passed to startActivity, which the caller can then launch.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	static View details(Intent intent) {
		// The decor view lets findViewById reach the details layout's text views.
		return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().getWindow().getDecorView();
	}

	@Test
	public void launchWalksHomeMenuListDetails() {
		ListView home = listOf(start(new Intent()).get());
		assertEquals("社区", text(home.getChildAt(2), R.id.textTitle));
		ListView menu = listOf(start(clickRow(home, 2)).get());
		assertEquals("供求", text(menu.getChildAt(1), R.id.list_item_title));
		ListView needs = listOf(start(clickRow(menu, 1)).get());
		assertEquals("求购二手车 2", text(needs.getChildAt(1), R.id.first));
		View details = details(clickRow(needs, 1));
		assertEquals("求购二手车 2", text(details, R.id.first));
		// NeedsBean has no des, so the second line shows regtime.
		assertEquals("2026-12-02", text(details, R.id.second));
	}

	@Test
	public void homeRowsShowSubtitleAndUnscaledLogo() {
		ListView home = listOf(start(new Intent()).get());
		assertEquals(4, home.getCount());
		assertEquals("大连本地新闻  图片新闻  精彩图集···", text(home.getChildAt(0), R.id.textContent));
		assertEquals("推荐商家  商家名录  ", text(home.getChildAt(1), R.id.textContent));
		assertEquals("头条", text(home.getChildAt(3), R.id.textContent));
		// Expects a width above GetIconTask's 160 limit, so home logos are loaded unscaled.
		assertEquals(480, picture(home.getChildAt(3), R.id.image_item).getWidth());
		ArrayList<Channel> seventeen = new ArrayList<Channel>();
		for (int i = 0; i < 17; i++) {
			seventeen.add(new Channel());
		}
		// Seventeen blank channels check that LoadItemPicture can build the row at index 16 from
		// channels whose fields are all null.
		assertNotNull(new LoadItemPicture(home.getContext(), seventeen).getView(16, null, home));
	}

	@Test
	public void newsAndBlogListsShowTitleAndText() {
		// Requests News_List?id=11&type=1&size=12&page=1.
		ListView news = open("11", 1, "news");
		assertEquals(2, news.getCount());
		assertEquals("星海广场今晚有灯会", text(news.getChildAt(0), R.id.first));
		assertEquals("晚七点开始", text(news.getChildAt(0), R.id.second));
		ListView blog = open("31", 3, "blog");
		assertEquals("周末去旅顺", text(blog.getChildAt(0), R.id.first));
		assertEquals("2026-12-01", text(blog.getChildAt(0), R.id.second));
		assertEquals("周末去旅顺", text(details(clickRow(blog, 0)), R.id.first));
	}

	@Test
	public void imageListsShowLogoScaledDown() {
		ListView images = open("12", 1, "image");
		assertEquals("门票半价", text(images.getChildAt(0), R.id.second));
		// 160 equals MAX_WIDTH: the wider image was scaled down to it.
		assertEquals(160, picture(images.getChildAt(0), R.id.logo).getWidth());
		ListView companies = open("22", 2, "company1000");
		assertEquals("渔人码头", text(companies.getChildAt(0), R.id.first));
		assertEquals("中山区港湾街", text(companies.getChildAt(0), R.id.second));
		// 48 is under the limit, so the logo keeps its own width.
		assertEquals(48, picture(companies.getChildAt(0), R.id.logo).getWidth());
	}

	@Test
	public void twoPerRowListsPairItemsAndHideEmptySlot() {
		ListView images = open("13", 1, "image1");
		assertEquals(2, images.getCount());
		assertEquals("棒棰岛", text(images.getChildAt(0), R.id.title2));
		assertEquals("冰峪沟", text(images.getChildAt(1), R.id.title1));
		// Rows hold two items each; this last row has only one, so its second slot is hidden.
		assertEquals(View.INVISIBLE, images.getChildAt(1).findViewById(R.id.fl2).getVisibility());
		ListView companies = open("21", 2, "company");
		assertEquals("大连星海···限公司", text(companies.getChildAt(0), R.id.title1));
		assertEquals("万达影城", text(companies.getChildAt(0), R.id.title2));
		assertNotNull(picture(companies.getChildAt(0), R.id.icon1));
	}

	@Test
	public void logoClickOpensItsOwnItem() {
		ListView companies = open("21", 2, "company");
		// Clicking the second icon of row 0 must open that item, not the row's first.
		companies.getChildAt(0).findViewById(R.id.icon2).performClick();
		Intent intent = shadowOf((Activity) companies.getContext()).getNextStartedActivity();
		assertEquals("万达影城", ((CompanyBean) intent.getSerializableExtra("bean")).title);
		// CompanyBean has des, so details show it rather than regtime.
		assertEquals("电影", text(details(intent), R.id.second));
	}

	@Test
	public void needsListLoadsNextPageAtEnd() {
		ListView needs = open("32", 3, "needs");
		// A full first page of 12; selecting the last row makes onScroll request page 2, whose
		// single item brings the count to 13.
		assertEquals(12, needs.getCount());
		needs.setSelection(11);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(13, needs.getCount());
		assertEquals("出租门面房", ((NeedsAdapter) needs.getAdapter()).get(12).getTitle());
	}

	@Test
	public void leavingScreenRecyclesBitmapsAndLatePictures() {
		ActivityController<MainActivity> controller = start(new Intent());
		Bitmap logo = picture(listOf(controller.get()).getChildAt(0), R.id.image_item);
		MySimpleAdapter adapter = (MySimpleAdapter) listOf(controller.get()).getAdapter();
		// destroy reaches onDestroy, whose adapter.close recycles the cached bitmaps and marks the
		// adapter closed.
		controller.destroy();
		assertTrue(logo.isRecycled());
		Bitmap late = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A download finishing after close is recycled at once and never cached.
		adapter.iconCallback.onFinish(Pair.create("late", late));
		assertTrue(late.isRecycled());
		assertNull(adapter.mBitmap.get("late"));
	}
}
