/*
 * Binds the paid-buttons block of a content card, which has two buttons plus a description and an
 * informer view. bindState stores the state through the parent and pushes it into the data
 * binding, then adds discount decoration to each button. Clicks and on-screen visibility become
 * screen events sent through the parent's fireEvent, so they reach no one until callbacks are set,
 * and again after recycleViews clears them.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.View
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.utils.DiscountUtils
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.screen.databinding.ContentCardButtonsBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

class ButtonsBlockViewHolder(
    binding: ContentCardButtonsBlockLayoutBinding,
) : ContentCardBlockViewHolder<ContentCardButtonsBlockLayoutBinding, ButtonsBlockState>(binding) {

    public override fun bindState(
        binding: ContentCardButtonsBlockLayoutBinding,
        state: ButtonsBlockState,
    ) {
        super.bindState(binding, state)
        // The binding pass is forced right away so that the discount setup below works on buttons
        // that already show this state, rather than a pending binding pass running after it.
        binding.setState(state)
        binding.executePendingBindings()
        DiscountUtils.setupDiscountIfNeed(binding.firstButton, state.firstButton)
        DiscountUtils.setupDiscountIfNeed(binding.secondButton, state.secondButton)
    }

    override fun createClicksCallbacks(binding: ContentCardButtonsBlockLayoutBinding) {
        binding.firstButton.setOnClickListener {
            fireEvent(FirstPaidButtonClickEvent)
        }

        binding.secondButton.setOnClickListener {
            fireEvent(SecondPaidButtonClickEvent)
        }
    }

    override fun fireVisibility() {
        val binding = LayoutBinding
        // Each button is checked on its own, so one, both or no visibility events can fire.
        if (ViewUtils.isVisible(binding.firstButton)) {
            fireEvent(FirstPaidButtonVisibleEvent)
        }
        if (ViewUtils.isVisible(binding.secondButton)) {
            fireEvent(SecondPaidButtonVisibleEvent)
        }
    }

    public override fun recycleViews(binding: ContentCardButtonsBlockLayoutBinding) {
        // Hides all five views so a reused holder starts blank; this override clears the callback
        // itself rather than through the parent.
        val views = arrayOf<View>(
            binding.buttonsLayout,
            binding.firstButton,
            binding.secondButton,
            binding.description,
            binding.informer
        )
        for (view in views) {
            ViewUtils.setViewVisible(view, false)
        }
        mEventCallbacks = null
    }
}
