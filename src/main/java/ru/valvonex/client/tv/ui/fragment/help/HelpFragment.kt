/*
 * Shows the help and technical support screen. Dagger injects HelpPresenter, and on attach the
 * fragment binds to it and initializes it at once. onCreateView sets the titles and wires the two
 * buttons to sendLog and showTechnicalInformation. onStartInner and onStopInner bracket the
 * presenter's onStart and dispose. The presenter fills the screen through setSupportInfo and
 * setUserData, and toggles the send button's loader.
 */
package ru.valvonex.client.tv.ui.fragment.help

import ru.valvonex.client.appcore.AppComponentHolder
import android.text.TextUtils

import javax.inject.Inject

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentHelpScreenBinding
import ru.valvonex.client.tv.di.profile.help.DaggerHelpComponent
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenter
import ru.valvonex.client.tv.presentation.view.help.HelpView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.utils.ViewUtils

class HelpFragment : BaseTvFragment<FragmentHelpScreenBinding>(), HelpView {

    @Inject
    lateinit var mPresenter: HelpPresenter

    override fun getLayoutID(): Int = R.layout.fragment_help_screen

    override fun initializeDaggerComponent() {
        DaggerHelpComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
        mPresenter.initialize()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun onCreateView(binding: FragmentHelpScreenBinding) {
        // The non-null assertion throws if the fragment has no context when this runs.
        val resources = context!!.resources

        setTitle(resources.getString(R.string.help_title))
        setSubtitle(resources.getString(R.string.technical_support))
        binding.sendInfoButton.setOnClickListener { mPresenter.sendLog() }
        binding.technicalInformationButton.setOnClickListener { mPresenter.showTechnicalInformation() }
    }

    override fun onStartInner() {
        mPresenter.onStart()
        // Each start gives focus back to the send button.
        mLayoutBinding.sendInfoButton.requestFocus()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    /**
     * The phone group is visible only when the first phone has a non-empty value. Phones of "" and
     * "123" therefore hide the group even though a second number exists. A null supportInfo hides
     * all three groups and leaves the old texts in place.
     */
    override fun setSupportInfo(supportInfo: SupportInfo?, phoneSubtitleVisible: Boolean) {
        var phoneVisible = false
        if (supportInfo != null) {
            val phones = supportInfo.phones
            if (phones != null) {
                val phone = phones.firstOrNull()
                if (phone != null) {
                    phoneVisible = !TextUtils.isEmpty(phone.value)
                    // The text is assigned even when it is empty. In that case the group is hidden
                    // below.
                    mLayoutBinding.phoneTitle.text = phone.value
                }
            }
            mLayoutBinding.emailTitle.text = supportInfo.email
            mLayoutBinding.siteTitle.text = supportInfo.site
        }

        ViewUtils.setViewVisible(mLayoutBinding.phoneGroup, phoneVisible)

        // The subtitle is only updated while the phone group is shown. Otherwise it keeps whatever
        // visibility it had before.
        if (phoneVisible) {
            ViewUtils.setViewVisible(mLayoutBinding.phoneSubtitle, phoneSubtitleVisible)
        }

        // Email and site are shown only when present, as the phone is.
        ViewUtils.setViewVisible(mLayoutBinding.emailGroup, !TextUtils.isEmpty(supportInfo?.email))
        ViewUtils.setViewVisible(mLayoutBinding.siteGroup, !TextUtils.isEmpty(supportInfo?.site))
    }

    override fun setUserData(deviceId: String, accessToken: String,
                             appVersion: String, showInfoAuth: Boolean) {
        // All three texts are assigned unconditionally. showInfoAuth only controls whether the
        // access token and its label are visible.
        mLayoutBinding.infoUid.text = deviceId
        mLayoutBinding.infoAuth.text = accessToken
        mLayoutBinding.appVersion.text = appVersion

        ViewUtils.setViewVisible(mLayoutBinding.infoAuthTitle, showInfoAuth)
        ViewUtils.setViewVisible(mLayoutBinding.infoAuth, showInfoAuth)
    }

    override fun showButtonLoader() {
        // The send button's loading state is switched on here and off in hideButtonLoader.
        mLayoutBinding.sendInfoButton.setLoading(true)
    }

    override fun hideButtonLoader() {
        mLayoutBinding.sendInfoButton.setLoading(false)
    }

    companion object {

        @JvmStatic
        fun newInstance() = HelpFragment()
    }
}
