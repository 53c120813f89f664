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

/**
 * Supplies the message bubbles of the current conversation, choosing a layout sized to the text
 * length.
 */
public class CocktailListAdapterFactoryDetail implements RemoteViewsService.RemoteViewsFactory {
    static final String TAG = "CocktailListAdapterFactoryDetail ";
    private final Context mContext;
    private final Controller mController;
    private ArrayList<Message> mListMessage;

    public CocktailListAdapterFactoryDetail(Context context) {
        Log.d(TAG, "CocktailListAdapterFactoryDetail constructor ");
        mContext = context;
        mController = Controller.getInstance(mContext);
        // This holds whatever conversation the controller considers current at the time of the
        // call.
        mListMessage = mController.getAllMessageInCurrConvertasion();
    }

    public long getItemId(int position) {
        return position;
    }

    public RemoteViews getLoadingView() {
        return null;
    }

    public RemoteViews getViewAt(int position) {

        // This holds the message length in characters, not a pixel width.
        int width;
        Log.d(TAG, "zorro getViewAt CocktailListAdapterFactoryDetail");

        // getBody must not be null, because length() is called on it in portrait.
        Message mess = mListMessage.get(position);
        String content = mess.getBody();

        RemoteViews contentView;

        // In portrait, pick a layout sized to the message length
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = content.length();
            Log.d(TAG, "zorro getViewAt width : " + width);

            if (width < 10) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_1);
            } else if (width >= 10 && width < 20) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_2);
            } else if (width >= 20 && width < 30) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_3);
            } else if (width >= 30 && width < 40) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_4);
            } else if (width >= 40 && width < 50) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_5);
            } else if (width >= 50 && width < 60) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_6);
            } else if (width >= 60 && width < 70) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_7);
            } else if (width >= 70 && width < 80) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_8);

            } else if (width >= 80 && width < 100) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_9);
            } else if (width >= 100 && width < 120) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_10);
            } else if (width >= 120 && width < 140) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_11);
            } else if (width >= 140 && width < 160) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_12);
            } else if (width >= 160 && width < 180) {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_13);
            } else {
                contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail_14);
            }


        } else {
            // Landscape, and any orientation other than portrait, uses one layout whatever the length.
            contentView = new RemoteViews(mContext.getPackageName(), R.layout.panel_item_detail);
        }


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
        // 15 covers the 14 portrait layouts plus the landscape one. Adding a layout means this
        // number must go up.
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
        mListMessage = mController.getAllMessageInCurrConvertasion();
        Log.d(TAG, "Hazard onDataSetChanged: " + mListMessage.size());
    }

    public void onDestroy() {
    }

    // Return the number of views in your collection

    public int getCount() {

        int ret = 0;

        // getCount reloads the list itself, so the count and the later getViewAt calls use the
        // newest data. A null list stays null and counts as 0.
        if (mListMessage != null) {
            mListMessage = mController.getAllMessageInCurrConvertasion();
            Log.d(TAG, "zorro getCount CocktailListAdapterFactoryDetail " + mListMessage.size());
            ret = mListMessage.size();
        }

        return ret;
    }
}
