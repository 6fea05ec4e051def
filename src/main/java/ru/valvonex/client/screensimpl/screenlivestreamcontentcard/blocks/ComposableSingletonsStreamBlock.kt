/*
 * Holds two shared composable lambdas with fixed sample content: a player error view, and a column
 * showing TimeOnline in two flag combinations. Each sits in a static JvmField, built once and
 * reused; every callback is empty.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsStreamBlockKt {
    @JvmField
    val lambda1 = composableLambdaInstance(1665257524, false) @Composable {
        // Width fills the parent and aspectRatio derives the height, so at 320dp wide the view is
        // 180dp tall.
        PlayerError(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f/9f),
            onRetryClick = {},
            onBackClick = {},
        )
    }

    @JvmField
    val lambda2 = composableLambdaInstance(-1391229071, false) @Composable {
        // Fixed at 200 by 50 dp, with 8dp between the two rows.
        Column(
            Modifier.size(width = 200.dp, height = 50.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The two calls swap the boolean pair but keep the same time text, so both flag
            // combinations show side by side.
            TimeOnline(
                true,
                false,
                "1:01",
                {},
                Modifier.wrapContentSize()
            )
            TimeOnline(
                false,
                true,
                "1:01",
                {},
                Modifier.wrapContentSize()
            )
        }
    }
}
