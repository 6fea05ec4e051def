/*
 * Describes the loading branding block as a recycler section: getRecyclerViewType gives the
 * PAGES_BRANDING_LOADING_BLOCK view type, and createViewHolder wraps a binding of that type in a
 * LoadingBrandingBlockViewHolder.
 */
package ru.valvonex.client.screensimpl.main.section

import android.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.main.holders.LoadingBrandingBlockViewHolder
import ru.valvonex.client.viewmodel.RecyclerViewType
import ru.valvonex.screen.databinding.PagesBrandingLoadingBlockLayoutBinding

class LoadingBrandingBlockSection : Section<PagesBrandingLoadingBlockLayoutBinding, LoadingBrandingBlockViewHolder> {

    override fun getRecyclerViewType(): RecyclerViewType = RecyclerViewTypeImpl.PAGES_BRANDING_LOADING_BLOCK

    /**
     * The cast throws ClassCastException unless the binding is a
     * PagesBrandingLoadingBlockLayoutBinding, so this section must only receive bindings inflated
     * for its own view type.
     */
    override fun createViewHolder(binding: ViewDataBinding): SubscribableScreenViewHolder = LoadingBrandingBlockViewHolder(binding as PagesBrandingLoadingBlockLayoutBinding)
}
