/*
 * Supplies the rows of a remote list of template messages, fetched from the Controller in the
 * constructor and again in onDataSetChanged. Each row shows one template's content in a single
 * layout. Tapping a row sends a fill-in intent carrying the row position and the template text.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meldaren.messagess6edge.MessageInfo;
import com.meldaren.messagess6edge.R;
import com.meldaren.messagess6edge.control.Controller;

import java.util.ArrayList;

public class CocktailListAdapterFactoryTemplate implements RemoteViewsService.RemoteViewsFactory {
    static final String TAG = "CocktailListAdapter ";
    private final Context mContext;
    private final Controller mController;
    private ArrayList<MessageInfo> mListTmpMess;

    public CocktailListAdapterFactoryTemplate(Context context) {
        Log.d(TAG, "CocktailListAdapterFactory constructor ");
        mContext = context;
        mController = Controller.getInstance(mContext);
        mListTmpMess = mController.getMessageTemplate();
    }

    public long getItemId(int position) {
        return position;
    }

    public RemoteViews getLoadingView() {
        return null;
    }

    public RemoteViews getViewAt(int position) {

        Log.d(TAG, "zorro getViewAt ");

        // Indexes the list loaded by the last reload; getCount reports that same list's size,
        // which bounds the positions the host requests.
        MessageInfo template = mListTmpMess.get(position);

        RemoteViews contentView = new RemoteViews(
                mContext.getPackageName(), R.layout.panel_item_tmp_mess);


        Bundle extras = new Bundle();
        Intent fillInIntent = new Intent();

        // The text travels alongside the position in the extras, so a click carries the template
        // as it was when this row was built.
        extras.putInt(Constants.CODE_NUMBER_TMP_MESS, position);
        extras.putString(Constants.CONTENT_TMP_MESS, template.getContent());
        fillInIntent.putExtras(extras);

        // The whole row layout is the click target, and the framework merges these extras into the
        // list's pending-intent template.
        contentView.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);

        contentView.setTextViewText(R.id.tv_item_dt, template.getContent());

        return contentView;
    }

    public int getViewTypeCount() {
        // One layout, panel_item_tmp_mess, serves every row.
        return 1;
    }

    public boolean hasStableIds() {
        return false;
    }

    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        Log.d(TAG, "zorro onDataSetChanged");

        Log.d(TAG, "Hazard test Data Change ======");

        mListTmpMess = mController.getMessageTemplate();

    }

    public void onDestroy() {
    }

    // Return the number of views in your collection

    public int getCount() {
        // A null list reports no rows.
        return mListTmpMess != null ? mListTmpMess.size() : 0;
    }


}
