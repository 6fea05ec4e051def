/*
 * Routes each quality item to one of three presenters by its column span. Every item of a given
 * span shares the same presenter instance.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import ru.valvonex.client.tv.presentation.model.billing.LocalQualityModel

class QualityViewPresenterSelector(context: Context?) : PresenterSelector() {
    val columnPresenter4 = QualityViewPresenter(context, 4)
    val columnPresenter2 = QualityViewPresenter(context, 2)
    val columnPresenter1 = QualityViewPresenter(context, 1)

    override fun getPresenter(item: Any): Presenter {
        if (item is LocalQualityModel) {
            // Only spans 2 and 4 have their own presenter. Any other value, such as 0 or 3, falls
            // back to the one-column presenter.
            return when (item.mColumnSpan) {
                2 -> columnPresenter2
                4 -> columnPresenter4
                else -> columnPresenter1
            }
        }

        // Items of any other type fail fast instead of being drawn with the wrong card.
        throw RuntimeException("The PresenterSelector only supports data items of type LocalQualityModel")
    }

    /**
     * All three presenters are listed, so every card type the selector can return is known up
     * front.
     */
    override fun getPresenters(): Array<Presenter> = arrayOf(
        columnPresenter4,
        columnPresenter2,
        columnPresenter1
    )
}
