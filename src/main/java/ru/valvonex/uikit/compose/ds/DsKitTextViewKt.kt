/*
 * Shows text styles in Compose. A preview function lays out every pairing of a color and a
 * typography style, and a wrapper puts the view-based UiKitTextView inside Compose. The wrapper
 * sets up the view once, when it is created, and leaves later changes to a caller-supplied update
 * block.
 */
package ru.valvonex.uikit.compose.ds

import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.generated.UiKitColor

@Composable
internal fun PreviewModern() {
    val colors = UiKitColor.ITEMS.toList()
    val typos = DsTypo.values()

    LazyColumn {
        // There is one item per color-and-typo pair, and the flat index is used as the key, so
        // every key is unique.
        items(colors.size * typos.size, key = { it }) {
            // The flat index is split row-major. With 3 typos, index 7 gives color 7 / 3 = 2 and
            // typo 7 % 3 = 1.
            val i = it / typos.size
            val j = it % typos.size

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Five unshadowed copies are stacked first, so the shadowed copy below can be
                // compared against them.
                repeat(5) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        DsKitTextView(
                            typos[j],
                            colorResource(colors[i].second),
                            "",
                            text = "abcdefgw ${colors[i].first} ${typos[j]}".repeat(10)
                        )
                    }
                }
                DsKitTextView(
                    typos[j],
                    colorResource(colors[i].second),
                    "",
                    text = "abcdefgw ${colors[i].first} ${typos[j]}".repeat(10),
                    shadow = object : DsShadow() {
                        // The shadow is black, with a 1 dp blur, offset 1 dp right and 1 dp down.
                        override val blurRadius: Dp get() = 1.dp
                        override val offsetY: Dp get() = 1.dp
                        override val offsetX: Dp get() = 1.dp
                        override val color: Color get() = Color.Black
                    }
                )
            }
        }
    }
}


@Composable
internal fun TextViewLegacy(@StyleRes styleRes: Int,
                            @ColorRes textColorRes: Int,
                            modifier: Modifier,
                            initialText: String,
                            singleLine: Boolean,
                            update: UiKitTextView.() -> Unit ={}
) {
    // The factory runs only when the view is created, so styleRes, singleLine, the color and
    // initialText are applied once. Later changes to those arguments never reach an existing view.
    // The update block runs after creation and again on recomposition, and by default it does
    // nothing.
    AndroidView(
        factory = { context ->
            UiKitTextView(context, styleRes).apply {
                // Single-line mode limits the view to one line and cuts off overflow with a
                // trailing ellipsis.
                if (singleLine) {
                    this.maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.END
                }

                // The color resource is resolved through the view's context before it is applied.
                this.setTextColor(ContextCompat.getColor(context, textColorRes))
                this.text = initialText
            }
        },
        modifier = modifier,
        update = { it.update() }
    )
}
