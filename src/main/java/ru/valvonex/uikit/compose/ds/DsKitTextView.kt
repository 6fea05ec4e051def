package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.valvonex.uikit.generated.UiKitColor
import ru.valvonex.uikit.generated.UiKitTypography

@Composable
fun Preview() {

    val colorTokens = UiKitColor.ITEMS.toList()
    val typoTokens = UiKitTypography.ITEMS.toList()

    LazyColumn() {
        // One item per color and typography pair. If either token list is empty, the count is
        // zero, so the division and modulo below never run with a zero divisor.
        items(count = colorTokens.size * typoTokens.size, key = { it }) { it ->
            val itemColor = it / typoTokens.size
            // Row-major split: with 3 typography tokens, item 7 gives color 2 and typography 1.
            val itemTypo = it % typoTokens.size
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                for (i in 0 until 5) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val typoId = typoTokens[itemTypo].second
                        val colorId = colorTokens[itemColor].second
                        // Both token names go into the text, repeated ten times so each line
                        // wraps.
                        val text = "abcdefgw ${colorTokens[itemColor].first} ${typoTokens[itemTypo].first}".repeat(10)
                        TextViewLegacy(typoId, colorId, null, text, false, null)
                    }
                }
                // Same tokens and text as the legacy rows above, rendered with DsKitTextView.
                for (i in 0 until 5) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val typoId = typoTokens[itemTypo].second
                        val colorId = colorTokens[itemColor].second
                        val text = "abcdefgw ${colorTokens[itemColor].first} ${typoTokens[itemTypo].first}".repeat(10)
                        DsKitTextView(typoId, colorId, "", null, text, false)
                    }

                }
            }
        }
    }
}
