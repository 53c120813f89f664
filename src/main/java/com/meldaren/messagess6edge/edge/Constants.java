/*
 * Defines the shared constants for a messaging panel: integer states for which list is showing,
 * text prompts, string keys with an "s6messages." prefix, avatar display options and a theme
 * table. THEMES_LIST, BG_THEME_NAME and BG_THEME_PREVIEW are parallel arrays of SIZE_THEMES
 * entries, so position i in each describes the same theme. Each theme row is an array of color
 * strings read through the INDEX_ constants.
 */
package com.meldaren.messagess6edge.edge;

import com.meldaren.messagess6edge.R;

public class Constants {
	
	// ----------------------------------- STATE CONVERSTATION LIST ------------------
	public static final int STATE_LIST_CONVERSTATION = 0;	// state in cocktail
	public static final int STATE_LIST_MESSAGES = 1; // state in cocktail
	public static final int STATE_LIST_TEMPLATE = 2;
	public static final int STATE_CONFIRM_SEND = 3;
	public static final String STRING_SAY_MESSAGES = "Say messages...";
	
	/**
	 * Index 0 is blank, so the names occupy indexes 1 to 9; looking up index 3 gives
	 * "ERROR_AUDIO", and any index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] STRING_ERROR_RECORDER = {
			"",
			"ERROR_NETWORK_TIMEOUT",
			"ERROR_NETWORK",
			"ERROR_AUDIO",
			"ERROR_SERVER",
			"ERROR_CLIENT",
			"ERROR_SPEECH_TIMEOUT",
			"ERROR_NO_MATCH",
			"ERROR_RECOGNIZER_BUSY",
			"ERROR_INSUFFICIENT_PERMISSIONS",
	};
	
	
	// ----------------------------------- ADAPTER CONVERSTATION LIST ------------------
	
	public static final String COCKTAIL_LIST_ADAPTER_CLICK_ACTION = "s6messages.COCKTAIL_LIST_ADAPTER_ITEM_CLICK";
	/**
	 * These key strings must stay distinct from one another, because two equal values could not be
	 * told apart wherever they are compared.
	 */
	public static final String EXTRA_COCKTAIL_LIST_ADAPTER_COCKTAIL_ID = "s6messages.CocktailListAdapterCocktailId";
	public static final String AVATAR_BTN_DETAIL = "s6messages.AVATAR_BTN_DETAIL";
	public static final String BTN_CANCEL = "s6messages.BTN_CANCEL";
	public static final String BTN_SEND = "s6messages.BTN_SEND";
	/**
	 * The string value carries a MENU_ prefix that the constant name lacks (REP_BTN_SPEAK below
	 * has one too), so search for the value, not the name, when tracing where it is matched.
	 */
	public static final String BTN_REP_QUICK = "s6messages.MENU_BTN_REP_QUICK";
	public static final String REP_BTN_SPEAK = "s6messages.MENU_BTN_REPSPEAK";
	public static final String MENU_BTN_SHOW = "s6messages.MENU_BTN_SHOW";
	public static final String MENU_BTN_HIDE = "s6messages.MENU_BTN_HIDE";
	public static final String TYPE_LIST_MESS = "s6messages.TYPE_LIST_MESS";
	public static final String TYPE_ONE_MESS = "s6messages.TYPE_ONE_MESS";
	public static final String CODE_NUMBER = "s6messages.CODE_NUMBER";
	public static final String CODE_NUMBER_TMP_MESS = "s6messages.CODE_NUMBER_TMP_MESS";
	public static final String ITEM_TYPE = "s6messages.ITEM_TYPE";
	public static final String CONTENT_TMP_MESS = "s6messages.CONTENT_TMP_MESS";
	
	public static final String COCKTAIL_LIST_TMP_MESS_CLICK_ACTION = "s6messages.COCKTAIL_LIST_TMP_MESS_CLICK_ACTION";
	public static final String BACK_BTN = "s6messages.BACK_BTN";
	public static final String BACK_BTN_2_CURR = "s6messages.BACK_BTN_2_CURR";
	
	
	public static final String BUTTON_MESSAGE = "s6messages.BUTTON_MESSAGE";
	
	
	
// 	------------- avatar preferences and theme colors -----------
	
	public static final int PREFERENCES_AVATAR_VALUE_NORMAL = 0;
	/**
	 * The three avatar options are 0, 1 and 2; a value outside that range matches none of them.
	 */
	public static final int PREFERENCES_AVATAR_VALUE_CIRCLE = 1;
	public static final int PREFERENCES_AVATAR_VALUE_NOT_SHOW = 2;
	
	public static final String PREFERENCES_AVATAR = "prefavatar";
	/**
	 * These are positions inside one theme row, and each row has five entries, so only 0 to 4 are
	 * valid; for example THEMES_LIST[2][INDEX_TEXT_NUMBER_COLOR] gives "#ffff4444".
	 */
	public static final int INDEX_BACKGROUND_ALL_COLOR = 0;
	public static final int INDEX_BACKGROUND_NUMBER_COLOR = 1;
	public static final int INDEX_BACKGROUND_MESSAGES_COLOR = 2;
	public static final int INDEX_TEXT_NUMBER_COLOR = 3;
	public static final int INDEX_TEXT_MESSAGES_COLOR = 4;
	/**
	 * Must equal the length of BG_THEME_PREVIEW, BG_THEME_NAME and THEMES_LIST, which are six
	 * each, so adding a theme means updating all four together.
	 */
	public static final int SIZE_THEMES = 6; // number of themes
	
    /**
     * Kept in the same order as BG_THEME_NAME and THEMES_LIST, so preview i belongs to theme name
     * i.
     */
    public static final int[] BG_THEME_PREVIEW = {R.drawable.pre2,
    		R.drawable.pre3,
    		R.drawable.pre6,
    		R.drawable.pre8, 
    		R.drawable.pre10,
    		R.drawable.pre_custom
    };
    
    public static final String BG_THEME_NAME[] = {
		"Transparent",
		"White",
		"Dark",
		"Blue",
		"Sunshine",
		"Custom"
    };
    
    /**
     * Each row lists five color strings in INDEX_ order and is reachable from other classes only
     * through THEMES_LIST.
     */
    private static final String THEME_TRANS[] = {"#00FFFFFF", "#80FFFFFF", "#80FFFFFF", "#FFFFFF", "#FFFFFF"}; //TRANS
    private static final String THEME_WHITE[] = {"#00FFFFFF", "#BFDDDDDD", "#80DDDDDD", "#FFFFFF", "#FFFFFF"}; //WHITE
    private static final String THEME_DARK[] = {"#000000", "#1E1D1C", "#33322F", "#ffff4444", "#FFFFFF"}; //DARK
    private static final String THEME_BLUE[] = {"#00FFFFFF", "#2980B9", "#3498DB", "#000000", "#000000"}; //BLUE
    private static final String THEME_SUNSHINE[] = {"#00FFFFFF", "#FE6900", "#FE8C00", "#000000", "#000000"}; //SUN
    private static final String THEME_CUSTOM[] = {"#00FFFFFF", "#FE6900", "#FE8C00", "#000000", "#000000"}; //CUSTOM
    
    /**
     * Row i is the theme named BG_THEME_NAME[i]; for example index 3 is THEME_BLUE, named "Blue".
     * The array reference is final, but any code can still overwrite its elements.
     */
    public static final String[][] THEMES_LIST = {
    	THEME_TRANS,
    	THEME_WHITE,
    	THEME_DARK,
    	THEME_BLUE,
    	THEME_SUNSHINE,
    	THEME_CUSTOM
    };
	
}
