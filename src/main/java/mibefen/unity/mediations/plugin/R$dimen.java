/*
 * Names the size values used by the mbridge_video_common_alertview layouts, as eleven consecutive
 * int identifiers from 2131165428 to 2131165438, ordered by name and set as constant variables.
 */
package mibefen.unity.mediations.plugin;

public final class R$dimen {
   public static final int mbridge_video_common_alertview_bg_padding = 2131165428;
   public static final int mbridge_video_common_alertview_button_height = 2131165429;
   public static final int mbridge_video_common_alertview_button_margintop = 2131165430;
   public static final int mbridge_video_common_alertview_button_radius = 2131165431;
   public static final int mbridge_video_common_alertview_button_textsize = 2131165432;
   public static final int mbridge_video_common_alertview_button_width = 2131165433;
   public static final int mbridge_video_common_alertview_content_margintop = 2131165434;
   public static final int mbridge_video_common_alertview_content_size = 2131165435;
   public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165436;
   public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165437;
   public static final int mbridge_video_common_alertview_title_size = 2131165438;

   /**
    * Private constructor, so the class only ever serves as a holder for the static identifiers
    * above.
    */
   private R$dimen() {
   }
}
