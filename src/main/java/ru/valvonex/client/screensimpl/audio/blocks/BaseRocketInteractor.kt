/*
 * Builds analytics UI elements for a block and its items and reports them through the rocket
 * interactor. Subclasses turn each item into an element and may add click details. The parent
 * section element comes from the block's groot params, with a one-based position. sectionWithItems
 * reports a section impression with its children, and click reports one item, attaching the parent
 * when one exists.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

abstract class BaseRocketInteractor<T : Any>(val rocketInteractor: AudioScreenRocketInteractor) {
    abstract fun createItem(index: Int, value: Any?): RocketUIElement
    open fun createItemDetails(value: BaseValue): RocketBaseEvent.Details = RocketBaseEvent.Details.EMPTY
    open fun createParent(block: BasicPageBlock?, index: Int): RocketUIElement? = run {
        block?.grootParams?.let { RocketUiFactory.create(it.ui_type, it.ui_id, index + 1, block.title) }
    }

    /**
     * Item i is given the i-th value of range as its index, so range must hold at least as many
     * values as objects. For example, range 3..5 with two objects uses 3 and 4. No impression is
     * sent if there is no parent.
     */
    fun sectionWithItems(objects: List<Any?>, block: BasicPageBlock?, range: IntRange, index: Int) {
        val rangeList = range.toList()
        val children = objects.mapIndexed { i, item -> createItem(rangeList[i], item) }.toTypedArray()
        val parent = createParent(block, index) ?: return
        val details = block?.let { RocketBaseEvent.Details().apply { putOrSet(it.id, "papirus_block_id") } }
            ?: RocketBaseEvent.Details()
        rocketInteractor.rocket.sectionImpression(parent, children, details, rocketInteractor.provideRocketPage())
    }

    fun click(value: BaseValue, block: BasicPageBlock?, itemIndex: Int, blockIndex: Int) {
        val element = createItem(itemIndex, value)
        val details = createItemDetails(value)
        // A block without groot params has no parent section, and the click then names only the
        // page.
        val parent = createParent(block, blockIndex)
        if (parent != null) {
            rocketInteractor.sendClickEvent(element, details, parent)
        } else {
            rocketInteractor.sendClickEvent(element, details)
        }
    }
}
