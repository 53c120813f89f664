/*
 * Edits the five colors of the custom theme, shown as circular swatches. Tapping a swatch opens
 * ColorPickerActivity with the swatch's index as the request code, and the returned color is
 * written straight to AppPreferences under that index before the swatches are redrawn. The colors
 * read at startup are kept so that cancel can write them back. OK just finishes, because every
 * pick is already saved.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.Controller;

public class CustomThemeActivity extends Activity {

	int[] colors;
	ImageView[] img;
	ListView lv;
	ImageView imgpanel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customtheme);
		// On devices whose Build.DEVICE name contains "zen", a different preview image is shown in
		// the panel.
		if (Build.DEVICE.contains("zen")) {
			imgpanel = (ImageView) findViewById(R.id.imgPanel_);
			imgpanel.setImageResource(R.drawable.pre_demo_plus);
		}
		img = new ImageView[5];
		// The array position is the preference index used by getColorCustomTheme and
		// setColorCustomTheme: 0 is the panel, 1 the contact background, 2 the message background,
		// 3 the contact text and 4 the message text.
		for (int i = 0; i < 5; i++) {

			switch (i) {
			case 0:
				img[i] = (ImageView) findViewById(R.id.img_color_panel);
				break;
			case 1:
				img[i] = (ImageView) findViewById(R.id.img_color_bg_contact);
				break;
			case 2:
				img[i] = (ImageView) findViewById(R.id.img_color_bg_mess);
				break;
			case 3:
				img[i] = (ImageView) findViewById(R.id.img_color_text_contact);
				break;
			case 4:
				img[i] = (ImageView) findViewById(R.id.img_color_text_mess);
				break;

			default:
				break;
			}
			img[i].setOnClickListener(onColorButtonClick);
		}
		
		// remember the original colors so cancel can restore them
		AppPreferences mPre = AppPreferences.getInstance(this);
		colors = new int[5];
		for (int i = 0; i < 5; i++) {
			colors[i] = mPre.getColorCustomTheme(i);
		}
		updateColor();
	}

	/**
	 * Redraws every swatch from the stored preferences rather than from the colors snapshot, so
	 * the swatches always show what is saved now.
	 */
	void updateColor() {
		AppPreferences mPre = AppPreferences.getInstance(this);
		for (int i = 0; i < 5; i++) {
			int color = mPre.getColorCustomTheme(i);
			img[i].setImageBitmap(Controller.drawCircle(100, color,
					Color.WHITE, 10));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("Hazard", "onActivityResult " + requestCode+ "-"+resultCode);
		
		if(resultCode == RESULT_OK){
		
			// White is used only if the result intent lacks "colorselected".
			int color = data.getIntExtra("colorselected", Color.WHITE);
			Log.e("Hazard", "onActivityResult value: "+ color);
			// The request code carries the swatch index set in onColorButtonClick, so it selects
			// which of the five colors to overwrite.
			if(requestCode>=0){
				AppPreferences.getInstance(this).setColorCustomTheme(requestCode, color);
			}
			updateColor();
		}
	}
	
	View.OnClickListener onColorButtonClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.image_click));
			int id = v.getId();
			int colorID = -1;
			// Finds the tapped view's position among the five swatches. If nothing matches,
			// colorID stays -1, and startActivityForResult with a negative request code delivers
			// no result.
			for (int i = 0; i < 5; i++) {

				if (id == img[i].getId()) {
					colorID = i;
					break;
				}
			}
			Intent intent = new Intent(CustomThemeActivity.this,
					ColorPickerActivity.class);
			intent.putExtra("color",
					AppPreferences.getInstance(getApplicationContext())
					.getColorCustomTheme(colorID));
			startActivityForResult(intent,colorID );
		}
	};

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Cancel writes back all five colors captured in onCreate, undoing every pick made on this
		// screen.
		case R.id.action_cancel:
			AppPreferences mPre = AppPreferences.getInstance(this);
			for (int i = 0; i < 5; i++) {
				mPre.setColorCustomTheme(i, colors[i]);
			}
			finish();
			break;
			case R.id.action_ok:
			finish();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_custom_theme, menu);
		return true;
	}


}
