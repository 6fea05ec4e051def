package ru.valvonex.screenstatementpopup;

public final class R {

    private R() {
    }

    public static final class dimen {

        private dimen() {
        }
    }

    public static final class id {

        private id() {
        }

        public static final int close_button = 2131362250;
        public static final int confirm_button = 2131362270;
        public static final int email_input = 2131362453;
        public static final int subtitle = 2131363586;
    }

    public static final class integer {

        private integer() {
        }
    }

    public static final class layout {

        private layout() {
        }

        public static final int screen_statement_popup_layout = 2131558936;
    }

    public static final class string {

        private string() {
        }
    }

    public static final class style {

        private style() {
        }
    }

}
