/*
 * Zero-argument predicate bound to a presenter that reports whether the presenter's current block
 * array holds exactly one block.
 */
package ru.valvonex.pages

import kotlin.jvm.internal.Lambda

import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.initdata.ScreenInitData

internal class BasePagesScreenPresenterGetPagesInteractor1 internal constructor(presenter: BasePagesScreenPresenter<ScreenInitData?>) : Lambda<Boolean?>(0), Function0<Boolean?> {
    private final var presenter: BasePagesScreenPresenter<ScreenInitData?>

    init {
        this.presenter = presenter;
    }

    public override fun invoke(): Boolean? {
        val blocks: Array<out Block?>? = this.presenter.getBlocks();
        // Null, empty or multi-block arrays all yield false.
        return blocks != null && blocks.size == 1;
    }
}
