package ru.valvonex.screenbroadcast;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}
    }

    public static final class id {
        private id() {}
    }

    public static final class integer {
        private integer() {}
    }

    public static final class layout {
        private layout() {}

        /**
         * @layout/broadcast_screen_background_layout
         */
        public static final int broadcast_screen_background_layout = 0x7f0d0026;
        /**
         * @layout/broadcast_screen_channels_layout
         */
        public static final int broadcast_screen_channels_layout = 0x7f0d0028;
        /**
         * @layout/broadcast_screen_else_block_layout
         */
        public static final int broadcast_screen_else_block_layout = 0x7f0d0029;
        /**
         * @layout/broadcast_screen_layout
         */
        public static final int broadcast_screen_layout = 0x7f0d002a;
        /**
         * @layout/broadcast_screen_logo_layout
         */
        public static final int broadcast_screen_logo_layout = 0x7f0d002b;
        /**
         * @layout/broadcast_screen_materials_layout
         */
        public static final int broadcast_screen_materials_layout = 0x7f0d002c;
        /**
         * @layout/broadcast_screen_place_referee_layout
         */
        public static final int broadcast_screen_place_referee_layout = 0x7f0d002d;
        /**
         * @layout/broadcast_screen_stage_tournament_layout
         */
        public static final int broadcast_screen_stage_tournament_layout = 0x7f0d002e;
        /**
         * @layout/broadcast_screen_status_layout
         */
        public static final int broadcast_screen_status_layout = 0x7f0d002f;
        /**
         * @layout/broadcast_screen_teams_logo_layout
         */
        public static final int broadcast_screen_teams_logo_layout = 0x7f0d0031;
        /**
         * @layout/broadcast_screen_time_layout
         */
        public static final int broadcast_screen_time_layout = 0x7f0d0032;
        /**
         * @layout/broadcast_screen_title_layout
         */
        public static final int broadcast_screen_title_layout = 0x7f0d0033;
    }

    public static final class string {
        private string() {}
    }

    public static final class style {
        private style() {}
    }
}
