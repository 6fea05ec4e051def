package ru.valvonex.screenadultprofile;

public final class R {

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class id {
        public static final int button_go_to_ivi = 2131362250;
        public static final int image_avatar = 2131362623;

        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        public static final int adult_profile_screen_layout = 2131558430;

        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    private R() {
    }
}
