package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import android.view.View
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenlanding.row.SegmentedLandingCopyrightRow
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.SegmentedLandingCopyrightRowLayoutBinding

class SegmentedLandingCopyrightRowPresenter :
    BaseRowPresenter<SegmentedLandingCopyrightRowLayoutBinding,
            SegmentedLandingCopyrightRow>() {

    /**
     * Read only in onCreateViewHolder, so these must be set before view holders are created.
     */
    var mBackToTopOnClickListener: View.OnClickListener? = null
    var mLoginOnClickListener: View.OnClickListener? = null
    var mCertificateOnClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(binding: SegmentedLandingCopyrightRowLayoutBinding, item: SegmentedLandingCopyrightRow) {
        val resources = binding.root.context.resources
        val rowContainer = binding.rowContainer
        val layoutParams = rowContainer.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        rowContainer.layoutParams = layoutParams
        binding.setState(item.state)
    }

    override fun onCreateViewHolder(binding: SegmentedLandingCopyrightRowLayoutBinding) {
        binding.copyrightBackToTop.setOnClickListener(mBackToTopOnClickListener)
        binding.copyrightLogin.setOnClickListener(mLoginOnClickListener)
        binding.copyrightCertificate.setOnClickListener(mCertificateOnClickListener)
    }

    /**
     * Bind attaches no image or adapter, so unbind has nothing to clear.
     */
    override fun onUnbindRowViewHolder(binding: SegmentedLandingCopyrightRowLayoutBinding) {}

    override fun getLayoutId(): Int {
        return R.layout.segmented_landing_copyright_row_layout
    }
}
