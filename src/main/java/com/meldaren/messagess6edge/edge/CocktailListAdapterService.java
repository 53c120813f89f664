/*
 * Feeds the root panel's list: each time the host binds, it returns a new
 * CocktailListAdapterFactory built on the application context.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class CocktailListAdapterService extends RemoteViewsService {

	private static final String TAG = "CocktailListAdapterService";

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {

		Log.d(TAG, "zorro onGetViewFactory");

		return new CocktailListAdapterFactory(getApplicationContext());
	}

}
