/*
 * Registers a new account from a RegistrationContainer and, on success, makes it the current user.
 * run first calls register, which sends the login, password, confirmation and subscribe flag and
 * then fetches the user info. If a Verimatrix user is present and no merge is pending, it then
 * tries to merge the two sessions. When the merge fails, the Merge is stored back into the
 * container. Every outcome reaches the UI as a view message on EventBus.
 */
package ru.valvonex.client.model.runnables;

import android.content.Context;
import android.util.Pair;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.RegistrationContainer;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.models.Merge;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.EventBus;

public final class SenderRegistration implements Runnable {

    private final int mAppVersion;
    private final RegistrationContainer mRegistration;
    /**
     * A single error container is filled by both the user-info request and the merge request. It
     * is sent with messages 6205 and 6211 so the view can show what failed.
     */
    private final RequestRetrier.MapiErrorContainer mErrorContainer;

    public SenderRegistration(final int appVersion, final RegistrationContainer registration) {
        mAppVersion = appVersion;
        mRegistration = registration;
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public final void run() {
        final User user = register();
        if (user != null) {
            final UserController userController = UserController.getInstance();

            final VerimatrixUser verimatrixUser = userController.mVerimatrixUser;
            // Skipped when mMerge is already set, so a merge stored by an earlier failed attempt
            // is not retried here.
            if (verimatrixUser != null && mRegistration.mMerge == null) {
                final Merge merge = new Merge(user.getSession(), verimatrixUser.getSession());
                boolean mergeSuccess;
                try {
                    mergeSuccess = Requester.mergeVerimatrix(mAppVersion, merge, mErrorContainer);
                } catch (final Exception e) {
                    L.ee(e);
                    mergeSuccess = false;
                }
                if (mergeSuccess) {
                    userController.setVerimatrixUser(null);
                    EventBus.getInst().sendViewMessage(6204);
                } else {
                    // Storing the Merge on the container lets it travel with message 6205, paired
                    // with the error container.
                    mRegistration.mMerge = merge;
                    EventBus.getInst().sendViewMessage(6205, new Pair<>(mRegistration, mErrorContainer));
                }
            }

            // The new user becomes current whether or not the merge succeeded.
            userController.setCurrentUser(user);

            EventBus.getInst().sendViewMessage(6210);

            // report the sign-up to AppsFlyer
            {
                final Context ctx = EventBus.getInst().mContext;
                final long userId = UserController.getInstance().getCurrentUserId();
                final Map<String, Object> usrMp = new HashMap<>();
                usrMp.put("ivi_id", userId);
                AppsFlyerLib.getInstance().trackEvent(ctx, "signup_success", usrMp);
            }
        } else {
            EventBus.getInst().sendViewMessage(6211, mErrorContainer);
        }
    }

    private User register() {
        User user = null;
        try {
            final ResponseData response = Requester.register(mAppVersion,
                    mRegistration.getLogin(), mRegistration.getPassword(), mRegistration.mPasswordConfirmation, mRegistration.mSubscribe);
            // A null result leaves user null, which run treats as failure and reports with message
            // 6211.
            user = Requester.getUserInfo(mAppVersion, response, User.class, mErrorContainer);
        } catch (final Exception ex) {
            L.ee(ex);
            EventBus.getInst().sendViewMessage(1092);
        }
        return user;
    }
}
