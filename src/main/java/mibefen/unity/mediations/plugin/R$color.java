/*
 * Maps each color resource name under the mbridge_ prefix to a fixed int identifier, in the form
 * of an Android R class, so code can refer to a color by a named constant instead of a raw number.
 * The values run without gaps from 2131099837 to 2131099896, one per constant, 60 in all, in the
 * order of the names. Every field is a static final int set to a literal, so Java treats each one
 * as a constant variable: code that reads it gets the value fixed when that code is compiled, and
 * the constant can serve as a switch case label.
 */
package mibefen.unity.mediations.plugin;

/**
 * Holds constants only; being final, it cannot be subclassed, and its private constructor blocks
 * instances, so these values are reached only through the class name.
 */
public final class R$color {
   /**
    * Each value is one more than the one above, e.g. mbridge_black is 2131099837 and
    * mbridge_black_66 is 2131099838, so no two colors here share an identifier.
    */
   public static final int mbridge_black = 2131099837;
   public static final int mbridge_black_66 = 2131099838;
   public static final int mbridge_black_alpha_50 = 2131099839;
   public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099840;
   public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099841;
   public static final int mbridge_color_999999 = 2131099842;
   public static final int mbridge_color_cc000000 = 2131099843;
   /**
    * Differs from mbridge_color_cc000000 only by a trailing 1 in its name, yet it is a separate
    * entry with its own value, 2131099844 against 2131099843.
    */
   public static final int mbridge_color_cc0000001 = 2131099844;
   public static final int mbridge_common_white = 2131099845;
   public static final int mbridge_cpb_blue = 2131099846;
   public static final int mbridge_cpb_blue_dark = 2131099847;
   public static final int mbridge_cpb_green = 2131099848;
   public static final int mbridge_cpb_green_dark = 2131099849;
   public static final int mbridge_cpb_grey = 2131099850;
   public static final int mbridge_cpb_red = 2131099851;
   public static final int mbridge_cpb_red_dark = 2131099852;
   public static final int mbridge_cpb_white = 2131099853;
   public static final int mbridge_dd_grey = 2131099854;
   public static final int mbridge_ee_grey = 2131099855;
   public static final int mbridge_interstitial_black = 2131099856;
   public static final int mbridge_interstitial_white = 2131099857;
   public static final int mbridge_more_offer_list_bg = 2131099858;
   public static final int mbridge_nativex_cta_txt_nor = 2131099859;
   public static final int mbridge_nativex_cta_txt_pre = 2131099860;
   public static final int mbridge_nativex_land_cta_bg_nor = 2131099861;
   public static final int mbridge_nativex_por_cta_bg_nor = 2131099862;
   public static final int mbridge_nativex_por_cta_bg_pre = 2131099863;
   /**
    * The same name appears in R$drawable with the value 2131231322, so a resource is identified by
    * its kind together with its name, never by the name alone.
    */
   public static final int mbridge_nativex_sound_bg = 2131099864;
   public static final int mbridge_purple_200 = 2131099865;
   public static final int mbridge_purple_500 = 2131099866;
   public static final int mbridge_purple_700 = 2131099867;
   public static final int mbridge_reward_black = 2131099868;
   public static final int mbridge_reward_cta_bg = 2131099869;
   public static final int mbridge_reward_desc_textcolor = 2131099870;
   public static final int mbridge_reward_endcard_hor_bg = 2131099871;
   public static final int mbridge_reward_endcard_land_bg = 2131099872;
   public static final int mbridge_reward_endcard_line_bg = 2131099873;
   public static final int mbridge_reward_endcard_vast_bg = 2131099874;
   public static final int mbridge_reward_kiloo_background = 2131099875;
   public static final int mbridge_reward_layer_text_bg = 2131099876;
   public static final int mbridge_reward_minicard_bg = 2131099877;
   public static final int mbridge_reward_six_black_transparent = 2131099878;
   public static final int mbridge_reward_six_black_transparent1 = 2131099879;
   public static final int mbridge_reward_six_black_transparent2 = 2131099880;
   public static final int mbridge_reward_title_textcolor = 2131099881;
   public static final int mbridge_reward_white = 2131099882;
   public static final int mbridge_splash_count_time_skip_text_color = 2131099883;
   public static final int mbridge_teal_200 = 2131099884;
   public static final int mbridge_teal_700 = 2131099885;
   public static final int mbridge_video_common_alertview_bg = 2131099886;
   public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099887;
   public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099888;
   public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099889;
   public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099890;
   public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099891;
   public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099892;
   public static final int mbridge_video_common_alertview_content_textcolor = 2131099893;
   public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099894;
   public static final int mbridge_video_common_alertview_title_textcolor = 2131099895;
   /**
    * The last entry, 2131099896, is 59 above the first, matching 60 constants with no gaps.
    */
   public static final int mbridge_white = 2131099896;

   /**
    * Private, so no object of this class can be created from outside it.
    */
   private R$color() {
   }
}
