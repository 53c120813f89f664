/*
 * Supplies the rows of a remote list of conversations, loading them from the Controller with
 * arguments (0, 20) both in the constructor and in onDataSetChanged. getCount reports the size of
 * that list, and getViewAt builds one row per position from the same list. Each row is coloured
 * from either a preset theme or custom colours held in AppPreferences. It shows the conversation's
 * name, description, an unread-count badge and an avatar chosen by a string preference. Two
 * fill-in intents let a tap on the avatar report a different item type than a tap on the text,
 * both carrying the conversation id.
 */
package com.meldaren.messagess6edge.edge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meldaren.messagess6edge.R;
import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.ContactManager;
import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.model.Conversation;

import java.util.ArrayList;

public class CocktailListAdapterFactory implements RemoteViewsService.RemoteViewsFactory {
    static final String TAG = "CocktailListAdapter ";
    private final Context mContext;
    private final Controller mController;
    /**
     * Replaced as a whole on each onDataSetChanged; getViewAt indexes it directly, so a position
     * only means something against the list as of the last reload.
     */
    private ArrayList<Conversation> mListConversation;

    public CocktailListAdapterFactory(Context context) {
        Log.d(TAG, "CocktailListAdapterFactory constructor ");
        mContext = context;
        mController = Controller.getInstance(mContext);
        mListConversation = mController.getAllConversationByPage(0, 20);
    }

    /**
     * The position serves as the id; because hasStableIds returns false, the host does not expect
     * ids to survive a reload.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning null lets the framework show its default loading row while getViewAt runs.
     */
    public RemoteViews getLoadingView() {
        return null;
    }

    public RemoteViews getViewAt(int position) {

        Log.d(TAG, "zorro getViewAt: " + position);
        AppPreferences mpre = AppPreferences.getInstance(mContext);
        // Theme indexes below the last entry of THEMES_LIST read four preset colour strings from
        // that table, while the last index or any higher one uses the four custom colours stored
        // in AppPreferences. With five themes, indexes 0 to 3 are presets and 4 is custom.
        int currentTheme = mpre.getCurrentThemes();
        RemoteViews contentView = new RemoteViews(
                mContext.getPackageName(), R.layout.panel_item);

        //Setting custom color
        if (currentTheme < Constants.THEMES_LIST.length - 1) {

            contentView.setInt(R.id.tv_message, "setBackgroundColor", Color.parseColor(Constants.THEMES_LIST[currentTheme][Constants.INDEX_BACKGROUND_MESSAGES_COLOR]));
            contentView.setInt(R.id.tv_item, "setBackgroundColor", Color.parseColor(Constants.THEMES_LIST[currentTheme][Constants.INDEX_BACKGROUND_NUMBER_COLOR]));
            contentView.setTextColor(R.id.tv_message, Color.parseColor(Constants.THEMES_LIST[currentTheme][Constants.INDEX_TEXT_MESSAGES_COLOR]));
            contentView.setTextColor(R.id.tv_item, Color.parseColor(Constants.THEMES_LIST[currentTheme][Constants.INDEX_TEXT_NUMBER_COLOR]));

        } else {

            contentView.setInt(R.id.tv_message, "setBackgroundColor", mpre.getColorCustomTheme(Constants.INDEX_BACKGROUND_MESSAGES_COLOR));
            contentView.setInt(R.id.tv_item, "setBackgroundColor", mpre.getColorCustomTheme(Constants.INDEX_BACKGROUND_NUMBER_COLOR));
            contentView.setTextColor(R.id.tv_message, mpre.getColorCustomTheme(Constants.INDEX_TEXT_MESSAGES_COLOR));
            contentView.setTextColor(R.id.tv_item, mpre.getColorCustomTheme(Constants.INDEX_TEXT_NUMBER_COLOR));
        }

        // Throws IndexOutOfBoundsException for a position beyond the current list; the host only
        // asks for positions below what getCount returned from this same list.
        Conversation con = mListConversation.get(position);
        Log.d(TAG, "zorro mListConversation.get(position) : " + con.get_id());

        //Set intent

        Bundle extras = new Bundle();
        // The framework merges this fill-in intent into the list's pending-intent template when
        // the avatar is tapped, passing TYPE_LIST_MESS and the conversation id.
        Intent fillInIntent = new Intent();
        fillInIntent.setAction(Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION);

        extras.putString(Constants.ITEM_TYPE, Constants.TYPE_LIST_MESS);
        extras.putInt(Constants.CODE_NUMBER, con.get_id());

        fillInIntent.putExtras(extras);
        contentView.setOnClickFillInIntent(R.id.imgIconCircle, fillInIntent);

        //Set intent 2

        Bundle extras2 = new Bundle();
        // Shared by the name and message text views, so a tap on either sends TYPE_ONE_MESS with
        // the same conversation id.
        Intent fillInIntent2 = new Intent();
        fillInIntent.setAction(Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION);

        extras2.putString(Constants.ITEM_TYPE, Constants.TYPE_ONE_MESS);
        extras2.putInt(Constants.CODE_NUMBER, con.get_id());

        fillInIntent2.putExtras(extras2);
        contentView.setOnClickFillInIntent(R.id.tv_item, fillInIntent2);
        contentView.setOnClickFillInIntent(R.id.tv_message, fillInIntent2);

        //setting image count
        int unReadMess = mController.getUnreaMessageNumber(con);
        Log.d(TAG, "zorro unReadMess : " + unReadMess);

        // Counts 1 to 5 each get their own badge drawable and 0 clears the badge. Any other count,
        // above 5 or below 0, reuses the 5 badge, so 12 unread looks the same as 5.
        switch (unReadMess) {
            case 0:
                contentView.setInt(R.id.imgCount, "setBackgroundColor", android.R.color.transparent);
                break;
            case 1:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_1);
                break;
            case 2:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_2);
                break;
            case 3:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_3);
                break;
            case 4:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_4);
                break;
            case 5:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_5);
                break;
            default:
                contentView.setInt(R.id.imgCount, "setBackgroundResource", R.drawable.countmess_5);
                break;
        }

        contentView.setTextViewText(R.id.tv_item, con.getName());
        contentView.setTextViewText(R.id.tv_message, con.getDecreption());

        // An empty id means no contact matched the phone number; the avatar branches below then
        // fall back to the bundled default drawable.
        String id = ContactManager.fetchContactIdFromPhoneNumber(mContext, con.getPhone());
        // The avatar preference is stored as a string and parsed here. A missing value gives mode
        // 0, and a non-numeric value throws NumberFormatException.
        int avatarmode = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.PREFERENCES_AVATAR, "0"));

        Bitmap avata;

        // Normal mode shows the photo unchanged and circle mode passes it through
        // Controller.getCroppedBitmap. Not-show hides the image view, and any other mode leaves
        // the layout's image as it is.
        switch (avatarmode) {
            case Constants.PREFERENCES_AVATAR_VALUE_NORMAL:
                if (!id.equals("")) {
                    avata = ContactManager.getContactPhoto(mContext, id);
                } else {
                    avata = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.avdefault);
                }

                contentView.setImageViewBitmap(R.id.imgIconCircle, avata);
                contentView.setViewVisibility(R.id.imgIconCircle, View.VISIBLE);

                break;
            case Constants.PREFERENCES_AVATAR_VALUE_CIRCLE:
                if (!id.equals("")) {
                    avata = Controller.getCroppedBitmap(ContactManager.getContactPhoto(mContext, id));
                } else {
                    avata = Controller.getCroppedBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.avdefault));
                }

                contentView.setImageViewBitmap(R.id.imgIconCircle, avata);
                contentView.setViewVisibility(R.id.imgIconCircle, View.VISIBLE);

                break;
            case Constants.PREFERENCES_AVATAR_VALUE_NOT_SHOW:
                contentView.setViewVisibility(R.id.imgIconCircle, View.GONE);
                break;
            default:
                break;
        }


        return contentView;
    }

    public int getViewTypeCount() {
        return 10;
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

        // Repeats the constructor's load; the framework calls this after the list is told its data
        // changed, before it asks again for getCount and getViewAt.
        mListConversation = mController.getAllConversationByPage(0, 20);

    }

    public void onDestroy() {
    }

    // Return the number of views in your collection

    public int getCount() {
        // A null list counts as empty, so the host asks for no rows.
        return mListConversation != null ? mListConversation.size() : 0;
    }


}
