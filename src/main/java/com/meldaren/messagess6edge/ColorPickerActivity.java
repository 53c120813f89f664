/*
 * Shows a color picker preloaded with a caller-supplied color and returns the chosen color to the
 * caller. The on-screen buttons and the menu items give the same results: OK sends RESULT_OK with
 * the picker's color under "colorselected", and cancel sends RESULT_CANCELED with an empty intent.
 * Both then finish.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.lib.colorpicker.ColorPickerView;

public class ColorPickerActivity extends Activity {

	ColorPickerView picker;
	Button btnCancel;
	Button btnOK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_demo);
		getComponentName();

		picker = (ColorPickerView) findViewById(R.id.colorPicker);
		picker.showHex(false);
		// Red is used only when no extras arrive. When extras exist but lack "color", getInt
		// returns 0, which makes the picker start at fully transparent black.
		picker.setColor(Color.RED);
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			int color = extra.getInt("color");
			Log.e("Hazard", "Hazard set color: " + color);
			picker.setColor(color);
		}
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnOK = (Button) findViewById(R.id.btnOK);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent extra = new Intent();
				setResult(RESULT_CANCELED,extra);
				finish();

			}
		});

		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent extra = new Intent();
				Log.e("Hazard", "Hazard set color: " + picker.getColor());
				// The color is the packed ARGB int from the picker, and the caller reads it back
				// with getIntExtra.
				extra.putExtra("colorselected", picker.getColor());
				setResult(RESULT_OK,extra);
				finish();

			}
		});
	}

	/**
	 * This mirrors the button listeners so that the action-bar items and the on-screen buttons
	 * behave the same way.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent extra;
		switch (item.getItemId()) {
		case R.id.action_cancel:
			extra = new Intent();
			setResult(RESULT_CANCELED,extra);
			finish();
			break;
		case R.id.action_ok:
			extra = new Intent();
			extra.putExtra("colorselected", picker.getColor());
			setResult(RESULT_OK,extra);
			finish();

			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_custom_theme, menu);
		return true;
	}

}
