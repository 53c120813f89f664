/*
 * Lets the user write a new quick-reply template or edit an existing one, and returns the text to
 * the activity that started it. The "id_tmp" extra chooses the mode: an index inside Controller's
 * template list preloads that template's content, and any other value leaves the editor empty. A
 * text watcher keeps a character counter in step with the editor. Saving puts the text and the
 * index back into the result intent, and cancelling finishes with no result data.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meldaren.messagess6edge.control.Controller;

public class AddTemplateMessagesActivity extends Activity {
	
	TextView txtCount;
	EditText edtContent;
	/**
	 * Index of the template being edited, or -1 for a new template; it is handed back unchanged on
	 * save.
	 */
	int id_mess;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message);
		txtCount = (TextView) findViewById(R.id.txtTextLimitedNumber);
		edtContent = (EditText) findViewById(R.id.edtxtMessage);
		Bundle extra = getIntent().getExtras();
		id_mess = -1;
		if(extra != null){
			// If extras exist but have no "id_tmp" key, getInt returns 0, so the first template is
			// opened for editing.
			id_mess = extra.getInt("id_tmp");
		}
		// The watcher is registered before the preload setText below, so an edited template shows
		// its count straight away (for example "12/160"). A new template keeps the layout's
		// counter text until the first keystroke.
		edtContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				txtCount.setText(edtContent.getText().length() + "/160");
			}
		});
		// The bounds check keeps -1 and stale indexes out of get(); both fall through to an empty
		// editor with the default title.
		if(id_mess>=0 && id_mess< Controller.getInstance(this).getMessageTemplate().size()){
			MessageInfo mtmp = Controller.getInstance(this).getMessageTemplate().get(id_mess);
			edtContent.setText(mtmp.getContent());
			setTitle("Edit text template");
		}
		// The cursor is placed after the last character so typing appends to the existing
		// template.
		edtContent.setSelection(edtContent.getText().length());
		edtContent.setSelected(true);
		edtContent.requestFocus();
		// The keyboard request waits 200 ms so the window has time to take focus before
		// showSoftInput is called.
		new Handler().postDelayed(new Runnable() {

		    @Override
		    public void run() {
		        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.showSoftInput(edtContent, InputMethodManager.SHOW_IMPLICIT);
		    }
		}, 200);
		
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent extra;
		switch (item.getItemId()) {
		case R.id.action_cancel:
			finish();
			break;
			// The caller gets the text under "abc" and the original index under "id_tmp", so it
			// can tell a new template (-1) from an edit.
			case R.id.action_ok:
			extra = new Intent();
			Log.e("Hazard ", "Hazard return text: "+ edtContent.getText());
			extra.putExtra("abc", edtContent.getText().toString());
			extra.putExtra("id_tmp", id_mess);
			setResult(RESULT_OK, extra);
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
		// The shared custom-theme menu is reused, and its OK item is relabelled for this screen.
		menu.findItem(R.id.action_ok).setTitle("SAVE");
		return true;
	}

}
