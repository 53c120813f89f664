/*
 * Coordinates an SMS messaging app's data as a single shared instance that extends Observable. It
 * reads conversations and messages from the platform SMS provider, paging rows by cursor position,
 * and resolves each conversation's address to a contact name. It keeps a list of quick-reply
 * templates in a serialized file in the app's data directory, and a word dictionary whose database
 * file is copied from the assets before the DatabaseHandler is first built. It also remembers
 * which conversation and screen state are current and draws round bitmaps. Observers are notified
 * only through showConfirmSendPanel.
 */
package com.meldaren.messagess6edge.control;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.util.Log;

import com.meldaren.messagess6edge.MessageInfo;
import com.meldaren.messagess6edge.model.Conversation;
import com.meldaren.messagess6edge.model.DatabaseHandler;
import com.meldaren.messagess6edge.model.Message;
import com.meldaren.messagess6edge.model.Word;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Observable;

public class Controller extends Observable {

	// Change layout state
	public static final int STATUS_LIST_CONVERSION = 0;
	/**
	 * Values stored in mCurrentState; setmCurrentState refuses only the move from STATUS_CONFIRM
	 * to STATUS_LIST_CONVERSION.
	 */
	public static final int STATUS_LIST_MESSAGES = 1;
	public static final int STATUS_LIST_TEMPLATE = 2;
	public static final int STATUS_CONFIRM = 3;

	/**
	 * Static, so it is shared by every caller; it is set only when the single instance is built,
	 * by the context passed to the first getInstance call.
	 */
	public static Context mContext;

	/**
	 * Holds only the page most recently loaded by readPage, not every thread on the device.
	 */
	private ArrayList<Conversation> mConversations;

	/**
	 * Thread id of the selected conversation, matched against Conversation.get_id() by
	 * getCurrentConversionByID.
	 */
	private int mCurrConversationID;
	private int mCurrentState;
	private final MyObserver mObserver;

	private static Controller instance;

	private DatabaseHandler mDatabaseHandler;

	private ArrayList<MessageInfo> mMessageTemplateList;

	/**
	 * Text of the template chosen for sending, held here until a caller reads it with
	 * getTemplateSending.
	 */
	private String mTmpSending;
	private ControllerListener mListener;

	private int coctaiID;

	public interface ControllerListener {
		public void onFinishLoadDictionary();
	}

	public void setCurrConversationID(int _id) {
		mCurrConversationID = _id;
	}

	public int getCurrConversationID() {
		return mCurrConversationID;
	}

	public void setTemplateMessagesSending(String tmp) {
		Log.e("Hazard", "Hazard set tmp sending string: " + tmp);
		mTmpSending = tmp;
	}

	public String getTemplateSending() {
		return mTmpSending;
	}

	public int getmCurrentState() {
		Log.e("Hazard", "Hazard getmCurrentState: " + mCurrentState);
		return mCurrentState;
	}

	public void setmCurrentState(int mCurrentState) {

		// Leaving the confirm state straight to the conversation list is ignored
		if (this.mCurrentState != STATUS_CONFIRM || mCurrentState != STATUS_LIST_CONVERSION) {
			Log.e("Hazard", "Hazard setmCurrentState: " + mCurrentState);
			this.mCurrentState = mCurrentState;
		}
	}

	/**
	 * When no page has been loaded yet, the first page of 20 threads is read before a linear
	 * search by thread id. The result is null when the current id is not in that loaded page, even
	 * if the thread exists on the device.
	 */
	public Conversation getCurrentConversionByID() {

		if (mConversations == null) {
			getAllConversationByPage(0, 20);
		}

		for (int i = 0; mConversations != null && i < mConversations.size(); i++) {
			if (mConversations.get(i).get_id() == mCurrConversationID) {
				return mConversations.get(i);
			}
		}

		return null;
	}

	/**
	 * Creates the instance lazily on first use; later calls ignore their context argument and
	 * return the same object.
	 */
	public static Controller getInstance(Context mContext) {
		if (instance == null) {
			instance = new Controller(mContext);
		}
		return instance;
	}

	/**
	 * Builds a transparent square bitmap with sides of 2 * pixels, then draws a filled circle in
	 * the border colour and a smaller circle in the fill colour on top of it. Example: pixels 10
	 * and borderWidth 2 give a 20x20 bitmap with a ring 2 px wide around a circle of radius 8.
	 * Returns null when the bitmap cannot be created.
	 */
	public static Bitmap drawCircle(int pixels, int color, int borderCorlor,
			int borderWidth) {

		int w = pixels * 2;
		int h = pixels * 2;

		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		} catch (Exception ex) {
			Log.d("", "Eagle drawCircle OOM");
		}

		if (output == null) {
			Log.d("", "Eagle ouput is null");
			return null;
		}

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(borderCorlor);
		canvas.drawCircle(pixels, pixels, pixels, paint);
		paint.setColor(color);
		canvas.drawCircle(pixels, pixels, pixels - borderWidth, paint);
		return output;
	}

	/**
	 * Same as the bordered version, but draws a single filled circle of radius pixels that touches
	 * all four edges of the 2 * pixels square.
	 */
	public static Bitmap drawCircle(int pixels, int color) {
		int w = pixels * 2;
		int h = pixels * 2;
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		} catch (Exception ex) {
			Log.d("", "Eagle drawCircle OOM");
		}

		if (output == null) {
			Log.d("", "Eagle ouput is null");
			return null;
		}

		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawCircle(pixels, pixels, pixels, paint);

		return output;
	}

	private Controller(Context _context) {

		mContext = _context;
		mObserver = MyObserver.getIntance();
		// Runs before the DatabaseHandler is built, so that the dictionary database file has
		// already been copied from the assets when the handler opens it.
		checkDictionaryDatabase();

		if (mDatabaseHandler == null) {
			mDatabaseHandler = new DatabaseHandler(mContext);
		}
		coctaiID = -1;
	}

	public int getCoctaiID() {
		return coctaiID;
	}
	
	public void setCoctaiID(int coctaiID) {
		this.coctaiID = coctaiID;
	}

	/**
	 * Total number of grouped thread rows reported by the most recent readPage call.
	 */
	int totalItem;

	public int getTotalItem() {

		return totalItem;
	}

	/**
	 * start is a page index, not a row offset: readPage skips start * maxItem rows. Returns the
	 * shared list, which holds only the requested page when that page lay within the result.
	 */
	public ArrayList<Conversation> getAllConversationByPage(int start,
			int maxItem) {
		long starttime = System.currentTimeMillis();

		totalItem = readPage(start, maxItem);
		Log.e("Hazard",
				"Hazard get all mail time:"
						+ (System.currentTimeMillis() - starttime));
		return mConversations;
	}

	/**
	 * Tries the newer PhoneLookup URI by reflection and falls back to the legacy Contacts API when
	 * the class or field is missing. Returns "" when no contact matches.
	 */
	public String getContactName(String phoneNumber) {

		Uri mBaseUri = Contacts.Phones.CONTENT_FILTER_URL;
		String DISPLAY_NAME = Contacts.People.NAME;
		try {
			Class<?> c = Class.forName("android.provider.ContactsContract$PhoneLookup");
			mBaseUri = (Uri) c.getField("CONTENT_FILTER_URI").get(mBaseUri);
			DISPLAY_NAME = "display_name";
		}
		catch (Exception e) {
		}

		String projection[] = new String[] { DISPLAY_NAME };

		Uri uri = Uri.withAppendedPath(mBaseUri, Uri.encode(phoneNumber));
		ContentResolver cr = mContext.getContentResolver();
		Cursor cur = cr.query(uri, projection, null, null, null);

		String contactName = "";
		if (cur.moveToFirst()) {
			contactName = cur.getString(0);
		}
		cur.close();
		return contactName;
	}
	

	/**
	 * Returns null when the query yields no cursor or no matching row, and "" when reading the row
	 * throws. readPage treats both as "no name" and shows the phone number instead.
	 */
	public String getContactName(Context context, String phoneNumber) {
		ContentResolver cr = context.getContentResolver();
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
		Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
		if (cursor == null) {
			return null;
		}
		String contactName = null;
		try{
			if(cursor.moveToFirst()) {
				contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
		}catch (Exception e) {
			return "";
		}
		finally{
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}

		}
		return contactName;
	}

	/**
	 * Replaces the conversation's messages with every SMS row whose thread_id equals the
	 * conversation id, with no paging. The name is set to the raw address here. Exceptions are
	 * swallowed, so the conversation may be left empty or partly filled.
	 */
	public synchronized void readMessageInConverstation(Conversation con) {

		Uri SMS_INBOX = Uri.parse("content://sms/");

		String[] reqCols = new String[] { "_id", "address", "body", "thread_id",
				"date", "read", "type" };

		ContentResolver cr = mContext.getContentResolver();

		String condition = "thread_id" + " = " + con.get_id();

		Cursor c = null;
		try {
			c = cr.query(SMS_INBOX, reqCols, condition, null, null);

			con.clearMessage();

			if (c != null) {
				while (c.moveToNext()) {
					Message tmp = new Message();

					tmp.set_id(Integer.parseInt(c.getString(0)));
					tmp.setAddress(c.getString(1));

					tmp.setName(tmp.getAddress());

					tmp.setBody(c.getString(2));
					tmp.setThread_id(Integer.parseInt(c.getString(3)));
					tmp.setDate(c.getString(4));

					tmp.setRead("1".equals(c.getString(5)));
					tmp.setType(c.getInt(6));

					con.addMessage(tmp);
				}
			}

			if (c != null) {
				c.close();
				c = null;
			}

		} catch (Exception e) {

		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
	}

	/**
	 * Reads one page of a thread and returns the thread's total message count, or 0 if the query
	 * fails. The conversation's messages are replaced only when the page start lies within the
	 * result; otherwise its current list is kept.
	 */
	public synchronized int readMessageInConverstationByPage(Conversation con,
			int cur_page, int pageSize) {
		Uri SMS_INBOX = Uri.parse("content://sms/");

		String[] reqCols = new String[] { "_id", "address", "body", "thread_id",
				"date", "read", "type" };

		ContentResolver cr = mContext.getContentResolver();

		String condition = "thread_id" + " = " + con.get_id();

		Cursor c = null;
		int ret = 0;
		try {
			c = cr.query(SMS_INBOX, reqCols, condition, null, null);

			// Example: page 0 with size 20 gives -1, the position before the first row, so the
			// loop reads rows 0 to 19; page 1 gives 19, so it reads rows 20 to 39.
			int poisition = pageSize * cur_page - 1;
			if (c != null) {
				if (poisition <= c.getCount()) {
					c.moveToPosition(cur_page * pageSize - 1);
					Log.e("Hazard",
							"Hazard count message in convers: " + c.getCount());
					con.clearMessage();
					int count = 0;
					// moveToNext runs before each read because the cursor sits on the last row of
					// the previous page. The loop stops after pageSize rows or at the end of the
					// cursor.
					do {
						if (!c.moveToNext()) {
							break;
						}

						Message tmp = new Message();

						tmp.set_id(Integer.parseInt(c.getString(0)));
						tmp.setAddress(c.getString(1));

						tmp.setName(tmp.getAddress());

						tmp.setBody(c.getString(2));
						tmp.setThread_id(Integer.parseInt(c.getString(3)));
						tmp.setDate(c.getString(4));

						tmp.setRead("1".equals(c.getString(5)));
						tmp.setType(c.getInt(6));

						con.addMessage(tmp);

						count++;

					} while (count != pageSize);

				} else {
					ret = c.getCount();
				}

				// Both branches end with the full row count of the thread, so callers can work out
				// how many pages there are.
				ret = c.getCount();
			}

			if (c != null) {
				c.close();
				c = null;
			}

		} catch (Exception e) {

		} finally {

			if (c != null) {
				c.close();
			}
		}
		return ret;
	}

	/**
	 * Same paging scheme as readMessageInConverstationByPage, but over threads: effective is the
	 * page index. Each row becomes a Conversation whose short text is the body column and whose
	 * name is the contact name, or the phone number when no name is found. Returns the number of
	 * thread rows, or 0 after a logged exception.
	 */
	private synchronized int readPage(int effective, int pageSize) {
		Uri SMS_INBOX = Uri.parse("content://sms/");

		// With the grouping below, SQLite returns the bare columns from the row that holds
		// MAX(_id), so each thread is shown with its newest message.
		String[] reqCols = new String[] { "MAX(_id)", "address", "body",
				"thread_id", "date", "read", "type" };

		ContentResolver cr = mContext.getContentResolver();

		// Groups the messages by thread through the selection clause
		String condition = "address IS NOT NULL) GROUP BY (thread_id";
		Cursor c = null;
		int ret = 0;
		try {
			c = cr.query(SMS_INBOX, reqCols, condition, null, null);

			int poisition = pageSize * effective - 1;
			if (c != null) {
				if (poisition <= c.getCount()) {
					Log.e("Hazard", "Hazard count: " + c.getCount());

					// The list object is reused rather than replaced, so references already handed
					// out by getAllConversationByPage see the new page.
					if (mConversations == null) {
						mConversations = new ArrayList<>();
					} else {
						mConversations.clear();
					}
					c.moveToPosition(pageSize * effective - 1);
					int count = 0;
					do {
						if (!c.moveToNext()) {
							break;
						}

						Conversation conversation = new Conversation();
						conversation.set_id(Integer.parseInt(c.getString(3)));
						conversation.setShortDest(c.getString(2));
						conversation.setPhone(c.getString(1));
						conversation.setDate(c.getString(4));
						// A read value of "1" means read; any other string counts as unread.
						if (c.getString(5).equals("1")) {
							conversation.setRead(true);
						} else {
							conversation.setRead(false);
						}

						String name = getContactName(mContext, conversation.getPhone());
						if (name == null || name.length() <= 0) {
							name = conversation.getPhone();
						}
						conversation.setName(name);
						mConversations.add(conversation);
						Log.e("Hazard", "Hazard add success:" + mConversations.size());
						count++;
					} while (count != pageSize);
				} else {
					ret = c.getCount();
				}
			}

			ret = c.getCount();

			if (c != null && !c.isClosed()) {
				c.close();
				c = null;
			}

		} catch (Exception e) {
			Log.d("Controller", "Hazard readPage exp: " + e.toString());
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		Log.e("Hazard", "Hazard return count: " + (mConversations == null ? 0 : mConversations.size()));
		return ret;
	}

	/**
	 * No sent or delivery intents are passed, so true only means sendTextMessage did not throw,
	 * not that the message arrived.
	 */
	public boolean sendSMSMessage(String phone, String body) {
		Log.i("Send SMS", "");
		boolean isSuccess = true;
		try {
			SmsManager smsManager = SmsManager.getDefault();
			Log.e("Hazard", "Hazard send message content: " + phone + " - "
					+ body);
			smsManager.sendTextMessage(phone, null, body, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Hazard", "Hazard send message error: " + e.toString());
			isSuccess = false;
		}
		return isSuccess;

	}

	/**
	 * Walks backwards so that removing an item does not shift the indices not yet visited. The
	 * surviving list is then written to the file.
	 */
	public void deleteSelectedMessageTemplate() {

		if (mMessageTemplateList == null || mMessageTemplateList.size() <= 0) {
			return;
		}

		for (int i = mMessageTemplateList.size() - 1; i >= 0; i--) {
			if (i < mMessageTemplateList.size()
					&& mMessageTemplateList.get(i).isSelected()) {
				mMessageTemplateList.remove(i);
			}
		}
		writeMessageTemplatesListData();
	}

	/**
	 * A cached non-empty list is returned as it is. Otherwise the serialized list is read from
	 * gearfitnote.data in the app's data directory, or from a path named after the package if that
	 * directory cannot be found. An empty result is seeded with the built-in quick messages, which
	 * are written to the file only by the next change.
	 */
	public ArrayList<MessageInfo> getMessageTemplate() {
		if (mMessageTemplateList != null && mMessageTemplateList.size() > 0) {
			return mMessageTemplateList;
		} else {
			mMessageTemplateList = new ArrayList<>();
		}

		InputStream input = null;
		ObjectInputStream objectIn = null;
		try {

			PackageManager m = mContext.getPackageManager();
			String s = mContext.getPackageName();
			try {
				PackageInfo p = m.getPackageInfo(s, 0);
				s = p.applicationInfo.dataDir;

			} catch (Exception e) {
				Log.w("yourtag", "Error Package name not found ", e);
			}

			File dir = new File(s, "gearfitnote.data");

			if (dir.exists()) {
				input = new FileInputStream(dir);
				objectIn = new ObjectInputStream(input);
				try {
					mMessageTemplateList = (ArrayList<MessageInfo>) objectIn
							.readObject();
				} catch (Exception e) {

				} finally {
					input.close();
					objectIn.close();
				}
			}

			Log.e("Hazard", "Hazard - load success");

		} catch (Exception e) {
			Log.e("Hazard", "Hazard - load faild: " + e.toString());
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			if (objectIn != null) {
				try {
					objectIn.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

		if (mMessageTemplateList.size() <= 0) {
			for (int i = 0; i < MessageInfo.TEMPLATE_QUICK_MESSAGES.length; i++) {
				MessageInfo message = new MessageInfo();
				message.setContent(MessageInfo.TEMPLATE_QUICK_MESSAGES[i]);
				mMessageTemplateList.add(message);
			}
		}

		return mMessageTemplateList;
	}

	/**
	 * Overwrites the file with the whole list through Java serialization; returns false if the
	 * file cannot be opened or any element cannot be serialized.
	 */
	private boolean writeMessageTemplatesListData() {
		boolean isSuccess = true;
		ObjectOutputStream objectOut = null;
		FileOutputStream fileOut = null;
		try {

			PackageManager m = mContext.getPackageManager();
			String s = mContext.getPackageName();
			try {
				PackageInfo p = m.getPackageInfo(s, 0);
				s = p.applicationInfo.dataDir;
				Log.e("Hazard", "Hazard data folder: " + s);

			} catch (Exception e) {
				Log.w("yourtag", "Error Package name not found ", e);
			}
			File dir = new File(s, "gearfitnote.data");

			fileOut = new FileOutputStream(dir);
			objectOut = new ObjectOutputStream(fileOut);
			objectOut.writeObject(mMessageTemplateList);
			objectOut.close();
			fileOut.close();
			Log.e("Hazard", "Hazard - write success");

		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		} finally {
			if (objectOut != null) {
				try {
					objectOut.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Loads the list first when it is null, so the new template is added to the saved ones instead
	 * of replacing them when the file is rewritten.
	 */
	public void addTemplateMessate(MessageInfo message) {

		if (mMessageTemplateList == null) {
			getMessageTemplate();
		}
		mMessageTemplateList.add(message);
		writeMessageTemplatesListData();
	}

	/**
	 * Expects the list to have been loaded already through getMessageTemplate. Only the content is
	 * copied into the existing entry; a null content or an out-of-range position leaves the list
	 * and the file unchanged.
	 */
	public void editMessageTemplate(int pos, MessageInfo message) {

		if (pos == -1 || pos < 0 || pos >= mMessageTemplateList.size()) {
			return;
		}

		String content = message.getContent();
		if (content != null) {
			mMessageTemplateList.get(pos).setContent(content);
			writeMessageTemplatesListData();
		}
	}

	/**
	 * Copies the database only when no file exists at the database path; an existing file, even an
	 * empty one, is left alone.
	 */
	private void checkDictionaryDatabase() {
		long starttime = System.currentTimeMillis();
		File f = mContext.getDatabasePath(DatabaseHandler.DATABASE_NAME);

		if (f.exists()) {
			Log.e("Hazard", "Hazard db exits");
		} else {
			Log.e("Hazard", "Hazard write db");
			boolean isWrite = writeDB();
			Log.e("Hazard",
					"Hazard time write db: " + isWrite + " = "
							+ (System.currentTimeMillis() - starttime));
		}

	}

	/**
	 * Streams the asset in 1 KB chunks and returns false on an IOException, which can leave a
	 * partly written file at the destination.
	 */
	private boolean copyFromAssests(String file, File db) {
		boolean isSucces = true;
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {

			myInput = mContext.getApplicationContext().getAssets().open(file);

			// Open the empty db as the output stream
			myOutput = new FileOutputStream(db);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

		} catch (IOException e) {
			e.printStackTrace();
			isSucces = false;
		} finally {

			if (myInput != null) {
				try {
					myInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (myOutput != null) {
				try {
					myOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isSucces;
	}

	/**
	 * Creates <dataDir>/databases if needed, then copies the database and its -journal file from
	 * the assets, each only when it is missing. The result reflects the last copy attempted, so a
	 * journal copy that succeeds after a failed database copy still reports true.
	 */
	private boolean writeDB() {
		boolean isSuccess = true;
		ObjectOutputStream objectOut = null;
		FileOutputStream fileOut = null;
		try {

			PackageManager m = mContext.getPackageManager();
			String s = mContext.getPackageName();
			try {
				PackageInfo p = m.getPackageInfo(s, 0);
				s = p.applicationInfo.dataDir;
				Log.e("Hazard", "Hazard data folder: " + s);

			} catch (Exception e) {
				Log.w("yourtag", "Error Package name not found ", e);
			}

			File dirDB = new File(s + "/databases");
			if (dirDB.exists() || dirDB.mkdir()) {
				File db = new File(dirDB, DatabaseHandler.DATABASE_NAME);
				if (!db.exists()) {
					isSuccess = copyFromAssests(DatabaseHandler.DATABASE_NAME,
							db);
				}

				File dbtmp = new File(dirDB, DatabaseHandler.DATABASE_NAME
						+ "-journal");
				if (!dbtmp.exists()) {
					isSuccess = copyFromAssests(DatabaseHandler.DATABASE_NAME
							+ "-journal", dbtmp);
				}

			} else {
				return false;
			}
			Log.e("Hazard", "Hazard - write success");

		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		} finally {
			if (objectOut != null) {
				try {
					objectOut.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

		return isSuccess;
	}

	public boolean deleteWord(Word word) {
		return mDatabaseHandler.deleteWord(word);
	}

	public boolean inCreaseWord(String key) {
		boolean isSuccess = mDatabaseHandler.increaseCountWord(key);
		Log.e("Hazard", "Hazard increase word: " + isSuccess);
		return isSuccess;
	}

	public boolean updateWord(Word word) {
		return mDatabaseHandler.updateWord(word);
	}

	public boolean addWord(Word word) {
		return mDatabaseHandler.addWord(word);
	}

	/**
	 * If the table comes back empty, it re-runs the copy check and queries once more. That helps
	 * only when the database file itself was missing.
	 */
	public ArrayList<Word> getAllWordByOrder() {
		ArrayList<Word> mList = mDatabaseHandler.getAllWordByOrder();
		if (mList == null || mList.size() <= 0) {
			checkDictionaryDatabase();
			mList = mDatabaseHandler.getAllWordByOrder();
		}
		return mList;
	}

	public ArrayList<Word> searchListWordT9(String key) {
		return mDatabaseHandler.searchWords(key);
	}

	/**
	 * Returns "" rather than null when no word matches the key or the matched word has no text.
	 */
	public String searchWordT9(String key) {
		Word word = mDatabaseHandler.searchFirstWord(key);
		return (word == null || word.getWord() == null ? "" : word.getWord());
	}

	public void setControllerListener(ControllerListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Crops a bitmap to a circle of the same size. A circle is painted onto a transparent bitmap,
	 * then the source is drawn with SRC_IN, so only pixels inside that circle keep its image.
	 * Example: a 100x100 source gives centre (50.7, 50.7) and radius 50.1. A null source returns
	 * null.
	 */
	public static Bitmap getCroppedBitmap(Bitmap bmp) {
		Bitmap output = null;
		if (bmp != null) {
			try {
				output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
						Bitmap.Config.ARGB_8888);
			} catch (Exception ex) {
			}
			Canvas canvas = new Canvas(output);

			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			canvas.drawARGB(0, 0, 0, 0);

			// Only the alpha of this colour matters, because SRC_IN replaces the colour with the
			// source bitmap's pixels.
			paint.setColor(Color.parseColor("#BAB399"));
			paint.setStrokeWidth(10);

			canvas.drawCircle(bmp.getWidth() / 2 + 0.7f, bmp.getHeight() / 2 + 0.7f,
					bmp.getWidth() / 2 + 0.1f, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bmp, rect, rect, paint);
		}

		return output;
	}

	/**
	 * Reloads the current conversation's first 20 messages before returning them; empty when the
	 * current conversation is not in the loaded page.
	 */
	public ArrayList<Message> getAllMessageInCurrConvertasion() {
		Log.d("zorro", "zorro mCurrConversation " + mCurrConversationID);
		Conversation conversation = getCurrentConversionByID();
		if (conversation == null) {
			return new ArrayList<>();
		}
		// Page 0 starts before the first row, so the first 20 rows of the thread are read.
		readMessageInConverstationByPage(conversation, 0,
				20);
		return conversation.getmListMessages();
	}

	/**
	 * Counts the rows of the thread whose read column is 0; the projection is null because only
	 * the number of rows is used.
	 */
	public int getUnreaMessageNumber(Conversation con) {

		Uri SMS_INBOX = Uri.parse("content://sms/");
		String condition = "thread_id" + " = " + con.get_id() + " AND " + "read"
				+ " = " + 0;

		ContentResolver cr = mContext.getContentResolver();

		Cursor c = cr.query(SMS_INBOX, null, condition, null, null);
		int ret = c.getCount();

		if (c != null) {
			c.close();
		}
		return ret;
	}

	public void showConfirmSendPanel(Context mContext, String contactMessage) {
		// Observable ignores notifyObservers unless setChanged was called first; the message text
		// is passed to each observer as the argument.
		setChanged();
		notifyObservers(contactMessage);
	}

}
