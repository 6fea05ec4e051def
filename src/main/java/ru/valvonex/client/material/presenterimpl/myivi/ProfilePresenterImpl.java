/*
 * Backs the profile screen. It reports "profile" as its page name and decides whether the current
 * user's email, phone and logout rows should show. It also handles the logout and
 * notification-settings clicks. Contact details and the logout flag are read from the
 * UserController singleton on every call rather than kept in fields. Both click handlers first
 * require checkConnection() to pass, and logout then waits for version info before it hands off to
 * LoginUtils.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import android.app.Activity;
import android.text.TextUtils;

import ru.valvonex.client.material.presenter.myivi.ProfilePresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.BaseViewModelFragment;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;

public final class ProfilePresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements ProfilePresenter {

    @Override
    public String getCurrentPageGrootName() {
        return "profile";
    }

    @Override
    public void onLogoutClicked(final Activity activity, final BaseViewModelFragment fragment) {
        if (checkConnection()) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int versionId, VersionInfo versionInfo) {
                    // Logout runs only once runWithVersionInfo delivers the version id and info.
                    // LoginUtils gets both, plus fragment::close as a callback.
                    LoginUtils.onLogoutClicked(activity, fragment::close, activity, versionId, versionInfo);
                }
            });
        }
    }

    @Override
    public void onNotificationsControlClicked() {
        // The null check comes first, so checkConnection() is not even called when there is no
        // view model.
        if (mViewModel != null && checkConnection()) {
            mViewModel.showNotificationsControlFragment();
        }
    }

    @Override
    public boolean isNeedShowEmailInfo() {
        final User currentUser = UserController.getInstance().getCurrentUser();
        // Null and empty strings both count as absent, so a user whose email is "" hides the row
        // the same way a missing user does.
        return currentUser != null && !TextUtils.isEmpty(currentUser.email);
    }

    @Override
    public String getEmail() {
        return UserController.getInstance().getCurrentUser().email;
    }

    @Override
    public boolean isNeedShowPhoneInfo() {
        final User currentUser = UserController.getInstance().getCurrentUser();
        return currentUser != null && !TextUtils.isEmpty(currentUser.msisdn);
    }

    @Override
    public String getPhone() {
        return UserController.getInstance().getCurrentUser().msisdn;
    }

    @Override
    public boolean isNeedShowLogout() {
        return UserController.getInstance().isCurrentUserIvi();
    }
}
