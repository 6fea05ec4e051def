/*
 * Hosts an IviMASTAdView, which plays MRAID ads, inside the mraidContainer of the ad panel layout.
 * At construction it asks the version provider for version info. On the UI thread it then decides
 * through needMraid whether MRAID is used; if so, it creates the view once and attaches it to the
 * container. After that, mIsMraidMode gates container sizing in onNewAdvStarted. Pause, resume and
 * click calls are forwarded to the view when it exists. The panel callbacks of IAdvPlayerView do
 * nothing here.
 */
package ru.valvonex.client.media

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding
import ru.valvonex.client.player.IviMASTAdView
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.player.adv.MraidUtils
import ru.valvonex.player.view.IAdvPlayerView
import ru.valvonex.models.adv.Adv
import ru.valvonex.utils.ThreadUtils

/**
 * Класс управления MRAID. Наследники переопределяют needMraid.
 */
open class MraidController(
    private val mLayoutBinding: PlayerAdvPanelBinding,
    val mPresenter: IviPlayerViewPresenter,
    versionInfoProvider: VersionInfoProvider.Runner,
    activity: FragmentActivity?
) : IAdvPlayerView {
    var mMraidLayoutEnabled = false
    var mMraidView: IviMASTAdView? = null
    var mIsMraidMode = false
    var mIsNotInPictureInPictureMode = true

    init {
        // Property initialisers run before this block, so the field is still null here and the
        // version request is always made.
        if (mMraidView == null) {
            versionInfoProvider.withVersion { _: Int, versionInfo: VersionInfo ->
                ThreadUtils.runOnUiThread {
                    if (needMraid(versionInfo)) {
                        mIsMraidMode = true
                        // The view is created at most once, so a repeated version callback only
                        // re-attaches the existing view.
                        val required = mMraidView == null
                        if (required) {
                            // The activity must be non-null whenever needMraid returns true.
                            val tmp = IviMASTAdView(activity!!)
                            mMraidView = tmp

                            // A link the ad page opens is a click through the ad (the
                            // presenter's layout click with that url).
                            tmp.setUrlOpenListener { url: String? ->
                                ThreadUtils.runOnUiThread { mPresenter.onLayoutClick(url) }
                            }
                        }
                        addMraidView()
                    }
                }
            }
        }
        // addMraidView returns early while mMraidView is null, so this call has effect only if the
        // view already exists at this point.
        addMraidView()
    }

    private fun addMraidView() {
        if (mMraidView != null) {
            // A View can have only one parent, so it is detached first. Adding a view that still
            // has a parent throws IllegalStateException.
            val parent = mMraidView!!.getParent() as? ViewGroup
            if (null != parent) {
                parent.removeView(mMraidView)
            }

            // The container is cleared so that it holds only this view.
            mLayoutBinding.mraidContainer.removeAllViews()
            mLayoutBinding.mraidContainer.addView(mMraidView)
            mLayoutBinding.mraidContainer.requestLayout()
            mLayoutBinding.mraidContainer.invalidate()
        }
    }

    // The ad panel (skip button, texts, subscription button) belongs to the ad panel controller;
    // the MRAID controller has no panel to update.
    override fun updateAdvPanel(skipText: String?, skipStatus: Adv.AdvSkipStatus?, showBuyPanel: Boolean, advTitle: String?,
                                advShortText: String?, advUrl: String?, pos: Int, posCount: Int) {}

    override fun onAdvEnded() {}

    override fun showSubscriptionButton() {}

    override fun mraidSubmitClick(canTrack: Boolean) {
        if (null != mMraidView) mMraidView!!.submitClick(canTrack)
    }

    override fun pauseMraid() {
        if (mMraidView != null) {
            mMraidView!!.setPaused(true)
            // The web view may be absent; it is paused along with the ad view when present.
            mMraidView!!.getWebView()?.onPause()
        }
    }

    override fun resumeMraid() {
        if (mMraidView != null) {
            mMraidView!!.setPaused(false)
            mMraidView!!.getWebView()?.onResume()
            // Resuming also sends a click with tracking off.
            mMraidView!!.submitClick(false)
        }
    }

    /**
     * Нужен ли MRAID для данной версии.
     */
    protected open fun needMraid(versionInfo: VersionInfo?): Boolean {
        // The base class passes null as the second argument.
        return MraidUtils.needMraid(versionInfo, null)
    }

    override fun onNewAdvStarted(
        isNativeAdv: Boolean,
        displayAspectRatio: Float,
        link: String,
        currentIndex: Int
    ) {
        // Sizing applies only after needMraid has switched on MRAID mode.
        if (mIsMraidMode) {
            //Расчет ширины/высоты для mraid-адвертайзингов
            if (mLayoutBinding.root.resources.getBoolean(R.bool.mraid_disable_aspect_ratio)) {
                mLayoutBinding.mraidContainer.setDisableAspectRatio(true)
                mLayoutBinding.mraidContainer.invalidate()
            } else {
                mLayoutBinding.mraidContainer.setAspectHeightRatio(displayAspectRatio)
            }
            mLayoutBinding.mraidContainer.requestLayout()
        }
    }
}
