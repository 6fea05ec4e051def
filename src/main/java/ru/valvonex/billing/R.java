package ru.valvonex.billing;

/**
 * Class providing access to resources of this module.
 */
public final class R {

    public static final class string {

        private string() {
        }
    }

    public static final class id {

        private id() {
        }
    }

    public static final class dimen {


        private dimen() {
        }
    }

    private R() {
    }
}
