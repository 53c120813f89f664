package com.lib.colorpicker;

public final class R {
    public static final class attr {
        /**  Default color of the preference, which is returned if persistent is set to true but none is persisted by the preference 
         
           <p>This is a color integer. 
           <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
         "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         
         
         
         
         @attr description
        */
        public static final int colorpicker_defaultColor = 0x7f010003;
        /**  Summary text for when no color is selected. 
         
           <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character. 
         @attr description
        */
        public static final int colorpicker_noneSelectedSummaryText = 0x7f010002;
        /**  Text to display in select none button. 
         
           <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character. 
         @attr description
        */
        public static final int colorpicker_selectNoneButtonText = 0x7f010001;
        /**  Indicates if the alpha slider and edittext should be shown. 
         
           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>". 
         @attr description
        */
        public static final int colorpicker_showAlpha = 0x7f010004;
        /**  Indicates if the hex edittext should be shown. 
         
           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>". 
         @attr description
        */
        public static final int colorpicker_showHex = 0x7f010005;
        /**  Margin between the saturationHue view and valueView as a % of value view. 
         
           <p>This is a float value. 
         @attr description
        */
        public static final int radialMargin = 0x7f010000;
    }
    public static final class color {
        public static final int disabled_gray = 0x7f070000;
        public static final int gray600 = 0x7f070001;
    }
    public static final class dimen {
        /** Default screen margins.
        */
        public static final int activity_horizontal_margin = 0x7f080004;
        public static final int hexFieldWidth = 0x7f080002;
        public static final int margin = 0x7f080000;
        public static final int preference_thumbnail_size = 0x7f080003;
        public static final int sliderWidth = 0x7f080001;
    }
    public static final class drawable {
        public static final int checker_background = 0x7f020030;
        public static final int ic_launcher = 0x7f020043;
        public static final int thumbnail_border = 0x7f02006d;
    }
    public static final class id {
        public static final int action_settings = 0x7f0d0045;
        public static final int alphaView = 0x7f0d003e;
        public static final int colorPreview = 0x7f0d0012;
        public static final int hexEdit = 0x7f0d003f;
        public static final int hueSatView = 0x7f0d003c;
        public static final int swatchView = 0x7f0d003b;
        public static final int thumbnail = 0x7f0d0011;
        public static final int valueView = 0x7f0d003d;
    }
    public static final class layout {
        public static final int color_preference_thumbnail = 0x7f030004;
        public static final int color_preference_thumbnail_disabled = 0x7f030005;
        public static final int picker = 0x7f03001e;
    }
    public static final class menu {
        public static final int main = 0x7f0c0000;
    }
    public static final class string {
        public static final int action_settings = 0x7f090002;
        public static final int app_name = 0x7f090000;
        public static final int hello_world = 0x7f090001;
    }
    public static final class style {
        /** Base application theme.
    */
        public static final int AppBaseTheme = 0x7f0a0000;
        /** Application theme.
        */
        public static final int AppTheme = 0x7f0a0001;
    }
    public static final class styleable {
        /** 
        Attributes that can be assigned to a ColorPicker.
        The ColorPicker allows choosing whether to show the alpha slider and
        edittext, whether to show the hex edittext, and whether to show a button
        to unselect colors and the text on that button.


              
           @attr description
        @attr name com.lib.colorpicker:colorpicker_selectNoneButtonText
        @attr name com.lib.colorpicker:colorpicker_noneSelectedSummaryText
        @attr name com.lib.colorpicker:colorpicker_defaultColor
        @attr name com.lib.colorpicker:colorpicker_showAlpha
        @attr name com.lib.colorpicker:colorpicker_showHex
         */
        public static final int[] ColorPicker = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005
        };
        /**  Text to display in select none button. 
         
           <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character. 
         
         @attr name com.lib.colorpicker:colorpicker_selectNoneButtonText
        */
        public static final int ColorPicker_colorpicker_selectNoneButtonText = 0;
        /**  Summary text for when no color is selected. 
         
           <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character. 
         
         @attr name com.lib.colorpicker:colorpicker_noneSelectedSummaryText
        */
        public static final int ColorPicker_colorpicker_noneSelectedSummaryText = 1;
        /**  Default color of the preference, which is returned if persistent is set to true but none is persisted by the preference 
         
           <p>This is a color integer. 
           <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
         "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         
         
         
         
         
         @attr name com.lib.colorpicker:colorpicker_defaultColor
        */
        public static final int ColorPicker_colorpicker_defaultColor = 2;
        /**  Indicates if the alpha slider and edittext should be shown. 
         
           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>". 
         
         @attr name com.lib.colorpicker:colorpicker_showAlpha
        */
        public static final int ColorPicker_colorpicker_showAlpha = 3;
        /**  Indicates if the hex edittext should be shown. 
         
           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>". 
         
         @attr name com.lib.colorpicker:colorpicker_showHex
        */
        public static final int ColorPicker_colorpicker_showHex = 4;
        /** Attributes that can be assigned to a SwatchView.
		    @attr ref R.styleable#SwatchView_radialMargin
		 
             
           @attr description
        @attr name com.lib.colorpicker:radialMargin
         */
        public static final int[] SwatchView = {
            0x7f010000
        };
        /**  Margin between the saturationHue view and valueView as a % of value view. 
         
           <p>This is a float value. 
         
         @attr name com.lib.colorpicker:radialMargin
        */
        public static final int SwatchView_radialMargin = 0;
    }
}
