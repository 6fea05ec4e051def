/*
 * Turns an optional array of collections into a ContentBundlesState: a pluralized heading for the
 * count and one item state per collection, built with its index. A null or empty array leaves the
 * state at its defaults.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appivicore.R
import ru.valvonex.client.screens.factory.BundleItemStateFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.ContentBundlesState
import ru.valvonex.tools.StringResourceWrapper

object ContentBundlesStateFactory {

    @JvmStatic
    fun create(
        bundles: Array<CollectionInfo>?,
        resourcesWrapper: StringResourceWrapper
    ) =
        ContentBundlesState()
            .apply {
                if (!bundles.isNullOrEmpty()) {
                    bundlesTitle = resourcesWrapper.getQuantityString(
                        R.plurals.collections,
                        bundles.size
                    )

                    // Filled index by index, so the output keeps the input order and length.
                    val bundlesStates = arrayOfNulls<BundleItemState>(bundles.size)
                    for (i in bundles.indices) {
                        bundlesStates[i] = BundleItemStateFactory.createForContent(
                            i,
                            bundles[i],
                            resourcesWrapper
                        )
                    }
                    this.bundles = bundlesStates
                }
            }
}
