/*
 * Restores the player after the problem dialog returns any result. It clears the dialog flag,
 * resumes, shows subtitles again, and shows controls only when resuming was not pending.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.utils.ViewUtils

class PlayerFragmentProblemDialogResultListener(private val mPlayerFragment: PlayerFragment) : DialogNavigator.DialogResultListener {
    override fun onDialogResult(result: Any) {
        mPlayerFragment.mIsProblemDialogVisible = false

        // The flag is captured before autoResume() runs, so the decision uses its value from when
        // the dialog closed.
        val toShow = !mPlayerFragment.mShouldResume
        mPlayerFragment.autoResume()
        ViewUtils.setViewVisible(mPlayerFragment.mSubtitleTxt, true)

        if (toShow) {
            mPlayerFragment.showControls(true)
        }
    }

}
