/*
 * Runs one login attempt described by an AuthorizationContainer. It calls the Requester method for
 * the auth type and may merge a pending Verimatrix session into the new session. It then makes the
 * user current, uploads local watch history, records that a user was authorized, updates push
 * state and reports each outcome through EventBus view messages.
 */
package ru.valvonex.framework.model;

import android.util.Pair;

import ru.valvonex.db.IDatabase;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.Merge;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;

public final class Loginer implements Runnable {

    /**
     * The same container is passed to each Requester call and sent with failure messages 6205 and
     * 6207.
     */
    private RequestRetrier.MapiErrorContainer mErrorContainer;
    private final AuthorizationContainer mContainer;
    private final IDatabase mDatabase;
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    public Loginer(final int appVersion, final AuthorizationContainer container, final IDatabase database, final VersionInfo versionInfo) {
        mAppVersion = appVersion;
        mContainer = container;
        mDatabase = database;
        mVersionInfo = versionInfo;
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public final void run() {
        L.billing("run()");
        // Does nothing beyond logging when a user of this type is already current.
        if (UserController.getInstance().isCurrentUserIvi()) {
            L.dTag("loginer", "already have a user ");
        } else {
            try {
                User ivi_user = null;
                // No default branch: an auth type not listed leaves the user null, which reports
                // failure 6207 below.
                switch (mContainer.mAuthType) {
                    case LOGIN_PASSWORD:
                        ivi_user = Requester.requestLogin(mAppVersion, mContainer.getLogin(), mContainer.getPassword(), mErrorContainer);
                        break;
                    case PHONE_CODE:
                        ivi_user = Requester.requestLoginPhone(mAppVersion, mContainer.getPhone(), mContainer.getCode(), mErrorContainer);
                        break;
                    case FACEBOOK:
                        ivi_user = Requester.requestLoginFacebook(mAppVersion, mContainer.mAccessToken, mErrorContainer);
                        break;
                    case VKONTAKTE:
                        ivi_user = Requester.requestLoginVkontakte(mAppVersion, mContainer.mSid, mErrorContainer);
                        break;
                    case GOOGLE_PLUS:
                        ivi_user = Requester.requestGooglePlus(mAppVersion, mContainer.mAccessToken, mErrorContainer);
                        break;
                    case TWITTER:
                        ivi_user = Requester.requestLoginTwitter(mAppVersion, mContainer.mAccessToken, mContainer.mSid, mErrorContainer);
                        break;
                }
                if (ivi_user != null) {
                    boolean canProceed = true;
                    boolean needSendMergeSuccessful = false;
                    // A merge is tried only when the container holds no earlier failed merge and a
                    // Verimatrix user is present.
                    if (mContainer.mMerge == null) {
                        final VerimatrixUser userMerge = UserController.getInstance().mVerimatrixUser;
                        if (userMerge != null) {
                            final String ivi_sessid = ivi_user.getSession();
                            final String ver_sessid = userMerge.getSession();
                            final Merge merge = new Merge(ivi_sessid, ver_sessid);
                            if (Requester.mergeVerimatrix(mAppVersion, merge, mErrorContainer)) {
                                // успешно замерджили
                                UserController.getInstance().setVerimatrixUser(null);
                                needSendMergeSuccessful = true;
                            } else {
                                // A failed merge stops the login for every auth type except
                                // PHONE_CODE. The merge is saved in the container and 6205 is sent
                                // with the container and errors, while PHONE_CODE logins continue
                                // as if no merge was needed.
                                if (mContainer.mAuthType != AuthorizationContainer.AuthType.PHONE_CODE) {
                                    canProceed = false;
                                    mContainer.mMerge = merge;
                                    L.dTag("merge", "merge failed");
                                    EventBus.getInst().sendViewMessage(6205, new Pair<>(mContainer, mErrorContainer));
                                }
                            }
                        }
                    }
                    if (canProceed) {
                        // For a link-profile request, the current user is left unchanged even
                        // though the login itself succeeded.
                        if (!mContainer.isLinkprofile()) {
                            UserController.getInstance().setCurrentUser(ivi_user);
                        }
                        if (needSendMergeSuccessful) {
                            EventBus.getInst().sendViewMessage(6204);
                        }
                        Requester.sendWatchHistory(mAppVersion, mDatabase.getWatchHistories());
                        PreferencesManager.getInst().put("PREF_USER_WAS_AUTHORIZED", true);
                        // Runs after setCurrentUser, so the subscription check sees the newly
                        // logged-in user unless this was a link-profile request.
                        GcmHelper.setPushEnabled(UserController.getInstance().isUserSubscribed());

                        // Facebook and VKontakte logins get an extra type-specific message; every
                        // successful login then gets 6206.
                        switch (mContainer.mAuthType) {
                            case FACEBOOK:
                                EventBus.getInst().sendViewMessage(6226, mContainer.mAuthType);
                                break;
                            case VKONTAKTE:
                                EventBus.getInst().sendViewMessage(6216, mContainer.mAuthType);
                                break;
                        }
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

}
