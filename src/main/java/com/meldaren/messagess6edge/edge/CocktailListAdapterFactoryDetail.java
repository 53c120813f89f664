/*
 * Supplies the rows of a remote list showing the messages of the current conversation as returned
 * by the Controller. The list is loaded in the constructor and reloaded in onDataSetChanged. It is
 * also reloaded inside getCount whenever it is non-null, so getViewAt indexes whatever that last
 * load returned. Each row's layout is chosen by orientation and, in portrait, by message length.
 * The row is then filled with the body text and a background colour picked from the SMS type.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.provider.Telephony;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meldaren.messagess6edge.R;
import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.model.Message;

import java.util.ArrayList;

public class CocktailListAdapterFactoryDetail implements RemoteViewsService.RemoteViewsFactory {
    static final String TAG = "CocktailListAdapterFactoryDetail ";
    private final Context mContext;
    private final Controller mController;
    /**
     * Reassigned by getCount and onDataSetChanged; getViewAt reads from it at the given position
     * without reloading.
     */
    private ArrayList<Message> mListMessage;

    public CocktailListAdapterFactoryDetail(Context context) {
        Log.d(TAG, "CocktailListAdapterFactoryDetail constructor ");
        mContext = context;
        mController = Controller.getInstance(mContext);
        mListMessage = mController.getAllMessageInCurrConvertasion();
    }

    /**
     * The position doubles as the id; hasStableIds returns false, so ids are not expected to
     * persist across reloads.
     */
    public long getItemId(int position) {
        return position;
    }

    public RemoteViews getLoadingView() {
        return null;
    }

    public RemoteViews getViewAt(int position) {

        int length;
        Log.d(TAG, "zorro getViewAt CocktailListAdapterFactoryDetail");

        Message mess = mListMessage.get(position);
        String content = mess.getBody();

        RemoteViews contentView;

        // In portrait, pick a layout sized to the message length
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Bands are 10 characters wide below 80 and 20 wide from 80 to 179, and 180 or more
            // uses panel_item_detail_14. A 95-character body falls in 80 to 99 and gets
            // panel_item_detail_9, while a 7-character one gets panel_item_detail_1.
            length = content.length();
            Log.d(TAG, "zorro getViewAt length : " + length);

            if (length < 10) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_1);
            } else if (length >= 10 && length < 20) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_2);
            } else if (length >= 20 && length < 30) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_3);
            } else if (length >= 30 && length < 40) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_4);
            } else if (length >= 40 && length < 50) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_5);
            } else if (length >= 50 && length < 60) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_6);
            } else if (length >= 60 && length < 70) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_7);
            } else if (length >= 70 && length < 80) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_8);

            } else if (length >= 80 && length < 100) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_9);
            } else if (length >= 100 && length < 120) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_10);
            } else if (length >= 120 && length < 140) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_11);
            } else if (length >= 140 && length < 160) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_12);
            } else if (length >= 160 && length < 180) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_13);
            } else {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_14);
            }


        } else {
            // Landscape, and any orientation other than portrait, uses one layout whatever the length.
            contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail);
        }


        // Set once after the branch above, since every branch creates a fresh RemoteViews that
        // needs the same tv_item_dt text.
        contentView.setTextViewText(R.id.tv_item_dt, content);

        // Received messages get a yellow background and sent ones a blue one; any other type keeps
        // the layout's background.
        if (mess.getType() == Telephony.Sms.MESSAGE_TYPE_INBOX) {
            contentView.setInt(R.id.tv_item_dt, "setBackgroundColor", Color.parseColor("#F7E58B"));
        } else if (mess.getType() == Telephony.Sms.MESSAGE_TYPE_SENT) {
            contentView.setInt(R.id.tv_item_dt, "setBackgroundColor", Color.parseColor("#C6E8F1"));
        }
        return contentView;
    }

    public int getViewTypeCount() {
        // Matches the fourteen portrait layouts plus the single landscape layout, since each
        // distinct layout a RemoteViewsFactory returns must be counted in the view type count.
        return 15;
    }

    public boolean hasStableIds() {
        return false;
    }

    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        Log.d(TAG, "zorro onDataSetChanged");
        // Reloads unconditionally, which also replaces a null list, so later getCount calls start
        // reloading as well.
        mListMessage = mController.getAllMessageInCurrConvertasion();
        Log.d(TAG, "Hazard onDataSetChanged: " + mListMessage.size());
    }

    public void onDestroy() {
    }

    // Return the number of views in your collection

    public int getCount() {

        int ret = 0;

        // A null list reports 0 rows and is not reloaded here. Otherwise the list is fetched
        // again, so the count and the following getViewAt calls reflect the Controller's current
        // messages.
        if (mListMessage != null) {
            mListMessage = mController.getAllMessageInCurrConvertasion();
            Log.d(TAG, "zorro getCount CocktailListAdapterFactoryDetail " + mListMessage.size());
            ret = mListMessage.size();
        }

        return ret;
    }
}
