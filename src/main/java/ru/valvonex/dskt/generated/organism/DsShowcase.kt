/*
 * Declares showcase tokens as member-less singletons that serve as typed markers: a narrow/wide
 * adaptive pair, where Wide subclasses Narrow, plus size and status families. Each family's all
 * map links a lowercase name to its singleton and is built lazily on first read.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Design-токены showcase-блока: адаптивные варианты ([Narrow]/[Wide]),
 * размеры ([Size]) и статусы ([Status]).
 */
@Immutable
object DsShowcase {

    // ===== Адаптивные токены ([narrow]/[wide]) =====

    val narrow by lazy { Narrow() }

    /**
     * Narrow has no members, so Wide overrides nothing; narrow builds one instance on first read
     * and then reuses it.
     */
    @Immutable
    open class Narrow

    val wide by lazy { Wide }

    @Immutable
    object Wide : Narrow()

    // ===== Размер ([Size]) =====

    @Immutable
    object Size {

        @Immutable
        open class BaseSize

        @Immutable
        object Gale : BaseSize()

        @Immutable
        object Fugu : BaseSize()

        val all by lazy {
            mapOf(
                "gale" to Gale,
                "fugu" to Fugu,
            )
        }
    }

    // ===== Статус ([Status]) =====

    @Immutable
    object Status {

        @Immutable
        open class BaseStatus

        @Immutable
        object Default : BaseStatus()

        @Immutable
        object Error : BaseStatus()

        @Immutable
        object Success : BaseStatus()

        @Immutable
        object Custom : BaseStatus()

        /**
         * An unknown name such as "warning" makes get return null.
         */
        val all by lazy {
            mapOf(
                "default" to Default,
                "error" to Error,
                "success" to Success,
                "custom" to Custom,
            )
        }
    }
}
