package ru.valvonex.client.screensimpl.supportphones.adapter

import ru.valvonex.client.screens.adapter.BindingDelegate

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SupportPhoneItemState
import ru.valvonex.screen.databinding.SupportPhonesItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

/**
 * Binds SupportPhoneItemState items into SupportPhonesItemLayoutBinding through Delegate.
 */
class SupportPhonesAdapter : BaseLoadableAdapter<SupportPhonesItemLayoutBinding, SupportPhoneItemState>(
    0, Delegate()
) {
    override fun getStubViewType(): RecyclerViewType {
        return RecyclerViewTypeImpl.STUB_SUPPORT_PHONE_ANIM
    }

    override fun getContentViewType(): RecyclerViewType {
        return RecyclerViewTypeImpl.SUPPORT_PHONES_ITEM
    }

    private class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate {

        /**
         * Both casts throw ClassCastException if the adapter is given any other binding or state
         * type.
         */
        override fun applyState(binding: ViewDataBinding, state: ScreenState, position: Int) {
            (binding as SupportPhonesItemLayoutBinding).state = state as SupportPhoneItemState
        }

        /**
         * This layout offers no ImageView to clear, so null is returned.
         */
        override fun provideViewToClear(binding: ViewDataBinding): ImageView? {
            return null
        }
    }
}
