/*
 * Plays a channel's broadcast and shows its title and an optional watermark over the player. The
 * Dagger component is built from the channel id in the arguments, the presenter is bound on
 * attach, given the player view on each start and disposed on stop. Tapping the player toggles the
 * title, and a title shown by a tap hides itself after CONTROLS_HIDE_DELAY. mControlsHidden is
 * shared by the toggle, hideControls, showControls and the watermark code, which moves a
 * top-placed watermark below the title while the title is visible.
 */
package ru.valvonex.client.tv.ui.fragment.sport.fragment

import android.widget.ImageView
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentBroadcastPlayerBinding
import ru.valvonex.client.tv.di.sports.BroadcastPlayerModule
import ru.valvonex.client.tv.di.sports.DaggerBroadcastPlayerComponent
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenter
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastPlayerView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import androidx.databinding.ViewDataBinding

/**
 * Фрагмент проигрывателя для канала.
 */
class BroadcastPlayerFragment : BaseTvFragment<FragmentBroadcastPlayerBinding>(),
        BroadcastPlayerView {

    companion object {
        /**
         * Ключ для id канала.
         */
        const val KEY_ID = "key_id"

        /**
         * Ключ для названия канала.
         */
        const val KEY_CHANNEL_TITLE = "key_title"

        /**
         * Задержка перед скрытием элементов управления, мс.
         */
        private const val CONTROLS_HIDE_DELAY = 5000L
    }

    /**
     * Injected by initializeDaggerComponent, so that must run before any method here uses the
     * presenter.
     */
    @Inject
    lateinit var mPlayerPresenter: BroadcastPlayerPresenter

    /**
     * Флаг, означающий что элементы управления скрыты.
     */
    private var mControlsHidden = true

    /**
     * One shared instance, so removeCallbacks can cancel exactly the hide that was posted.
     */
    private val mControlsRunnable = Runnable { hideControls() }

    override fun initializeDaggerComponent() {
        // Needs non-null arguments, or the !! throws; Bundle.getInt gives 0 when KEY_ID is
        // missing.
        DaggerBroadcastPlayerComponent.builder()
                .broadcastPlayerModule(BroadcastPlayerModule(arguments!!.getInt(KEY_ID)))
                .mainComponent(AppComponentHolder
                        .getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        mPlayerPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentBroadcastPlayerBinding) {
        binding as FragmentBroadcastPlayerBinding

        val title = arguments!!.getString(KEY_CHANNEL_TITLE)
        binding.title.text = title

        // Example: first tap shows the title and schedules a hide in 5000 ms; a second tap before
        // then cancels that hide and hides at once.
        mLayoutBinding!!.playerView.setOnClickListener {
            if (mControlsHidden) {
                showControls()
                ThreadUtils.postOnMainThread(mControlsRunnable, CONTROLS_HIDE_DELAY)
            } else {
                // Without this, a hide from an earlier tap could fire early and hide a title that
                // a later tap has just shown.
                ThreadUtils.getMainThreadHandler().removeCallbacks(mControlsRunnable)
                hideControls()
            }
        }
        // applyWatermarkMargin later reads the title's measuredHeight, so the title is measured
        // here before the presenter starts.
        ViewUtils.measureView(mLayoutBinding!!.title)
        mPlayerPresenter.initialize()
    }

    override fun onDetachView() {
        // Cancels any pending hide so it cannot run against the view after detach.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mControlsRunnable)
        mPlayerPresenter.unbind()
    }

    override fun onStartInner() {
        // The view is handed over again on every start because onStopInner disposes the presenter.
        mPlayerPresenter.setPlayerView(mLayoutBinding!!.playerView)
        mPlayerPresenter.onStart()
    }

    override fun onStopInner() {
        mPlayerPresenter.dispose()
    }

    override fun setBuffering(isBuffering: Boolean) {
        ViewUtils.setViewVisible(mLayoutBinding!!.progressBar, isBuffering)
    }

    /**
     * Скрыть элементы управления плеером.
     */
    private fun hideControls() {
        // The guard makes repeated calls harmless, for example a timed hide after a manual one.
        if (!mControlsHidden) {
            mControlsHidden = true
            ViewUtils.setViewVisible(mLayoutBinding!!.title, false)
            applyWatermarkMargin(true)
        }
    }

    /**
     * Показать элементы управления плеером.
     */
    private fun showControls() {
        if (mControlsHidden) {
            mControlsHidden = false
            ViewUtils.setViewVisible(mLayoutBinding!!.title, true)
            applyWatermarkMargin(false)
        }
    }

    override fun getLayoutID() = R.layout.fragment_broadcast_player

    override fun hideWatermark() {
        ViewUtils.setViewVisible(mLayoutBinding!!.watermarkImage, false)
    }

    override fun showWatermark(watermark: Watermark) {
        // The view work goes through ThreadUtils.runOnUiThread, unlike hideWatermark and
        // setBuffering.
        ThreadUtils.runOnUiThread {
            mLayoutBinding!!.watermarkImage.setWatermark(watermark)
            // setWatermark must come first, because applyWatermarkMargin reads the watermark back
            // from the image view and does nothing while it is null.
            applyWatermarkMargin(mControlsHidden)
            ViewUtils.setViewVisible(mLayoutBinding!!.watermarkImage, true)
        }
    }

    /**
     * Sets the watermark margins from its position and the title's visibility: left and right
     * always get moreMargin. A top or unknown position is pinned to the top, for example
     * controlsMargin 24 + title height 40 + topPadding 8 = 72 px while the title is visible, and
     * 24 px when it is hidden. Every other position is pinned to the bottom with controlsMargin.
     */
    private fun applyWatermarkMargin(isControlsHidden: Boolean) {
        val watermarkImage = mLayoutBinding!!.watermarkImage
        val watermark = watermarkImage.watermark
        watermark?.let {
            val moreMargin = resources.getDimensionPixelSize(R.dimen.broadcast_player_more_margin)
            val topMargin: Int
            val bottomMargin: Int

            when (it.position) {
                WatermarkPosition.TOP_RIGHT, WatermarkPosition.TOP_LEFT,
                WatermarkPosition.UNKNOWN, null -> {
                    val controlsMargin = resources.getDimensionPixelSize(R.dimen.broadcast_player_controls_margin)
                    val topPadding = resources.getDimensionPixelSize(R.dimen.broadcast_player_top_padding)
                    // Пока видны элементы управления, водяной знак опускается ниже заголовка
                    topMargin = if (isControlsHidden) {
                        controlsMargin
                    } else {
                        controlsMargin + mLayoutBinding!!.title.measuredHeight + topPadding
                    }
                    bottomMargin = 0
                    watermarkImage.scaleType = ImageView.ScaleType.FIT_START
                }
                else -> {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.broadcast_player_controls_margin)
                    topMargin = 0
                    watermarkImage.scaleType = ImageView.ScaleType.FIT_END
                }
            }
            ViewUtils.setMargins(
                    watermarkImage,
                    moreMargin,
                    topMargin,
                    moreMargin,
                    bottomMargin
            )
        }
    }
}
