/*
 * Rating screen contract: a title and a selected position among reason strings.
 */
package ru.valvonex.client.tv.presentation.view.recommendations

import ru.valvonex.client.tv.presentation.view.base.BaseView

interface RecommendationRateView : BaseView {
    fun setTitle(title: String?)

    fun setRating(position: Int, reasons: Array<String>)
}
