/*
 * Row presenter for SberPay card list rows, built with the presenter that draws their headers.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.rowpresenter

import androidx.leanback.widget.RowHeaderPresenter

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseListRowPresenter

class SberpayCardListRowPresenter(
        headerPresenter: RowHeaderPresenter,
) : BaseListRowPresenter(headerPresenter)
