/*
 * Picks one of the two mini promo presenters per item, reusing a single instance of each for every
 * item.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel

class MiniPromoPresenterSelector(context: Context?) : PresenterSelector() {
    /**
     * Both presenters are built here, so a null context throws as soon as the selector is
     * constructed.
     */
    private val miniPromoViewPresenter = MiniPromoViewPresenter(context)
    private val miniPromoNewsViewPresenter = MiniPromoNewsViewPresenter(context)

    override fun getPresenter(item: Any?): Presenter? {
        // Items of any other type, and null, get no presenter.
        if (item is LocalMiniPromoModel) {
            // Block version 4 uses the news layout
            return if (item.mBlockVersion == 4) {
                miniPromoNewsViewPresenter
            } else {
                miniPromoViewPresenter
            }
        }
        return null
    }

    /**
     * Returns the same two instances that getPresenter hands out.
     */
    override fun getPresenters(): Array<Presenter> {
        return arrayOf(miniPromoViewPresenter, miniPromoNewsViewPresenter)
    }
}
