/*
 * Binds a ProfileFooterRow's model into the footer layout: support contacts, a uid line and a
 * logout button. Each bind rewrites every view it touches, so the empty unbind leaves nothing
 * stale for the next row.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.profile;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitProfileFooterBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileFooterModel;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.utils.ViewUtils;

public final class ProfileFooterRowPresenter extends BaseRowPresenter {

    /**
     * Read at click time, so it may be assigned or replaced after rows are bound; while it is
     * null, logout clicks do nothing.
     */
    public View.OnClickListener mOnLogoutListener;

    public ProfileFooterRowPresenter() {
        super();
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_profile_footer;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, Row row) {
        UikitProfileFooterBinding binding = (UikitProfileFooterBinding) dataBinding;
        // The row must be a ProfileFooterRow with a non-null model; otherwise the cast or the
        // field reads below throw.
        final LocalProfileFooterModel mProfileFooterModel = ((ProfileFooterRow) row).mProfileFooterModel;
        final String supportPhone = mProfileFooterModel.mSupportPhone;
        binding.supportPhone.setText(supportPhone);
        // Icon and number are hidden together when the phone is null or empty; email and site are
        // never hidden.
        final boolean isSupportPhoneVisible = !TextUtils.isEmpty(supportPhone);
        ViewUtils.setViewVisible(binding.supportPhoneIcon, isSupportPhoneVisible);
        ViewUtils.setViewVisible(binding.supportPhone, isSupportPhoneVisible);
        binding.supportEmail.setText(mProfileFooterModel.mSupportEmail);
        binding.supportSite.setText(mProfileFooterModel.mSupportSite);
        final String uid = mProfileFooterModel.mUid;
        binding.uid.setText(mContext.getString(R.string.profile_uid, uid));

        // Visibility and enabled state come from separate flags, so the button can be shown yet
        // disabled.
        ViewUtils.setViewVisible(binding.logoutButton, mProfileFooterModel.mIsLogoutVisible);
        binding.logoutButton.setEnabled(mProfileFooterModel.mIsLogoutEnabled);
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLogoutListener != null) {
                    mOnLogoutListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onUnbindRowViewHolder(ViewDataBinding dataBinding) {
    }
}
