/*
 * Drives a Samsung edge panel that moves between four screens: a root conversation list, a
 * conversation detail view with an optional reply menu, a quick-reply template list, and a
 * confirm-send view. Each screen is built as RemoteViews and pushed with updateCocktail. Its
 * buttons carry PendingIntents that broadcast named actions back to this provider, and onReceive
 * picks the next screen from the action. State shared across broadcasts lives in the Controller
 * singleton: the current panel state, the chosen conversation ID and the pending reply text. The
 * speak-reply path subscribes this provider to Controller, so a later String notification can
 * bring back the confirm view.
 */
package com.meldaren.messagess6edge.edge;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.meldaren.messagess6edge.NoDisplayActivity;
import com.meldaren.messagess6edge.R;
import com.meldaren.messagess6edge.control.AppPreferences;
import com.meldaren.messagess6edge.control.ContactManager;
import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.model.Conversation;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import java.util.Observable;
import java.util.Observer;

public class CocktailListAdapterProvider extends SlookCocktailProvider implements Observer {

	private static final String TAG = "CocktailListAdapterProvider";

	/**
	 * Builds the root screen: the list is fed by CocktailListAdapterService, the background
	 * follows the theme, and the settings button shows the default SMS app's icon.
	 */
	@Override
	public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {

		Intent intent = new Intent(context, CocktailListAdapterService.class);
		// Intent.filterEquals compares data but not extras, so writing the intent's own URI form
		// into its data field is the usual way to keep adapter intents distinct.
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

		RemoteViews currentViews = new RemoteViews(context.getPackageName(),
				R.layout.panel_layout);
		int currentTheme = AppPreferences.getInstance(context).getCurrentThemes();
		// Theme indices below 5 read a color string from the built-in THEMES_LIST. For example,
		// theme 2 parses THEMES_LIST[2][INDEX_BACKGROUND_ALL_COLOR]. Index 5 and above use the
		// stored custom color instead.
		if(currentTheme<5){
			currentViews.setInt(R.id.layout, "setBackgroundColor", Color.parseColor(Constants.THEMES_LIST[currentTheme][Constants.INDEX_BACKGROUND_ALL_COLOR]));
		}else{
			currentViews.setInt(R.id.layout, "setBackgroundColor", AppPreferences.getInstance(context).getColorCustomTheme(Constants.INDEX_BACKGROUND_ALL_COLOR));
		}

		// If the default SMS package can't be resolved, the exception is only printed and the
		// button keeps the image set in its layout.
		try {
			String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
			Drawable icon = context.getPackageManager().getApplicationIcon(defaultSmsPackageName);
			Bitmap appIcon = drawableToBitmap(icon);
			currentViews.setImageViewBitmap(R.id.btn_Setting,appIcon);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		currentViews.setRemoteAdapter(R.id.widgetlist, intent);
		// The emptylist view is shown in place of the list while the adapter has no rows.
		currentViews.setEmptyView(R.id.widgetlist, R.id.emptylist);

		// All rows share one template PendingIntent. onReceive reads CODE_NUMBER from the merged
		// intent, so each row's fill-in intent must supply it.
		setPendingIntent(context,currentViews,R.id.widgetlist);
		setPendingIntent(context,currentViews,R.id.btn_Setting);

		// Records the root screen as current; onVisibilityChanged and update read this state to
		// decide what to redraw.
		Controller.getInstance(context).setmCurrentState(Controller.STATUS_LIST_CONVERSION);
		if(Controller.getInstance(context).getmCurrentState() != Controller.STATUS_CONFIRM) {
			// Every panel ID for this provider receives the same views.
			for (int i = 0; i < cocktailIds.length; i++) {
				cocktailManager.updateCocktail(cocktailIds[i], currentViews);
			}
		}

	}

	/**
	 * Returns a BitmapDrawable's own bitmap without copying it. Any other drawable is rendered
	 * into a new ARGB_8888 bitmap at its intrinsic size.
	 */
	public static Bitmap drawableToBitmap (Drawable drawable) {

		Bitmap bitmap = null;

		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if(bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}

		// Drawables with no intrinsic size report -1 (a ColorDrawable, for example), so they are
		// drawn into a 1x1 bitmap.
		if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		// The bounds must cover the whole canvas, or draw would use the drawable's existing
		// bounds, which may be empty.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * Calls super first so the base provider handles its own broadcasts, then dispatches on the
	 * action. Any action not matched below falls to the last branch, which redraws the root
	 * screen.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		String action = intent.getAction();
		/**
		 * Từ root panel sang panel chi tiết
		 */
		if(action.equals(Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION)){

			// CODE_NUMBER is stored as the current conversation ID. The menu, back, template and
			// send actions read it back from Controller, since their intents carry no extras.
			int code_number = intent.getExtras().getInt(Constants.CODE_NUMBER);
			Log.d(TAG, "zorro : item clicked : " + code_number);
			Controller.getInstance(context).setCurrConversationID(code_number);

			showDetailPanel(context,code_number,false);
		}
		/**
		 * Từ Panel chi tiết quay về root panel
 		 */
		else if(action.equals(Constants.BACK_BTN)){

			// Rebuilds the root screen, then makes the list re-query its factory. Only the first
			// panel ID is refreshed, so at least one panel must exist.
			int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
					new ComponentName(context, CocktailListAdapterProvider.class)
			);

			onUpdate(context, SlookCocktailManager.getInstance(context), cocktailIds);

			SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(
					cocktailIds[0], R.id.widgetlist);

		}
		/**
		 * Ẩn menu panel chi tiết
		 */
		else if(action.equals(Constants.MENU_BTN_HIDE)){
			// The hide and show menu actions redraw the same conversation; only the isShowMenu
			// flag differs.
			int code_number = Controller.getInstance(context).getCurrConversationID();
			showDetailPanel(context,code_number,false);
		}
		/**
		 * Show menu panel chi tiết
		 */
		else if(action.equals(Constants.MENU_BTN_SHOW)){
			int code_number = Controller.getInstance(context).getCurrConversationID();
			Log.e("Hazard","Hazard menushow");
			showDetailPanel(context,code_number,true);
		}
		/**
		 * Từ Panel chi tiết sang đọc Reply
		 */
		else if(action.equals(Constants.REP_BTN_SPEAK)){

			KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
			boolean isKeyguardUp = km.inKeyguardRestrictedInputMode();


			// Before NoDisplayActivity starts, this sets the state to CONFIRM, clears the reply
			// text and subscribes this provider. update() can then show the confirm view once
			// Controller notifies with a String.
			Controller.getInstance(context).setmCurrentState(Controller.STATUS_CONFIRM);
			Controller.getInstance(context).setTemplateMessagesSending(null);
			Controller.getInstance(context).addObserver(this);
			if(isKeyguardUp){
				Log.e("Hazard","Hazard screen is off");
				Intent intentnew = new Intent(context,NoDisplayActivity.class);
				intentnew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);

			}else{
				Intent intentnew = new Intent(context,NoDisplayActivity.class);
				intentnew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentnew);


			}
			// Until text arrives, the confirm view shows the STRING_SAY_MESSAGES prompt. With
			// isFromRecorder true, send is hidden, and mic stays hidden because the text equals
			// the prompt.
			showConfirmSendPanel(context, Constants.STRING_SAY_MESSAGES,true);


		}
		/**
		 * Từ Panel chi tiết sang panel tin nhắn mẫu
		 */
		else if(action.equals(Constants.BTN_REP_QUICK)){

			showTmpMesslPanel(context);

		}
		/**
		 * Từ panel tin nhắn mẫu, back về panel chi tiết
		 */
		else if(action.equals(Constants.BACK_BTN_2_CURR)){

			// Going back from the template list reopens the detail screen with the reply menu
			// expanded; BTN_CANCEL below does the same.
			int code_number = Controller.getInstance(context).getCurrConversationID();
			showDetailPanel(context,code_number,true);


		}
		/**
		 * Từ panel đọc reply, back về panel chi tiết
		 */
		else if(action.equals(Constants.BTN_CANCEL)){

			int code_number = Controller.getInstance(context).getCurrConversationID();
			showDetailPanel(context,code_number,true);


		}
		/**
		 * gửi tin nhắn đã đọc
		 */
		else if(action.equals(Constants.BTN_SEND)){

			// Sends the stored reply text to the current conversation's phone. Any exception is
			// swallowed, including one from a null conversation, and the confirm view then stays
			// on screen.
			int code_number = Controller.getInstance(context).getCurrConversationID();
			String content = Controller.getInstance(context).getTemplateSending();

			try {
				Conversation con = Controller.getInstance(context).getCurrentConversionByID();
				Controller.getInstance(context).sendSMSMessage(con.getPhone(),content);
				showDetailPanel(context,code_number,false);
			}catch (Exception ex){}




		}
		/**
		 * Chọn tin nhắn mẫu, hiện panel xác nhận gửi
		 */
		else if(action.equals(Constants.COCKTAIL_LIST_TMP_MESS_CLICK_ACTION)){

			// The chosen template text is stored in Controller so that BTN_SEND,
			// onVisibilityChanged and update can use it later.
			String contentTmpMess = intent.getExtras().getString(Constants.CONTENT_TMP_MESS);
			Controller.getInstance(context).setTemplateMessagesSending(contentTmpMess);
			showConfirmSendPanel(context, contentTmpMess,false);

		}
		/**
		 * Button ROot Panel
		 */
		else{

			// Unmatched actions, including the root button, redraw the root screen from scratch.
			int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
					new ComponentName(context, CocktailListAdapterProvider.class)
			);

			onUpdate(context, SlookCocktailManager.getInstance(context), cocktailIds);

		}

	}
	/**
	 * Starts NoDisplayActivity with the given action. The action is part of filterEquals, so calls
	 * with different actions yield separate PendingIntents even with request code 0.
	 */
	protected PendingIntent getPendingSelfIntentWithActivity(Context context, String action) {
		Intent intent = new Intent(context, NoDisplayActivity.class);
		intent.setAction(action);
		return PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Returns true when the text equals an entry of STRING_ERROR_RECORDER from index 1 onward;
	 * index 0 is never compared. For example, with three entries only entries 1 and 2 are checked.
	 */
	private boolean isErrorMessages(String messages) {
		boolean isError = false;

		for(int i=1;i < Constants.STRING_ERROR_RECORDER.length;i++){
			if(messages.equals(Constants.STRING_ERROR_RECORDER[i])){
				isError = true;
			}
		}
		return isError;
	}

	/**
	 * Builds the confirm screen showing the reply text, with cancel, send and mic buttons.
	 */
	private void showConfirmSendPanel(Context context,String contentMessages,boolean isFromRecorder){
		Log.e("Hazard","Hazard show confirm sending");
		RemoteViews replayViews = new RemoteViews(context.getPackageName(),
				R.layout.panel_layout_confirm_send);
		// Devices whose Build.DEVICE contains "zen" get the _plus layout instead.
		if(Build.DEVICE.contains("zen")){
			 replayViews = new RemoteViews(context.getPackageName(),
					R.layout.panel_layout_confirm_send_plus);
		}

		replayViews.setTextViewText(R.id.txtReply,contentMessages);

		setPendingIntent(context,replayViews,R.id.btn_cancel);
		setPendingIntent(context,replayViews,R.id.btn_send);
		setPendingIntent(context,replayViews,R.id.btn_mic);

		// Typed template text that isn't an error shows only send. Recorder text or an error
		// string hides send and shows mic for a retry, unless the text is still the say prompt.
		if(!isFromRecorder && !isErrorMessages(contentMessages)){
			replayViews.setViewVisibility(R.id.btn_mic, View.GONE);
			replayViews.setViewVisibility(R.id.btn_send, View.VISIBLE);
		}else {
			replayViews.setViewVisibility(R.id.btn_send, View.GONE);
			if(!contentMessages.equals(Constants.STRING_SAY_MESSAGES)) {
				replayViews.setViewVisibility(R.id.btn_mic, View.VISIBLE);
			}
		}


		// Setting CONFIRM here lets onVisibilityChanged restore this screen when the panel is
		// reopened.
		Controller.getInstance(context).setmCurrentState(Controller.STATUS_CONFIRM);
		int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
				new ComponentName(context, CocktailListAdapterProvider.class)
		);

		SlookCocktailManager.getInstance(context).updateCocktail(cocktailIds[0], replayViews);


	}
	/**
	 * Builds the template list screen, fed by CocktailListAdapterServiceTemplate, with the
	 * contact's avatar and a back button.
	 */
	private void showTmpMesslPanel(Context context){


		Intent intentTmp = new Intent(context, CocktailListAdapterServiceTemplate.class);
		intentTmp.setData(Uri.parse(intentTmp.toUri(Intent.URI_INTENT_SCHEME)));

		RemoteViews detailViews = new RemoteViews(context.getPackageName(),
				R.layout.panel_layout_tmp_mess);
		detailViews.setEmptyView(R.id.widgetlist_tmpmess, R.id.emptylist_detail);
		detailViews.setRemoteAdapter(R.id.widgetlist_tmpmess, intentTmp);

		setPendingIntent(context,detailViews,R.id.btn_avt_dt);
		setPendingIntent(context,detailViews,R.id.btn_back_dt_to_curr);
		setPendingIntent(context,detailViews,R.id.widgetlist_tmpmess);

		Controller.getInstance(context).setmCurrentState(Controller.STATUS_LIST_TEMPLATE);

		Conversation con = Controller.getInstance(context).getCurrentConversionByID();
		// With no current conversation the contact ID is empty, and an empty ID selects the
		// bundled default avatar.
		String id = con == null ? "" : ContactManager.fetchContactIdFromPhoneNumber(context,con.getPhone());


		Bitmap avata;
		if(!id.equals("")) {
			avata = ContactManager.getContactPhoto(context, id);
		}else{
			Resources res = context.getResources();

			avata = BitmapFactory.decodeResource(res,R.drawable.avdefault);
		}
		detailViews.setImageViewBitmap(R.id.btn_avt_dt,avata);

		int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
				new ComponentName(context, CocktailListAdapterProvider.class)
		);

		SlookCocktailManager.getInstance(context).updateCocktail(cocktailIds[0], detailViews);
		// The factory is notified after the update so the template rows are reloaded, not taken
		// from the last binding.
		SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(cocktailIds[0], R.id.widgetlist_tmpmess);
	}
	/**
	 * Builds the detail screen for the current conversation. isShowMenu decides whether the three
	 * reply buttons show, and which of the show/hide toggles is visible and gets a click action.
	 */
	private void showDetailPanel(Context context,int id_conversion,boolean isShowMenu){
		Intent intentDetail = new Intent(context, CocktailListAdapterServiceDetail.class);
		intentDetail.setData(Uri.parse(intentDetail.toUri(Intent.URI_INTENT_SCHEME)));

		RemoteViews detailViews = new RemoteViews(context.getPackageName(),
				R.layout.panel_layout_detail);

		Log.e("Hazard","Hazard showDetailPanel: "+id_conversion);
		detailViews.setEmptyView(R.id.widgetlist_detail, R.id.emptylist_detail);
		detailViews.setRemoteAdapter(R.id.widgetlist_detail, intentDetail);


		setPendingIntent(context,detailViews,R.id.btn_avt_dt);
		setPendingIntent(context,detailViews,R.id.btn_back_dt);
		setPendingIntent(context,detailViews,R.id.btn_rep_device);
		setPendingIntent(context,detailViews,R.id.btn_rep_quick);
		setPendingIntent(context,detailViews,R.id.btn_rep_speak);

		if(!isShowMenu){

			detailViews.setViewVisibility(R.id.btn_rep_device, View.GONE);
			detailViews.setViewVisibility(R.id.btn_rep_quick, View.GONE);
			detailViews.setViewVisibility(R.id.btn_rep_speak, View.GONE);
			detailViews.setViewVisibility(R.id.btn_menu_hide, View.GONE);
			detailViews.setViewVisibility(R.id.btn_menu_show, View.VISIBLE);
			setPendingIntent(context,detailViews,R.id.btn_menu_show);

		}else{
			detailViews.setViewVisibility(R.id.btn_rep_device, View.VISIBLE);
			detailViews.setViewVisibility(R.id.btn_rep_quick, View.VISIBLE);
			detailViews.setViewVisibility(R.id.btn_rep_speak, View.VISIBLE);
			detailViews.setViewVisibility(R.id.btn_menu_show, View.GONE);
			detailViews.setViewVisibility(R.id.btn_menu_hide, View.VISIBLE);
			setPendingIntent(context,detailViews,R.id.btn_menu_hide);
		}


		Conversation con = Controller.getInstance(context).getCurrentConversionByID();
		String id = con == null ? "" : ContactManager.fetchContactIdFromPhoneNumber(context,con.getPhone());


		Bitmap avata;
		if(!id.equals("")) {
			avata = ContactManager.getContactPhoto(context, id);
		}else{
			Resources res = context.getResources();

			avata = BitmapFactory.decodeResource(res,R.drawable.avdefault);
		}
		detailViews.setImageViewBitmap(R.id.btn_avt_dt,avata);

		// Records the detail screen as current, so a later visibility change only refreshes the
		// list.
		Controller.getInstance(context).setmCurrentState(Controller.STATUS_LIST_MESSAGES);
		int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
				new ComponentName(context, CocktailListAdapterProvider.class)
		);

		SlookCocktailManager.getInstance(context).updateCocktail(cocktailIds[0], detailViews);

		SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(
				cocktailIds[0], R.id.widgetlist_detail);



	}

	/**
	 * Visibility 1 is taken as the panel coming into view. In CONFIRM state with reply text
	 * stored, the confirm view is redrawn; otherwise the list data is re-queried without
	 * rebuilding the views.
	 */
	@Override
	public void onVisibilityChanged(final Context context, int cocktailId, int visibility){

		if(visibility == 1) {
			if(Controller.getInstance(context).getmCurrentState() == Controller.STATUS_CONFIRM && Controller.getInstance(context).getTemplateSending() != null){
				Log.d(TAG, "Hazard onVisibilityChanged show confirm panel");
				showConfirmSendPanel(context, Controller.getInstance(context).getTemplateSending(),false);
			}else{
				Log.d(TAG, "Hazard onVisibilityChanged show root panel");
				SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(
						cocktailId, R.id.widgetlist);
			}

		}

		Log.d(TAG, "Hazard test update from visibility change");



	}

	/**
	 * Maps each view ID to its click action. List views get setPendingIntentTemplate so rows can
	 * add fill-in extras, and IDs not listed get nothing. The avatar and device-reply buttons both
	 * open SMS compose, and mic reuses REP_BTN_SPEAK to start recording again.
	 */
	private void setPendingIntent(Context context,RemoteViews currentViews,int id) {
		switch (id){
			case R.id.btn_avt_dt:
			case R.id.btn_rep_device:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntentUnlockScreen(context,Constants.AVATAR_BTN_DETAIL));
				break;
			case R.id.btn_rep_quick:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.BTN_REP_QUICK));
				break;
			case R.id.btn_rep_speak:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.REP_BTN_SPEAK));
				break;
			case R.id.btn_menu_show:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.MENU_BTN_SHOW));
				break;
			case R.id.btn_menu_hide:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.MENU_BTN_HIDE));
				break;
			case R.id.widgetlist:
				currentViews.setPendingIntentTemplate(id,
						getPendingSelfIntent(context,Constants.COCKTAIL_LIST_ADAPTER_CLICK_ACTION));
				break;
			case R.id.widgetlist_tmpmess:
				currentViews.setPendingIntentTemplate(id,
						getPendingSelfIntent(context,Constants.COCKTAIL_LIST_TMP_MESS_CLICK_ACTION));
				break;
			case R.id.btn_Setting:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntentMessage(context,Constants.BUTTON_MESSAGE));
				break;
			case R.id.btn_back_dt:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.BACK_BTN));
				break;
			case R.id.btn_back_dt_to_curr:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.BACK_BTN_2_CURR));
				break;
			case R.id.btn_send:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.BTN_SEND));
				break;
			case R.id.btn_cancel:
				currentViews.setOnClickPendingIntent(id,
						getPendingSelfIntent(context,Constants.BTN_CANCEL));
				break;
			case R.id.btn_mic:
				currentViews.setOnClickPendingIntent(id,getPendingSelfIntent(context,Constants.REP_BTN_SPEAK));
				break;
		}
	}

	/**
	 * Builds an ACTION_SENDTO intent to the current conversation's number, or to an empty number
	 * if there is none. The intent is pinned to the default SMS package when one is set.
	 */
	protected PendingIntent getPendingSelfIntentUnlockScreen(Context context, String action) {
		// Opens the default SMS app on the current conversation's number

		Conversation con = Controller.getInstance(context).getCurrentConversionByID();
		String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);

		String phone = con == null ? "" : con.getPhone();
		Uri uri = Uri.parse("sms:" + phone);
		Intent itsms = new Intent();
		itsms.setData(uri);
		itsms.putExtra(Intent.EXTRA_TEXT, "");
		itsms.putExtra("sms_body", "");
		itsms.putExtra("address", phone);
		itsms.setAction(Intent.ACTION_SENDTO);
		if(defaultSmsPackageName != null){
			itsms.setPackage(defaultSmsPackageName);
		}

		return PendingIntent.getActivity(context, 0, itsms, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	protected PendingIntent getPendingSelfIntentMessage(Context context, String action) {
		// Launches the default SMS app

		String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
		Intent itsms = context.getPackageManager().getLaunchIntentForPackage(defaultSmsPackageName);

		itsms.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return PendingIntent.getActivity(context, 0, itsms, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	/**
	 * Uses getClass() so that a subclass receives its own broadcasts. The action alone keeps these
	 * PendingIntents apart, and FLAG_UPDATE_CURRENT refreshes any existing match.
	 */
	protected PendingIntent getPendingSelfIntent(Context context, String action) {
		// An explicit intent directed at the current class (notice the
		// specified
		// context and class)
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onEnabled(Context context){
		super.onEnabled(context);

		Log.d(TAG, "onEnabled");
	}


	/**
	 * A Context payload re-queries the root list. A String payload redraws the confirm view if
	 * Controller is in CONFIRM with reply text, then unsubscribes, so each speak request is served
	 * once. Other String notifications leave the subscription in place.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if(data instanceof Context){
			Context context = (Context) data;
			int[] cocktailIds = SlookCocktailManager.getInstance(context).getCocktailIds(
					new ComponentName(context, CocktailListAdapterProvider.class)
			);

			SlookCocktailManager.getInstance(context).notifyCocktailViewDataChanged(
					cocktailIds[0], R.id.widgetlist);

		}else if(data instanceof String){
			// A String payload carries no Context, so the Context is taken from Controller's
			// static field.
			Context context = Controller.mContext;
			if(Controller.getInstance(context).getmCurrentState() == Controller.STATUS_CONFIRM && Controller.getInstance(context).getTemplateSending() != null){
				Log.d(TAG, "Hazard onVisibilityChanged show confirm panel from Observer");
				showConfirmSendPanel(context, Controller.getInstance(context).getTemplateSending(),false);
				Controller.getInstance(context).deleteObserver(this);
			}
		}





	}
}
