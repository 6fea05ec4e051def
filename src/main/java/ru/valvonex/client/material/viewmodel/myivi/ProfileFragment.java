/*
 * Shows the user profile screen: email and phone rows, a logout button and a notifications
 * settings row, each shown or hidden and filled from a ProfilePresenter. All content is set once
 * in beforeTransition, after the base class has run, and clicks are passed on to the presenter.
 */
package ru.valvonex.client.material.viewmodel.myivi;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ProfileFragmentBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.myivi.ProfilePresenter;
import ru.valvonex.client.material.presenter.myivi.ProfilePresenterFactory;
import ru.valvonex.client.material.presenterimpl.myivi.ProfilePresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;

public final class ProfileFragment extends BaseFragmentWithActionBar {

    /**
     * Same pattern as the other screens here: getPresenter casts the Serializable back to
     * ProfilePresenterFactory, so the object given to init must be one.
     */
    public static ProfileFragment create() {
        final ProfileFragment myIviFragment = new ProfileFragment();
        myIviFragment.init(new ProfilePresenterFactoryImpl());
        return myIviFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    protected void beforeTransition(@NonNull final Context context, @NonNull final ViewDataBinding baseLayoutBinding, @Nullable final Bundle inState) {
        final ProfileFragmentBinding layoutBinding = (ProfileFragmentBinding) baseLayoutBinding;
        super.beforeTransition(context, layoutBinding, inState);

        // Hidden rows use GONE and collapse their space. Their texts are still set, so a row's
        // visibility and its text come from separate presenter calls.
        layoutBinding.emailProfile.setVisibility(((ProfilePresenter) mPresenter).isNeedShowEmailInfo() ? View.VISIBLE : View.GONE);
        layoutBinding.emailText.setText(((ProfilePresenter) mPresenter).getEmail());

        layoutBinding.phone.setVisibility(((ProfilePresenter) mPresenter).isNeedShowPhoneInfo() ? View.VISIBLE : View.GONE);
        layoutBinding.phoneText.setText(((ProfilePresenter) mPresenter).getPhone());

        // Logout gets both the current activity and this fragment, so the presenter has the
        // context and the screen it acts from.
        layoutBinding.logout.setOnClickListener(v -> ((ProfilePresenter) mPresenter).onLogoutClicked(getActivity(), ProfileFragment.this));
        layoutBinding.logout.setVisibility(((ProfilePresenter) mPresenter).isNeedShowLogout() ? View.VISIBLE : View.GONE);
        layoutBinding.notificationsProfileLayout.setOnClickListener(v -> ((ProfilePresenter) mPresenter).onNotificationsControlClicked());
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable serializable, @Nullable final Bundle inState) {
        return ((ProfilePresenterFactory) serializable).getProfilePresenter();
    }

    @Override
    protected Toolbar onProvideToolbar(final ViewDataBinding layoutBinding) {
        return ((ProfileFragmentBinding) layoutBinding).toolBar;
    }

    /**
     * The action bar title comes from a string resource rather than from the presenter.
     */
    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.user_profile_action_bar_title);
    }

    /**
     * -1 is returned in place of a menu resource id.
     */
    @Override
    protected int getMenuResId() {
        return -1;
    }
}
