/*
 * Renders one radio card type as a section of a preview lazy list. The section shows a heading
 * taken from the type's runtime class name. Below it, the type's argument sets appear as cards in
 * rows of four, each in a 300dp column with a gray caption. A white divider follows every section
 * except the last.
 */
package ru.valvonex.uikit.compose.ds.radiocard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Must be called inside a lazy list item. index and previewItems are used only to decide whether
 * the divider is drawn.
 */
@Composable
internal fun LazyItemScope.DsKitRadioCardPreviewItem(
    namedType: DsKitRadioCardPreviewProvider.NamedType,
    index: Int,
    previewItems: Sequence<DsKitRadioCardPreviewProvider.NamedType>
) {
    Column(
        modifier = Modifier
            .background(
                color = namedType.background,
                shape = RectangleShape
            )
            .fillMaxWidth(fraction = 1f)
            .padding(
                all = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val type = namedType.type
        // The heading is the runtime class's simple name with its first character uppercased. For
        // example, a class named "base" prints "Base".
        val rawTitle = type::class.java.simpleName
        val title = rawTitle.replaceFirstChar { it.uppercase() }
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    bottom = 8.dp
                ),
            color = Color.Gray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Column(
            modifier = Modifier
                .padding(
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(4) splits the argument list into rows. With ten argument sets, the rows hold
            // 4, 4 and 2 cards.
            namedType.args.chunked(4).forEach { chunkedArgs: List<DsKitRadioCardPreviewProvider.RadioCardArgs> ->
                Row(
                    modifier = Modifier
                        .padding(
                            bottom = 16.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    chunkedArgs.forEach { args ->
                        Column(
                            modifier = Modifier
                                .padding(
                                    horizontal = 8.dp
                                )
                                .width(width = 300.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = args.argsTitle,
                                modifier = Modifier
                                    .padding(
                                        bottom = 8.dp
                                    ),
                                color = Color.Gray
                            )

                            // screenWidth is not passed, so the device width from screenWidthDp()
                            // decides narrow or wide tokens, even though each card sits in a 300dp
                            // column.
                            DsKitRadioCard(
                                title = args.title,
                                aTestTag = args.testTag,
                                type = type,
                                item = args.image,
                                subtitle = args.subtitle,
                                saleBadgeText = args.saleBadgeText,
                                isChecked = args.isChecked,
                                isEnabled = args.isEnabled,
                                listTitle = args.listTitle,
                                listItems = args.listItems,
                                motivationBadgeText = args.motivationBadgeText,
                                additionalInfoText = args.additionalInfoText
                            )
                        }
                    }
                }
            }
        }

        // The divider is skipped only for the last index. With three sections, indices 0 and 1 get
        // one and index 2 does not. count() walks the whole sequence on each composition.
        if (index != previewItems.count() - 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        horizontal = 8.dp
                    )
                    .height(height = 1.dp)
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
            )
        }
    }
}
