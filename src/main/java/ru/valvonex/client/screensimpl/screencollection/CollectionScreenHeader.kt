/*
 * Draws the collection screen's header as a composable lambda, choosing a branded or a plain
 * layout from hasBranding alone. The branded layout shows a rounded-bottom image once its bitmap
 * is loaded, then the title and an optional subtitle. The plain layout shows a fixed-height row
 * with a filters button and a sort dropdown button, each gated by its own state's visibility flag,
 * then an optional subtitle. The State fields are read inside invoke, so changes to filters, sort
 * data or the sort selection recompose the header.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.Unit

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DropdownAnchor
import ru.valvonex.uikit.compose.ds.DsKitArrowButton
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.dropdownAnchor

/**
 * Plain constructor values such as title and screenWidthDp stay fixed for this instance;
 * isBrandingVisible is a MutableState handed only to the visibility handler.
 */
internal class CollectionScreenHeader(
    private val subtitle: String,
    private val hasBranding: Boolean,
    private val imageUrl: String,
    private val brandingImagePainter: LoadableBmpPainter?,
    private val paddingStartEnd: Float,
    private val screen: CollectionScreen,
    private val title: String,
    private val hasSubtitle: Boolean,
    private val isBrandingVisible: MutableState<Boolean>,
    private val screenWidthDp: Float,
    private val filtersInfo: State<CollectionFiltersInfoState>,
    private val sortItems: State<CollectionSortDataState>,
    private val dropdownAnchor: DropdownAnchor,
    private val sortSelection: State<CollectionSortCheckedState>,
    private val haptic: HapticFeedback,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Bottom padding is 0dp only on a wide screen with a non-blank subtitle; every other case,
        // including a blank subtitle on a wide screen, keeps 16dp.
        Column(
            modifier = Modifier.padding(bottom = if (isWideScreen() && subtitle.isNotBlank()) 0.dp else 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The branding image is shown only once its bitmap has been loaded
            if (hasBranding && imageUrl.isNotEmpty() && brandingImagePainter?.isLoaded == true) {
                // The layout and click handlers are remembered with keys, so recomposition reuses
                // them until paddingStartEnd or screen changes; the visibility handler has no key
                // and keeps the isBrandingVisible it was first built with.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .layout(remember(paddingStartEnd) { BrandingLayout(paddingStartEnd) })
                        .onVisibilityChanged(
                            isVisible = remember { VisibilityChangedHandler(isBrandingVisible) }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Only the bottom corners are rounded, with 24dp when screenWidthDp counts as
                    // wide and 16dp otherwise.
                    val cornerSize = if (isWideScreen(screenWidthDp.dp)) 24f else 16f

                    // The loaded check above has already ruled out null, so Kotlin smart-casts the
                    // nullable painter here.
                    Image(
                        painter = brandingImagePainter,
                        contentDescription = "branding",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = cornerSize.dp,
                                    bottomStart = cornerSize.dp,
                                )
                            )
                            .combinedClickable(
                                onClick = remember(screen) { BrandingClickHandler(screen) }
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // A branded collection whose image is missing or still loading still takes this
            // branch, showing the title instead of the filters row.
            if (hasBranding) {
                DsKitTextView(
                    typo = if (isWideScreen()) DsTypo.menippe else DsTypo.thebe,
                    color = DsColor.sofia.color,
                    testTag = screen.formatTestTag("BrandingCollectionTitle"),
                    modifier = Modifier
                        .padding(top = 32.dp),
                    text = title,
                    numberOfLines = 3,
                    isSelectable = true,
                )
                if (hasSubtitle) {
                    // The branded subtitle gets horizontal padding (16dp compact, 24dp wide) and
                    // an explicit color, unlike the plain branch below.
                    screen.Subtitle(
                        subtitle = subtitle,
                        horizontalPadding = if (!isWideScreen()) 16.dp else 24.dp,
                        textColor = DsColor.tbilisi.color,
                        typo = DsTypo.clonia
                    )
                }
            } else {
                // 8dp in pixels, handed to the filters and sort click handlers
                val scrollMaxValue = with(LocalDensity.current) { 8.dp.toPx() }.toInt()
                // requiredHeight fixes the row at 30dp whether it holds both buttons, one or none.
                Row(
                    modifier = Modifier
                        .requiredHeight(30.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // FiltersClickHandler is built anew on every recomposition, unlike the
                    // remembered sort handler.
                    if (filtersInfo.value.isVisible)
                        DsKitButton(
                            style = 2132019427,
                            iconId = R.drawable.ic_filters,
                            testTag = screen.formatTestTag("FiltersButton"),
                            modifier = Modifier,
                            contentDescription = stringResource(id = R.string.filters_title),
                            onClick = FiltersClickHandler(scrollMaxValue, filtersInfo, haptic, screen)
                        )
                    // The spacer and the sort button appear only together, and the spacer is still
                    // drawn when the filters button is hidden.
                    if (sortItems.value.isVisible) {
                        // conditional receives !isWideScreen() with SortSpacerModifier, remembered
                        // once from the Row scope, and NoSortSpacer as the alternative.
                        Spacer(
                            modifier = Modifier.conditional(
                                isCompat = !isWideScreen(),
                                ifModifier = remember { SortSpacerModifier(this@Row) },
                                elseModifier = NoSortSpacer
                            )
                        )
                        // The same anchor is attached to this button and passed to the arrow
                        // handler; the label falls back to an empty string when the selection has
                        // no title.
                        DsKitArrowButton(
                            modifier = Modifier.dropdownAnchor(anchor = dropdownAnchor),
                            style = if (!isWideScreen()) 2132018659 else 2132018661,
                            text = sortSelection.value.title ?: "",
                            testTag = screen.formatTestTag("SortButton"),
                            onArrowClick = remember(
                                scrollMaxValue,
                                sortSelection,
                                dropdownAnchor
                            ) {
                                // Rebuilt only when one of its keys changes; scrollMaxValue
                                // follows screen density, so at a density of 2.0 it is 16 pixels.
                                SortArrowClick(scrollMaxValue, sortSelection, dropdownAnchor)
                            }
                        )
                    }
                }
                // The plain subtitle takes only top padding, 8dp compact or 16dp wide, and uses
                // Subtitle's default color.
                if (hasSubtitle) {
                    screen.Subtitle(
                        subtitle = subtitle,
                        topPadding = if (!isWideScreen()) 8.dp else 16.dp,
                        typo = DsTypo.clonia
                    )
                }
            }
        }
    }
}
