/*
 * Gives every Robolectric test a known starting point. setUp nulls the static singleton fields by
 * reflection so no instance carries over between tests. It registers PhoneProvider for the SMS and
 * contacts authorities, and installs a default SMS package with a launcher activity and a solid
 * green icon that tests can recognise. The helpers open private fields, drain the main looper and
 * insert SMS rows.
 */
package com.meldaren.messagess6edge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.model.Dictionary;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowTelephony;

import java.lang.reflect.Field;

import phone.PhoneProvider;

/** Fresh app state for each test: singletons cleared, the phone's providers and SMS app in place. */
public class AppTestSupport {
	public static final String SMS_APP = "com.example.sms";

	public static Application setUp() throws Exception {
		// AppPreferences.getInstance builds a new object only while its field is null, so clearing
		// these fields makes the next getInstance call create fresh objects.
		reset(Controller.class, "instance");
		reset(AppPreferences.class, "instance");
		reset(Dictionary.class, "mDictionaryInstance");
		reset(SlookCocktailManager.class, "instance");
		// setupContentProvider creates the provider under the "sms" authority, and the same object
		// is then registered for com.android.contacts, so one provider answers both.
		ShadowContentResolver.registerProviderInternal("com.android.contacts",
				Robolectric.setupContentProvider(PhoneProvider.class, "sms"));
		Application app = RuntimeEnvironment.getApplication();
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
		PackageInfo info = new PackageInfo();
		info.packageName = SMS_APP;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = SMS_APP;
		shadowOf(app.getPackageManager()).installPackage(info);
		Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		// Tests compare pixels against this exact green to prove a view shows the SMS app's icon.
		icon.eraseColor(Color.rgb(0x43, 0xA0, 0x47));
		shadowOf(app.getPackageManager()).setApplicationIcon(SMS_APP,
				new BitmapDrawable(app.getResources(), icon));
		ComponentName main = new ComponentName(SMS_APP, SMS_APP + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		// A MAIN/LAUNCHER filter makes the package resolve as a launchable app, not just an
		// installed one.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		return app;
	}

	static void reset(Class<?> type, String field) throws Exception {
		// The field is static, so the receiver argument is null, and the field is set to null.
		field(type, field).set(null, null);
	}

	static Field field(Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static void idle() {
		// Runs everything queued on the main looper, such as broadcast delivery, so the assertions
		// see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void sms(Application app, String address, String body, long date, int read, int type) {
		ContentValues v = new ContentValues();
		v.put("address", address);
		v.put("body", body);
		v.put("date", date);
		v.put("read", read);
		v.put("type", type);
		app.getContentResolver().insert(Uri.parse("content://sms/"), v);
	}
}
