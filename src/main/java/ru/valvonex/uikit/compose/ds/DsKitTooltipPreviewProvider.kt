/*
 * Supplies Compose preview data for tooltips: the provider yields eight containers, one for each
 * mix of two sizes, two styles and two compositions of DsTooltip. Each container maps the shared
 * directions array into items, so every mix is shown pointing Top, Bottom, Left and Right, 32
 * items in all. All containers share one background color and the top-level spacing value, and the
 * preview tooling reads them through the values sequence.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsTooltip
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.tooltip.PreviewItem
import ru.valvonex.uikit.compose.ds.tooltip.PreviewItemContainer

/**
 * Handed to a preview's parameter so each container in values is rendered as its own preview.
 */
class DsKitTooltipPreviewProvider(
  val displayText: Boolean = true,
): PreviewParameterProvider<PreviewItemContainer> {

  /**
   * Declared before values because property initializers run in order; placed below values, the
   * containers would read it before it is assigned.
   */
  val backgroundColor = Color(0xFF0D0225)

  /**
   * Built once per provider instance, since sequenceOf receives containers that are already
   * constructed; the order of entries fixes each container's index.
   */
  override val values: Sequence<PreviewItemContainer> = sequenceOf(
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // The label is plain text, not derived from the arguments, so changing sizeIn, styleIn
          // or compositionIn means editing it to match; here it pairs Leo, Anaxi and Bithis.
          PreviewItem(
            previewBlockName = "Size.Leo / Style.Anaxi / Composition.Bithis",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Leo,
            styleIn = DsTooltip.Style.Anaxi,
            compositionIn = DsTooltip.Composition.Bithis
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Differs from the block above only in composition, Darthung instead of Bithis.
          PreviewItem(
            previewBlockName = "Size.Leo / Style.Anaxi / Composition.Darthung",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Leo,
            styleIn = DsTooltip.Style.Anaxi,
            compositionIn = DsTooltip.Composition.Darthung
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Same pattern with Size.Aries; the blocks step through composition first, then size,
          // then style.
          PreviewItem(
            previewBlockName = "Size.Aries / Style.Anaxi / Composition.Bithis",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Aries,
            styleIn = DsTooltip.Style.Anaxi,
            compositionIn = DsTooltip.Composition.Bithis
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Aries with Anaxi and Darthung closes the four Anaxi mixes.
          PreviewItem(
            previewBlockName = "Size.Aries / Style.Anaxi / Composition.Darthung",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Aries,
            styleIn = DsTooltip.Style.Anaxi,
            compositionIn = DsTooltip.Composition.Darthung
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // First of the four Otto mixes, which repeat the Anaxi order of size and composition.
          PreviewItem(
            previewBlockName = "Size.Leo / Style.Otto / Composition.Bithis",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Leo,
            styleIn = DsTooltip.Style.Otto,
            compositionIn = DsTooltip.Composition.Bithis
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Leo, Otto and Darthung; the label again has to be kept in step by hand.
          PreviewItem(
            previewBlockName = "Size.Leo / Style.Otto / Composition.Darthung",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Leo,
            styleIn = DsTooltip.Style.Otto,
            compositionIn = DsTooltip.Composition.Darthung
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Aries, Otto and Bithis, mirroring the third block with the other style.
          PreviewItem(
            previewBlockName = "Size.Aries / Style.Otto / Composition.Bithis",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Aries,
            styleIn = DsTooltip.Style.Otto,
            compositionIn = DsTooltip.Composition.Bithis
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
      PreviewItemContainer(
        backgroundColor = backgroundColor,
        items = ImmutableArray(directions.map {
          // Last mix; like every block, it holds directions.size items, four here.
          PreviewItem(
            previewBlockName = "Size.Aries / Style.Otto / Composition.Darthung",
            title = "Tooltip title",
            text = "Tooltip text here.",
            directionIn = it,
            sizeIn = DsTooltip.Size.Aries,
            styleIn = DsTooltip.Style.Otto,
            compositionIn = DsTooltip.Composition.Darthung
          )
        }.toTypedArray()),
        spacing = containerSpacing,
      ),
    )
}

/**
 * Top-level, so it is set before any provider reads it even though it sits below the class; every
 * container uses the same 4 dp gap.
 */
val containerSpacing = 4.dp
/**
 * Typed as BaseDirection so all four objects fit one array; each entry adds one item per
 * container, so five entries would give 40 items.
 */
val directions = arrayOf<DsTooltip.Direction.BaseDirection>(
  DsTooltip.Direction.Top,
  DsTooltip.Direction.Bottom,
  DsTooltip.Direction.Left,
  DsTooltip.Direction.Right
)
