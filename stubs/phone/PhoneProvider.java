// Stand-in for the phone's own SMS and Contacts content providers, which are not part of this app
// and cannot be had here. Runs and tests register it under the authorities "sms" and
// "com.android.contacts". It keeps its rows in an in-memory SQLite database, takes inserts to fill
// it, and answers the queries the app makes: SMS rows (the selection is put in parentheses, as the
// phone's provider does, so a selection may close it and add a GROUP BY), lookup of a contact by
// phone number, and a contact's photo.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

public class PhoneProvider extends ContentProvider {

	private SQLiteDatabase mDb;

	@Override
	public boolean onCreate() {
		mDb = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT,"
						+ " body TEXT, thread_id INTEGER, date INTEGER, read INTEGER DEFAULT 0,"
						+ " type INTEGER DEFAULT 1)");
				// data15 is the phone's column name for a contact's photo
				db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " number TEXT, display_name TEXT, data15 BLOB)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		List<String> path = uri.getPathSegments();
		if ("sms".equals(uri.getAuthority())) {
			return mDb.query("sms", projection, selection == null ? null : "(" + selection + ")",
					selectionArgs, null, null, sortOrder == null ? "date DESC" : sortOrder);
		}
		if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
			return mDb.query("contacts", projection, "number = ?", new String[] { path.get(1) },
					null, null, null);
		}
		if (path.size() == 3 && path.get(0).equals("contacts") && path.get(2).equals("photo")) {
			return mDb.query("contacts", projection, "_id = ?", new String[] { path.get(1) },
					null, null, null);
		}
		return null;
	}

	/**
	 * An SMS without a thread_id joins the thread of its address, or starts a new one.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = "sms".equals(uri.getAuthority()) ? "sms" : "contacts";
		if (table.equals("sms") && !values.containsKey("thread_id")) {
			Cursor c = mDb.rawQuery("SELECT COALESCE((SELECT thread_id FROM sms WHERE address = ?"
					+ " LIMIT 1), (SELECT COALESCE(MAX(thread_id), 0) + 1 FROM sms))",
					new String[] { values.getAsString("address") });
			c.moveToFirst();
			values.put("thread_id", c.getInt(0));
			c.close();
		}
		long id = mDb.insert(table, null, values);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Changes no row and returns 0, unlike the phone's SMS provider, which updates matching
		// rows and returns their count.
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Likewise removes nothing, where the phone's provider deletes matching rows.
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
