/*
 * Shows the persons as one comma-separated line at the same three-column width used by the
 * neighbouring meta block. The text's layout callback feeds back into a remembered word count.
 * Each ellipsized layout lowers that count by one, which recomposes the line with fewer names.
 * This repeats until the text fits or only one name remains.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun ContentCardMetaPersons(
    metaPersons: MetaPersonsItemState,
    modifier: Modifier = Modifier,
) {
    val width = GridConfig.LocalEven.current.columnWidthDp * 3 +
            GridConfig.LocalEven.current.marginBetweenColumnsDp * 2

    val persons = metaPersons.persons

    // An empty list draws nothing at all.
    if (persons.isEmpty()) return

    // This list is the key for both remembers below, so different contents restart the count at
    // the full size.
    val query = persons.toList()

    // Starts at the full list size and is reset only when the list changes.
    val maxWordsCount = remember(query) {
        mutableStateOf(query.size)
    }

    // Rebuilt whenever the list or the count changes; for names A, B, C with a count of 2, it
    // gives "A, B".
    val finalText by remember(query, maxWordsCount.value) {
        mutableStateOf(query.take(maxWordsCount.value).joinToString(", "))
    }

    DsKitTextView(
        text = finalText,
        typo = DsTypo.kleodora,
        color = DsColor.sofia.color,
        testTag = "MetaPersonsText",
        modifier = modifier
            .width(width)
            .alpha(0.8f),
        maxLines = 1,
        ellipsize = true,
        onTextLayout = { textLayoutResult ->
            // Drop trailing names one by one until the list fits on a single line
            if (textLayoutResult.isLineEllipsized(0)) {
                val currentMaxWords = maxWordsCount.value
                // The count stops at one, so a single name that does not fit stays ellipsized
                // instead of shrinking to empty text.
                if (currentMaxWords > 1) {
                    maxWordsCount.value = currentMaxWords - 1
                }
            }
        }
    )
}
