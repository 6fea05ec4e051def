/*
 * Process-wide holder of the signed-in user, kept as JSON in preferences. It has two slots,
 * mIviUser and mVerimatrixUser, plus mVerimatrixUserTemp, which keeps a cleared mVerimatrixUser.
 * getInstance loads both slots once and migrates older stored formats along the way.
 * getCurrentUser prefers mIviUser, then mVerimatrixUser, then the temp copy, and almost every id,
 * session and subscription query goes through it. The setters persist changes, tell CpaManager
 * which user is active and post EventBus messages.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.user.LoginJoinType;
import ru.valvonex.models.user.SubscriptionProvider;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.statistics.StatisticsLayer;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.utils.Assert;

public final class UserController implements SubscriptionProvider {
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * Double-checked locking: volatile plus INSTANCE_LOCK ensure exactly one instance is built and
     * that other threads see it fully loaded.
     */
    private volatile static UserController sInstance = null;

    public volatile User mIviUser = null;
    public volatile VerimatrixUser mVerimatrixUser = null;
    /**
     * Holds the previous mVerimatrixUser after setVerimatrixUser(null), so getCurrentUser can
     * still return it; setting a non-null user clears it.
     */
    private volatile VerimatrixUser mVerimatrixUserTemp = null;

    /**
     * Appended to "pref_current_user", it forms "pref_current_user_json", the key that
     * resetIviUser removes.
     */
    private static final String OLD_JSON_SUFFIX = "_json";

    public static UserController getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    final UserController result = new UserController();
                    // Only the main user has an older key to migrate; the second slot passes null,
                    // so no migration happens for it.
                    result.mIviUser = readUserFromPreferences("pref_current_user_json", "pref_current_user", User.class);
                    result.mVerimatrixUser = readUserFromPreferences("pref_verimatrix_session_json_no_mac", null, VerimatrixUser.class);
                    // Assigned only after both slots are loaded, so a thread passing the outer
                    // null check never sees a half-filled instance.
                    sInstance = result;

                    CpaManager.getInstance().setUser(result.mIviUser != null ? result.mIviUser : result.mVerimatrixUser);

                    // -1337L is what getCurrentUserId returns with no user, so 1283 is posted only
                    // when a stored user was loaded; with none, getCurrentUser posts 1282 instead.
                    if (result.getCurrentUserId() != -1337L) {
                        EventBus.getInst().sendViewMessage(1283);
                    }
                }
            }
        }
        return sInstance;
    }

    /**
     * Treats each character as one raw byte via ISO-8859-1 and replays the bytes as Parcel data;
     * it returns null only when that encoding is unavailable, and other failures propagate to the
     * caller.
     */
    private static <T extends User> T unmarshallOld(String oldInfo, Class<T> userType) throws InstantiationException, IllegalAccessException {
        byte[] data;

        try {
            data = oldInfo.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            L.e(e);
            return null;
        }

        final Parcel p = Parcel.obtain();

        try {
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            // Requires userType to have an accessible no-argument constructor; otherwise the
            // exception reaches readUserFromPreferences, which logs it.
            final T user = userType.newInstance();
            // fields are read in the order of the legacy parcel layout
            user.avatar = p.readString();
            user.basic = p.readFloat();
            user.birthday = p.readString();
            user.bonus = p.readFloat();
            user.confirmed = p.readInt();
            user.email = p.readString();
            user.email_real = p.readInt();
            user.firstname = p.readString();
            user.gender = p.readInt();
            user.id = p.readLong();
            // joined is cleared first, so only the three flag bytes read next decide the join
            // types, each byte equal to 1 adding one.
            user.joined.clear();
            if (p.readByte() == 1)
                user.addJoin(LoginJoinType.FACEBOOK);
            if (p.readByte() == 1)
                user.addJoin(LoginJoinType.VKONTAKTE);
            if (p.readByte() == 1)
                user.addJoin(LoginJoinType.TWITTER);
            user.lastname = p.readString();
            user.session = p.readString();
            return user;
        } finally {
            // The parcel is recycled even when a read or newInstance throws.
            p.recycle();
        }
    }

    /**
     * Uses the new key when present, returning null if its JSON does not parse. Otherwise it tries
     * the old key as JSON and then as a parcel, stores any result under the new key and removes
     * the old key either way.
     */
    private static <T extends User> T readUserFromPreferences(String newPreference, String oldPreference, Class<T> userType) {
        final PreferencesManager prefs = PreferencesManager.getInst();
        final String pref = prefs.get(newPreference, (String) null);
        T user = null;
        if (!TextUtils.isEmpty(pref)) {
            try {
                user = JacksonJsoner.read(pref, userType);
            } catch (IOException e) {
                L.e(e);
            }
        } else if (!TextUtils.isEmpty(oldPreference)) {
            final String oldInfo = prefs.get(oldPreference, (String) null);

            if (!TextUtils.isEmpty(oldInfo)) {
                try {
                    user = JacksonJsoner.read(oldInfo, userType);
                } catch (Exception e) {
                    L.e(e);
                }
                if (user == null) {
                    try {
                        user = unmarshallOld(oldInfo, userType);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                if (user != null) {
                    prefs.put(newPreference, Jsoner.toString(user));
                } else {
                    prefs.remove(newPreference);
                }
            }
            prefs.remove(oldPreference);
        }
        return user;
    }

    public void saveUpdatedUserSettings(User user) {
        // This is an identity check, so any other object, null included, causes mVerimatrixUser to
        // be saved instead.
        if (mIviUser == user) {
            PreferencesManager.getInst().put("pref_current_user_json", Jsoner.toString(mIviUser));
        } else {
            PreferencesManager.getInst().put("pref_verimatrix_session_json_no_mac", Jsoner.toString(mVerimatrixUser));
        }
    }

    public void setIviUser(User user) {
        // Runs before mIviUser changes, so it records the id of the user current
        // before this call.
        DeviceParametersLogger.INSTANCE.updateUserParams(EventBus.getInst().mContext, getCurrentUserId());
        // Clearing hands CPA tracking back to mVerimatrixUser; the saved JSON under
        // pref_current_user_json is left in place.
        if (user == null) {
            mIviUser = null;
            CpaManager.getInstance().setUser(mVerimatrixUser);
        } else if (!user.equals(mIviUser)) {
            mIviUser = user;

            AppsFlyerUtils.setUserEmail(user.email);
            StatisticsLayer.sCurrentUserId = this.getCurrentUserId();
            StatisticsLayer.sCurrentUserSession = this.getCurrentUserSession();
            try {
                Crashlytics.setUserEmail(mIviUser.email);
                Crashlytics.setUserIdentifier("vidapp_" + mIviUser.id);
                // The name falls back in steps: "Ann" and "Lee" give "Ann Lee", a last name alone
                // gives "Lee", and with neither it uses the email, then "User".
                String userName = "";
                if (!TextUtils.isEmpty(mIviUser.firstname)) {
                    userName = mIviUser.firstname;
                }
                if (!TextUtils.isEmpty(mIviUser.lastname)) {
                    if (!TextUtils.isEmpty(userName)) {
                        userName = userName + " " + mIviUser.lastname;
                    } else {
                        userName = mIviUser.lastname;
                    }
                }
                if (TextUtils.isEmpty(userName)) {
                    if (!TextUtils.isEmpty(mIviUser.email)) {
                        userName = mIviUser.email;
                    } else {
                        userName = "User";
                    }
                }
                // Any failure in the crash-reporter calls is swallowed, so the preferences write
                // and the CPA update still run.
                Crashlytics.setUserName(userName);
            } catch (Throwable ignored) {
            }
            PreferencesManager.getInst().put("pref_current_user_json", Jsoner.toString(mIviUser));
            CpaManager.getInstance().setUser(mIviUser);
        }

    }

    /**
     * Clears the main user and its stored keys; afterwards the current user falls back to
     * mVerimatrixUser or the temp copy.
     */
    public void resetIviUser() {
        mIviUser = null;

        final PreferencesManager prefs = PreferencesManager.getInst();
        prefs.remove("pref_time_update");
        prefs.remove("pref_current_user" + OLD_JSON_SUFFIX);
        prefs.remove("pref_current_token");
        prefs.remove("pref_current_my_id");
        prefs.remove("pref_vk_mid");
        prefs.remove("pref_vk_sid");//вконтакте
        prefs.remove("pref_vk_secret");

        prefs.remove("count_gift_show");
        EventBus.getInst().sendViewMessage(1187, false);

        CpaManager.getInstance().setUser(mVerimatrixUser);

        // Once mIviUser is null these values come from the remaining user, or are -1337L and null
        // when there is none.
        StatisticsLayer.sCurrentUserId = this.getCurrentUserId();
        StatisticsLayer.sCurrentUserSession = this.getCurrentUserSession();
    }

    /**
     * Passing null keeps the old user reachable through mVerimatrixUserTemp while deleting its
     * stored JSON. CPA is updated only when no mIviUser exists, since that slot takes precedence.
     */
    public void setVerimatrixUser(VerimatrixUser verimatrixUser) {
        if (verimatrixUser != null) {
            mVerimatrixUserTemp = null;
            PreferencesManager.getInst().put("pref_verimatrix_session_json_no_mac", Jsoner.toString(verimatrixUser));
        } else {
            mVerimatrixUserTemp = mVerimatrixUser;
            PreferencesManager.getInst().remove("pref_verimatrix_session_json_no_mac");
        }
        mVerimatrixUser = verimatrixUser;
        EventBus.getInst().sendViewMessage(1187, false);

        if (mIviUser == null) {
            CpaManager.getInstance().setUser(mVerimatrixUser);
        }
    }

    /**
     * Sets the user without persisting it and removes any stored copy, so getInstance will not
     * restore it; mVerimatrixUserTemp is left unchanged.
     */
    public void setVerimatrixUserComigo(VerimatrixUser verimatrixUser) {
        mVerimatrixUser = verimatrixUser;

        PreferencesManager.getInst().remove("pref_verimatrix_session_json_no_mac");
        EventBus.getInst().sendViewMessage(1187, false);

        if (mIviUser == null) {
            CpaManager.getInstance().setUser(mVerimatrixUser);
        }
    }

    /**
     * Every call that finds no user posts 1282, which includes each getter below that goes through
     * here.
     */
    public User getCurrentUser() {
        final User result;
        if (mIviUser != null) {
            result = mIviUser;
        } else if (mVerimatrixUser != null) {
            result = mVerimatrixUser;
        } else {
            result = mVerimatrixUserTemp;
        }

        if (result == null) {
            EventBus.getInst().sendViewMessage(1282);
        }

        return result;
    }

    /**
     * Dispatches on the runtime type; a null user is ignored entirely.
     */
    public void setCurrentUser(final User user) {
        if (user != null) {
            if (user instanceof VerimatrixUser) {
                setVerimatrixUser((VerimatrixUser) user);
            } else {
                setIviUser(user);
            }

            AppsFlyerUtils.setUserEmail(user.email);
        }
    }

    public boolean isCurrentUserIvi() {
        return mIviUser != null;
    }

    /**
     * Only mIviUser counts here; a second-slot user is never reported as subscribed.
     */
    public boolean isUserSubscribed() {
        return (mIviUser != null) && mIviUser.subscribed;
    }

    public long getCurrentUserId() {
        final User user = getCurrentUser();
        return user != null ? user.id : -1337L;
    }

    public String getCurrentUserSession() {
        final User user = getCurrentUser();
        return user != null ? user.getSession() : null;
    }

    @Override
    public ProductOptions getSubscriptionOptions() {
        final User user = getCurrentUser();
        return user != null ? user.getSubscriptionOptions() : null;
    }

    @Override
    public boolean hasSubscriptionPaymentOptions(PsMethod[] mRestrictedPurchaseOptionStatuses) {
        final User user = getCurrentUser();
        // A user without subscription options counts as having no payment options.
        return user != null && user.mSubscriptionOptions != null
                && user.mSubscriptionOptions.hasPaymentOptions(mRestrictedPurchaseOptionStatuses);
    }

    public IviPurchase getActiveSubscription() {
        final User user = getCurrentUser();
        return user != null ? user.getActiveSubscription() : null;
    }

    @Override
    public boolean hasActiveSubscription() {
        final User user = getCurrentUser();
        return user != null && user.hasActiveSubscription();
    }

    public static void updateUserSubscriptionOptions(Context contextAndroid, int versionApplication, VersionInfo versionInfo, User user) {
        // A null user sends nothing; otherwise message 1127 carries all inputs wrapped in an
        // IviContext.
        if (user != null) {
            EventBus.getInst().sendModelMessage(1127, new IviContext(contextAndroid, versionApplication, versionInfo, user));
        }
    }

    public void updateCurrentUserSubscriptionOptions(Context contextAndroid, int versionApplication, VersionInfo versionInfo) {
        updateUserSubscriptionOptions(contextAndroid, versionApplication, versionInfo, getCurrentUser());
    }

    public static void updateUserIsPersonalizable(User user) {
        // The message is posted only for users not yet personalizable.
        if (user != null && !user.is_personalizable) {
            EventBus.getInst().sendModelMessage(1130, user);
        }
    }

    /**
     * @return Remaining trial period in seconds, based on trial_available_period from version
     * info and first registration user
     */
    public int getTrialRemainingPeriod(VersionInfo versionInfo) {
        // first_created is in milliseconds. With a 7-day trial (604800 s) and registration 2 days
        // ago (172800 s), the result is 432000 s, and it is clamped to 0 once the trial has
        // passed.
        final int registrationTimeSec = (int) ((System.currentTimeMillis() - getCurrentUser().first_created) / 1000);
        int result = (versionInfo.getTrialAvailablePeriod() * 24 * 3600) - registrationTimeSec;
        result = result < 0 ? 0 : result;
        return result;
    }

    public boolean isAvailableTrialPeriod(VersionInfo versionInfo) {
        Assert.assertNotNull(versionInfo);
        // True only while at least one second of the trial remains.
        final boolean result = versionInfo != null && getTrialRemainingPeriod(versionInfo) > 0;
        return result;
    }

    public PurchaseOption getTrialPurchaseOption(VersionInfo versionInfo) {
        return isAvailableTrialPeriod(versionInfo) ? getCurrentUser().getTrialPurchaseOption() : null;
    }

    public PurchaseOption getSubscriptionPurchaseOption() {
        final User user = getCurrentUser();
        return user != null ? user.getSubscriptionPurchaseOption() : null;
    }

    public List<PurchaseOption> getBuySubscriptionPurchaseOptions() {
        final User user = getCurrentUser();
        // Returns an empty list rather than null when there is no user, so callers can iterate
        // without a check.
        return user == null ? new ArrayList<PurchaseOption>() : user.getBuySubscriptionPurchaseOptions();
    }
}
