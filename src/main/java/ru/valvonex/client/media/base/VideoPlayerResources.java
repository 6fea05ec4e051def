/*
 * Holds resource ids for the player in public static int fields, grouped under drawable, layout,
 * id and string like Android's generated R class. Every field starts at 0 and none is final, so
 * other code can assign the ids at runtime. A field read before any assignment yields 0.
 */
package ru.valvonex.client.media.base;

/**
 * Static holders for the resource ids used by the player.
 */
public class VideoPlayerResources {
    /**
     * Named R so that code importing it writes R.drawable.x, R.id.x and so on. Being static, it
     * needs no outer instance.
     */
    public static class R {
        /**
         * Image resource ids, each a separate static field that can be set on its own. The holder
         * classes never read these values themselves.
         */
        public static final class drawable{
            public static int splash = 0;
            public static int splash_land = 0;
            public static int button_pause = 0;
            public static int button_play = 0;
            public static int button_seek = 0;
            public static int button_seek_select = 0;
            public static int seek_back_left = 0;
            public static int seek_back_center = 0;
            public static int seek_back_right = 0;
            public static int seek_second_left = 0;
            public static int seek_second_center = 0;
            public static int seek_second_right = 0;
            public static int seek_progress_left = 0;
            public static int seek_progress_center = 0;
        }

        /**
         * Layout resource ids. Like the other groups, this class is final and holds only static
         * fields, so it is never instantiated.
         */
        public static final class layout{
            public static int video_pleer_external_app = 0;
            public static int time_popup = 0;
            public static int video_test = 0;
        }

        /**
         * View ids. Callers reference these fields by exactly the names listed, including
         * time_popuo_text, so renaming one breaks every reference to it.
         */
        public static final class id{
            public static int video_title = 0;
            public static int video_title_two = 0;
            public static int first_screen = 0;
            public static int video_layout = 0;
            public static int video_seek_bar = 0;
            public static int button_play_pause = 0;
            public static int progress_time_text = 0;
            public static int bottom_avd_text = 0;
            public static int video_pleer_back = 0;
            public static int pleer_avd_owner = 0;
            public static int pleer_quality_video = 0;
            public static int loader_video = 0;
            public static int rate_screen = 0;
            public static int spinner = 0;
            public static int info = 0;
            public static int pleer_share = 0;
            public static int video_url = 0;
            public static int start = 0;
            public static int popup = 0;
            public static int time_popuo_text = 0;
            public static int top_avd_panel = 0;
            public static int video_panel_base = 0;
            public static int video_panel_bottom = 0;
            public static int video_panel_top = 0;
            public static int video_session = 0;
        }

        /**
         * String resource ids. As with the other groups, assigning a field here changes it for
         * every reader in the process, since the fields are static.
         */
        public static final class string{
            public static int go_to_avd_owner_q = 0;
            public static int call_avd_owner_q = 0;
            public static int yes = 0;
            public static int error = 0;
            public static int trailers_not_available = 0;
            public static int playback_error_occured = 0;
            public static int error_ok = 0;
            public static int select_quality = 0;
            public static int avd_bottom_text = 0;
            public static int avd_bottom_text_one = 0;
            public static int go_to_avd_owner = 0;
            public static int call_avd_owner = 0;
            public static int avd_skip = 0;
            public static int session_die = 0;
            public static int no = 0;
            public static int tooltip_share = 0;
            public static int error_network_text = 0;
            public static int shq_quality = 0;
            public static int hd_1080_quality = 0;
            public static int hd_720_quality = 0;
            public static int mid_quality = 0;
            public static int low_quality = 0;
            public static int hi_quality = 0;
            public static int button_settings = 0;
        }


    }
}
