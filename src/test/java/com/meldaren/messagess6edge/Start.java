/*
 * Runs the app end to end under Robolectric, with graphics mode NATIVE so that drawing fills the
 * bitmaps with real pixels. It first opens the launcher activity, lists the rows of totalLayout,
 * and marks the index that AppPreferences reports as the current theme. It then seeds three SMS
 * and broadcasts an update to CocktailListAdapterProvider. Next it inflates the RemoteViews that
 * SlookCocktailManager kept for that provider's panel and prints each conversation row. Both
 * screens go through save into PNG files under target/.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.edge.CocktailListAdapterProvider;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host: the launcher screen, then the Edge panel as the host
 * stand-in shows it. Prints what each shows and saves screenshots under target/.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = AppTestSupport.setUp();
		// The launcher class is read from the manifest's launch intent, so the test follows
		// whatever activity is declared there.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() drives the activity through create, start and resume, so its layout exists
		// before findViewById.
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Launcher screen " + launcher.getSimpleName() + ", themes:");
		LinearLayout themes = main.findViewById(R.id.totalLayout);
		int chosen = AppPreferences.getInstance(app).getCurrentThemes();
		for (int i = 0; i < themes.getChildCount(); i++) {
			TextView name = themes.getChildAt(i).findViewById(R.id.txtName);
			// A row whose txtName is not visible is printed as the custom entry; i is compared
			// with the stored theme index to mark the chosen one.
			System.out.println("  " + i + " " + (name.getVisibility() == View.VISIBLE ? name.getText() : "Custom (edit)")
					+ (i == chosen ? "  <- chosen" : ""));
		}
		// Width 0 makes save skip its own measure and layout and keep the size the activity window
		// already gave the decor view.
		save(main.getWindow().getDecorView(), 0, 0, "target/start-main.png");

		AppTestSupport.sms(app, "5551001", "Are you coming tonight? The doors open at eight.", 3000, 0, 1);
		AppTestSupport.sms(app, "5552002", "Lunch?", 2000, 1, 1);
		AppTestSupport.sms(app, "5552002", "Sure", 2100, 1, 2);
		Intent update = new Intent(SlookCocktailProvider.ACTION_UPDATE)
				.setComponent(new ComponentName(app, CocktailListAdapterProvider.class));
		// The explicit component delivers ACTION_UPDATE only to CocktailListAdapterProvider, whose
		// onReceive turns it into onUpdate with the panel ids from the manager.
		app.sendBroadcast(update);
		AppTestSupport.idle();
		SlookCocktailManager host = SlookCocktailManager.getInstance(app);
		// getCocktailIds returns the id already assigned to this component, creating the next one
		// (first is 1) if none exists, so it matches the id the provider updated.
		int panel = host.getCocktailIds(update.getComponent())[0];
		AppWidgetHostView edge = new AppWidgetHostView(app);
		// getCocktailView is null until updateCocktail has run for this id, in which case apply
		// throws; otherwise apply inflates the kept RemoteViews inside the host view.
		edge.addView(host.getCocktailView(panel).apply(app, edge));
		ListView list = edge.findViewById(R.id.widgetlist);
		ListAdapter rows = list.getAdapter();
		System.out.println("Edge panel, " + rows.getCount() + " conversations:");
		for (int i = 0; i < rows.getCount(); i++) {
			// Passing null as the recycled view makes the adapter build each row afresh.
			View row = rows.getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.tv_item)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.tv_message)).getText());
		}
		// The panel view has no window, so it is given an exact 320 by 600 size; with width 0
		// createBitmap would throw.
		save(edge, 320, 600, "target/start-edge.png");
		System.out.println("Screenshots: target/start-main.png, target/start-edge.png");
	}

	/**
	 * For a positive width the view is measured and laid out at exactly width by height before
	 * drawing; the dark gray fill shows wherever the view paints nothing, and PNG ignores the
	 * quality value of 100.
	 */
	private static void save(View view, int width, int height, String file) throws Exception {
		if (width > 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, width, height);
		}
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		shot.eraseColor(Color.DKGRAY);
		view.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
