/*
 * Supplies sample data for previewing the slider indicator component in Compose preview tooling.
 * It holds a fixed sequence of five containers, one for each variant: Pierce, Hamstring, Deluge,
 * Squawk and Thunder. Each container wraps one or more preview items. Each item pairs an item mode
 * and a variant from DsSliderIndicator with an ImmutableArray of SliderItem entries, a progress
 * fraction and, optionally, a slider width. The tooling reads values and renders the preview once
 * for each container it yields. The class keeps no state beyond this single read-only property.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import kotlin.sequences.Sequence
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The provider has no constructor arguments and no mutable fields, so every instance yields equal
 * data. Because values is a val over sequenceOf, iterating it more than once returns the same
 * container objects each time. Across the five containers there are six preview items, since only
 * Pierce holds two. Each SliderItem pairs a position state (Outside, Prev, Core or Next) with a
 * progress state (Ordinary, Current or Passed). Only the Pierce lists use all four position
 * states. Squawk and Thunder use Core alone, so their previews vary only by progress state. To
 * preview another variant, add one more container entry.
 */
@StabilityInferred(parameters = 0)
class DsKitSliderIndicatorProvider : PreviewParameterProvider<SliderIndicatorPreviewContainer> {
    /**
     * sequenceOf builds every container when the provider is created, so all item arrays exist up
     * front rather than being produced lazily. Each label comes from the variant's simpleName, so
     * renaming a variant class also changes the label text shown in the preview. The two Pierce
     * entries share an identical nine-item list and differ only in itemMode and progress (0.5 for
     * Static, 0.1 for Progressive), so any visible difference between them comes from those two
     * values alone. Hamstring and Deluge use the same five-item Prev, Core, Next list with Static
     * mode and progress 0, which leaves the variant as the only difference between them. Only
     * Squawk and Thunder set sliderWidth, both to 300.dp; every other entry takes the default
     * declared on SliderIndicatorPreviewItem. The Thunder list marks three items Passed and none
     * Current, while every other list has exactly one Current item. All progress values here stay
     * within 0 to 1.
     */
    override val values: Sequence<SliderIndicatorPreviewContainer> = sequenceOf(
        SliderIndicatorPreviewContainer(
            comment = "Variant: ${DsSliderIndicator.Variant.Pierce.javaClass.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Static,
                        variantIn = DsSliderIndicator.Variant.Pierce,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Prev, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Next, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0.5f,
                    ),
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Progressive,
                        variantIn = DsSliderIndicator.Variant.Pierce,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Prev, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Next, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Outside, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0.1f,
                    ),
                )
            ),
        ),
        SliderIndicatorPreviewContainer(
            comment = "Variant: ${DsSliderIndicator.Variant.Hamstring.javaClass.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Static,
                        variantIn = DsSliderIndicator.Variant.Hamstring,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Prev, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Next, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0f,
                    ),
                )
            ),
        ),
        SliderIndicatorPreviewContainer(
            comment = "Variant: ${DsSliderIndicator.Variant.Deluge.javaClass.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Static,
                        variantIn = DsSliderIndicator.Variant.Deluge,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Prev, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Next, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0f,
                    ),
                )
            ),
        ),
        SliderIndicatorPreviewContainer(
            comment = "Variant: ${DsSliderIndicator.Variant.Squawk.javaClass.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Haven,
                        variantIn = DsSliderIndicator.Variant.Squawk,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0.6f,
                        sliderWidth = 300.dp,
                    ),
                )
            ),
        ),
        SliderIndicatorPreviewContainer(
            comment = "Variant: ${DsSliderIndicator.Variant.Thunder.javaClass.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    SliderIndicatorPreviewItem(
                        itemModeIn = DsSliderIndicator.ItemMode.Progressive,
                        variantIn = DsSliderIndicator.Variant.Thunder,
                        items = ImmutableArray(
                            arrayOf(
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                            )
                        ),
                        progress = 0f,
                        sliderWidth = 300.dp,
                    ),
                )
            ),
        ),
    )
}
