/*
 * Signs a user in on a worker thread from an AuthorizationContainer and reports every outcome as
 * an EventBus view message. run refuses when an ivi user is already current, otherwise calls the
 * Requester method for the auth type and then tries to merge a pending Verimatrix session into the
 * new one. A failed merge outside PHONE_CODE stops there and sends the container back with the
 * merge stored in it. Otherwise the user becomes current, watch history is uploaded, and the
 * preference and push state are updated.
 */
package ru.valvonex.client.auth;

import android.util.Pair;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.gcm.GcmHelper;
import ru.valvonex.db.IDatabase;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.Merge;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;

public final class Loginer implements Runnable {
    private final int mAppVersion;
    private final AuthorizationContainer mContainer;
    private final IDatabase mDatabase;
    /**
     * One container per Loginer collects errors from the login and merge requests, so messages
     * 6205 and 6207 carry whatever the failing request wrote into it.
     */
    private RequestRetrier.MapiErrorContainer mErrorContainer;

    public Loginer(int appVersion, AuthorizationContainer container, IDatabase database) {
        mAppVersion = appVersion;
        mContainer = container;
        mDatabase = database;
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public final void run() {
        L.billing("run()");
        if (UserControllerImpl.getInstance().isCurrentUserIvi()) {
            L.dTag("loginer", "already have a user ");
            // A fresh container, not mErrorContainer, carries the text for message 6308, and no
            // request is made in this case.
            RequestRetrier.MapiErrorContainer errorContainer = new RequestRetrier.MapiErrorContainer();
            errorContainer.setUnknownUserMessageError("already have a user", "вы уже вошли");
            EventBus.getInst().sendViewMessage(6308, new Pair<>(mContainer.mAuthType, errorContainer));
            return;
        }
        try {
            User user = null;
            // The switch has no default, so an auth type without a case leaves user null and ends
            // in message 6207; a null auth type throws here and ends in message 1092.
            switch (mContainer.mAuthType) {
                case LOGIN_PASSWORD:
                    user = Requester.requestLogin(mAppVersion, mContainer.mLogin, mContainer.mPassword, mErrorContainer);
                    break;
                case GOOGLE_PLUS:
                    user = Requester.requestGooglePlus(mAppVersion, mContainer.mAccessToken, mErrorContainer);
                    break;
                case VKONTAKTE:
                    user = Requester.requestLoginVkontakte(mAppVersion, mContainer.mSid, mErrorContainer);
                    break;
                case TWITTER:
                    user = Requester.requestLoginTwitter(mAppVersion, mContainer.mAccessToken, mContainer.mSid, mErrorContainer);
                    break;
                case PHONE_CODE:
                    user = Requester.requestLoginPhone(mAppVersion, mContainer.mPhone, mContainer.mCode, mErrorContainer);
                    break;
                case FACEBOOK:
                    user = Requester.requestLoginFacebook(mAppVersion, mContainer.mAccessToken, mErrorContainer);
                    break;
            }
            if (user != null) {
                boolean needControl = true;
                boolean mergeOk = false;
                // A container that already holds a merge skips the merge attempt, so a repeated
                // run with it goes straight to the sign-in steps below.
                if (mContainer.mMerge == null) {
                    VerimatrixUser verimatrixUser = UserControllerImpl.getInstance().getVerimatrixUser();
                    if (verimatrixUser != null) {
                        Merge merge = new Merge(user.getSession(), verimatrixUser.getSession());
                        mergeOk = Requester.mergeVerimatrix(mAppVersion, merge, mErrorContainer);
                        if (mergeOk) {
                            UserControllerImpl.getInstance().setVerimatrixUser(null);
                        } else if (mContainer.mAuthType != AuthorizationContainer.AuthType.PHONE_CODE) {
                            // The stored merge makes any later run with this same container skip
                            // the merge block above.
                            mContainer.mMerge = merge;
                            needControl = false;
                            L.dTag("merge", "merge failed");
                            EventBus.getInst().sendViewMessage(6205, new Pair<>(mContainer, mErrorContainer));
                        }
                    }
                }
                if (needControl) {
                    // When linking a profile the returned user is not made current, but the
                    // history upload, the preference and the push state still run.
                    if (!mContainer.mIsLinkprofile) {
                        UserControllerImpl.getInstance().setCurrentUser(user);
                    }
                    if (mergeOk) {
                        EventBus.getInst().sendViewMessage(6204);
                    }
                    Requester.sendWatchHistory(mAppVersion, mDatabase.getWatchHistories());
                    PreferencesManager.getInst().put("PREF_USER_WAS_AUTHORIZED", true);
                    // Push is switched from the subscription state of whichever user is current
                    // after the step above.
                    GcmHelper.setPushEnabled(UserControllerImpl.getInstance().isUserSubscribed());

                    switch (mContainer.mAuthType) {
                        case VKONTAKTE:
                            EventBus.getInst().sendViewMessage(6216, mContainer.mAuthType);
                            break;
                        case FACEBOOK:
                            EventBus.getInst().sendViewMessage(6226, mContainer.mAuthType);
                            break;
                    }
                    // Message 6206 follows every completed sign-in, after the VK or Facebook
                    // message when one applies.
                    EventBus.getInst().sendViewMessage(6206, mContainer.mAuthType);
                }
            } else {
                EventBus.getInst().sendViewMessage(6207, new Pair<>(mContainer.mAuthType, mErrorContainer));
            }
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
