/*
 * Feeds the detail screen's message list with a new CocktailListAdapterFactoryDetail built on the
 * application context.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class CocktailListAdapterServiceDetail extends RemoteViewsService {

	private static final String TAG = "CocktailListAdapterService";

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {

		return new CocktailListAdapterFactoryDetail(getApplicationContext());
	}

}
