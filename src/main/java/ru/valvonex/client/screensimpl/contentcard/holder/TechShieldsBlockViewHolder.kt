package ru.valvonex.client.screensimpl.contentcard.holder

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState
import ru.valvonex.screen.databinding.ContentCardTechShieldsBlockLayoutBinding

@StabilityInferred(parameters = 0)
class TechShieldsBlockViewHolder(
    binding: ContentCardTechShieldsBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardTechShieldsBlockLayoutBinding, TechShieldsBlockState>(
    binding
 ) {

    override fun bindState(
        binding: ContentCardTechShieldsBlockLayoutBinding, state: TechShieldsBlockState
    ) {
        super.bindState(binding, state)
        binding.setState(state)

        // qualities stay hidden until laid out, then their gravity depends on whether the text fits
        with(binding) {

            // True when the view's left and right edges lie inside the parent's drawing rect,
            // meaning the text is not cut off horizontally.
            fun View.isFullyVisible(): Boolean {
                val scrollBounds = Rect()
                (this.parent as ViewGroup).getDrawingRect(scrollBounds)
                return scrollBounds.left <= this.left && scrollBounds.right >= this.right
            }

            qualitiesValue.apply {
                visibility = View.INVISIBLE
                gravity = Gravity.START
            }
            // Pushes the new state into the views now, so the posted check measures the new text
            // rather than the old.
            executePendingBindings()

            // Runs after layout, when left and right hold real values. The text stays invisible
            // until then so the gravity switch is never seen.
            root.post(
                Runnable {
                    qualitiesValue.gravity =
                        //centered, if whole text is visible (the sound badges, 5.1 and Dolby, sit in this row too)
                        if (qualitiesValue.isFullyVisible()) Gravity.CENTER
                        //start, if text is cut
                        else Gravity.START

                    qualitiesValue.visibility = View.VISIBLE
                }
            )
        }
    }
}
