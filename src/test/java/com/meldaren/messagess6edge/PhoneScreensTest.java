/*
 * Tests the phone-side screens as Robolectric activities: the theme chooser in MainActivity in
 * both orientations and its menu, the custom-theme editor and the colour picker it starts, the
 * avatar setting, and the text-template list with its editor and delete mode. Child activities are
 * never really run. A test reads the intent a screen recorded, builds the target from it, and
 * hands the target's result back with receiveResult. Each test begins with AppTestSupport.setUp.
 */
package com.meldaren.messagess6edge;

import static com.meldaren.messagess6edge.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.colorpicker.ColorPickerView;
import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.Controller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = AppTestSupport.setUp();
	}

	private static String startedClass(Activity a) {
		// Pops the next recorded start, so repeated calls see successive launches.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void themePickerSavesTheTappedThemeAndShowsItOpaque() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout themes = main.findViewById(R.id.totalLayout);
		// There are six theme rows, and the last one, the custom theme, has an edit area that
		// opens CustomThemeActivity.
		assertEquals(6, themes.getChildCount());
		assertEquals("Sunshine", ((TextView) themes.getChildAt(4).findViewById(R.id.txtName)).getText());
		// Theme 0 starts selected, so its preview is fully opaque.
		assertEquals(1f, themes.getChildAt(0).findViewById(R.id.imgPanel).getAlpha(), 0);

		themes.getChildAt(2).performClick();
		assertEquals(2, AppPreferences.getInstance(app).getCurrentThemes());
		assertEquals(1f, themes.getChildAt(2).findViewById(R.id.imgPanel).getAlpha(), 0);
		// Unselected previews are dimmed to 0.3.
		assertEquals(0.3f, themes.getChildAt(0).findViewById(R.id.imgPanel).getAlpha(), 0.001);

		themes.getChildAt(5).findViewById(R.id.layoutEdit).performClick();
		assertEquals(CustomThemeActivity.class.getName(), startedClass(main));
	}

	/**
	 * The land qualifier loads the landscape layout, where each theme child is an ImageButton
	 * whose preview is wider than tall.
	 */
	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsRotatedPreviewsThatSelectToo() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout themes = main.findViewById(R.id.totalLayout);
		assertEquals(6, themes.getChildCount());
		ImageButton sunshine = (ImageButton) themes.getChildAt(4);
		BitmapDrawable preview = (BitmapDrawable) sunshine.getDrawable();
		assertTrue(preview.getBitmap().getWidth() > preview.getBitmap().getHeight());

		sunshine.performClick();
		assertEquals(4, AppPreferences.getInstance(app).getCurrentThemes());
		assertEquals(1f, sunshine.getAlpha(), 0);
		assertEquals(0.3f, themes.getChildAt(0).getAlpha(), 0.001);
	}

	@Test
	public void mainMenuOpensSettingsTemplatesAndMoreApps() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(3, menu.size());
		main.onMenuItemSelected(0, new RoboMenuItem(R.id.action_setting));
		assertEquals(UserSettingActivity.class.getName(), startedClass(main));
		main.onMenuItemSelected(0, new RoboMenuItem(R.id.action_temp_mess));
		assertEquals(TextTemplateActivity.class.getName(), startedClass(main));
		main.onMenuItemSelected(0, new RoboMenuItem(R.id.action_more));
		// Only the scheme is checked: the store link uses market.
		assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void moreAppsFallsBackToTheWebWhenNothingTakesTheStoreLink() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
		// market link fails and only the https browser filter registered below can take the
		// fallback.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

		main.onMenuItemSelected(0, new RoboMenuItem(R.id.action_more));
		Uri opened = shadowOf(main).getNextStartedActivity().getData();
		assertEquals("https", opened.getScheme());
	}

	@Test
	public void customThemeSavesAPickedColourAndCancelRestoresTheOldOnes() {
		AppPreferences prefs = AppPreferences.getInstance(app);
		CustomThemeActivity custom = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
		custom.findViewById(R.id.img_color_bg_mess).performClick();
		Intent pick = shadowOf(custom).getNextStartedActivityForResult().intent;
		assertEquals(ColorPickerActivity.class.getName(), pick.getComponent().getClassName());
		// Custom colour 2 starts at #FE8C00 and is passed to the picker under "color".
		assertEquals(Color.parseColor("#FE8C00"), pick.getIntExtra("color", 0));

		// receiveResult calls onActivityResult as if the picker had returned, and the colour is
		// expected to be saved at once, before OK or Cancel.
		shadowOf(custom).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("colorselected", Color.BLUE));
		assertEquals(Color.BLUE, prefs.getColorCustomTheme(2));

		custom.onMenuItemSelected(0, new RoboMenuItem(R.id.action_cancel));
		assertTrue(custom.isFinishing());
		// Cancel writes back the colours held when the screen opened.
		assertEquals(Color.parseColor("#FE8C00"), prefs.getColorCustomTheme(2));

		custom = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
		custom.findViewById(R.id.img_color_text_mess).performClick();
		pick = shadowOf(custom).getNextStartedActivityForResult().intent;
		shadowOf(custom).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("colorselected", Color.RED));
		custom.onMenuItemSelected(0, new RoboMenuItem(R.id.action_ok));
		// OK keeps the picked colour for slot 4.
		assertEquals(Color.RED, prefs.getColorCustomTheme(4));
	}

	@Test
	public void colorPickerStartsOnThePassedColourAndReturnsTheUsersChange() {
		Intent start = new Intent(app, ColorPickerActivity.class).putExtra("color", Color.BLUE);
		ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, start).setup().get();
		ColorPickerView view = picker.findViewById(R.id.colorPicker);
		assertEquals(Color.BLUE, view.getColor());

		// The children are the preview, the hex label, then the alpha, red, green and blue
		// sliders, so index 3 is red.
		SeekBar red = (SeekBar) view.getChildAt(3);
		// A key press counts as a user change (fromUser is true), so the colour is rebuilt from
		// all the sliders while blue stays 255.
		red.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		int changed = view.getColor();
		assertTrue(Color.red(changed) > 0);
		assertEquals(255, Color.blue(changed));

		picker.findViewById(R.id.btnOK).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(changed, shadowOf(picker).getResultIntent().getIntExtra("colorselected", 0));
	}

	@Test
	public void colorPickerDefaultsToRedAndCancelReturnsNoColour() {
		ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
		// Without a "color" extra the picker stays on ColorPickerView's default red.
		assertEquals(Color.RED, ((ColorPickerView) picker.findViewById(R.id.colorPicker)).getColor());
		picker.onMenuItemSelected(0, new RoboMenuItem(R.id.action_ok));
		assertEquals(Color.RED, shadowOf(picker).getResultIntent().getIntExtra("colorselected", 0));

		picker = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
		picker.findViewById(R.id.btnCancel).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
	}

	@Test
	public void avatarSettingSummaryFollowsTheChoiceAndUpCloses() {
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		ListPreference avatar = (ListPreference) settings.findPreference("prefavatar");
		// The unset preference shows "Normal".
		assertEquals("Normal", avatar.getSummary());

		// what the preference's dialog does when the user picks "Circle"
		assertTrue(avatar.getOnPreferenceChangeListener().onPreferenceChange(avatar, "1"));
		// The listener's true return alone stores nothing, so setValue does the dialog's work and
		// stores "1".
		avatar.setValue("1");
		assertEquals("Circle", avatar.getSummary());
		// A new activity reads the stored value, so the summary must come from preferences.
		settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		assertEquals("Circle", settings.findPreference("prefavatar").getSummary());

		// The home item closes the settings screen.
		settings.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
		assertTrue(settings.isFinishing());
	}

	private static ListView templates(TextTemplateActivity screen) {
		return screen.findViewById(R.id.lvTemplateText);
	}

	private static String template(TextTemplateActivity screen, int index) {
		// Adapter items are MessageInfo objects whose content is the template text.
		return ((MessageInfo) templates(screen).getAdapter().getItem(index)).getContent();
	}

	/** Opens the editor with the intent the list sent, types the text and saves it back. */
	private static void editAndSave(TextTemplateActivity screen, String text) {
		// The list recorded a start for result, so building the editor from that intent passes
		// along its id_tmp, and the editor's result code and intent go back through receiveResult.
		Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
		AddTemplateMessagesActivity editor =
				Robolectric.buildActivity(AddTemplateMessagesActivity.class, edit).setup().get();
		((EditText) editor.findViewById(R.id.edtxtMessage)).setText(text);
		editor.onMenuItemSelected(0, new RoboMenuItem(R.id.action_ok));
		shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	@Test
	public void templatesStartWithTheBuiltInsAndKeepAddsAndEditsAcrossRestarts() throws Exception {
		TextTemplateActivity screen = Robolectric.buildActivity(TextTemplateActivity.class).setup().get();
		assertEquals(10, templates(screen).getAdapter().getCount());
		assertEquals("Sorry, I missed your call.", template(screen, 0));

		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_add));
		editAndSave(screen, "See you at noon");
		assertEquals(11, templates(screen).getAdapter().getCount());

		// A tap on item 1 opens it for editing, and the saved text replaces it in place.
		templates(screen).performItemClick(null, 1, 1);
		editAndSave(screen, "Running late");
		assertEquals("Running late", template(screen, 1));

		// With Controller cleared, the new screen can only show what was stored.
		AppTestSupport.reset(Controller.class, "instance");
		screen = Robolectric.buildActivity(TextTemplateActivity.class).setup().get();
		assertEquals(11, templates(screen).getAdapter().getCount());
		assertEquals("Running late", template(screen, 1));
		// A new template is appended after the ten built-ins, at index 10.
		assertEquals("See you at noon", template(screen, 10));
	}

	@Test
	public void blankTemplateIsRefusedWithAToast() {
		TextTemplateActivity screen = Robolectric.buildActivity(TextTemplateActivity.class).setup().get();
		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_add));
		// Three spaces count as blank, so a toast appears and the list stays at ten.
		editAndSave(screen, "   ");
		assertEquals("Unable to save template. No text entered.", ShadowToast.getTextOfLatestToast());
		assertEquals(10, templates(screen).getAdapter().getCount());
	}

	@Test
	public void deleteModeSelectsAllAsksYesNoAndDeletes() {
		TextTemplateActivity screen = Robolectric.buildActivity(TextTemplateActivity.class).setup().get();
		ListView list = templates(screen);
		// A long press enters delete mode, and the title shows the count with three leading
		// spaces.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("   0 selected", screen.getActionBar().getTitle());

		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_selectall));
		assertEquals("   10 selected", screen.getActionBar().getTitle());
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// After select-all the first item reads UNSELECT ALL and the second is hidden.
		assertEquals("UNSELECT ALL", menu.getItem(0).getTitle());
		assertFalse(menu.getItem(1).isVisible());

		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_delete));
		// The negative button keeps all ten templates.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(10, list.getAdapter().getCount());

		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_delete));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, list.getAdapter().getCount());
		// Deleting also leaves delete mode, which brings back the plain title.
		assertEquals("Text templates", screen.getActionBar().getTitle());
	}

	@Test
	public void backLeavesDeleteModeAndClearsTheSelection() {
		TextTemplateActivity screen = Robolectric.buildActivity(TextTemplateActivity.class).setup().get();
		// The delete item enters delete mode, so a tap then selects a row instead of opening it.
		screen.onMenuItemSelected(0, new RoboMenuItem(R.id.action_delete));
		templates(screen).performItemClick(null, 3, 3);
		assertEquals("   1 selected", screen.getActionBar().getTitle());

		// In delete mode, back only leaves the mode: the activity stays open and the selection is
		// cleared.
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		assertEquals("Text templates", screen.getActionBar().getTitle());
		assertFalse(((MessageInfo) templates(screen).getAdapter().getItem(3)).isSelected());

		templates(screen).performItemClick(null, 3, 3);
		// Out of delete mode, a tap opens the editor with the row index as id_tmp.
		assertEquals(3, shadowOf(screen).getNextStartedActivityForResult().intent.getIntExtra("id_tmp", -1));
	}

	@Test
	public void templateEditorCountsCharactersAndReturnsTextAndIndex() {
		Intent start = new Intent(app, AddTemplateMessagesActivity.class).putExtra("id_tmp", 2);
		AddTemplateMessagesActivity editor =
				Robolectric.buildActivity(AddTemplateMessagesActivity.class, start).setup().get();
		EditText text = editor.findViewById(R.id.edtxtMessage);
		TextView count = editor.findViewById(R.id.txtTextLimitedNumber);
		assertEquals("How's it going?", text.getText().toString());
		// The counter is text length over 160, and "How's it going?" has 15 characters.
		assertEquals("15/160", count.getText().toString());

		text.append(" :)");
		// Appending " :)" adds 3 characters, for 18.
		assertEquals("18/160", count.getText().toString());
		editor.onMenuItemSelected(0, new RoboMenuItem(R.id.action_ok));
		Intent result = shadowOf(editor).getResultIntent();
		// The text comes back under "abc" and the index under "id_tmp".
		assertEquals("How's it going? :)", result.getStringExtra("abc"));
		assertEquals(2, result.getIntExtra("id_tmp", -1));

		editor = Robolectric.buildActivity(AddTemplateMessagesActivity.class, start).setup().get();
		editor.onMenuItemSelected(0, new RoboMenuItem(R.id.action_cancel));
		assertTrue(editor.isFinishing());
		// Cancel finishes with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
	}
}
