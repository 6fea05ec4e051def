/*
 * Binds a metadata block through the generated binding state. It then rebuilds the second line as
 * a SpannableString with every '•' tinted in the text_5 color and sets it on meta2. recycleViews
 * clears and hides both text views and drops the event callbacks, without calling the base
 * recycle.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.R

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.screen.databinding.ContentCardMetaBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class MetaBlockViewHolder(
    binding: ContentCardMetaBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardMetaBlockLayoutBinding, MetaBlockState>(binding) {

    override fun bindState(binding: ContentCardMetaBlockLayoutBinding, state: MetaBlockState) {
        super.bindState(binding, state)
        binding.setState(state)

        val secondLine = state.secondLine
        // A null second line leaves meta2 with null text.
        val spannedSecondLine = secondLine?.let {SpannableString(it).apply {
            // colors every occurrence of the given char
            fun setSpan(first: Char, color: Int) {
                secondLine.forEachIndexed { index, char ->
                    if (char == first) {
                        // The four-argument call resolves to SpannableString.setSpan rather than
                        // the local two-argument helper, and it spans a single character from
                        // index to index + 1 with flags 0.
                        setSpan(
                            ForegroundColorSpan(color),
                            index,
                            index + 1,
                            0
                        )
                    }
                }
            }

            // For example, "A • B" gets a color span only at index 2.
            setSpan('•', this@MetaBlockViewHolder.itemView.context.getColor(R.color.text_5))
        }}

        binding.meta2.text = spannedSecondLine
    }

    /**
     * Replaces the base recycle entirely, so anything the base would reset is not reset here.
     */
    override fun recycleViews(binding: ContentCardMetaBlockLayoutBinding) {
        binding.meta1.text = null
        binding.meta2.text = null
        ViewUtils.setViewVisible(binding.meta1, false)
        ViewUtils.setViewVisible(binding.meta2, false)
        mEventCallbacks = null
    }
}
