/*
 * Drives the bottom panel shown over the player during ads: its skip, go-to-advertiser,
 * subscription and volume buttons, and its status and time texts. The player view calls the
 * IAdvPlayerView methods as ads start, update and end. These methods write to a set of flags, and
 * applyControlsVisibility turns those flags into view visibility. initPanel must run first because
 * it attaches the bottom binding. Until then, every method that uses that binding skips its view
 * changes.
 */
package ru.valvonex.client.media

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.PlayerAdvBottomPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.ext.forEachChild
import ru.valvonex.ext.res
import ru.valvonex.models.adv.Adv
import ru.valvonex.player.view.IAdvPlayerView
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.utils.PlayerVolumeUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class AdvPanelController(
    val mLayoutBinding: PlayerAdvPanelBinding,
    val mPresenter: IviPlayerViewPresenter
) : PlayerPanel<PlayerAdvBottomPanelBinding>(), IAdvPlayerView {
    /**
     * Stays null until initPanel receives the inflated bottom panel.
     */
    var mPlayerAdvBottomPanelBinding: PlayerAdvBottomPanelBinding? = null
    /**
     * Master switch: while false, every control in the bottom panel is hidden, whatever the three
     * button flags below hold.
     */
    var mNeedShowAdvControls = false
    var mCanShowSkipAdv = false
    var mCanShowGoToAdv = false
    var mCanShowSubscriptionButton = false
    val mLeftAndRightExtendedClickArea: Int = mLayoutBinding.root.resources.getDimensionPixelSize(R.dimen.uikit_adv_volume_click_area_horizontal)
    /**
     * Built on first access, which is also when the overlay gets its gradient background; the
     * overlay hides after 4000 ms.
     */
    val mAdvOverlayAnimVisibleController: AnimVisibleController by lazy {
        mLayoutBinding.advOverlay.background = mOverlayGradientDrawable
        val builder = AnimVisibleController.Builder()
        builder.addView(mLayoutBinding.advOverlay)
        builder.mHideDelay = 4000L
        builder.build()
    }

    fun applyControlsVisibility() {
        // Reads the property once into a local, so every view below comes from the same binding.
        val mPlayerAdvBottomPanelBinding = mPlayerAdvBottomPanelBinding
        val viewsToHide = arrayOf(
            mPlayerAdvBottomPanelBinding?.advElapsedTimeText,
            mPlayerAdvBottomPanelBinding?.advsStatusText,
            mPlayerAdvBottomPanelBinding?.volumeControl
        )

        for (view in viewsToHide) {
            ViewUtils.setViewVisible(view, mNeedShowAdvControls)
        }

        // Each button needs both the master flag and its own flag, e.g. skip shows only when
        // mNeedShowAdvControls and mCanShowSkipAdv are both true.
        ViewUtils.setViewVisible(mPlayerAdvBottomPanelBinding?.skipAdv, mNeedShowAdvControls && mCanShowSkipAdv)
        ViewUtils.setViewVisible(mPlayerAdvBottomPanelBinding?.goToAdv, mNeedShowAdvControls && mCanShowGoToAdv)

        ViewUtils.setViewVisible(mPlayerAdvBottomPanelBinding?.subscriptionButton, mNeedShowAdvControls && mCanShowSubscriptionButton)
    }

    override fun initPanel(binding: PlayerAdvBottomPanelBinding) {
        mPlayerAdvBottomPanelBinding = binding
        val columns = GridHelper.getAllColumnsCount(4, mLayoutBinding.root.context)
        // Every child of the bottom panel gets the same column spec, computed from the column
        // count.
        mPlayerAdvBottomPanelBinding?.bottomAdvPanel?.forEachChild {
            ViewUtils.applyColumnSpec(it, 1, columns - 2)
        }
        mPlayerAdvBottomPanelBinding?.bottomAdvPanel?.initLayout()

        binding.skipAdv.setOnClickListener {
            mPresenter.onSkipAdvButton()
        }
        binding.goToAdv.setOnClickListener {
            mPresenter.onGoToAdvOwnerButton()
        }

        val touchTarget = Rect()
        with(binding.volumeControl) {
            // getHitRect gives the button's bounds in its parent's coordinates, which is the space
            // the parent's TouchDelegate works in. For example, a hit rect of 100..148 with an
            // extension of 24 becomes 76..172, so taps just beside the icon still reach it.
            getHitRect(touchTarget)
            touchTarget.left -= mLeftAndRightExtendedClickArea
            touchTarget.right += mLeftAndRightExtendedClickArea

            val touchDelegate = TouchDelegate(touchTarget, this)

            (parent as View).touchDelegate = touchDelegate

            setOnClickListener {
                mPresenter.toggleVolumeMuteUnmute()
            }
        }

        // By default hide subscriptionButton
        binding.subscriptionButton.setOnClickListener(null)
        ViewUtils.setViewVisible(binding.subscriptionButton, false)

        // By default hide skipAdvButton
        ViewUtils.setViewVisible(binding.skipAdv, false)

        // Brings the new views in line with the flags, which may already be set.
        applyControlsVisibility()
    }

    override fun providePanelRootViewId(): Int {
        return R.id.player_adv_panel_container
    }

    override fun providePanelLayoutId(): Int {
        return R.layout.player_adv_bottom_panel
    }

    override fun providePanelLayoutParams(): ViewGroup.LayoutParams {
        return RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
    }

    /**
     * Only some of the parameters are read here, and the state changes only take effect through
     * the applyControlsVisibility call at the end.
     */
    override fun updateAdvPanel(
        advCaster: String,
        skipAdvStatus: Adv.AdvSkipStatus,
        infinity: Boolean,
        elapsedTimeString: String,
        totalTimeString: String,
        advText: String?,
        currentAdvPosInInterruption: Int,
        totalAdvsInInterruption: Int
    ) {
        mPlayerAdvBottomPanelBinding?.apply {
            // A non-null advText both allows the skip button and becomes its title; a null advText
            // hides the button.
            if (advText != null) {
                skipAdv.setTitle(advText)
                mCanShowSkipAdv = true
            } else {
                mCanShowSkipAdv = false
            }
            mCanShowGoToAdv = infinity

            // A negative total leaves the status text empty. Otherwise the string is formatted
            // with the total first and the current position second.
            val totalCountText = if (totalAdvsInInterruption < 0) {
                ""
            } else {
                mLayoutBinding.res().getString(
                    R.string.player_adv_status_temp,
                    totalAdvsInInterruption,
                    currentAdvPosInInterruption
                )
            }

            advsStatusText.text = totalCountText
            advElapsedTimeText.text = totalTimeString
        }
        applyControlsVisibility()
    }

    override fun onAdvEnded() {
        mNeedShowAdvControls = false
        applyControlsVisibility()
    }

    override fun onNewAdvStarted(needShowControls: Boolean, departureStatus: Float, departureInfo: String?, currentVolume: Int) {
        mPlayerAdvBottomPanelBinding?.volumeControl?.apply {
            level = PlayerVolumeUtils.getVolumeControlState(currentVolume.toFloat())
        }

        // The skip and go-to flags are cleared so that a new ad never shows the previous ad's
        // buttons until updateAdvPanel sets them again.
        mNeedShowAdvControls = needShowControls

        mCanShowSkipAdv = false
        mCanShowGoToAdv = false

        applyControlsVisibility()
    }

    // MRAID ads are driven by the MRAID controller; the ad panel has nothing to do for them.
    override fun mraidSubmitClick(ignoreMraidOutput: Boolean) {}

    override fun resumeMraid() {}

    override fun pauseMraid() {}

    /**
     * Only sets the flag and the click listener; the button becomes visible at the next
     * applyControlsVisibility call.
     */
    override fun showSubscriptionButton() {
        mCanShowSubscriptionButton = true
        ThreadUtils.runOnUiThread {
            mPlayerAdvBottomPanelBinding?.subscriptionButton?.apply {
                setOnClickListener {
                    mPresenter.onSubscriptionButton()
                }
            }
        }
    }

    fun setupLandscapeOverlayIfNeed() {
        // The two_row_controls_enabled resource decides whether the bottom panel gets the controls
        // gradient or no background. Nothing changes while the bottom binding is null.
        mPlayerAdvBottomPanelBinding?.root?.background = if (mLayoutBinding.root.resources.getBoolean(R.bool.two_row_controls_enabled)) {
            mAdvControlsOverlayGradientDrawable
        } else {
            null
        }
    }

    val mOverlayGradientDrawable: Drawable? = ContextCompat.getDrawable(mLayoutBinding.root.context, R.drawable.player_adv_overlay_gradient)
    val mAdvControlsOverlayGradientDrawable: Drawable? = ContextCompat.getDrawable(mLayoutBinding.root.context, R.drawable.player_adv_controls_overlay_gradient)

    init {
        setupLandscapeOverlayIfNeed()
    }
}
