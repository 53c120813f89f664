/*
 * Builds a vertical colour editor from a 120-pixel-high preview, a hex label and four 0–255
 * sliders for alpha, red, green and blue, and keeps one packed ARGB int in step with them.
 * setColor is the single path that changes state: it stores the int, moves every slider, repaints
 * the preview and rewrites the label. User drags lead back into setColor with a colour rebuilt
 * from all four sliders.
 */
package com.lib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker made of Android's own widgets: a preview of the colour, its hex code, and one
 * slider each for alpha, red, green and blue.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private final View mPreview;
	private final TextView mHex;
	// alpha, red, green, blue
	private final SeekBar[] mSliders = new SeekBar[4];
	private int mColor;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mPreview = new View(context);
		addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
		mHex = new TextView(context);
		addView(mHex);
		for (int i = 0; i < mSliders.length; i++) {
			mSliders[i] = new SeekBar(context);
			mSliders[i].setMax(255);
			addView(mSliders[i]);
		}
		// Runs before the listeners are attached, so these setProgress calls reach no listener
		// yet.
		setColor(Color.RED);
		for (SeekBar slider : mSliders) {
			slider.setOnSeekBarChangeListener(this);
		}
	}

	public void showHex(boolean show) {
		mHex.setVisibility(show ? VISIBLE : GONE);
	}

	public void setColor(int color) {
		mColor = color;
		mSliders[0].setProgress(Color.alpha(color));
		mSliders[1].setProgress(Color.red(color));
		mSliders[2].setProgress(Color.green(color));
		mSliders[3].setProgress(Color.blue(color));
		mPreview.setBackgroundColor(color);
		// %08X prints all eight hex digits, alpha included: opaque red, 0xFFFF0000, shows as
		// #FFFF0000.
		mHex.setText(String.format("#%08X", color));
	}

	public int getColor() {
		return mColor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			setColor(Color.argb(mSliders[0].getProgress(), mSliders[1].getProgress(),
					mSliders[2].getProgress(), mSliders[3].getProgress()));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
