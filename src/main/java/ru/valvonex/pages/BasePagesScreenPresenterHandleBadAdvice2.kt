/*
 * Holds a block position, an item position and a bad-advice flag, and when invoked emits one
 * screen state built by the presenter's updateCollectionItem into the given flow collector.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

internal class BasePagesScreenPresenterHandleBadAdvice2 constructor(presenter: BasePagesScreenPresenter<ScreenInitData?>, blockPosition: Int, itemPosition: Int, isInBadAdvice: Boolean) {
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

    public suspend operator fun invoke(collector: FlowCollector<PagesScreenState?>) {
        // Unlike BasePagesScreenPresenterHandleBadAdvice1, the flag goes through unchanged, and
        // the state is computed before emit suspends.
        collector.emit(this.presenter.updateCollectionItem(this.blockPosition, this.itemPosition, isInBadAdvice));
    }

}
