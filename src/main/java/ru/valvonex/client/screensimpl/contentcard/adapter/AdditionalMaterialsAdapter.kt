/*
 * Binds additional-material items of the content card. The adapter reports its content view type.
 * Its Delegate pushes each AdditionalMaterialsItemState into the item binding, then rebuilds the
 * subtitle so the monetization fragment is drawn in its own color. The poster is the view the
 * delegate returns for clearing.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialItemBinding

class AdditionalMaterialsAdapter : BaseLoadableAdapter<ContentCardAdditionalMaterialItemBinding, AdditionalMaterialsItemState>(
    Delegate()
) {
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.CONTENT_CARD_ADDITIONAL_MATERIAL_ITEM
    }

    class Delegate :
        BindingDelegate<ContentCardAdditionalMaterialItemBinding, AdditionalMaterialsItemState>(
            ContentCardAdditionalMaterialItemBinding::class.java,
            AdditionalMaterialsItemState::class.java
        ) {
        /**
         * Binding and state must be non-null and of the item types, or the casts throw. The state
         * goes to the data binding first, so the subtitle written afterwards is the last text set
         * on that view in this call.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val binding = binding as ContentCardAdditionalMaterialItemBinding
            val state = state as AdditionalMaterialsItemState
            binding.setState(state)
            val subtitle: CharSequence
            val monText = state.monetizationText
            if (monText != null) {
                val spannable = SpannableString(state.subtitle)
                subtitle = spannable
                // indexOf finds only the first occurrence: subtitle "Available by subscription"
                // with monText "subscription" gives start 13 and end 25. A miss returns -1, and
                // the subtitle then shows without color.
                val startIndex = spannable.indexOf(monText)
                if (startIndex >= 0) spannable.setSpan(
                    ForegroundColorSpan(state.monetizationColor),
                    startIndex,
                    startIndex + monText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // With no monetization text the plain subtitle is shown, and null becomes empty
                // text.
                subtitle = state.subtitle.orEmpty()
            }
            binding.subtitle.text = subtitle
        }

        /**
         * Returns the poster view for the base delegate's clearing; a null binding or one of
         * another type makes the cast throw.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardAdditionalMaterialItemBinding).poster
        }
    }
}
