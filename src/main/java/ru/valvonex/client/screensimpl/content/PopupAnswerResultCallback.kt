/*
 * Handles the answer from a popup screen for one of two presenters, chosen by which constructor
 * built the callback. For the content screen it turns off the new-series subscription unless the
 * motivation-to-push popup was answered with 1. For the receipts list it fires the statement only
 * when the something-went-wrong popup was answered with 1.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

// classId selects which of the merged lambda bodies runs
class PopupAnswerResultCallback private constructor(val classId: Int, val target: Any) : ScreenResultCallback {

    constructor(presenter: ContentScreenPresenter) : this(0, presenter)

    constructor(presenter: ReceiptsListScreenPresenter) : this(1, presenter)

    override fun onResult(`object`: Any?) {
        when (classId) {
            0 -> {
                val presenter = target as ContentScreenPresenter
                // A result that is not PopupConstructorInitData, including null, also calls
                // subscribeOnNewSeries(false). A PopupConstructorInitData from any other popup
                // type changes nothing.
                if (`object` is PopupConstructorInitData) {
                    if (`object`.selectedAnswer != 1 && `object`.popupType == PopupTypes.MOTIVATION_TO_PUSH_POPUP) {
                        presenter.subscribeOnNewSeries(false)
                    }
                } else {
                    presenter.subscribeOnNewSeries(false)
                }
            }
            else -> {
                val presenter = target as ReceiptsListScreenPresenter
                // Here the result must be a non-null PopupConstructorInitData, or the cast fails.
                val data = `object` as PopupConstructorInitData
                if (data.popupType == PopupTypes.SOMETHING_WENT_WRONG_POPUP && data.selectedAnswer == 1) {
                    presenter.fireSendStatement()
                }
            }
        }
    }
}
