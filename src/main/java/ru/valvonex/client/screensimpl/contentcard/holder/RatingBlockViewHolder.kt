/*
 * Binds a rating block through the generated binding state and turns taps into
 * RatingBlockClickEvent. Either rate button fires it with true, and a tap on the body fires it
 * with false.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.screensimpl.contentcard.event.click.RatingBlockClickEvent
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.screen.databinding.ContentCardRatingBlockLayoutBinding

@StabilityInferred(parameters = 0)
class RatingBlockViewHolder(
    binding: ContentCardRatingBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardRatingBlockLayoutBinding, RatingBlockState>(binding) {

    override fun bindState(
        binding: ContentCardRatingBlockLayoutBinding,
        state: RatingBlockState
     ) {
        super.bindState(binding, state)
        binding.setState(state)
    }

    override fun createClicksCallbacks(binding: ContentCardRatingBlockLayoutBinding) {
        binding.button.setOnClickListener { fireEvent(RatingBlockClickEvent(true)) }
        // button2 is nullable, so only layouts that include it get the second listener.
        binding.button2?.setOnClickListener { fireEvent(RatingBlockClickEvent(true)) }

        binding.body.setOnClickListener { fireEvent(RatingBlockClickEvent(false)) }
    }
}
