// Stand-in for the Edge-screen host's provider base class, which cannot be had here. Written from
// its callers in this app; it is not the maker's code. The host's broadcasts are the actions
// below, each turned into the callback that the app overrides.
package com.samsung.android.sdk.look.cocktailbar;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SlookCocktailProvider extends BroadcastReceiver {

	public static final String ACTION_UPDATE = "cocktailbar.action.UPDATE";
	public static final String ACTION_VISIBILITY_CHANGED = "cocktailbar.action.VISIBILITY_CHANGED";
	public static final String ACTION_ENABLED = "cocktailbar.action.ENABLED";
	public static final String EXTRA_COCKTAIL_ID = "cocktailId";
	public static final String EXTRA_VISIBILITY = "visibility";

	@Override
	public void onReceive(Context context, Intent intent) {
		SlookCocktailManager manager = SlookCocktailManager.getInstance(context);
		String action = intent.getAction();
		if (ACTION_UPDATE.equals(action)) {
			onUpdate(context, manager,
					manager.getCocktailIds(new ComponentName(context, getClass())));
		} else if (ACTION_VISIBILITY_CHANGED.equals(action)) {
			onVisibilityChanged(context, intent.getIntExtra(EXTRA_COCKTAIL_ID, 0),
					intent.getIntExtra(EXTRA_VISIBILITY, 0));
		} else if (ACTION_ENABLED.equals(action)) {
			onEnabled(context);
		}
	}

	public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
	}

	public void onVisibilityChanged(Context context, int cocktailId, int visibility) {
	}

	public void onEnabled(Context context) {
	}
}
