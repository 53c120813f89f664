/*
 * Lists the message templates returned by the Controller singleton and lets the user open one for
 * editing, create one, or select several and delete them. Editing and creating both go to
 * AddTemplateMessagesActivity with request code 0, and onActivityResult applies the returned text.
 * The shared mIsDeleteMode flag decides what the click handlers, the back key, the menu and the
 * adapter's row rendering do. Selection is stored on each MessageInfo in the adapter's list. After
 * each change, swichMode rebuilds the action bar title and the menu.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldaren.messagess6edge.control.Controller;

import java.util.ArrayList;
import java.util.List;

public class TextTemplateActivity extends Activity {
	ListView lv;
	MyAdapter mAdapter;
	Controller mControl;
	/**
	 * True while rows show checkboxes and a tap toggles selection; it is set by a long press or
	 * the delete action, and cleared by back or by a confirmed delete.
	 */
	boolean mIsDeleteMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.actiity_text_templates);
		lv = (ListView) findViewById(R.id.lvTemplateText);
		mControl = Controller.getInstance(this);

		mIsDeleteMode = false;
		// Resource 0 is passed because getView inflates its own row layout.
		mAdapter = new MyAdapter(this, 0, mControl.getMessageTemplate());
		lv.setAdapter(mAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mAdapter != null & mIsDeleteMode) {
					// Multiple select mode: toggle the clicked item
					mAdapter.swichSelectItem(position);
					mAdapter.notifyDataSetChanged();
					// Called after toggling so the action bar title shows the new selected count
					// and the menu is rebuilt.
					swichMode();
				} else {
					// Edit the clicked template
					Intent intent = new Intent(getApplicationContext(),
							AddTemplateMessagesActivity.class);
					// The row position travels as "id_tmp" so the result can name the template to
					// replace; -1 is reserved for a new template.
					intent.putExtra("id_tmp", position);
					startActivityForResult(intent, 0);
				}
			}
		});

		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// A long press only enters delete mode and leaves the pressed row unselected;
				// returning false reports the event as not consumed.
				if (!mIsDeleteMode) {
					mIsDeleteMode = !mIsDeleteMode;
					swichMode();
					mAdapter.notifyDataSetChanged();
				}
				return false;
			}
		});
	}

	public void swichMode() {
		if (mIsDeleteMode) {
			getActionBar().setDisplayHomeAsUpEnabled(false);
			// The count comes from scanning every item's flag, e.g. two of five selected gives "
			// 2 selected".
			getActionBar().setTitle("   " + mAdapter.getSelectedItem() + " selected");
		} else {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setTitle("Text templates");
		}
		// Makes onCreateOptionsMenu run again so menu item visibility and titles follow the new
		// mode and count.
		invalidateOptionsMenu();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				// The editor returns the text under "abc" and echoes back the "id_tmp" it was
				// started with.
				String value = data.getStringExtra("abc");

				int id_update = data.getIntExtra("id_tmp",-1);
				Log.e("Hazard", "Hazard result : " + value);

				// Text that is blank after trimming, such as "   ", is rejected and nothing is
				// stored.
				if (value == null || value.trim().length() == 0) {
					Toast.makeText(this, "Unable to save template. No text entered.",
							Toast.LENGTH_SHORT).show();
				} else {
					// -1 appends a new template; any other value replaces the template at that
					// index.
					if(id_update==-1){
					MessageInfo m = new MessageInfo();
					m.setContent(value);
					m.setSelected(false);
					mControl.addTemplateMessate(m);
					mAdapter.notifyDataSetChanged();
					Toast.makeText(this, "Saved.",
							Toast.LENGTH_SHORT).show();
					}else{
						MessageInfo m = new MessageInfo();
						m.setContent(value);
						m.setSelected(false);
						mControl.editMessageTemplate(id_update,m);
						mAdapter.notifyDataSetChanged();
						Toast.makeText(this, "Saved.",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		// In delete mode, back leaves delete mode instead of the activity
		if (mIsDeleteMode) {
			// Leaving delete mode also clears every selection, so a later delete session starts
			// with nothing selected.
			mIsDeleteMode = !mIsDeleteMode;
			swichMode();
			mAdapter.unSelectAll();
			mAdapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Caches a row's views in its tag so findViewById runs only when a row is first inflated.
	 */
	class ItemHolder {
		TextView mMessagesContent;
		CheckBox mIsSelected;
	}

	class MyAdapter extends ArrayAdapter<MessageInfo> {
		ArrayList<MessageInfo> mListTemplateMessages;
		/**
		 * Scratch holder reassigned on every getView call; it is not tied to any one row.
		 */
		private ItemHolder mItemHolder;

		public void selectAll() {
			for (int i = 0; i < mListTemplateMessages.size(); i++) {
				mListTemplateMessages.get(i).setSelected(true);
			}
		}

		public void updateData() {
			mListTemplateMessages = Controller.getInstance(TextTemplateActivity.this)
					.getMessageTemplate();
		}

		public boolean submitDelete() {
			// The adapter's list is not changed here; the deletion is left to the controller's
			// deleteSelectedMessageTemplate.
			Controller.getInstance(TextTemplateActivity.this).deleteSelectedMessageTemplate();
			return true;

		}

		/**
		 * An empty list returns true because no unselected item is found, so the menu then shows
		 * "UNSELECT ALL".
		 */
		public boolean isSelectAll() {
			for (int i = 0; i < mListTemplateMessages.size(); i++) {
				if (!mListTemplateMessages.get(i).isSelected()) {
					return false;
				}
			}
			return true;
		}

		public void unSelectAll() {
			for (int i = 0; i < mListTemplateMessages.size(); i++) {
				mListTemplateMessages.get(i).setSelected(false);
			}
		}

		public int getSelectedItem() {
			int count = 0;
			// A null list counts as zero selected.
			if (mListTemplateMessages != null) {

				for (int i = 0; i < mListTemplateMessages.size(); i++) {
					if (mListTemplateMessages.get(i).isSelected()) {
						count++;
					}
				}
			}
			return count;

		}

		public void swichSelectItem(int index) {
			// An index at or beyond the list size leaves selection unchanged.
			if (index < mListTemplateMessages.size()) {
				/**
				 * swich select item
				 */
				mListTemplateMessages.get(index).setSelected(
						!mListTemplateMessages.get(index).isSelected());
			}
			Log.e("Hazard", "Hazard swichSelectItem: " + mListTemplateMessages.get(index).isSelected());
		}

		public void selectItem(int index) {
			if (index < mListTemplateMessages.size())
				mListTemplateMessages.get(index).setSelected(true);
			Log.e("Hazard", "Hazard swichSelectItem: " + mListTemplateMessages.get(index).isSelected());
		}

		public MyAdapter(Context context, int resource,
				List<MessageInfo> objects) {
			super(context, resource, objects);
			// The cast requires the controller to hand over an ArrayList, or construction throws
			// ClassCastException.
			mListTemplateMessages = (ArrayList<MessageInfo>) objects;

		}

		@Override
		public int getCount() {
			return mListTemplateMessages != null ? mListTemplateMessages.size() : 0;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				mItemHolder = new ItemHolder();
				v = LayoutInflater.from(TextTemplateActivity.this).inflate(
						R.layout.text_template_item, parent, false);
				mItemHolder.mMessagesContent = (TextView) v
						.findViewById(R.id.txtTextTemplate);
				mItemHolder.mIsSelected = (CheckBox) v.findViewById(R.id.cbDeleteTemplate);
				v.setTag(mItemHolder);
			} else {
				mItemHolder = (ItemHolder) v.getTag();
			}
			// Checkbox visibility is read from the flag at bind time, so a mode change shows only
			// after notifyDataSetChanged.
			if (mIsDeleteMode) {
				mItemHolder.mIsSelected.setVisibility(View.VISIBLE);

			} else {
				mItemHolder.mIsSelected.setVisibility(View.GONE);

			}
			mItemHolder.mMessagesContent.setText(mListTemplateMessages.get(index)
					.getContent());

			// Checked state is set on every bind because a recycled row still carries the previous
			// item's state.
			mItemHolder.mIsSelected
					.setChecked(mListTemplateMessages.get(index).isSelected());
			Log.e("Hazard", "Hazard get view");
			return v;
		}
	}

	public void showYesNoDialog(String text) {
		// One listener serves both buttons; only the positive button acts, and "No" just closes
		// the dialog.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// Yes button clicked
					if (mAdapter != null) {
						mAdapter.submitDelete();
						// After deleting, the screen returns to normal mode and the title and menu
						// are reset.
						mIsDeleteMode = false;
						swichMode();
						mAdapter.notifyDataSetChanged();
						Toast.makeText(TextTemplateActivity.this, "Deleted",
								Toast.LENGTH_SHORT).show();
					}
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// No button clicked
					break;
				}

			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(text).setTitle("Delete")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_add:
			// go to add template activity and return to template activity when
			// user click back button
			Intent intent1 = new Intent(getApplicationContext(),
					AddTemplateMessagesActivity.class);
			intent1.putExtra("id_tmp", -1);
			startActivityForResult(intent1, 0);
			break;
		case android.R.id.home:
			finish();
			return true;

		case R.id.action_delete:
			// The first press enters delete mode; a press while already in it asks to confirm
			// deleting the selection.
			if (!mIsDeleteMode) {
				mIsDeleteMode = !mIsDeleteMode;

				swichMode();
				mAdapter.notifyDataSetChanged();
			} else {
				showYesNoDialog("Selected text template will be deleted.");
			}
			break;

		case R.id.action_selectall:
			// Toggles the selection: if every item is already selected all are cleared, otherwise
			// all are selected. swichMode then refreshes the count.
			if (mAdapter != null && mAdapter.isSelectAll()) {
				mAdapter.unSelectAll();
			} else {
				mAdapter.selectAll();
			}
			mAdapter.notifyDataSetChanged();
			swichMode();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main_text_template, menu);
		// Item 0 (select all) shows only in delete mode, and item 1 shows only outside it.
		if (mIsDeleteMode) {
			menu.getItem(0).setVisible(true);
			menu.getItem(1).setVisible(false);
		} else {
			menu.getItem(0).setVisible(false);
			menu.getItem(1).setVisible(true);
		}
		// Item 2 shows once at least one item is selected. Outside delete mode with none selected,
		// it keeps the visibility set by the menu resource.
		if (mAdapter != null && mAdapter.getSelectedItem() > 0) {
			menu.getItem(2).setVisible(true);
		} else if (mIsDeleteMode) {
			menu.getItem(2).setVisible(false);
		}

		if (mAdapter != null && mAdapter.isSelectAll()) {
			menu.getItem(0).setTitle("UNSELECT ALL");
		} else {
			menu.getItem(0).setTitle("SELECT ALL");
		}
		return true;
	}

}
