/*
 * Binds a three-reasons block state to its data-binding layout. The accent flag chooses between a
 * semibold, one-line text style and a regular, two-line one. Recycling hides both laurel views,
 * clears the text and drops the event callbacks.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.ContentCardThreeReasonsBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ThreeReasonsBlockViewHolder(
    binding: ContentCardThreeReasonsBlockLayoutBinding,
) : ContentCardBlockViewHolder<ContentCardThreeReasonsBlockLayoutBinding, ThreeReasonsBlockState>(binding) {

    override fun bindState(binding: ContentCardThreeReasonsBlockLayoutBinding, state: ThreeReasonsBlockState) {
        super.bindState(binding, state)
        binding.setState(state)

        val textStyle = when(state.isAccent) {
            true -> R.style.TextView_Style_Body2_SemiBold
            false -> R.style.TextView_Style_Body2
        }
        binding.threeReasonsText.setStyle(textStyle)

        val maxLines = when(state.isAccent) {
            true -> R.integer.maxLinesOneLine
            false -> R.integer.maxLinesTwoLines
        }
        // maxLines holds a resource id, so it is resolved to its integer through the root view's
        // resources.
        binding.threeReasonsText.setMaxLines(binding.root.resources.getInteger(maxLines))
    }

    override fun recycleViews(binding: ContentCardThreeReasonsBlockLayoutBinding) {
        binding as ContentCardThreeReasonsBlockLayoutBinding
        ViewUtils.hideView(binding.laurelLeft)
        ViewUtils.hideView(binding.laurelRight)
        binding.threeReasonsText.text = null
        // Cleared along with the views, so no callback from the previous bind stays on the holder.
        mEventCallbacks = null
    }
}
