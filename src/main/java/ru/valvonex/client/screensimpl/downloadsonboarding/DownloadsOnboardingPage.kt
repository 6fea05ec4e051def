/*
 * A pager page for the downloads onboarding that shows a title, a subtitle and a background image
 * given at construction. onStart applies the text and loads the image, and onStop releases the
 * bitmap, so each start loads the image again.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding

import android.content.Context

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.screendownloadsonboarding.R
import ru.valvonex.screendownloadsonboarding.databinding.DownloadOnboardingPageBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.tabs.BaseTabPage

class DownloadsOnboardingPage(context: Context, @JvmField val mImageUrl: String?, @JvmField val mTitle: String?, @JvmField val mSubtitle: String?
) : BaseTabPage<DownloadOnboardingPageBinding?>(context) {
    override fun getLayoutId(): Int {
        return R.layout.download_onboarding_page
    }

    override fun onStart() {
        mLayoutBinding!!.title.text = mTitle
        mLayoutBinding!!.subtitle.text = mSubtitle
        // The request URL is the base image URL with PosterUtils' compression level appended as a
        // suffix, and the callback puts the fetched image into narrowBackground.
        ImageFetcher.getInstance().loadImage("$mImageUrl${PosterUtils.getImageCompressionLevel(true)}", ApplyImageToViewCallback(mLayoutBinding!!.narrowBackground))
    }

    override fun onStop() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding!!.narrowBackground)
    }

    override fun onDetach() {}
}
