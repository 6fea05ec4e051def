package ru.valvonex.client.player.endscreen

import android.view.View

/**
 * The end screens' "next" button: 1 sends the deep rate's chosen criteria, any other id asks for
 * the next video (as the play next countdown does when it runs out).
 */
internal class EndScreenControllerClickListener(
    private val base: EndScreenControllerBase, private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (classId) {
            1 -> {
                val deepRate = base as BaseEndScreenDeepRateController
                deepRate.mEndScreenListener?.onDeepRatingChanged(deepRate.mSelectedItems)
            }
            else -> base.mEndScreenListener?.onPlayNextClicked()
        }
    }
}
