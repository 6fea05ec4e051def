package ru.valvonex.screen;

/**
 * A collection of resource identifiers generated from resource files.
 */
public final class R {
    private R() {}

    public final static class animator {
        private animator() {}
    }

    public final static class attr {
        private attr() {}
    }

    public final static class bool {
        private bool() {}
    }

    public final static class dimen {
        private dimen() {}
    }

    public final static class drawable {
        private drawable() {}
    }

    public final static class id {
        private id() {}
    }

    public final static class integer {
        private integer() {}
    }

    public final static class layout {
        private layout() {}
    }

    public final static class string {
        private string() {}
    }

    public final static class style {
        private style() {}
    }

    public final static class styleable {

        public final static int[] ElasticNestedScrollView =
            new int[] {
                2130971753, 2130971754, 2130971755, 2130974406
            };

        public final static int[] SubscriptionMetaGenreView =
            new int[] {
                2130969653, 2130971839, 2130972121, 2130972283,
                2130975310
            };

        public final static int[] SubscriptionOnboardingCounter =
            new int[] {
                2130969837, 2130970043
            };

        public final static int[] SubscriptionOnboardingPoster =
            new int[] {
                2130969653
            };

        private styleable() {}
    }
}
