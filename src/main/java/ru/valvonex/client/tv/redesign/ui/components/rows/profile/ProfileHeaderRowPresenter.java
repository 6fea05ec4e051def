/*
 * Binds a ProfileHeaderRow's model into the profile header layout, choosing one of two blocks by
 * mIsAuthorized. Authorized users see name, email and phone, each contact hidden when empty;
 * others see the login block, whose button forwards clicks to mOnLoginListener.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.profile;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitProfileHeaderBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileHeaderModel;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.utils.ViewUtils;

public final class ProfileHeaderRowPresenter extends BaseRowPresenter {

    /**
     * Looked up when the login button is clicked, so it can be set after binding; while it is null
     * the click is ignored.
     */
    public View.OnClickListener mOnLoginListener;

    public ProfileHeaderRowPresenter() {
        super();
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_profile_header;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, Row row) {
        final UikitProfileHeaderBinding binding = (UikitProfileHeaderBinding) dataBinding;
        final LocalProfileHeaderModel profileHeaderModel = ((ProfileHeaderRow) row).mProfileHeaderModel;

        final boolean isAuthorized = profileHeaderModel.mIsAuthorized;

        if (isAuthorized) {
            binding.userName.setText(profileHeaderModel.mUserName);
            final String userEmail = profileHeaderModel.mUserEmail;
            final String userPhone = profileHeaderModel.mUserPhone;

            // The confirmation note needs both a non-empty email and an unconfirmed flag: an empty
            // email hides it even when the flag says unconfirmed.
            final boolean isEmailWithoutConfirmation = !TextUtils.isEmpty(userEmail) && !profileHeaderModel.mIsEmailConfirmed;
            ViewUtils.setViewVisible(binding.confirmationText, isEmailWithoutConfirmation);

            binding.userEmail.setText(userEmail);
            ViewUtils.setViewVisible(binding.userEmail, !TextUtils.isEmpty(userEmail));
            binding.userPhone.setText(userPhone);
            ViewUtils.setViewVisible(binding.userPhone, !TextUtils.isEmpty(userPhone));

            // In this branch the add-email and add-phone buttons stay hidden whatever the contacts
            // hold.
            ViewUtils.setViewVisible(binding.addEmailButton, false);
            ViewUtils.setViewVisible(binding.addPhoneButton, false);

            ViewUtils.setViewVisible(binding.loginBlock, false);
            ViewUtils.setViewVisible(binding.userBlock, true);
        } else {
            ViewUtils.setViewVisible(binding.loginBlock, true);
            ViewUtils.setViewVisible(binding.userBlock, false);

            // The listener is attached only in the logged-out branch; a recycled view keeps it
            // after a later authorized bind, but the login block is then hidden.
            binding.loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoginListener != null) {
                        mOnLoginListener.onClick(v);
                    }
                }
            });

        }
    }

    @Override
    public void onUnbindRowViewHolder(ViewDataBinding dataBinding) {
    }
}
