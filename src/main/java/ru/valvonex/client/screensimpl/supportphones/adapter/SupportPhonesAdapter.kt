/*
 * Binds support phone rows into a list, building on BaseLoadableAdapter with a private Delegate
 * that joins SupportPhonesItemLayoutBinding rows to SupportPhoneItemState values. The adapter
 * reports two view types, one for the loading stub and one for loaded rows, and the delegate
 * pushes each state into its row's binding.
 */
package ru.valvonex.client.screensimpl.supportphones.adapter

import ru.valvonex.client.screens.adapter.BindingDelegate

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SupportPhoneItemState
import ru.valvonex.screen.databinding.SupportPhonesItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SupportPhonesAdapter : BaseLoadableAdapter<SupportPhonesItemLayoutBinding, SupportPhoneItemState>(
    Delegate()
) {

    /**
     * The view type of the loading stub shown while the phones are requested.
     */
    fun getStubViewType(): RecyclerViewType {
        return RecyclerViewTypeImpl.STUB_SUPPORT_PHONE_ANIM
    }

    /**
     * Loaded rows use this type, which differs from the stub type above, so the two kinds of row
     * are told apart.
     */
    override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.SUPPORT_PHONES_ITEM

    private class Delegate : BindingDelegate<SupportPhonesItemLayoutBinding, SupportPhoneItemState>(
        SupportPhonesItemLayoutBinding::class.java,
        SupportPhoneItemState::class.java
    ) {

        /**
         * Both casts are unchecked, so a binding or state of another type, or a null, throws here.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as SupportPhonesItemLayoutBinding).setState(state as SupportPhoneItemState)
        }

        /**
         * Null means this row hands back no image view to clear.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            return null
        }
    }
}
