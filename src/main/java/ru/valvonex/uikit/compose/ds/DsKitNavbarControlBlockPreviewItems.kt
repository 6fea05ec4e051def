/*
 * Adds one lazy-list item per provider value: a caption from its comment, then a column of
 * DsKitNavbarControlBlock variants built from that value's items. The class is a function of
 * LazyListScope, so a caller invokes it inside a LazyColumn's content block.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Содержимое списка превью: для каждого контейнера провайдера подпись и колонка его вариантов.
 */
class DsKitNavbarControlBlockPreviewItems() : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.run {
        // The provider is constructed again on each invocation.
        DsKitNavbarControlBlockProvider().values.forEach {
            item {
                // Keys the caption and column by the comment text within this item's composition.
                key(it.comment) {
                    DsKitTextView(typography = DsTypo.melia, textColor = DsColor.madrid.color, testTag = "", modifier = Modifier.padding(bottom = 10.dp), text = it.comment)
                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        it.items.forEach {
                            // Each variant passes its style, composition, button settings and info
                            // block straight through, with
                            // DsKitNavbarControlBlockPreviewDrawBehind drawn behind it.
                            DsKitNavbarControlBlock(style = it.styleIn, composition = it.compositionIn, testTag = "", modifier = Modifier.drawBehind(DsKitNavbarControlBlockPreviewDrawBehind), hasBackButton = it.hasBackButton, backButtonSettings = it.backButtonSettings, extraButtonSettings = it.extraButtonSettings, infoBlock = it.infoBlock)
                        }
                    }
                }
            }
        }
    }
}
