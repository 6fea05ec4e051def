/*
 * Supplies Compose preview parameters for the seekbar as a fixed list of style, time-label mode
 * and point mode combinations, each with a readable label. After one entry for each of the other
 * three styles, the list varies the Bonn style across both time-label layouts and both point
 * modes.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsSeekbar

class DsKitSeekbarPreviewProvider : PreviewParameterProvider<SeekbarPreviewItem> {
    /**
     * Built once per provider instance as an array and exposed as a sequence, so previews receive
     * all eight entries in the order written.
     */
    override val values: Sequence<SeekbarPreviewItem> = arrayOf(
        makePreviewItem(
            DsSeekbar.Style.Faga,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Rum,
        ),
        makePreviewItem(
            DsSeekbar.Style.Nucht,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Rum,
        ),
        makePreviewItem(
            DsSeekbar.Style.Damhrogu,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Rum,
        ),
        makePreviewItem(
            DsSeekbar.Style.Bonn,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Rum,
        ),

        makePreviewItem(
            DsSeekbar.Style.Bonn,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Rum,
        ),

        makePreviewItem(
            DsSeekbar.Style.Bonn,
            DsSeekbar.TimelabelMode.TimelabelsBelow,
            DsSeekbar.PointMode.Rum,
        ),

        makePreviewItem(
            DsSeekbar.Style.Bonn,
            DsSeekbar.TimelabelMode.HasTimelabels,
            DsSeekbar.PointMode.Noble,
        ),

        makePreviewItem(
            DsSeekbar.Style.Bonn,
            DsSeekbar.TimelabelMode.TimelabelsBelow,
            DsSeekbar.PointMode.Noble,
        ),
    ).asSequence()

    companion object {
        // Builds the preview label from the runtime simple class names of the three parameters.
        // For example, objects of the classes Bonn, HasTimelabels and Rum give "StyleIn: Bonn,
        // TimeLabelMode: HasTimelabels, PointLabelMode: Rum".
        fun makePreviewItem(
            styleIn: DsSeekbar.Style.BaseStyle,
            timelabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
            pointLabelMode: DsSeekbar.PointMode.BasePointMode,
        ): SeekbarPreviewItem {
            // simpleName returns only the innermost name, without the enclosing DsSeekbar.Style
            // prefix.
            val styleInName = styleIn::class.java.simpleName
            val timelabelModeName = timelabelMode::class.java.simpleName
            val pointLabelModeName = pointLabelMode::class.java.simpleName
            val label = "StyleIn: $styleInName, " +
                    "TimeLabelMode: $timelabelModeName, " +
                    "PointLabelMode: $pointLabelModeName"

            return SeekbarPreviewItem(
                label,
                styleIn,
                timelabelMode,
                pointLabelMode,
            )
        }
    }
}
