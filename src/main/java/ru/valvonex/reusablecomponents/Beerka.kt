/*
 * Lays out one horizontal strip: a badge, an optional row of tones and an optional duration label,
 * all sized for tablet or phone mode. Beerka passes its inputs down to BeerkaShield, TonesRow and
 * Duration. TonesRow and Duration trim or hide themselves after text layout reports that their
 * single line got ellipsized. TonesRow also writes the tones text it shows into a state the caller
 * owns, so the caller can read the trimmed result.
 */
package ru.valvonex.reusablecomponents

import ru.valvonex.uikit.compose.rememberSoleaPainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun Beerka(
    beerkaState: BeerkaShieldState?,
    ratingAsString: String?,
    tones: ImmutableArray<String>?,
    exitTonesState: MutableState<String>,
    duration: String?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        BeerkaShield(beerkaState, rating = ratingAsString)
        // The tones row is composed only when at least one tone exists; a null or empty array
        // skips it.
        tones
            ?.takeIf { it.size > 0 }
            ?.let {
                // With weight fill set to false, the row measures this child after the badge and
                // duration, so the tones get only the leftover width and are the part that
                // shrinks.
                TonesRow(
                    tonesText = exitTonesState,
                    tones = it,
                    modifier = Modifier.weight(1f, false)
                )
            }
        duration?.let {
            Duration(it)
        }
    }
}

@Composable
fun BeerkaShield(
    beerkaState: BeerkaShieldState?,
    modifier: Modifier = Modifier,
    rating: String? = null,
) {
    val screen = LocalScreen.current
    val isTabletMode = isTabletMode()
    // The state's style string picks the badge palette; a null state falls back to an empty name.
    val paletteStyle = DsTextBadge.Style.valueOf(beerkaState?.style ?: "")

    // A titled state wins over the rating; with neither a non-empty title nor a non-blank rating,
    // nothing is drawn.
    if (beerkaState != null && beerkaState.title.isNotEmpty()) {
        DsKitTextBadge(
            text = beerkaState.title,
            modifier = modifier,
            size = if (isTabletMode) DsTextBadge.Size.Matra else DsTextBadge.Size.Nuboo,
            style = paletteStyle ?: DsTextBadge.Style.Non,
            testId = screen.format("FlowHorizontalBlock-mainShield"),
            soleaItem =
            when {
                // When no palette style resolved, the badge uses the Non style with a size-matched
                // lightning icon; otherwise it uses the state's own icon, or none.
                paletteStyle == null ->
                    SoleaItem(
                        id = if (isTabletMode) SoleaTypedItem.lightning_16 else SoleaTypedItem.lightning_12
                    )
                else -> beerkaState.icon?.let { SoleaItem.iconOf(it) }
            },
            hasShadow = true,
        )
    } else if (!rating.isNullOrBlank()) {
        // The rating stands between the wreath's halves: the left one is the badge's icon, the
        // right one follows the badge.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            DsKitTextBadge(
                text = rating,
                size = if (isTabletMode) DsTextBadge.Size.Eaka else DsTextBadge.Size.Earo,
                style = DsTextBadge.Style.Sarri,
                testId = screen.format("FlowHorizontalBlock-rating"),
                soleaItem = SoleaItem(
                    id = if (isTabletMode) SoleaTypedItem.wreathLeft_15x20 else SoleaTypedItem.wreathLeft_12x16
                ),
            )
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(
                        id = if (isTabletMode) SoleaTypedItem.wreathRight_15x20 else SoleaTypedItem.wreathRight_12x16
                    ),
                    1f,
                ),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun Duration(
    duration: String,
    modifier: Modifier = Modifier,
) {
    // Hidden once the text no longer fits on a single line
    var visible by remember(duration) { mutableStateOf(true) }
    if (visible) {
        DsKitTextView(
            modifier = modifier.wrapContentWidth(),
            style = if (isTabletMode()) DsTypo.amphiris else DsTypo.marynae,
            color = DsColor.sofia.color,
            text = duration,
            testId = LocalScreen.current.format("FlowHorizontalBlock-duration"),
            onTextLayout = { result: TextLayoutResult ->
                if (result.isLineEllipsized(0)) {
                    // After this the text view leaves composition, so no further layout callback
                    // can bring it back. Because the flag is remembered by key, the label
                    // reappears only when a different duration string arrives.
                    visible = false
                }
            },
        )
    }
}

@Composable
fun TonesRow(
    tonesText: MutableState<String>,
    tones: ImmutableArray<String>,
    modifier: Modifier = Modifier,
) {
    // Drops one tone each time the joined text gets ellipsized
    var maxTonesCount by remember(tones) { mutableIntStateOf(tones.size) }
    // Keyed on the count, so each drop rejoins the tones and writes the shorter text to the
    // caller's state. The count resets when the tones change.
    LaunchedEffect(tones, maxTonesCount) {
        // For example, with tones a, b, c and a count of 3 this writes "a, b, c"; after one
        // ellipsized layout the count is 2 and it writes "a, b". On the first frame the view still
        // shows whatever the caller's state held before this effect runs.
        tonesText.value = tones.array.take(maxTonesCount).joinToString(separator = ", ")
    }
    // At zero the view is removed, which also stops further layout callbacks from pushing the
    // count below zero.
    if (maxTonesCount > 0) {
        DsKitTextView(
            modifier = modifier,
            style = if (isTabletMode()) DsTypo.amphiris else DsTypo.marynae,
            color = DsColor.sofia.color,
            text = tonesText.value,
            testId = "PostTones",
            maxLines = 1,
            onTextLayout = { result: TextLayoutResult ->
                if (result.isLineEllipsized(0)) {
                    // Each decrement relaunches the effect above, which shortens the text. That
                    // triggers a new layout, and the loop repeats until one line fits or no tones
                    // remain.
                    maxTonesCount -= 1
                }
            }
        )
    }
}
