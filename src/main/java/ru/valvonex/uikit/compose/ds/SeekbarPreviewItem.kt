/*
 * Holds one seekbar preview setup: a comment text plus style, time-label and point-label modes.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsSeekbar

data class SeekbarPreviewItem(
    val comment: String,
    val styleIn: DsSeekbar.Style.BaseStyle,
    val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    val pointLabelMode: DsSeekbar.PointMode.BasePointMode,
)
