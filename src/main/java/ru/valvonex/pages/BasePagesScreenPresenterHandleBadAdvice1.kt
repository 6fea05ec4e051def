/*
 * Captures a block position, an item position and the item's current bad-advice flag, and when
 * invoked turns one presenter update into a flow of screen states. Passing ignore as true yields
 * an empty flow, so nothing is emitted and the presenter is not touched.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class BasePagesScreenPresenterHandleBadAdvice1(presenter: BasePagesScreenPresenter<ScreenInitData?>, blockPosition: Int, itemPosition: Int, isInBadAdvice: Boolean) {
    private final var presenter: BasePagesScreenPresenter<ScreenInitData?>
    private final var blockPosition: Int
    private final var itemPosition: Int
    private final var isInBadAdvice: Boolean

    init {
        this.presenter = presenter;
        this.blockPosition = blockPosition;
        this.itemPosition = itemPosition;
        this.isInBadAdvice = isInBadAdvice;
    }

    public suspend operator fun invoke(ignore: Boolean): Flow<PagesScreenState?> {
        if (ignore) {
            return emptyFlow();
        } else {
            // Emits one state from updateCollectionItem with the inverted flag, so isInBadAdvice
            // true sends false.
            return flowOf(this.presenter.updateCollectionItem(this.blockPosition, this.itemPosition, !isInBadAdvice));
        }
    }
}
