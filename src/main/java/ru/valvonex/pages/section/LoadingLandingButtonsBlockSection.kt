/*
 * Works like the section for the finished landing-buttons block, but for its loading stub, with
 * its own view type, binding and holder.
 */
package ru.valvonex.pages.section

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.pages.holder.LoadingLandingButtonsBlockViewHolder
import ru.valvonex.screen.databinding.PagesLandingButtonsLoadingBinding

class LoadingLandingButtonsBlockSection :
    Section<PagesLandingButtonsLoadingBinding, LoadingLandingButtonsBlockViewHolder> {
    /**
     * STUB_LANDING_BUTTONS_ANIM keeps the stub's rows apart from PAGES_LANDING_BUTTONS_BLOCK rows.
     */
    override val recyclerViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.STUB_LANDING_BUTTONS_ANIM

    /**
     * Returns a fresh holder for each binding passed in.
     */
    override fun createViewHolder(layoutBinding: PagesLandingButtonsLoadingBinding): LoadingLandingButtonsBlockViewHolder =
        LoadingLandingButtonsBlockViewHolder(layoutBinding)
}
