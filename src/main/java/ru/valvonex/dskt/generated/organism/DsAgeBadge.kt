package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * AgeBadge — бейдж с возрастным рейтингом.
 * Вариации:
 *   - `Narrow`, `Wide` — размеры
 *   - `Value { 0/6/12/16/18 }` — выбор рейтинга
 */
@Immutable
public object DsAgeBadge {
    /**
     * Range values of BadgeAge for Narrow variant
     */
    public val narrow: Narrow by lazy {
        // Built once on first access; later reads return this same Narrow instance.
        Narrow()
    }

    /**
     * Range values of BadgeAge for Wide variant
     */
    public val wide: Wide by lazy {
        // Wide is an object, so this is its singleton. Its overrides repeat the Narrow values, so
        // both sizes give a 28 by 16 dp badge with a plate1 icon colour.
        Wide
    }

    /**
     * Range values of BadgeAge for Narrow variant
     */
    @Immutable
    public open class Narrow {
        /**
         * Заданная высота
         */
        public open val height: Dp = 16.dp

        /**
         * Цвет иконки
         */
        public open val iconColorKey: SoleaColors = SoleaColors.plate1

        /**
         * Заданная ширина
         */
        public open val width: Dp = 28.dp
    }

    /**
     * Значение возрастного рейтинга.
     */
    @Immutable
    public object Value {
        /**
         * Base class for Value variations
         */
        @Immutable
        public open class BaseValue {
            /**
             * Иконка в зависимости от значения бейджа
             */
            public open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
        }

        /**
         * Рейтинг 0+.
         */
        @Immutable
        public object `0` : BaseValue() {
            /**
             * Each rating object replaces the NOTHING icon from BaseValue with its own age icon.
             */
            override val icon: SoleaTypedItem = SoleaTypedItem.age00
        }

        /**
         * Рейтинг 6+.
         */
        @Immutable
        public object `6` : BaseValue() {
            override val icon: SoleaTypedItem = SoleaTypedItem.age06
        }

        /**
         * Рейтинг 12+.
         */
        @Immutable
        public object `12` : BaseValue() {
            override val icon: SoleaTypedItem = SoleaTypedItem.age12
        }

        /**
         * Рейтинг 16+.
         */
        @Immutable
        public object `16` : BaseValue() {
            override val icon: SoleaTypedItem = SoleaTypedItem.age16
        }

        /**
         * Рейтинг 18+.
         */
        @Immutable
        public object `18` : BaseValue() {
            override val icon: SoleaTypedItem = SoleaTypedItem.age18
        }

        /**
         * Keys keep the backticks, so rating 6 is found under "`6`", not "6", and any unlisted key
         * gives null. The map is built on first read and keeps ascending order.
         */
        public val all: Map<String, BaseValue> by lazy {
            mapOf(
                "`0`" to `0`,
                "`6`" to `6`,
                "`12`" to `12`,
                "`16`" to `16`,
                "`18`" to `18`,
            )
        }
    }

    /**
     * Range values of BadgeAge for Wide variant
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * Заданная высота
         */
        override val height: Dp = 16.dp

        /**
         * Цвет иконки
         */
        override val iconColorKey: SoleaColors = SoleaColors.plate1

        /**
         * Заданная ширина
         */
        override val width: Dp = 28.dp
    }
}
