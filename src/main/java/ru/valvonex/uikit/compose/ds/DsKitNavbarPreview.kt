/*
 * Builds a scrolling preview gallery of navbar variants on a full-size background with 20 dp
 * between rows. Each group from DsKitNavbarProvider adds a caption row followed by one DsKitNavbar
 * row per configuration.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Демо-превью для Navbar
 */
@Preview
@Composable
internal fun DsKitNavbarPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DsColor.metz.color, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Groups are walked in provider order, so captions and their navbars interleave in one
        // flat lazy list.
        for (preview in DsKitNavbarProvider().values) {
            item {
                key(preview.comment) {
                    // The caption gets an empty test tag, so only the navbars carry a tag.
                    DsKitTextView(
                        text = preview.comment,
                        textStyle = DsTypo.melia,
                        textColor = DsColor.madrid.color,
                        testTag = "",
                        modifier = Modifier.padding(start = 16.dp, bottom = 10.dp),
                    )
                }
            }
            // Each configuration becomes its own lazy row. Its modifier, style and both content
            // slots come from the item, while every navbar shares the tag PreviewNavbar.
            items(preview.items.array) { item ->
                key(item) {
                    DsKitNavbar(
                        controlData = item.controlData,
                        testTag = "PreviewNavbar",
                        modifier = item.modifier,
                        styleIn = item.styleIn,
                        collapsableContent = item.collapsableContent,
                        alwaysExpandedContent = item.alwaysExpandedContent,
                    )
                }
            }
        }
    }
}
