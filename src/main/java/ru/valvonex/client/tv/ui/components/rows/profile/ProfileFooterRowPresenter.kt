/*
 * Binds a ProfileFooterRow's model into the footer layout. Support email, phone and site each
 * appear with their icon only when they are non-empty. The uid is formatted through a string
 * resource, and the logout button passes its clicks on to onLogoutListener. Unbinding detaches the
 * click listener and clears the email and site texts.
 */
package ru.valvonex.client.tv.ui.components.rows.profile

import android.text.TextUtils
import android.view.View

import javax.inject.Inject

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowProfileFooterBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.ViewUtils

class ProfileFooterRowPresenter @Inject constructor() : BaseRowPresenter<RowProfileFooterBinding, ProfileFooterRow>() {

    /**
     * The bound lambda reads this property only when the button is clicked, so it can be assigned
     * or replaced after rows are bound. While it is null, logout clicks do nothing.
     */
    var onLogoutListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.row_profile_footer

    override fun onBindViewHolder(binding: RowProfileFooterBinding, row: ProfileFooterRow) {
        val profileFooterModel = row.profileFooterModel
        val context = binding.root.context
        val logoutButton = binding.logoutButton
        // With no model, only the logout button's visibility is changed.
        if (profileFooterModel == null) {
            ViewUtils.setViewVisible(logoutButton, false)
        } else {
            val email = profileFooterModel.mSupportEmail
            val emailText = binding.supportEmail
            val emailIcon = binding.supportEmailIcon
            // TextUtils.isEmpty treats null and "" alike, so either hides both the text and its
            // icon. A value of only spaces still counts as present. Phone and site below follow
            // the same pattern.
            if (!TextUtils.isEmpty(email)) {
                emailText.text = email
                ViewUtils.setViewVisible(emailIcon, true)
                ViewUtils.setViewVisible(emailText, true)
            } else {
                ViewUtils.setViewVisible(emailIcon, false)
                ViewUtils.setViewVisible(emailText, false)
            }

            val phone = profileFooterModel.mSupportPhone
            val phoneText = binding.supportPhone
            val phoneIcon = binding.supportPhoneIcon
            if (!TextUtils.isEmpty(phone)) {
                phoneText.text = phone
                ViewUtils.setViewVisible(phoneIcon, true)
                ViewUtils.setViewVisible(phoneText, true)
            } else {
                ViewUtils.setViewVisible(phoneIcon, false)
                ViewUtils.setViewVisible(phoneText, false)
            }

            val site = profileFooterModel.mSupportSite
            val siteText = binding.supportSite
            val siteIcon = binding.supportSiteIcon
            if (!TextUtils.isEmpty(site)) {
                siteText.text = site
                ViewUtils.setViewVisible(siteIcon, true)
                ViewUtils.setViewVisible(siteText, true)
            } else {
                ViewUtils.setViewVisible(siteIcon, false)
                ViewUtils.setViewVisible(siteText, false)
            }

            // The uid is passed as a format argument to R.string.profile_uid, so the label wording
            // comes from resources.
            val uid = context.getString(R.string.profile_uid, profileFooterModel.mUid)
            binding.uid.text = uid

            // Visibility comes from mIsLogoutVisible, but the click listener is attached either
            // way.
            ViewUtils.setViewVisible(logoutButton, profileFooterModel.mIsLogoutVisible)
            logoutButton.setOnClickListener { view -> onLogoutListener?.onClick(view) }

            ViewUtils.setViewVisible(binding.space, false)
        }
    }

    /**
     * Releases the lambda that captures this presenter and resets the email and site texts before
     * the view holder is reused.
     */
    override fun onUnbindRowViewHolder(binding: RowProfileFooterBinding) {
        binding.logoutButton.setOnClickListener(null)
        binding.supportEmail.text = null
        binding.supportSite.text = null
    }
}
