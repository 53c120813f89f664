/*
 * Drives the edge panel the way its host would. Broadcasts go to CocktailListAdapterProvider, and
 * the RemoteViews it publishes through SlookCocktailManager are applied into an AppWidgetHostView.
 * Taps are replayed on the applied views or, for list rows, through the list's PendingIntent
 * template. setUp seeds one saved contact with a magenta photo, three SMS at 5551001, one at
 * 5552002 and seven unread at 5553003, so the thread list has three entries. The tests check
 * layouts, texts, colours, sent messages and started activities.
 */
package com.meldaren.messagess6edge;

import static com.meldaren.messagess6edge.AppTestSupport.field;
import static com.meldaren.messagess6edge.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.edge.CocktailListAdapterProvider;
import com.meldaren.messagess6edge.edge.CocktailListAdapterService;
import com.meldaren.messagess6edge.edge.CocktailListAdapterServiceDetail;
import com.meldaren.messagess6edge.edge.CocktailListAdapterServiceTemplate;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Native graphics make eraseColor, compress and getPixel real, which the pixel assertions depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgePanelTest {
	private Application app;
	private AppWidgetHostView host;
	private View panel;

	@Before
	public void setUp() throws Exception {
		app = AppTestSupport.setUp();
		host = new AppWidgetHostView(app);
		// The SmsManager shadow outlives a single test, so it is cleared here and a later null
		// check sees only this test's sends.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.MAGENTA);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The photo is stored as PNG bytes under data15, so a decoded avatar can be recognised by
		// its magenta pixels.
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		ContentValues alice = new ContentValues();
		alice.put("number", "5551001");
		alice.put("display_name", "Alice");
		alice.put("data15", png.toByteArray());
		app.getContentResolver().insert(Uri.parse("content://com.android.contacts/contacts"), alice);
		AppTestSupport.sms(app, "5551001", "Are you coming?", 1000, 1, 1);
		AppTestSupport.sms(app, "5551001", "Yes", 1100, 1, 2);
		// This is the thread's newest message (date 3000) and still unread (read 0), and its long
		// body gives the truncated preview checked later.
		AppTestSupport.sms(app, "5551001", "Call me when you are free to talk, it is about the trip", 3000, 0, 1);
		AppTestSupport.sms(app, "5552002", "Lunch?", 2000, 1, 1);
		// Seven unread rows in one thread, dated 500 to 506, make it the oldest of the three
		// threads.
		for (int i = 0; i < 7; i++) {
			AppTestSupport.sms(app, "5553003", "ping " + i, 500 + i, 0, 1);
		}
	}

	private int panelId() {
		// The first id bound to the provider is the panel under test.
		return SlookCocktailManager.getInstance(app)
				.getCocktailIds(new ComponentName(app, CocktailListAdapterProvider.class))[0];
	}

	private RemoteViews shown() {
		// Reads the RemoteViews the provider last pushed for that panel.
		return SlookCocktailManager.getInstance(app).getCocktailView(panelId());
	}

	/** Sends one of the host's broadcasts to the provider, then applies what the panel shows. */
	private void host(String action, int visibility) {
		// The explicit component sends the action straight to the provider, and the panel id and
		// visibility ride along as the host's extras.
		Intent intent = new Intent(action).setComponent(new ComponentName(app, CocktailListAdapterProvider.class));
		intent.putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_ID, panelId());
		intent.putExtra(SlookCocktailProvider.EXTRA_VISIBILITY, visibility);
		app.sendBroadcast(intent);
		// The broadcast is handled on the main looper, so the looper must be drained before the
		// panel is read.
		idle();
		apply();
	}

	private void apply() {
		// Old views are removed first so that findViewById only finds views from the layout just
		// applied.
		host.removeAllViews();
		panel = shown().apply(app, host);
		host.addView(panel);
	}

	private void click(int viewId) {
		panel.findViewById(viewId).performClick();
		idle();
		apply();
	}

	/** Taps a list row the way the host does: the list's template intent filled in by the row. */
	private void clickRow(int listId, Class<? extends RemoteViewsService> service, int position,
			int viewId) throws Exception {
		// A fresh factory built from the service yields the row's RemoteViews, and the click data
		// for that row is read out of them below.
		RemoteViewsService.RemoteViewsFactory factory =
				Robolectric.setupService(service).onGetViewFactory(new Intent());
		RemoteViews row = factory.getViewAt(position);
		// The code treats the inflated list's tag as the PendingIntent template, and sending it
		// with the row's fill-in intent does what the host does when a row is tapped.
		PendingIntent template = (PendingIntent) panel.findViewById(listId).getTag();
		template.send(app, 0, fillIn(row, viewId));
		idle();
		apply();
	}

	private static Intent fillIn(RemoteViews row, int viewId) throws Exception {
		// Walks the private mActions list by reflection, finds the SetOnClickResponse for viewId
		// and returns that response's fill-in intent.
		for (Object action : (ArrayList<?>) field(RemoteViews.class, "mActions").get(row)) {
			if (action.getClass().getSimpleName().equals("SetOnClickResponse")
					&& field(action.getClass().getSuperclass(), "mViewId").getInt(action) == viewId) {
				Object response = field(action.getClass(), "mResponse").get(action);
				return (Intent) field(response.getClass(), "mFillIntent").get(response);
			}
		}
		// Fails when the row set no fill-in click on that view, instead of sending the template
		// with no extras.
		throw new AssertionError("no fill-in intent on " + viewId);
	}

	private ListAdapter list(int listId) {
		return ((ListView) panel.findViewById(listId)).getAdapter();
	}

	private View row(int listId, int position) {
		// A null convertView makes the adapter build a new row on each call.
		return list(listId).getView(position, null, (ListView) panel.findViewById(listId));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int background(View root, int id) {
		// A background that is not a ColorDrawable throws ClassCastException, which also fails the
		// test.
		return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
	}

	private static Bitmap image(View root, int id) {
		return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
	}

	/**
	 * Shows the thread list, then taps the name on row 0, the newest thread (5551001).
	 */
	private void openAlice() throws Exception {
		host(SlookCocktailProvider.ACTION_UPDATE, 0);
		clickRow(R.id.widgetlist, CocktailListAdapterService.class, 0, R.id.tv_item);
	}

	@Test
	public void listShowsNewestThreadsWithNamesPreviewsBadgesAndThemeColours() {
		// Theme index 2 is expected to give a black panel, #1E1D1C name backgrounds and #ffff4444
		// names.
		AppPreferences.getInstance(app).setCurrentThemes(2);
		host(SlookCocktailProvider.ACTION_UPDATE, 0);
		assertEquals(R.layout.panel_layout, shown().getLayoutId());
		assertEquals(Color.BLACK, background(panel, R.id.layout));
		// The settings button must show the green icon of the SMS package that AppTestSupport
		// installs.
		assertEquals(Color.rgb(0x43, 0xA0, 0x47), image(panel, R.id.btn_Setting).getPixel(1, 1));

		assertEquals(3, list(R.id.widgetlist).getCount());
		View alice = row(R.id.widgetlist, 0);
		assertEquals("Alice", text(alice, R.id.tv_item));
		// The expected preview keeps the first 35 characters of the newest body, "Call me when you
		// are free to talk, ", followed by "...".
		assertEquals("Call me when you are free to talk, ...", text(alice, R.id.tv_message));
		assertEquals(Color.parseColor("#1E1D1C"), background(alice, R.id.tv_item));
		assertEquals(Color.parseColor("#ffff4444"), ((TextView) alice.findViewById(R.id.tv_item)).getCurrentTextColor());
		// Only the date-3000 row of this thread is unread, so the badge is countmess_1.
		assertEquals(R.drawable.countmess_1, shadowOf(alice.findViewById(R.id.imgCount).getBackground()).getCreatedFromResId());
		assertEquals(Color.MAGENTA, image(alice, R.id.imgIconCircle).getPixel(5, 5));

		View lunch = row(R.id.widgetlist, 1);
		assertEquals("5552002", text(lunch, R.id.tv_item));
		assertEquals("Lunch?", text(lunch, R.id.tv_message));
		// 5552002 has no saved contact, so its avatar is expected to be 96 pixels wide instead of
		// the 10-pixel photo, and the 5553003 row's badge is countmess_5 although that thread has
		// seven unread messages.
		assertEquals(96, image(lunch, R.id.imgIconCircle).getWidth());
		assertEquals(R.drawable.countmess_5, shadowOf(row(R.id.widgetlist, 2).findViewById(R.id.imgCount).getBackground()).getCreatedFromResId());

		// The settings button is expected to start the installed SMS package.
		click(R.id.btn_Setting);
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(AppTestSupport.SMS_APP, sms.getComponent().getPackageName());
	}

	@Test
	public void rowsUseTheAvatarSettingAndTheCustomTheme() {
		AppPreferences prefs = AppPreferences.getInstance(app);
		// Index 5 is the custom theme, and its colour 1 (cyan) becomes the name background.
		prefs.setCurrentThemes(5);
		prefs.setColorCustomTheme(1, Color.CYAN);
		// prefavatar "1" crops the photo to a circle: the centre keeps magenta and the corner
		// becomes transparent.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefavatar", "1").commit();
		host(SlookCocktailProvider.ACTION_UPDATE, 0);
		View alice = row(R.id.widgetlist, 0);
		assertEquals(Color.CYAN, background(alice, R.id.tv_item));
		Bitmap round = image(alice, R.id.imgIconCircle);
		assertEquals(Color.MAGENTA, round.getPixel(5, 5));
		// Pixel (0,0) lies outside the circle.
		assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefavatar", "2").commit();
		// With prefavatar "2" the newly built row hides the avatar altogether.
		assertEquals(View.GONE, row(R.id.widgetlist, 0).findViewById(R.id.imgIconCircle).getVisibility());
	}

	@Test
	public void aRowOpensItsConversationWithMenuAndBack() throws Exception {
		openAlice();
		assertEquals(R.layout.panel_layout_detail, shown().getLayoutId());
		// The detail list holds the thread's three messages, with the sent "Yes" in row 1.
		assertEquals(3, list(R.id.widgetlist_detail).getCount());
		View yes = row(R.id.widgetlist_detail, 1);
		assertEquals("Yes", text(yes, R.id.tv_item_dt));
		// Sent messages (type 2) get the #C6E8F1 bubble, while received row 0 gets #F7E58B.
		assertEquals(Color.parseColor("#C6E8F1"), background(yes, R.id.tv_item_dt));
		// The factory is asked directly because the inflated row does not expose which layout it
		// came from.
		RemoteViews bubble = Robolectric.setupService(CocktailListAdapterServiceDetail.class)
				.onGetViewFactory(new Intent()).getViewAt(1);
		assertEquals(R.layout.panel_item_detail_1, bubble.getLayoutId());
		View first = row(R.id.widgetlist_detail, 0);
		assertEquals(Color.parseColor("#F7E58B"), background(first, R.id.tv_item_dt));
		assertEquals(Color.MAGENTA, image(panel, R.id.btn_avt_dt).getPixel(5, 5));
		// The reply buttons stay hidden until the menu is opened, and the show button hides while
		// the menu is open.
		assertEquals(View.GONE, panel.findViewById(R.id.btn_rep_quick).getVisibility());

		click(R.id.btn_menu_show);
		assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_rep_quick).getVisibility());
		assertEquals(View.GONE, panel.findViewById(R.id.btn_menu_show).getVisibility());
		click(R.id.btn_menu_hide);
		assertEquals(View.GONE, panel.findViewById(R.id.btn_rep_speak).getVisibility());

		// Back returns to the thread list layout.
		click(R.id.btn_back_dt);
		assertEquals(R.layout.panel_layout, shown().getLayoutId());
	}

	@Test
	public void aConversationNoLongerLoadedShowsAnEmptyDetailPanel() throws Exception {
		openAlice();
		AppTestSupport.reset(Controller.class, "instance"); // the app's process was restarted
		// Even with Controller rebuilt empty, the click must still render the detail layout, only
		// with no rows.
		click(R.id.btn_menu_show);
		assertEquals(R.layout.panel_layout_detail, shown().getLayoutId());
		assertEquals(0, list(R.id.widgetlist_detail).getCount());
	}

	@Test
	public void aFirstLoadPastTheLastPageKeepsNoListButCountsTheThreads() {
		// Page 1 at 20 per page finds nothing among three threads, so the method returns null
		// while getTotalItem still reports 3.
		Controller controller = Controller.getInstance(app);
		assertNull(controller.getAllConversationByPage(1, 20));
		assertEquals(3, controller.getTotalItem());
	}

	@Test
	public void quickReplySendsTheChosenTemplateToTheThreadsNumber() throws Exception {
		openAlice();
		click(R.id.btn_menu_show);
		click(R.id.btn_rep_quick);
		assertEquals(R.layout.panel_layout_tmp_mess, shown().getLayoutId());
		// Ten built-in templates are listed.
		assertEquals(10, list(R.id.widgetlist_tmpmess).getCount());
		click(R.id.btn_back_dt_to_curr);
		assertEquals(R.layout.panel_layout_detail, shown().getLayoutId());

		click(R.id.btn_rep_quick);
		// Row 2 is "How's it going?", and choosing it only opens the confirm screen; nothing is
		// sent yet.
		clickRow(R.id.widgetlist_tmpmess, CocktailListAdapterServiceTemplate.class, 2, R.id.widget_item_layout);
		assertEquals(R.layout.panel_layout_confirm_send, shown().getLayoutId());
		assertEquals("How's it going?", text(panel, R.id.txtReply));
		// The mic button is expected only after a recognition error.
		assertEquals(View.GONE, panel.findViewById(R.id.btn_mic).getVisibility());
		click(R.id.btn_cancel);
		assertEquals(R.layout.panel_layout_detail, shown().getLayoutId());
		// After cancel the shadow's last-sent params must still be null, so nothing went out.
		assertEquals(null, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

		click(R.id.btn_rep_quick);
		clickRow(R.id.widgetlist_tmpmess, CocktailListAdapterServiceTemplate.class, 4, R.id.widget_item_layout);
		click(R.id.btn_send);
		// The reply goes to the open thread's address.
		assertEquals("5551001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Where are you?", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals(R.layout.panel_layout_detail, shown().getLayoutId());
	}

	/**
	 * Opens the thread, taps speak and builds NoDisplayActivity from the exact intent the panel
	 * started, so its extras carry over.
	 */
	private NoDisplayActivity speak() throws Exception {
		openAlice();
		click(R.id.btn_menu_show);
		click(R.id.btn_rep_speak);
		assertEquals("Say messages...", text(panel, R.id.txtReply));
		assertEquals(View.GONE, panel.findViewById(R.id.btn_send).getVisibility());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(NoDisplayActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(NoDisplayActivity.class, started).setup().get();
	}

	@Test
	public void spokenReplyComesBackToConfirmAndIsSent() throws Exception {
		NoDisplayActivity listening = speak();
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("on my way")));
		// Results reach the recogniser the activity created; the panel then shows the first
		// hypothesis and the send button.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
		idle();
		apply();
		assertTrue(listening.isFinishing());
		assertEquals("on my way", text(panel, R.id.txtReply));
		assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_send).getVisibility());
		click(R.id.btn_send);
		assertEquals("on my way", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void aRecognitionErrorShowsItsNameWithTheMic() throws Exception {
		NoDisplayActivity listening = speak();
		// The panel is expected to show this error by its constant name and to offer the mic
		// again.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
		idle();
		apply();
		assertTrue(listening.isFinishing());
		assertEquals("ERROR_NETWORK", text(panel, R.id.txtReply));
		assertEquals(View.GONE, panel.findViewById(R.id.btn_send).getVisibility());
		assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_mic).getVisibility());
		click(R.id.btn_mic);
		assertEquals(NoDisplayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void replyOnThePhoneOpensTheSmsAppOnTheNumber() throws Exception {
		openAlice();
		click(R.id.btn_menu_show);
		// The device-reply button and the avatar must both start ACTION_SENDTO on sms:5551001
		// aimed at the default SMS package.
		for (int button : new int[] { R.id.btn_rep_device, R.id.btn_avt_dt }) {
			click(button);
			Intent reply = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_SENDTO, reply.getAction());
			assertEquals("sms:5551001", reply.getDataString());
			assertEquals(AppTestSupport.SMS_APP, reply.getPackage());
		}
	}

	@Test
	public void panelShownAgainBringsBackAWaitingReplyElseRefreshesTheList() throws Exception {
		host(SlookCocktailProvider.ACTION_UPDATE, 0);
		// A visibility change with no reply waiting is expected to refresh the list, so widgetlist
		// is the last list marked changed.
		host(SlookCocktailProvider.ACTION_VISIBILITY_CHANGED, 1);
		assertEquals(R.layout.panel_layout, shown().getLayoutId());
		ArrayList<Integer> changed = new ArrayList<>(SlookCocktailManager.getInstance(app).getChangedLists());
		assertEquals(R.id.widgetlist, (int) changed.get(changed.size() - 1));

		// Tapping row 1's avatar also opens the thread, and its 96-pixel avatar carries into the
		// detail header.
		clickRow(R.id.widgetlist, CocktailListAdapterService.class, 1, R.id.imgIconCircle);
		assertEquals(96, image(panel, R.id.btn_avt_dt).getWidth());
		click(R.id.btn_menu_show);
		click(R.id.btn_rep_quick);
		clickRow(R.id.widgetlist_tmpmess, CocktailListAdapterServiceTemplate.class, 0, R.id.widget_item_layout);
		RemoteViews confirm = shown();
		// A plain update keeps the confirm screen, and a visibility change rebuilds it as new
		// RemoteViews holding the same draft.
		host(SlookCocktailProvider.ACTION_UPDATE, 0);
		assertEquals(R.layout.panel_layout_confirm_send, shown().getLayoutId());
		host(SlookCocktailProvider.ACTION_VISIBILITY_CHANGED, 1);
		assertNotSame(confirm, shown());
		assertEquals("Sorry, I missed your call.", text(panel, R.id.txtReply));
		click(R.id.btn_send);
		// The send still targets 5552002, the thread that was open when the reply was chosen.
		assertEquals("5552002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}
}
