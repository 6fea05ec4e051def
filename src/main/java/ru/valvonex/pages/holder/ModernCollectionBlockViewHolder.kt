/*
 * Plugs a lazily created ModernCollectionAdapter into the shared one-column collection block
 * behaviour.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.ModernCollectionAdapter
import ru.valvonex.pages.holder.modernpagesgrid.BaseCollectionBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding

class ModernCollectionBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) : BaseCollectionBlockViewHolder(binding) {

    private val mAdapter by lazy { ModernCollectionAdapter() }

    /**
     * The same adapter instance is returned on every read, so state survives rebinds.
     */
    override val collectionAdapter get() = mAdapter
}
