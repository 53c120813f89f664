// Stand-in for the Edge-screen host's panel manager, which cannot be had here. Written from its
// callers in this app; it is not the maker's code. Each provider gets one panel; the host keeps
// the RemoteViews a panel was last given and which of its lists were told their data changed, so
// that a run can apply and look at them.
package com.samsung.android.sdk.look.cocktailbar;

import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlookCocktailManager {

	private static SlookCocktailManager instance;

	private final Map<ComponentName, Integer> mPanelIds = new HashMap<>();
	private final Map<Integer, RemoteViews> mViews = new HashMap<>();
	private final List<Integer> mChangedLists = new ArrayList<>();

	public static SlookCocktailManager getInstance(Context context) {
		if (instance == null) {
			instance = new SlookCocktailManager();
		}
		return instance;
	}

	public int[] getCocktailIds(ComponentName provider) {
		Integer id = mPanelIds.get(provider);
		if (id == null) {
			id = mPanelIds.size() + 1;
			mPanelIds.put(provider, id);
		}
		return new int[] { id };
	}

	public void updateCocktail(int cocktailId, RemoteViews views) {
		mViews.put(cocktailId, views);
	}

	public void notifyCocktailViewDataChanged(int cocktailId, int viewId) {
		mChangedLists.add(viewId);
	}

	/** What the panel shows now, or null before its first update. */
	public RemoteViews getCocktailView(int cocktailId) {
		return mViews.get(cocktailId);
	}

	/** The ids of the lists told that their data changed, oldest first. */
	public List<Integer> getChangedLists() {
		return mChangedLists;
	}
}
