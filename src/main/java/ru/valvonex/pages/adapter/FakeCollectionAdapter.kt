/*
 * Binds collection item states to PagesFakeItemBinding rows through a delegate given to the base
 * loadable adapter. Each bind sets the state and then runs UiKitClickTransformer.normalize on the
 * row's root view. provideViewToClear returns the poster image view.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesFakeItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

@StabilityInferred(parameters = 0)
internal class FakeCollectionAdapter : BaseLoadableAdapter<PagesFakeItemBinding, CollectionItemState>(
    object : BindingDelegate<PagesFakeItemBinding, CollectionItemState>(
        PagesFakeItemBinding::class.java,
        CollectionItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as PagesFakeItemBinding).apply {
                this.setState(state as CollectionItemState)
            }

            // Runs after setState on every bind, so it acts on the row as the new state left it.
            UiKitClickTransformer.normalize(binding.root)
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            return (binding as PagesFakeItemBinding).poster.imageView
        }
    })
