/*
 * Once the container is measured, sizes and starts the video with the measured size and the last
 * speed state, but only if the controller still holds this same container view.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate

import android.view.View

import ru.valvonex.utils.ViewUtils

internal class VideoContainerMeasuredListener(
    private val mController: PlayerWithPosterController,
    private val mVideoViewContainer: View
) : ViewUtils.ViewMeasuredListener {

    override fun onViewMeasured(view: View, width: Int, height: Int) {
        if (mController.mVideoViewContainer === mVideoViewContainer) {
            mController.showVideo(mController.mContext, width, height, mController.mLastSpeedState)
        }
    }
}
