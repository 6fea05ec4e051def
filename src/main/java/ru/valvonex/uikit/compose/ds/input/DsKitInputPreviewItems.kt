/*
 * Fills a lazy list: each provider container adds its own item, then one item per element of its
 * items array, and a single header item closes the list.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal object DsKitInputPreviewItems: (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        for (container in DsKitInputPreviewProvider().values) {
            scope.item { DsKitInputPreviewContainerItem(container) }
            scope.items(container.items.array) { item ->
                DsKitInputPreviewItemContent(item)
            }
        }
        scope.item { DsKitInputPreviewHeader() }
    }
}
