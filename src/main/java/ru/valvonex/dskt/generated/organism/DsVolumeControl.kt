/*
 * Groups fixed styling values for a volume control along three separate axes. A size variant
 * (Narrow or Wide) supplies progress-bar style data and keys, typography, icon colour, icon size
 * and value colour. A Level picks the speaker icon, and a Mode says whether a value block is
 * shown, so a caller combines one of each. The by-state lambdas turn a state string into the
 * matching progress-bar style. Each all map turns a lowercase key into its object.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsVolumeControl {

    /**
     * Base variant, and also the narrow one; a subclass changes values by overriding these
     * properties.
     */
    @Immutable
    public open class Narrow {
        /**
         * Returned by the lambdas below for the "hovered" state, together with
         * hoveredProgressBarStyleKey on the next line, so an override of one should keep its
         * partner in step.
         */
        public open val hoveredProgressBarStyleData: DsProgressBar.Style.Gabda = DsProgressBar.Style.Gabda
        public open val hoveredProgressBarStyleKey: String = "gabda"

        public open val idleProgressBarStyleData: DsProgressBar.Style.Ubbor = DsProgressBar.Style.Ubbor
        public open val idleProgressBarStyleKey: String = "ubbor"

        // Unknown states fall back to the idle style
        public open val progressBarStyleDataByState: (String) -> DsProgressBar.Style.BaseStyle = { key ->
            when(key) {
                "hovered" -> hoveredProgressBarStyleData
                "idle" -> idleProgressBarStyleData
                else -> idleProgressBarStyleData
            }
        }

        /**
         * Mirrors the data lambda: "hovered" gives "gabda", while "idle" and any other string,
         * such as "pressed", give "ubbor". Matching is exact, so "Hovered" also falls back to
         * idle. The lambda reads the overridable properties when it is called rather than when it
         * is built, so a subclass override changes its result.
         */
        public open val progressBarStyleKeyByState: (String) -> String = { key ->
            when(key) {
                "hovered" -> hoveredProgressBarStyleKey
                "idle" -> idleProgressBarStyleKey
                else -> idleProgressBarStyleKey
            }
        }

        public open val progressBarTypoData: DsTypo = DsTypo.amete

        public open val iconColorKey: SoleaColors = SoleaColors.white
        public open val iconSize: Dp = 20.dp
        public open val valueColor: Color = DsColor.sofia.color

    }

    /**
     * Overrides each value with the same value Narrow has and inherits both lambdas, so both
     * variants resolve states the same way.
     */
    @Immutable
    public object Wide : Narrow() {
        public override val hoveredProgressBarStyleData: DsProgressBar.Style.Gabda = DsProgressBar.Style.Gabda
        public override val hoveredProgressBarStyleKey: String = "gabda"

        public override val idleProgressBarStyleData: DsProgressBar.Style.Ubbor = DsProgressBar.Style.Ubbor
        public override val idleProgressBarStyleKey: String = "ubbor"

        public override val progressBarTypoData: DsTypo = DsTypo.amete

        public override val iconColorKey: SoleaColors = SoleaColors.white
        public override val iconSize: Dp = 20.dp
        public override val valueColor: Color = DsColor.sofia.color

    }

    /**
     * Each variant is built on first access: narrow holds one new Narrow instance, while wide
     * exposes the Wide singleton through the Narrow type, so callers treat both alike.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Narrow by lazy { Wide }

    @Immutable
    public object Level {
        @Immutable
        public open class BaseLevel {
            /**
             * This base default is the same icon as Off, so a BaseLevel used directly shows volume
             * off.
             */
            public open val iconData: SoleaTypedItem = SoleaTypedItem.player_volumeOff_20

        }

        @Immutable
        public object Max : BaseLevel() {
            public override val iconData: SoleaTypedItem = SoleaTypedItem.player_volumeMax_20

        }

        @Immutable
        public object Mid : BaseLevel() {
            public override val iconData: SoleaTypedItem = SoleaTypedItem.player_volumeMid_20

        }

        @Immutable
        public object Min : BaseLevel() {
            public override val iconData: SoleaTypedItem = SoleaTypedItem.player_volumeMin_20

        }

        @Immutable
        public object Off : BaseLevel() {
            public override val iconData: SoleaTypedItem = SoleaTypedItem.player_volumeOff_20

        }

        /**
         * Keys are lowercase, and a lookup with any other key, such as "Max" or "loud", gets null
         * from the map rather than a default level.
         */
        public val all: Map<String, BaseLevel> by lazy {
            mapOf(
                "off" to Off,
                "min" to Min,
                "mid" to Mid,
                "max" to Max
            )
        }
    }

    @Immutable
    public object Mode {
        @Immutable
        public open class BaseMode {
            /**
             * Defaults to false, which matches WithoutValueBlock.
             */
            public open val hasValueBlock: Boolean = false
        }

        @Immutable
        public object WithValueBlock : BaseMode() {
            public override val hasValueBlock: Boolean = true
        }

        @Immutable
        public object WithoutValueBlock : BaseMode() {
            public override val hasValueBlock: Boolean = false
        }

        /**
         * Keys are the mode names in lowercase with no separator, for example "withvalueblock";
         * any unknown key returns null.
         */
        public val all: Map<String, BaseMode> by lazy {
            mapOf(
                "withoutvalueblock" to WithoutValueBlock,
                "withvalueblock" to WithValueBlock
            )
        }
    }
}
