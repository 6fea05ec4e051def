/*
 * Handles a block of unsupported type, built only from the block and a state interactor that uses
 * the empty block view type.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.utils.Assert

/**
 * Неизвестный тип блока, только ошибка с позицией блока, id страницы и самим блоком
 */
internal class EmptyPagesBlockInteractor(
    block: Block,
    blockPosition: Int,
    pageId: PageId
) : BasePagesBlockInteractor<Any>(
    block,
    StateInteractor(block)
) {

    /**
     * Each construction reports the block position, page id and block through Assert.fail.
     */
    init {
        Assert.fail("Unsupported block at position=$blockPosition pageId=$pageId block=$block")
    }

    /**
     * PAGES_EMPTY_BLOCK fills both view-type arguments of the base state interactor.
     */
    internal class StateInteractor(
        block: Block
    ) : BaseStatePagesInteractor<Any>(
        block,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
    )
}
