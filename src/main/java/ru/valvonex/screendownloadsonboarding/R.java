package ru.valvonex.screendownloadsonboarding;

public final class R {

    // layouts
    public static final class layout {

        private layout() {}
    }

    // dimens
    public static final class dimen {

        private dimen() {}
    }

    // strings
    public static final class string {

        private string() {}
    }

    // styles
    public static final class style {

        private style() {}
    }

    // ids
    public static final class id {

        private id() {}
    }

    private R() {}
}
