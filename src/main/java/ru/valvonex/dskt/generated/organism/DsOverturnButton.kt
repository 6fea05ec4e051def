/*
 * Defines one immutable button spec with two fill-color styles, two size markers and state-driven
 * transition and opacity values, each style or size reachable by a string key. A style turns a
 * TouchState into a color through fillColorByState, and Narrow turns a TouchState into a
 * transition duration and an enabled flag into an opacity. Each lambda reads the open properties
 * when it is called, so a subclass that overrides only a property still changes the lambda's
 * result. Wide and Narrow resolve to the same numbers.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Стили, размеры и параметры переходов кнопки.
 */
@Immutable
object DsOverturnButton {
    /**
     * narrow builds a new Narrow on first read and caches it, while wide returns the Wide
     * singleton, so both give the same values.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }

    @Immutable
    object Style {
        /**
         * Стили для кнопок в зависимости от состояния [TouchState].
         */
        @Immutable
        open class BaseStyle {
            /**
             * With transparent defaults, a BaseStyle that overrides nothing draws no fill in any
             * state.
             */
            open val idleFillColor: Color = Color.Transparent

            open val hoveredFillColor: Color = Color.Transparent

            open val focusedFillColor: Color = Color.Transparent

            open val touchedFillColor: Color = Color.Transparent

            /**
             * Возвращает цвет для состояния.
             */
            open val fillColorByState: (TouchState) -> Color = {
                when (it) {
                    // Every TouchState other than Idle, Hovered and Focused falls to the else
                    // branch and gets the touched color.
                    TouchState.Idle -> idleFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Focused -> focusedFillColor
                    else -> touchedFillColor
                }
            }
        }

        @Immutable
        object Sisuita : BaseStyle() {
            override val idleFillColor: Color = DsColor.sofia.color

            /**
             * In this style, hovered and focused share one color, so moving between those states
             * does not change the fill.
             */
            override val hoveredFillColor: Color = Color(0xFFF5F5F5)

            override val focusedFillColor: Color = Color(0xFFF5F5F5)

            override val touchedFillColor: Color = Color(0xFFEBEBEB)
        }

        @Immutable
        object Aumiro : BaseStyle() {
            override val idleFillColor: Color = DsColor.varna.color

            override val hoveredFillColor: Color = Color(0xFF28233B)

            override val focusedFillColor: Color = Color(0xFF28233B)

            override val touchedFillColor: Color = Color(0xFF161321)
        }

        /**
         * Keys are lowercase, and a lookup with an unknown key returns null from the map.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "sisuita" to Sisuita,
                "aumiro" to Aumiro,
            )
        }
    }

    /**
     * Размеры кнопки.
     */
    @Immutable
    object Size {
        /**
         * BaseSize has no members, so Wiz and Cinch act only as distinct markers, told apart by
         * identity or by their key in all.
         */
        @Immutable
        open class BaseSize

        @Immutable
        object Wiz : BaseSize()

        @Immutable
        object Cinch : BaseSize()

        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "wiz" to Wiz,
                "cinch" to Cinch,
            )
        }
    }

    /**
     * Базовый класс для кнопок.
     */
    @Immutable
    open class Narrow {
        /**
         * Idle is slower than the other states, so with Narrow, returning to rest takes 400 while
         * entering any other state takes 80.
         */
        open val idleTransitionDuration: Int = 400

        open val hoveredTransitionDuration: Int = 80

        open val focusedTransitionDuration: Int = 80

        open val touchedTransitionDuration: Int = 80

        /**
         * Возвращает продолжительность перехода в зависимости от состояния [TouchState].
         */
        open val transitionDurationByState: (TouchState) -> Int = {
            when (it) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                else -> touchedTransitionDuration
            }
        }

        /**
         * For example, opacityByState(true) gives 1f and opacityByState(false) gives 0.32f.
         */
        open val enabledOpacity: Float = 1f

        open val disabledOpacity: Float = 0.32f

        /**
         * Возвращает значение прозрачности в зависимости от доступности кнопки.
         */
        open val opacityByState: (Boolean) -> Float = {
            when (it) {
                true -> enabledOpacity
                else -> disabledOpacity
            }
        }
    }

    /**
     * Стили для кнопки с явным заданием длительности перехода между состояниями.
     */
    @Immutable
    @Suppress("MAGIC_NUMBER")
    object Wide : Narrow() {
        /**
         * These overrides repeat Narrow's numbers, so transitionDurationByState(TouchState.Idle)
         * returns 400 for both Narrow and Wide.
         */
        override val idleTransitionDuration: Int = 400

        override val hoveredTransitionDuration: Int = 80

        override val focusedTransitionDuration: Int = 80

        override val touchedTransitionDuration: Int = 80

        override val enabledOpacity: Float = 1f

        override val disabledOpacity: Float = 0.32f
    }
}
