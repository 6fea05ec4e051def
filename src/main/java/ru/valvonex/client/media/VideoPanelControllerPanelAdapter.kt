/*
 * Adapts the shared VideoPanelController to the bottom-sheet controller's panel interface by
 * reading and writing its public fields directly. Each method changes one aspect of the player's
 * control views: visibility, alpha, top-panel alpha with visibility, or the bottom margin. The
 * methods depend on mVideoPanelBinding and the animation controller being set before they are
 * called, because those are dereferenced with !!. Alpha failures on single views are caught and
 * reported through handleException so the other views still update.
 */
package ru.valvonex.client.media

import android.view.View
import ru.valvonex.client.appivi.R
import ru.valvonex.logging.L
import ru.valvonex.utils.ViewUtils

internal class VideoPanelControllerPanelAdapter(private val controller: VideoPanelController) : PlayerBottomSheetController.VideoPanelController {
    override fun applyControlsVisibility(needShow: Boolean) {
        // Nothing changes while in picture-in-picture, so the controls keep whatever state they
        // had when PiP started.
        if (!controller.mIsPictureInPicture) {
            // Animations on the panels are cancelled first so that the forced visibility below is
            // not fought by a running show or hide.
            controller.mVideoPanelsAnimVisibleController!!.cancelAll()
            for (view in controller.mSeekbarWithControls) {
                ViewUtils.setViewVisible(view, needShow)
            }
            // The fullscreen button needs both needShow and mIsFullscreenButtonEnabled; for
            // example, needShow true with the flag false keeps it hidden.
            ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen, needShow && controller.mIsFullscreenButtonEnabled)
            ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelCenter.playbackControls, needShow)
            ViewUtils.setViewVisible(controller.mPlayerTimedText, needShow)
            // The cast name and cast button show only in cast mode, so outside cast mode a
            // needShow of true still hides both.
            ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName, needShow && controller.mIsCastControlsMode)
            ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton, needShow && controller.mIsCastControlsMode)
        }
    }

    override fun applyControlsAlpha(alpha: Float) {
        for (view in controller.mSeekbarWithControls) {
            // Each view gets its own try, so a throw on one view is reported and the loop moves on
            // to the rest.
            try {
                view.alpha = alpha
            } catch (ex: Throwable) {
                handleException(ex, view,"view")
            }
        }
        try {
            controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen.alpha = alpha
        } catch (ex: Throwable) {
            handleException(ex, controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen,"fullscreen button")
        }
        try {
            controller.mVideoPanelBinding!!.videoPanelCenter.playbackControls.alpha = alpha
        } catch (ex: Throwable) {
            handleException(ex, controller.mVideoPanelBinding!!.videoPanelCenter.playbackControls,"playbackControls")
        }
        try {
            controller.mPlayerTimedText.alpha = alpha
        } catch (ex: Throwable) {
            handleException(ex, controller.mPlayerTimedText,"playerTimedText")
        }
        try {
            controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName.alpha = alpha
        } catch (ex: Throwable) {
            handleException(ex, controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName,"playerCastName")
        }
        // The cast button may be null in the binding, so its alpha is set only when it exists.
        controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton?.let {
            try {
                it.alpha = alpha
            } catch (ex: Throwable) {
                handleException(ex, it,"playerCastButton")
            }
        }
    }

    override fun applyAlphaAndVisibility(alpha: Float, needShow: Boolean) {
        val panelTopBinding = controller.mVideoPanelBinding!!.videoPanelTop
        val topControls = panelTopBinding.topControls
        val backButton = panelTopBinding.backButton
        val header = panelTopBinding.header
        val marathonWarningText = panelTopBinding.marathonWarningText

        // Alpha is applied to all four top views every time, including marathonWarningText, whose
        // visibility is never touched here.
        topControls.alpha = alpha
        backButton.alpha = alpha
        header.alpha = alpha
        marathonWarningText.alpha = alpha

        // Visibility changes only when no hide animation is running and PiP is off; View.GONE is
        // passed along with needShow for the three top views.
        if (!controller.mVideoPanelsAnimVisibleController!!.isInHideAnimation && !controller.mIsPictureInPicture) {
            //важно! не будем менять visible когда панель скрывается!
            ViewUtils.setViewVisible(topControls, View.GONE, needShow)
            ViewUtils.setViewVisible(backButton, View.GONE, needShow)
            ViewUtils.setViewVisible(header, View.GONE, needShow)
            //в шапке не вызываем marathonWarningText.setVisibility()
        }
    }

    override fun applyBottomMargin(margin: Int) {
        val bottomPartBinding = controller.mVideoPanelBinding!!.videoPanelBottom
        ViewUtils.setMarginBottom(bottomPartBinding.seekbarWithControls.root, margin)
        val resources = controller.mVideoPanelBinding!!.root.resources
        // The skip block sits above the seekbar: for example, a margin of 20, an initial seekbar
        // height of 100 and dimen_48dp at 96 px give 216.
        val skipButtonBottomMargin = margin + controller.mSeekbarInitialHeight +
            resources.getDimensionPixelSize(R.dimen.dimen_48dp)
        val controlsPanelBinding = controller.mControlsPanelBinding
        ViewUtils.setMarginBottom(controlsPanelBinding.skipBlock, skipButtonBottomMargin)
        // A layout pass is requested after the margin change so the skip block moves right away.
        controlsPanelBinding.skipBlock.requestLayout()
    }

    companion object {
        @JvmStatic
        fun handleException(ex: Throwable, view: View, viewType: String) {
            val sb = "Type of view: $viewType; Control name: ${view.javaClass.simpleName};".let {
                StringBuilder(it)
            }
            sb
                .append(System.lineSeparator())
                .append(ex.toString())

            L.e(sb.toString())
        }
    }
}
