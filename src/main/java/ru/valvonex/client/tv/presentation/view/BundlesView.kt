/*
 * Contract a presenter drives on a bundles screen: a nullable header, item lists keyed by
 * position, and a background given as a bitmap or a color.
 */
package ru.valvonex.client.tv.presentation.view

import android.graphics.Bitmap

import ru.valvonex.client.tv.presentation.model.common.LocalBundlesHeaderModel
import ru.valvonex.client.tv.presentation.view.base.BaseView

interface BundlesView : BaseView {

    fun setHeader(header: LocalBundlesHeaderModel?)

    fun setItems(position: Int, adapter: List<*>?)

    fun setBackgroundImage(bitmap: Bitmap?)

    fun setBackgroundColor(recID: String?, important: Boolean)

}
