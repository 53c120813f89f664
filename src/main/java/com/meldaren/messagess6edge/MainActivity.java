/*
 * Home screen that lists the available themes, highlights the active one and saves a new choice
 * when a theme is tapped. In portrait each theme is an inflated preview row, and the sixth row
 * also opens the custom-theme editor. In landscape each theme is a bare image button showing its
 * preview rotated by 270 degrees. In both layouts a child's position in mTotalLayout is the theme
 * index stored in AppPreferences, and selectTheme dims every entry except the stored one. The menu
 * leads to settings, text templates and a store listing.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.edge.Constants;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private final static String TAG = "MainActivity";
	LinearLayout mTotalLayout;
	AppPreferences mPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTotalLayout = (LinearLayout) findViewById(R.id.totalLayout); 
		mPreferences = AppPreferences.getInstance(getApplicationContext());
		// The orientation chooses which builder runs, and both builders fill mTotalLayout in theme
		// order so that child index equals theme index.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			initLayoutLand();
		}else{
			initLayout();
		}
		selectTheme();
	}

	private void initLayout() {
		for (int i = 0; i < Constants.SIZE_THEMES; i++) {
			View view = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_main_theme, null);
			ImageView img = (ImageView) view.findViewById(R.id.imgPanel);
			img.setImageResource(Constants.BG_THEME_PREVIEW[i]);
			TextView textview = (TextView) view.findViewById(R.id.txtName);
				textview.setText(Constants.BG_THEME_NAME[i]);
			// Index 5 is the editable theme. Its name is hidden, and its edit area opens
			// CustomThemeActivity instead of only selecting the theme.
			if (i == 5) {
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.layoutEdit);
				layout.setBackgroundResource(R.drawable.bg_edit);
				textview.setVisibility(View.GONE);
				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
								R.anim.image_click));
						Intent intent = new Intent(MainActivity.this,CustomThemeActivity.class);
						startActivity(intent);
					}
				});
			}
			mTotalLayout.addView(view);
			// The whole row selects the theme; onClick turns the row's position back into the
			// theme index.
			view.setOnClickListener(this);
		}
	}

	/**
	 * The store app's URI scheme is tried first. If no activity handles it, the web page is opened
	 * instead.
	 */
	private void openMoreApps() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://apps/developer?id=Example+Developer")));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));

		}
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.action_setting:
			intent = new Intent(this,UserSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.action_temp_mess:
			intent = new Intent(this,TextTemplateActivity.class);
			startActivity(intent);
			break;
		case R.id.action_more:
			openMoreApps();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@SuppressWarnings("deprecation")
	private void initLayoutLand() {
		for (int i = 0; i < Constants.SIZE_THEMES; i++) {
			ImageButton img = new ImageButton(this);
			
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			param.setMargins(10, 0, 10, 0);
			img.setLayoutParams(param);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setImageBitmap(RotateBitmap(BitmapFactory.decodeResource(getResources(), Constants.BG_THEME_PREVIEW[i]),270));
			img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mTotalLayout.addView(img);
			img.setOnClickListener(this);
		}
	}

	/**
	 * Rotates by building a new bitmap through a matrix. With 270 degrees, a 200x400 source comes
	 * back as 400x200. Filtering is turned on for smoother scaling.
	 */
	public Bitmap RotateBitmap(Bitmap source, float angle)
	{
	      Matrix matrix = new Matrix();
	      matrix.postRotate(angle);
	      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	
	/**
	 * Called after layout building and after each tap, so exactly the stored index is opaque and
	 * all other entries sit at 30% alpha.
	 */
	private void selectTheme(){
		int index = AppPreferences.getInstance(this).getCurrentThemes();
		Log.d(TAG,"zorro index theme"+index);
		for(int i=0;i<mTotalLayout.getChildCount();i++){
			View child = mTotalLayout.getChildAt(i);
			ImageView img = (ImageView) (child.findViewById(R.id.imgPanel));
			// landscape children are the image buttons themselves
			if(img==null && child instanceof ImageView){
				img = (ImageView) child;
			}
			if(img==null){
				continue;
			}
			if(index==i){
				img.setAlpha(1f);
			}else{
				img.setAlpha(0.3f);
			}
		}
	}
	
	/**
	 * Tapping the third child saves theme index 2 and refreshes the highlight at once.
	 */
	@Override
	public void onClick(View v) {
		int index = mTotalLayout.indexOfChild(v);
		AppPreferences.getInstance(getApplicationContext()).setCurrentThemes(index);
		selectTheme();
	}



}
