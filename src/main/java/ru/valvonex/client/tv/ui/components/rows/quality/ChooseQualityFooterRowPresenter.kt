/*
 * Presents ChooseQualityFooterRow by inflating the row_choose_quality_footer layout through
 * BaseRowPresenter. The row carries no data, so binding and unbinding leave the view untouched and
 * only the layout's static content shows.
 */
package ru.valvonex.client.tv.ui.components.rows.quality

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowChooseQualityFooterBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter

class ChooseQualityFooterRowPresenter : BaseRowPresenter<RowChooseQualityFooterBinding, ChooseQualityFooterRow>() {

    override fun getLayoutId(): Int = R.layout.row_choose_quality_footer

    override fun onBindViewHolder(viewDataBinding: RowChooseQualityFooterBinding, row: ChooseQualityFooterRow) {
        //nothing
    }

    override fun onUnbindRowViewHolder(viewDataBinding: RowChooseQualityFooterBinding) {
        //nothing
    }
}
