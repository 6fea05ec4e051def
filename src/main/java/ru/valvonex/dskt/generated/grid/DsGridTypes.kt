/*
 * Lists the grid kinds, each tied to a width range and to a pair of composable getGrid overloads
 * that hand off to that kind's data factory. The no-argument overload lets the factory pick its
 * own default width, and the other passes the given width through unchanged. Neither overload
 * checks the width against widthRange. The companion reads widthRange only to find the overall
 * bounds. toString gives each kind's short name.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedRange

public enum class DsGridTypes(
    public val widthRange: ClosedRange<Dp>
) {
    /**
     * Calls DsEvenGridData with or without a width; like most kinds, this entry declares the range
     * 272dp to 1280dp.
     */
    EVEN_GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsEvenGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsEvenGridData(width)

        public override fun toString(): String = "evenGrid"
    },
    /**
     * The range starts and ends at 960dp, so it covers exactly one width.
     */
    EVEN_GRID_ALT(DpRange(
            start = 960.0.dp,
            endInclusive = 960.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsEvenGridAltData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsEvenGridAltData(width)

        public override fun toString(): String = "evenGridAlt"
    },
    /**
     * Here the factory is DsGridData, whose no-argument call falls back to the current screen
     * width; the toString value equals that class's name property.
     */
    GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsGridData(width)

        public override fun toString(): String = "grid"
    },
    GRID_ALT(DpRange(
            start = 960.0.dp,
            endInclusive = 960.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsGridAltData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsGridAltData(width)

        public override fun toString(): String = "gridAlt"
    },
    NARROW_GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsNarrowGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsNarrowGridData(width)

        // Matches the name property of DsNarrowGridData, so both spellings of this kind agree.
        public override fun toString(): String = "narrowGrid"
    },
    // The audio, collection and vibe grids the audio, collection and vibe search screens lay out
    // with; their data classes stand beside the others in this package. They span the same widths as the grids above.
    AUDIO_GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsAudioGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsAudioGridData(width)

        public override fun toString(): String = "audioGrid"
    },
    COLLECTION_GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsCollectionGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsCollectionGridData(width)

        public override fun toString(): String = "collectionGrid"
    },
    VIBE_GRID(DpRange(
            start = 272.0.dp,
            endInclusive = 1280.0.dp
        )) {
        @Composable
        public override fun getGrid(): DsGrid = DsVibeGridData()

        @Composable
        public override fun getGrid(width: Dp): DsGrid = DsVibeGridData(width)

        public override fun toString(): String = "vibeGrid"
    };

    /**
     * Composable because the factories are; DsGridData's factory, for one, reads
     * LocalConfiguration for its default width.
     */
    @Composable
    public abstract fun getGrid(): DsGrid

    @Composable
    public abstract fun getGrid(width: Dp): DsGrid

    public companion object {
        /**
         * The smallest start among all entries' ranges: the starts are 272 and 960, so this is
         * 272, kept as a raw float rather than a Dp.
         */
        private val defaultMin: Float =
            entries.map(DsGridTypes::widthRange).minBy { it.start.value }.start.value

        /**
         * The largest end among all ranges: the ends are 1280 and 960, so this is 1280, also a raw
         * float.
         */
        private val defaultMax: Float =
            entries.map(DsGridTypes::widthRange).maxBy { it.endInclusive.value }.endInclusive.value
    }

    /**
     * A plain Dp range; as a ClosedRange over a comparable type it supports containment checks
     * with in, and as a data class it compares by its two ends.
     */
    public data class DpRange(
        public override val start: Dp,
        public override val endInclusive: Dp
    ) : ClosedRange<Dp>
}
