/*
 * Builds the lazy-list content for button previews. For each style container from the preview
 * provider, it adds one list item: a column on that container's background that walks every size
 * of the style. Under each size it shows a gray label and a row of buttons, one per entry in that
 * size's subset. The object is itself a LazyListScope function, so it can be given directly as a
 * LazyColumn's content. Per-entry settings control width, text, bulb, badge, alignment and icon
 * mode. The action, icon and secondary text stay the same for every button.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Implementing the function type lets this singleton stand in for a LazyListScope.() -> Unit,
 * because Kotlin treats a receiver function type and the matching one-parameter function type as
 * interchangeable.
 */
internal object DsKitButtonPreviewItems : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A new provider is created on each invocation and its values sequence is walked once.
        // Each style becomes a single lazy item, so the list composes and scrolls per style rather
        // than per button.
        DsKitButtonPreviewProvider().values
            .forEach { styleContainer ->
                scope.item(
                ) {
                    // The background is drawn before the padding, so the style's color fills the
                    // full-width item, including the 16dp margin around every size group.
                    Column(
                        modifier = Modifier
                            .background(styleContainer.background, RectangleShape)
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label comes from the runtime classes' simple names, so it reads as
                        // the style's class name, a slash, then the size's class name.
                        styleContainer.sizes.forEach { sizeContainer ->

                            Text(
                                text = "${styleContainer.style::class.java.simpleName} / ${sizeContainer.size::class.java.simpleName}",
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = Color.Gray,
                            )
                            Row(
                                modifier = Modifier.padding(bottom = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each subset entry becomes one button, and every button gets 12dp
                                // of trailing space from the shared base modifier.
                                sizeContainer.subset.forEach { item ->
                                    val baseModifier = Modifier.padding(end = 12.dp)

                                    // A null width leaves the button at its measured width.
                                    // Otherwise the width is applied inside the end padding, so a
                                    // width of 200dp gives a 200dp button that takes 212dp in the
                                    // row.
                                    val modifier = if (item.width != null) {
                                        baseModifier.width(item.width)
                                    } else {
                                        baseModifier
                                    }

                                    // Default text has a struck-through "primary" part
                                    val text = item.primaryText ?: buildAnnotatedString {
                                        append("Button ")
                                        append(
                                            AnnotatedString(
                                                "primary",
                                                SpanStyle(textDecoration = TextDecoration.LineThrough)
                                            )
                                        )
                                        append(" text")
                                    }

                                    // The action does nothing and the icon is fixed, so the
                                    // buttons differ only by the container's size and style and by
                                    // the entry's own fields.
                                    DsKitButton(
                                        action = {},
                                        testTag = "",
                                        modifier = modifier,
                                        primaryText = text,
                                        secondaryText = "secondary text",
                                        icon = SoleaItem(SoleaTypedItem.age18, SoleaColors.bypass),
                                        hasBulb = item.hasBulb,
                                        badgeValue = item.badgeText,
                                        size = sizeContainer.size,
                                        style = styleContainer.style,
                                        textAlign = item.textAlign,
                                        iconMode = item.iconMode,
                                    )
                                }
                            }


                        }
                    }
                }
            }


    }
}
