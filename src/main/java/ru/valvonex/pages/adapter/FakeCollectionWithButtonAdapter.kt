/*
 * Binds fake collection item states to rows that have a subscription button, and reports button
 * taps to the lambda passed to the constructor. A named Delegate class carries that lambda into
 * applyState. applyState sets the state, attaches the button's click listener and runs
 * UiKitClickTransformer.normalize on the root view, while provideViewToClear returns the poster
 * image view.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesFakeWithButtonItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

@StabilityInferred(parameters = 0)
internal class FakeCollectionWithButtonAdapter(onActionClickListener: (position: Int) -> Unit) :
    BaseLoadableAdapter<PagesFakeWithButtonItemBinding, FakeCollectionItemState>(Delegate(onActionClickListener)) {

    private class Delegate(
        private val mOnActionClickListener: (position: Int) -> Unit
    ) : BindingDelegate<PagesFakeWithButtonItemBinding, FakeCollectionItemState>(
        PagesFakeWithButtonItemBinding::class.java,
        FakeCollectionItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as PagesFakeWithButtonItemBinding).apply {
                this.setState(state as FakeCollectionItemState)
                // Each bind replaces the old listener with a new one that captures that bind's
                // position. For example, a row bound at 3 reports 3 until it is bound again, even
                // if the items shift.
                subscriptionButton.setOnClickListener {
                    mOnActionClickListener.invoke(position)
                }
            }

            UiKitClickTransformer.normalize(binding.root)
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            return (binding as PagesFakeWithButtonItemBinding).poster.imageView
        }
    }
}
