/*
 * Feeds the quick-reply template list with a new CocktailListAdapterFactoryTemplate built on the
 * application context; the binding intent is not read.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class CocktailListAdapterServiceTemplate extends RemoteViewsService {

	private static final String TAG = "CocktailListAdapterServiceTemplate";

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		Log.d(TAG, "zorro CocktailListAdapterServiceTemplate");

		return new CocktailListAdapterFactoryTemplate(getApplicationContext());
	}

}
