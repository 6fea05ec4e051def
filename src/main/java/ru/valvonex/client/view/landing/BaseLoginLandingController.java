/*
 * Base for login landings that turns clicks on three known views into event bus view messages and
 * then dismisses itself. Builder picks the international or the regular subclass, and each one
 * receives only the flag that applies to it.
 */
package ru.valvonex.client.view.landing;

import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public abstract class BaseLoginLandingController extends BaseDialogController implements View.OnClickListener {
    protected final VersionInfo mVersionInfo;
    protected final int mAppVersion;

    protected BaseLoginLandingController(int appVersion, VersionInfo version_info, boolean isFullscreen) {
        // No dismiss listener is passed to the base dialog.
        super(isFullscreen, false, null);
        mAppVersion = appVersion;
        mVersionInfo = version_info;
    }

    @Override
    public void onClick(View view) {
        // The three view ids send messages 3132, 3133 and 3131; any other view sends nothing.
        switch (view.getId()) {
            case R.id.purchase_succeed:
                EventBus.getInst().sendViewMessage(3132);
                break;
            case R.id.have_login_freetrial:
                EventBus.getInst().sendViewMessage(3133);
                break;
            case R.id.have_login:
                EventBus.getInst().sendViewMessage(3131);
                break;
        }

        // Dismisses after every click, including clicks on ids that are not matched.
        dismiss();
    }

    public static final class Builder {
        private final int mAppVersion;
        private final VersionInfo mVersionInfo;

        public boolean mIsBoughtSubscription;
        public boolean mIsRegistration;

        public Builder(int appVersion, VersionInfo version_info) {
            super();
            mAppVersion = appVersion;
            mVersionInfo = version_info;
        }

        public final Builder setIsRegistration(final boolean isRegistration) {
            mIsRegistration = isRegistration;
            return this;
        }

        public final Builder setIsBoughtSubscription(final boolean isBoughtSubscription) {
            mIsBoughtSubscription = isBoughtSubscription;
            return this;
        }

        public final BaseLoginLandingController build(boolean isInternational) {
            // The international landing gets only the registration flag and the regular one only
            // the bought-subscription flag; the other flag is ignored.
            return isInternational ? new InternationalLoginLandingController(mAppVersion, mVersionInfo, mIsRegistration) : new LoginLandingController(mAppVersion, mVersionInfo, mIsBoughtSubscription);
        }
    }
}
