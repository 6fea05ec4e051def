package ru.valvonex.appcore

/**
 * The request keys a build starts with: its app version, subsite and the three signing keys
 * registered in RequestSignatureKeysHolder (AppKeysInitializer, AppKeysUtil).
 *
 * Stand-in values: the product's own built-in keys are not in the tree. Every variant below
 * carries the backend stand-in's app version and subsite (stubs/backend/catalog.json: app_version
 * 870, subsite 353) and placeholder signing keys, which the stand-in does not check.
 */
open class AppKeysInfo(
    val appVersion: Int,
    val subsite: Int,
    val key: String,
    val k1: String,
    val k2: String,
) {

    /** Phone and tablet builds; TurkDizi is the variant of the Turkish-language app. */
    object Mobile {
        object Phone {
            @JvmField
            val Instance = AppKeysInfo(STAND_IN_APP_VERSION, STAND_IN_SUBSITE, STAND_IN_KEY, STAND_IN_K1, STAND_IN_K2)

            @JvmField
            val TurkDizi = AppKeysInfo(STAND_IN_APP_VERSION, STAND_IN_SUBSITE, STAND_IN_KEY, STAND_IN_K1, STAND_IN_K2)
        }

        object Tablet {
            @JvmField
            val Instance = AppKeysInfo(STAND_IN_APP_VERSION, STAND_IN_SUBSITE, STAND_IN_KEY, STAND_IN_K1, STAND_IN_K2)

            @JvmField
            val TurkDizi = AppKeysInfo(STAND_IN_APP_VERSION, STAND_IN_SUBSITE, STAND_IN_KEY, STAND_IN_K1, STAND_IN_K2)
        }
    }

    object Tv {
        @JvmField
        val Instance = AppKeysInfo(STAND_IN_APP_VERSION, STAND_IN_SUBSITE, STAND_IN_KEY, STAND_IN_K1, STAND_IN_K2)
    }

    /**
     * Chooses the keys of the device kind: `AppKeysInfo { if (tablet) tablet { ... } else phone { ... } }`,
     * and the plain getters of the default keys of each kind.
     */
    open class Getter {
        fun phone(keys: () -> AppKeysInfo): AppKeysInfo = keys()

        fun tablet(keys: () -> AppKeysInfo): AppKeysInfo = keys()

        object Phone : Getter() {
            fun get(): AppKeysInfo = Mobile.Phone.Instance
        }

        object Tablet : Getter() {
            fun get(): AppKeysInfo = Mobile.Tablet.Instance
        }

        object Tv : Getter() {
            fun get(): AppKeysInfo = AppKeysInfo.Tv.Instance
        }
    }

    companion object {
        private const val STAND_IN_APP_VERSION = 870
        private const val STAND_IN_SUBSITE = 353
        private const val STAND_IN_KEY = "stand-in-key"
        private const val STAND_IN_K1 = "stand-in-k1"
        private const val STAND_IN_K2 = "stand-in-k2"

        operator fun invoke(choose: Getter.() -> AppKeysInfo): AppKeysInfo = Getter().choose()
    }
}
