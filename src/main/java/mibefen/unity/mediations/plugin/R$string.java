/*
 * Maps text resource names to int identifiers in the form of an Android R class, the kind of int
 * passed to Resources.getString(int) to load text for the current locale. The 43 values run
 * without gaps from 2131886395 to 2131886437, in the character-code order of the names. Each field
 * is a static final int set to a literal, so code that reads it gets the value fixed when that
 * code is compiled, and the constant can serve as a switch case label.
 */
package mibefen.unity.mediations.plugin;

/**
 * Final, so it cannot be subclassed; its fields are static and are read through the class name.
 */
public final class R$string {
   /**
    * The first identifier; each later one is one higher, e.g.
    * mbridge_cm_feedback_dialog_close_close is 2131886396.
    */
   public static final int mbridge_cm_feedback_btn_text = 2131886395;
   public static final int mbridge_cm_feedback_dialog_close_close = 2131886396;
   public static final int mbridge_cm_feedback_dialog_close_submit = 2131886397;
   public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886398;
   public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886399;
   public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886400;
   public static final int mbridge_cm_feedback_dialog_content_other = 2131886401;
   public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886402;
   public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886403;
   public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886404;
   public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886405;
   public static final int mbridge_cm_feedback_dialog_title = 2131886406;
   public static final int mbridge_download_notify_cancel = 2131886407;
   public static final int mbridge_download_notify_continue = 2131886408;
   public static final int mbridge_download_notify_download_failed = 2131886409;
   public static final int mbridge_download_notify_download_finish_to_install = 2131886410;
   public static final int mbridge_download_notify_download_interrupt = 2131886411;
   public static final int mbridge_download_notify_downloading = 2131886412;
   /**
    * mbridge_download_notify_ins sorts ahead of mbridge_download_notify_ins_progress_des because
    * it is a prefix of that name, which gives the values 2131886413 and 2131886414.
    */
   public static final int mbridge_download_notify_ins = 2131886413;
   public static final int mbridge_download_notify_ins_progress_des = 2131886414;
   public static final int mbridge_download_notify_network_error = 2131886415;
   public static final int mbridge_download_notify_open = 2131886416;
   public static final int mbridge_download_notify_open_progress_des = 2131886417;
   public static final int mbridge_download_notify_pause = 2131886418;
   public static final int mbridge_download_notify_prefix_download = 2131886419;
   public static final int mbridge_download_notify_prefix_pause = 2131886420;
   public static final int mbridge_download_notify_start_download = 2131886421;
   public static final int mbridge_download_notify_update_finish_to_install = 2131886422;
   public static final int mbridge_download_notify_update_package = 2131886423;
   public static final int mbridge_reward_appdesc = 2131886424;
   public static final int mbridge_reward_apptitle = 2131886425;
   public static final int mbridge_reward_clickable_cta_btntext = 2131886426;
   public static final int mbridge_reward_endcard_ad = 2131886427;
   public static final int mbridge_reward_endcard_vast_notice = 2131886428;
   public static final int mbridge_reward_heat_count_unit = 2131886429;
   public static final int mbridge_reward_install = 2131886430;
   public static final int mbridge_reward_video_view_reward_time_complete = 2131886431;
   public static final int mbridge_reward_video_view_reward_time_left = 2131886432;
   public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886433;
   public static final int mbridge_reward_viewed_text_str = 2131886434;
   /**
    * The three skip-related names share the prefix mbridge_splash_count_time_can_skip, which gives
    * the base form the lowest value, 2131886435, followed by the _not and _s forms.
    */
   public static final int mbridge_splash_count_time_can_skip = 2131886435;
   public static final int mbridge_splash_count_time_can_skip_not = 2131886436;
   /**
    * The last identifier, 2131886437, is 42 above the first, so the 43 constants cover the range
    * with no gaps.
    */
   public static final int mbridge_splash_count_time_can_skip_s = 2131886437;
}
