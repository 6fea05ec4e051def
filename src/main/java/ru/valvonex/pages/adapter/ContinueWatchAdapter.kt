/*
 * Shows continue-watching thumbnails in a loadable list. Content items and loading stubs have
 * separate view types, and a Delegate binds each state and exposes the poster for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.ContinueWatchItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesContinueWatchItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class ContinueWatchAdapter(visibleItemsCount: Int) :
    BaseLoadableAdapter<PagesContinueWatchItemBinding, ContinueWatchItemState>(visibleItemsCount, Delegate()) {

    override val contentViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.CONTINUE_WATCH_ITEM

    override val stubViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.STUB_BROAD_THUMB_NO_ANIM

    class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate<ViewDataBinding, ScreenState> {
        /**
         * A null state is passed on to the binding as null, while a state of another type fails
         * the cast.
         */
        override fun applyState(binding: ViewDataBinding, state: ScreenState?, position: Int) {
            (binding as PagesContinueWatchItemBinding).setState(state as ContinueWatchItemState?)
        }

        /**
         * The poster's inner ImageView is the view the base clears.
         */
        override fun provideViewToClear(binding: ViewDataBinding): ImageView {
            return (binding as PagesContinueWatchItemBinding).poster.imageView
        }
    }
}
