/*
 * Checks a collection block's items and then hands the block to this package's
 * BaseCollectionBlockViewHolder. That base binds the block through the PagesCollectionAdapter
 * exposed as collectionAdapter. Each item must have the COLLECTION_ITEM or the
 * PAGES_COLLECTION_WATCH_ALL_ITEM view type, and any other type is reported through Assert.fail.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.PagesCollectionAdapter
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

class PagesCollectionBlockViewHolder(binding: PagesOneColumnBlockBinding) :
    BaseCollectionBlockViewHolder(binding) {

    private val mAdapter by lazy {
        PagesCollectionAdapter()
    }

    /**
     * The adapter is created lazily on first access, so every read returns the same instance.
     */
    override val collectionAdapter: BaseFunctionalAdapter<*, CollectionItemState>
        get() = mAdapter

    override fun bindState(binding: PagesOneColumnBlockBinding, state: BlockState) {
        val collectionAdapter = this.collectionAdapter

        // A null items array skips the check. Otherwise each failing item is reported separately,
        // so two unsupported items lead to two Assert.fail calls.
        state.items?.forEach { items: SectionItemScreenState ->
            if (!RecyclerViewTypeImpl.COLLECTION_ITEM.viewType.let {
                    it == items.viewType || RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM.viewType == items.viewType
                }) {
                // The message gives the raw view types of both the item and the block, and the
                // same values resolved through ArrayUtils.get against RecyclerViewTypeImpl. It
                // also names the item and adapter classes and lists every item's view type with
                // its class.
                Assert.fail(
                    "Unsupported viewType = ${items.viewType},  " +
                            "viewType = ${ArrayUtils.get(items.viewType, *RecyclerViewTypeImpl.values())},  " +
                            "block: BlockState,  " +
                            "block.viewType = ${state.viewType},  " +
                            "block.viewType = ${
                                ArrayUtils.get(
                                    state.viewType,
                                    *RecyclerViewTypeImpl.values()
                                )
                            }, ${items::class.java}, adapter = ${collectionAdapter::class.java}, this = ${PagesCollectionBlockViewHolder::class.java} states = ${
                        state.items?.joinToString {
                            return@joinToString "${it.viewType} ${it::class.java}"
                        }
                    }"
                )
            }
        }
        // The base class binds the block only after every item has been checked.
        super.bindState(binding, state)
    }
}
