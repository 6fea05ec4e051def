package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/** Бейдж пакета подписок: варианты для узкой и широкой раскладки. */
@Immutable
object DsSubscriptionBundleBadge {
    /**
     * Created on first access and then reused.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Typed as Narrow so callers handle both layouts alike; the value is the shared Wide object.
     */
    val wide: Narrow by lazy { Wide }

    /** Варианты `Multiple`, доступные по ключу через [all]. */
    @Immutable
    object Multiple {
        /**
         * An unknown key returns null from get.
         */
        val all: Map<String, BaseMultiple> by lazy {
            mapOf(
                "no" to No,
                "yes" to Yes,
            )
        }

        @Immutable
        open class BaseMultiple

        @Immutable
        object No : BaseMultiple()

        @Immutable
        object Yes : BaseMultiple()
    }

    /** Варианты `Style`, доступные по ключу через [all]. */
    @Immutable
    object Style {
        /**
         * mapOf keeps insertion order, so iteration yields Woan before Giel.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "woan" to Woan,
                "giel" to Giel,
            )
        }

        @Immutable
        open class BaseStyle

        @Immutable
        object Giel : BaseStyle()

        @Immutable
        object Woan : BaseStyle()
    }

    /** Вариант для узкой раскладки; базовый для [Wide]. */
    @Immutable
    open class Narrow

    /** Вариант для широкой раскладки. */
    @Immutable
    object Wide : Narrow()
}
