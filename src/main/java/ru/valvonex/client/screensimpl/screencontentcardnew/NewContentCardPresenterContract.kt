/*
 * Declares what the content card presenter offers beyond the base contract: a dispose call and a
 * way to push a new state for a single block.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew

import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState

interface NewContentCardPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract {

    fun dispose()

    /**
     * Обновление состояния блока
     */
    fun updateState(state: BaseContentCardBlockState)

}
