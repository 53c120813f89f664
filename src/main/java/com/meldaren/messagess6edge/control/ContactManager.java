package com.meldaren.messagess6edge.control;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meldaren.messagess6edge.R;

import java.io.InputStream;

/**
 * Looks contacts up in the phone's Contacts provider.
 */
public class ContactManager {

	/**
	 * Returns the id of the contact that has this number, or "" when there is none.
	 */
	public static String fetchContactIdFromPhoneNumber(Context context, String phoneNumber) {
		// Encoding keeps characters such as '+' or spaces from breaking the number out of its path
		// segment.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phoneNumber));
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { ContactsContract.PhoneLookup._ID }, null, null, null);
		// With no match, or a null cursor, the result is "" rather than null.
		String contactId = "";
		if (cursor != null) {
			// When several contacts share the number, only the first row is used.
			if (cursor.moveToFirst()) {
				contactId = cursor.getString(0);
			}
			cursor.close();
		}
		return contactId;
	}

	/**
	 * Returns the contact's photo, or the default avatar when the contact has none.
	 */
	public static Bitmap getContactPhoto(Context context, String contactId) {
		ContentResolver cr = context.getContentResolver();
		// parseLong throws on "", so the empty id from fetchContactIdFromPhoneNumber must not
		// reach this call.
		Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
				Long.parseLong(contactId));
		Bitmap photo = null;
		InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, contactUri);
		if (input != null) {
			// decodeStream gives null for data it cannot decode, which falls through to the
			// default avatar below.
			photo = BitmapFactory.decodeStream(input);
		}
		if (photo == null) {
			photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.avdefault);
		}
		return photo;
	}
}
