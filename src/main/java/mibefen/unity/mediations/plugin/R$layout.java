/*
 * Maps layout resource names to int identifiers in the form of an Android R class, one per screen
 * or item layout of the mbridge_ views. The 47 values run without gaps from 2131558690 to
 * 2131558736, in the character-code order of the names. Each field is a static final int set to a
 * literal, so code that reads it gets the value fixed when that code is compiled, and the constant
 * can serve as a switch case label.
 */
package mibefen.unity.mediations.plugin;

/**
 * Final with a private constructor, so it holds only the static layout identifiers.
 */
public final class R$layout {
   public static final int mbridge_activity = 2131558690;
   public static final int mbridge_alertview_layout = 2131558691;
   /**
    * The view identifier R$id.mbridge_bt_container is 2131362569, a different value, so a lookup
    * by name alone must know whether it wants the layout or the view.
    */
   public static final int mbridge_bt_container = 2131558692;
   public static final int mbridge_cm_alertview = 2131558693;
   public static final int mbridge_cm_feedback_notice_layout = 2131558694;
   public static final int mbridge_cm_feedbackview = 2131558695;
   public static final int mbridge_cm_loading_layout = 2131558696;
   public static final int mbridge_interstitial_activity = 2131558697;
   public static final int mbridge_more_offer_activity = 2131558698;
   public static final int mbridge_nativex_fullbasescreen = 2131558699;
   public static final int mbridge_nativex_fullscreen_top = 2131558700;
   public static final int mbridge_nativex_mbmediaview = 2131558701;
   public static final int mbridge_nativex_playerview = 2131558702;
   public static final int mbridge_order_layout_item = 2131558703;
   public static final int mbridge_order_layout_list_landscape = 2131558704;
   public static final int mbridge_order_layout_list_portrait = 2131558705;
   public static final int mbridge_playercommon_player_view = 2131558706;
   public static final int mbridge_reward_activity_video_templete = 2131558707;
   public static final int mbridge_reward_activity_video_templete_transparent = 2131558708;
   public static final int mbridge_reward_clickable_cta = 2131558709;
   public static final int mbridge_reward_end_card_layout_landscape = 2131558710;
   /**
    * The _1302 variant comes directly after the base landscape name, at 2131558711, because a name
    * sorts before any longer name that begins with it.
    */
   public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558711;
   public static final int mbridge_reward_end_card_layout_portrait = 2131558712;
   public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558713;
   public static final int mbridge_reward_end_card_more_offer_item = 2131558714;
   public static final int mbridge_reward_endcard_h5 = 2131558715;
   public static final int mbridge_reward_endcard_native_half_landscape = 2131558716;
   public static final int mbridge_reward_endcard_native_half_portrait = 2131558717;
   public static final int mbridge_reward_endcard_native_hor = 2131558718;
   public static final int mbridge_reward_endcard_native_land = 2131558719;
   public static final int mbridge_reward_endcard_vast = 2131558720;
   /**
    * In the floor series, the numeric suffixes sort as text, not by size: _302, _5002010, _802,
    * _902 and _904 take 2131558722 to 2131558726, so _5002010 comes before _802, and _bottom
    * follows because digits sort before letters.
    */
   public static final int mbridge_reward_layer_floor = 2131558721;
   public static final int mbridge_reward_layer_floor_302 = 2131558722;
   public static final int mbridge_reward_layer_floor_5002010 = 2131558723;
   public static final int mbridge_reward_layer_floor_802 = 2131558724;
   public static final int mbridge_reward_layer_floor_902 = 2131558725;
   public static final int mbridge_reward_layer_floor_904 = 2131558726;
   public static final int mbridge_reward_layer_floor_bottom = 2131558727;
   public static final int mbridge_reward_layer_floor_half_portrait = 2131558728;
   public static final int mbridge_reward_more_offer_view = 2131558729;
   public static final int mbridge_reward_videoend_cover = 2131558730;
   public static final int mbridge_reward_videoview_item = 2131558731;
   public static final int mbridge_reward_view_tag_item = 2131558732;
   public static final int mbridge_same_choice_one_layout_landscape = 2131558733;
   public static final int mbridge_same_choice_one_layout_portrait = 2131558734;
   public static final int mbridge_splash_landscape = 2131558735;
   public static final int mbridge_splash_portrait = 2131558736;

   /**
    * Private, so no instance can be created and only the static fields are in use.
    */
   private R$layout() {
   }
}
