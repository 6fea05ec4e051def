/*
 * Leanback row that carries the bundle header model for BundlesHeaderRowPresenter; while the model
 * is null, binding draws nothing.
 */
package ru.valvonex.client.tv.ui.components.rows.bundles

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Row

import ru.valvonex.client.tv.presentation.model.common.LocalBundlesHeaderModel

@StabilityInferred(parameters = 0)
class BundlesHeaderRow : Row() {

    var bundlesModel: LocalBundlesHeaderModel? = null
}
