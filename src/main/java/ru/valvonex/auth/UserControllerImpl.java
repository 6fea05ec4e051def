/*
 * Keeps the signed-in user state for the process in one shared instance. It holds an account user
 * (mIviUser) and a device-level Verimatrix user, and getCurrentUser prefers the account user, then
 * the Verimatrix user, then a temporary Verimatrix backup. The constructor restores both users
 * from preferences and converts legacy keys and Parcel-encoded data into JSON. Methods that change
 * a user persist it as JSON through PreferencesManager, refresh the statistics user id and
 * session, and report updates both to a UserEventsListener and to a coroutine shared flow.
 * setUserEventsListener has to run before any update is notified.
 */
package ru.valvonex.auth;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.appcore.events.auth.UserAbsentEvent;
import ru.valvonex.appcore.events.auth.UserCachedEvent;
import ru.valvonex.appcore.events.auth.UserEvent;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedEvent;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.profile.ProfileType;
import ru.valvonex.models.user.LoginJoin;
import ru.valvonex.models.user.LoginJoinType;
import ru.valvonex.models.user.ProfileAdded;
import ru.valvonex.models.user.ProfileRemoved;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.statistics.StatisticsLayer;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PhoneFormatter;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

/**
 * Callers share one instance through getInstance, so every caller sees the same cached users and
 * listeners.
 */
public final class UserControllerImpl implements UserController {

    /**
     * Used only by getInstance to guard creation of the shared instance.
     */
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Volatile so the unlocked first check in getInstance sees either null or a fully constructed
     * instance.
     */
    public static volatile UserControllerImpl sInstance = null;
    /**
     * The account user, which takes precedence in getCurrentUser; persisted under
     * pref_current_user_json by writeUserToPrefs.
     */
    public volatile User mIviUser = null;
    /**
     * Becomes the current user only when no account user is set; persisted under
     * pref_verimatrix_session_json_from_server.
     */
    public volatile VerimatrixUser mVerimatrixUser = null;
    /**
     * Filled by setVerimatrixUser(null) with the user being cleared, so getCurrentUser can still
     * return it; reset to null when a non-null Verimatrix user is set.
     */
    public volatile VerimatrixUser mVerimatrixUserTemp = null;
    /**
     * Сессия пользователя для режима без сохранения данных.
     */
    public volatile String mStoragelessSession;

    /**
     * Assigned in setUserEventsListener; notifyUserUpdated, iviUserProfilesUpdated and
     * onCurrentUserUpdated call it without a null check, so it must be set before those run.
     */
    public UserEventsListener mUserEventsListener;

    /** Told each time the subscription options are set; added and removed from any thread. */
    private final java.util.Set<SubscriptionOptionsUpdateListener> mSubscriptionOptionsUpdateListeners =
            new java.util.concurrent.CopyOnWriteArraySet<>();

    /**
     * Replays the latest event to each new collector and keeps up to 64 more for slow collectors,
     * dropping the oldest beyond that, so emitting never blocks.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<ru.valvonex.auth.events.UserEvent> mUserEvents =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 64, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public UserControllerImpl() {
        final PreferencesManager pm = PreferencesManager.sInstance;
        User user = getCurrentUser();
        if (user != null) {
            if (mIviUser != null) writeUserToPrefs();
            if (mVerimatrixUser != null) writeVerimatrixToPrefs();
        } else {
            // The account user comes from the JSON key, or from the legacy key pref_current_user,
            // which is converted into the JSON key and then deleted.
            setIviUserInner(readUserFromPreferences(pm, "pref_current_user_json", "pref_current_user", User.class));
            // The Verimatrix user is looked up in three keys in turn: the server JSON, then the
            // no_mac key, then the oldest key. The first one that yields a user wins, and the
            // later keys are not read.
            setVerimatrixUserInner(readUserFromPreferences(pm,
                    "pref_verimatrix_session_json_from_server",
                    null,
                    VerimatrixUser.class));

            if (mVerimatrixUser == null) {
                setVerimatrixUserInner(readUserFromPreferences(pm,
                        "pref_verimatrix_session_json_no_mac",
                        null,
                        VerimatrixUser.class));
            }

            if (mVerimatrixUser == null) {
                setVerimatrixUserInner(readUserFromPreferences(pm,
                        "pref_verimatrix_session_json",
                        null,
                        VerimatrixUser.class));
            }

            //если помним только id маст профиля
            if (mVerimatrixUser != null && mVerimatrixUser.mActiveProfileId == -1) {
                // The profile id is master_uid when it is non-zero, else id; zero counts as
                // absent. For example, master_uid 0 and id 42 give one ADULT profile 42 carrying
                // the user's session, and it is set active.
                long id = -1;
                if (mVerimatrixUser.master_uid != 0) {
                    id = mVerimatrixUser.master_uid;
                } else if (mVerimatrixUser.id != 0) {
                    id = mVerimatrixUser.id;
                }

                // When both ids are zero, no profile is built and the active profile id stays -1.
                if (id != -1) {
                    final Profile profile = new Profile();
                    profile.id = id;
                    profile.master_uid = id;
                    profile.kind = ProfileType.ADULT;
                    profile.session = mVerimatrixUser.session;
                    mVerimatrixUser.mProfiles = new Profile[]{profile};
                    mVerimatrixUser.setActiveProfileId(id);
                }
            }

            // Statistics receive the active profile id, or -1337 when no user was restored, and
            // the matching session or null.
            StatisticsLayer.sCurrentUserId = getCurrentUserId();
            StatisticsLayer.sCurrentUserSession = getCurrentUserSession();
        }
    }

    /**
     * Reads prefName1 as JSON. If that key is empty and prefName2 is given, it reads the legacy
     * value as JSON or else as the Parcel format, stores any result back under prefName1 as JSON
     * and deletes prefName2. A failed parse yields null.
     */
    public static User readUserFromPreferences(PreferencesManager pm,
                                        String prefName1,
                                        String prefName2,
                                        Class<? extends User> clazz) {
        User user = null;

        String userJson = (String) pm.get(prefName1, (String) null);
        if (!TextUtils.isEmpty(userJson)) {
            try {
                // Only IOException is caught on this path, while the legacy path below catches any
                // Exception. A bad value under prefName1 is logged and left in place.
                user = JacksonJsoner.read(clazz, userJson);
            } catch (IOException e) {
                L.e(e);
            }
        } else if (!TextUtils.isEmpty(prefName2)) {
            userJson = (String) pm.get(prefName2, (String) null);
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    user = JacksonJsoner.read(clazz, userJson);
                } catch (Exception e) {
                    L.e(e);
                    user = null;
                }

                if (user == null){
                    try {
                        user = unmarshallOld(clazz, userJson);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }

                if (user != null) {
                    // Rewriting in the new format means the next start takes the first branch and
                    // skips the legacy parsing.
                    pm.put(prefName1, Jsoner.toString(user));
                } else {
                    // If neither format parsed, prefName1 is cleared so no stale JSON remains.
                    pm.remove(prefName1);
                }
            }
            // This runs even when the legacy value was empty, so a legacy key is consulted at most
            // once.
            pm.remove(prefName2);
        }
        return user;
    }

    /**
     * Rebuilds a user from a Parcel byte dump kept in a string. The fields are read in a fixed
     * order that must match the order used when the Parcel was written, because one misplaced read
     * shifts every later field.
     */
    public static User unmarshallOld(Class<? extends User> clazz, String userJson) throws IllegalAccessException, InstantiationException {
        byte[] bytes;
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the string turns
            // back into the raw Parcel bytes.
            bytes = userJson.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            L.e(e);
            return null;
        }
        final Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            // Needs a public no-argument constructor. Reflection exceptions propagate, and
            // readUserFromPreferences catches them as a failed parse.
            User result = clazz.newInstance();
            result.avatar = p.readString();
            //noinspection ResultOfMethodCallIgnored
            p.readFloat();
            result.birthday = p.readString();
            result.bonus = p.readFloat();
            result.confirmed = p.readInt();
            result.email = p.readString();
            result.email_real = p.readInt();
            result.firstname = p.readString();
            result.gender = p.readInt();
            result.id = p.readLong();
            // Joins are rebuilt only from the three flag bytes below, so anything already in the
            // fresh instance is dropped.
            result.joined.clear();
            // The three flag bytes come in the order Facebook, VKontakte, Twitter. A value of 1
            // adds a join of that kind with no external id, and any other value adds none.
            if (p.readByte() == 1) {
                final LoginJoinType key = LoginJoinType.FACEBOOK;
                if (key != null) {
                    result.addJoinInner(newLoginJoin(key));
                }
            }

            if (p.readByte() == 1) {
                final LoginJoinType key = LoginJoinType.VKONTAKTE;
                if (key != null) {
                    result.addJoinInner(newLoginJoin(key));
                }
            }

            if (p.readByte() == 1) {
                final LoginJoinType key = LoginJoinType.TWITTER;
                if (key != null) {
                    result.addJoinInner(newLoginJoin(key));
                }
            }
            result.lastname = p.readString();
            result.session = p.readString();
            return result;
        }finally {
            // Recycling in finally returns the Parcel to the pool even when a read throws.
            p.recycle();
        }
    }

    /**
     * Double-checked locking: once the instance exists, callers skip the lock entirely.
     */
    public static UserControllerImpl getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new UserControllerImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public List getProfilesChangeDiff(Profile[] newProfiles, User newUser) {
        List diff;
        if (mIviUser != null) {
            if (newUser.id == mIviUser.id) {
                final Profile[] oldProfiles = mIviUser.mProfiles;
                // All removals are listed first, then all additions. A changed profile appears as
                // both ProfileRemoved for the old one and ProfileAdded for the new one. For
                // example, old profiles [1,2] and new profiles [2',3], where 2' differs from 2,
                // give Removed 1, Removed 2, Added 2', Added 3.
                diff = new ArrayList<>();

                final int oldProfilesCount = (oldProfiles != null ? oldProfiles.length : 0);
                for (int i = 0; i < oldProfilesCount; i++) {
                    Profile oldProfile = oldProfiles[i];
                    // Profiles are paired by id, and equals decides whether a paired profile
                    // changed.
                    Profile newProfile = ArrayUtils.findFirst(newProfiles, elem -> elem != null && elem.id == oldProfile.id);

                    if (newProfile == null || !newProfile.equals(oldProfile)) {
                        diff.add(new ProfileRemoved(oldProfile));
                    }
                }

                final int newProfilesCount = (newProfiles != null ? newProfiles.length : 0);
                for (int i = 0; i < newProfilesCount; i++) {
                    Profile newProfile = newProfiles[i];
                    Profile oldProfile = ArrayUtils.findFirst(oldProfiles, elem -> elem != null && elem.id == newProfile.id);
                    if (oldProfile == null || !oldProfile.equals(newProfile)) {
                        diff.add(new ProfileAdded(newProfile));
                    }
                }
            } else {
                diff = Collections.emptyList();
            }
        } else {
            diff = Collections.emptyList();
        }
        return diff;
    }

    @Override
    public boolean isIviUserActiveProfileRemoved(Profile[] newProfiles, User newUser) {
        if (mIviUser != null) {
            if (newUser.id == mIviUser.id) {
                if (mIviUser.getActiveProfile() != null) {
                    long activeUserId = mIviUser.getActiveProfile().id;
                    Profile profileForActiveUser = ArrayUtils.findFirst(newProfiles,
                            elem -> elem != null && elem.id == activeUserId);

                    return profileForActiveUser == null;
                }
            }
        }
        return false;
    }

    @Override
    public User getIviUser() {
        return mIviUser;
    }

    @Override
    public VerimatrixUser getVerimatrixUser() {
        return mVerimatrixUser;
    }

    @Override
    public boolean resetIviUser() {
        // Locks on this so that the check and the clearing of mIviUser happen together. The
        // Verimatrix user is prepared first because it becomes the current user once the account
        // user is gone.
        synchronized (this) {

            if (mIviUser != null) {
                L.d("logout ivi user");

                if (mVerimatrixUser != null) {
                    if (ArrayUtils.notEmpty(mVerimatrixUser.mProfiles)) {
                        // The child profile is carried over only if the account user was on a
                        // child profile and the Verimatrix user has one.
                        if (mIviUser.isActiveProfileChild()) {
                            final boolean found = null !=
                                    ArrayUtils.findFirst(mVerimatrixUser.mProfiles,
                                            elem -> elem != null && elem.kind == ProfileType.CHILD);
                            if (found) {
                                mVerimatrixUser.setActiveProfileChild();
                            }
                        }

                        // -1 means no active profile is selected; falling back to master makes
                        // sure the Verimatrix user has one.
                        if (mVerimatrixUser.mActiveProfileId == -1) {
                            mVerimatrixUser.setActiveProfileMaster();
                        }
                        L.d("backup verimatrix user");
                    } else {
                        Assert.fail(" backup verimatrix user mProfiles doesn't filled ");
                    }
                } else {
                    L.d("don't have verimatrix user when ivi user resetted");
                }

                setIviUserInner(null);
            } else {
                // With no account user nothing is cleared, and false tells the caller that no
                // logout happened.
                return false;
            }
        }
        // Preference cleanup happens after the lock is released, once mIviUser is already null.
        final PreferencesManager pm = PreferencesManager.sInstance;
        pm.remove("pref_time_update");
        pm.remove("pref_current_user_json");
        pm.remove("pref_trial_availability_was_checked");
        // When no Verimatrix or backup user remains, statistics keep their old values and no
        // update is sent.
        User user = getCurrentUser();
        if (user != null) {
            StatisticsLayer.sCurrentUserId = getCurrentUserId();
            StatisticsLayer.sCurrentUserSession = getCurrentUserSession();
            onCurrentUserUpdated();
        }
        return true;
    }

    @Override
    public void resetAgeConfirmation() {
        PreferencesManager.sInstance.remove("key_user_18_or_more_years_old");
    }

    @Override
    public void iviUserProfilesUpdated(final User user,
                                       final List containers,
                                       final boolean offline) {

        // Updates for a different user than the stored account user are dropped. With no account
        // user, every update is forwarded.
        if (mIviUser == null || user.id == mIviUser.id) {
            final ProfilesUpdatedEvent event = new ProfilesUpdatedEvent(new ProfilesUpdatedData(containers, offline));
            mUserEventsListener.notifyEvent(event);
        }
    }

    @Override
    public void saveUserIfNeed(final User user) {
        // Stores the user in each slot it matches, either by the same instance or by the same id,
        // so both the account and Verimatrix slots can be updated in one call. It notifies only if
        // the current user has the same id.
        final long activeProfileId = user.mActiveProfileId;

        Assert.assertTrue(" active profile must be selected ", activeProfileId != -1);

        boolean needToNotifyAboutUpdate = false;

        if (mIviUser == user || (mIviUser != null && mIviUser.id == user.id)) {
            setIviUserInner(user);
            writeUserToPrefs();

            needToNotifyAboutUpdate = true;
        }
        if (mVerimatrixUser == user || (mVerimatrixUser != null && mVerimatrixUser.id == user.id)) {
            // setVerimatrixUserInner casts to VerimatrixUser, so a user matched to this slot has
            // to be one.
            setVerimatrixUserInner(user);
            writeVerimatrixToPrefs();

            needToNotifyAboutUpdate = true;
        }
        final User currentUser = getCurrentUser();
        if (needToNotifyAboutUpdate && currentUser != null && currentUser.id == user.id) {
            notifyUserUpdated(currentUser);
        }
    }

    @Override
    public void saveUpdatedUserSettings(final User user) {
        Assert.assertTrue(" active profile must be selected ", user.mActiveProfileId != -1);
        // The slot is chosen by identity only. Any instance other than the stored account user
        // causes the Verimatrix user to be written, and the argument itself is not stored.
        if (mIviUser == user) {
            writeUserToPrefs();
        } else {
            writeVerimatrixToPrefs();
        }
    }

    @Override
    public String getCurrentUserSession() {
        final User user = getCurrentUser();
        return user != null ? user.getSession() : null;
    }

    @Override
    public boolean isDebug() {
        return getCurrentUser() != null && getCurrentUser().is_debug;
    }

    @Override
    public boolean isCurrentUserIvi() {
        return mIviUser != null;
    }

    @Override
    public String getCurrentUserContact() {
        // For the account user, returns the email if it is non-empty, else the formatted msisdn.
        // Returns null when there is no account user.
        String contact = null;
        if (isCurrentUserIvi()) {
            final User user = getCurrentUser();
            if (StringUtils.isEmpty(user.email)) {
                contact = PhoneFormatter.getFormattedNumber(user.msisdn);
            } else {
                contact = user.email;
            }
        }
        return contact;
    }

    @Override
    public void setIviUser(final User user) {
        final long activeProfileId = user.mActiveProfileId;

        Assert.assertTrue(" active profile must be selected ", activeProfileId != -1);
        Assert.assertTrue("user without properties!", user.properties != null);

        // The order is: store the user (migrating from the previous account user), update
        // statistics, persist, then notify listeners.
        setIviUserInner(user);

        StatisticsLayer.sCurrentUserId = getCurrentUserId();
        StatisticsLayer.sCurrentUserSession = getCurrentUserSession();

        L.ee("session set");

        writeUserToPrefs();

        onCurrentUserUpdated();
    }

    @Override
    public void setUserAgreedToGdpr() {
        final User user = getCurrentUser();
        if (user != null) {
            // properties is dereferenced directly; setIviUser and setVerimatrixUser assert that it
            // is non-null. saveUserIfNeed persists the user only if it occupies a slot, not if it
            // is the backup user.
            user.properties.agreed_gdpr = true;
            saveUserIfNeed(user);
        }
    }

    @Override
    public void setSubscriptionOptions(final ProductOptions options) {
        final User user = getCurrentUser();
        // With no current user the options are discarded, but the listeners are still told.
        if (user != null) {
            user.mSubscriptionOptions = options;
        }
        // The copy-on-write set iterates over a snapshot, so listeners may add or remove
        // themselves during the loop.
        for (final SubscriptionOptionsUpdateListener listener : mSubscriptionOptionsUpdateListeners) {
            listener.onSubscriptionOptionsUpdated();
        }
    }

    @Override
    public ProductOptions getSubscriptionOptions() {
        final User user = getCurrentUser();
        return user != null ? user.getSubscriptionOptions() : null;
    }

    @Override
    public void addSubscriptionOptionsUpdateListener(final SubscriptionOptionsUpdateListener listener) {
        mSubscriptionOptionsUpdateListeners.add(listener);
    }

    @Override
    public void removeSubscriptionOptionsUpdateListener(final SubscriptionOptionsUpdateListener listener) {
        mSubscriptionOptionsUpdateListeners.remove(listener);
    }

    @Override
    public PurchaseOption getSubscriptionPurchaseOption() {
        final User user = getCurrentUser();
        return user != null ? user.getSubscriptionPurchaseOption() : null;
    }

    @Override
    public boolean hasActiveSubscription() {
        final User user = getCurrentUser();
        return user != null && user.hasActiveSubscription();
    }

    @Override
    public boolean hasDefaultActiveSubscription() {
        // 6 is the default subscription, as SubscriptionController names it.
        return getActiveSubscriptionById(6) != null;
    }

    @Override
    public boolean hasAnyActiveSubscription() {
        // Returns the same result as hasActiveSubscription.
        return hasActiveSubscription();
    }

    @Override
    public IviPurchase getActiveSubscription() {
        final User user = getCurrentUser();
        return user != null ? user.getActiveSubscription() : null;
    }

    @Override
    public IviPurchase getActiveSubscriptionById(final int subscriptionId) {
        final User user = getCurrentUser();
        return user != null ? user.getActiveSubscriptionById(subscriptionId) : null;
    }

    @Override
    public PurchaseOption getTrialPurchaseOption() {
        final User user = getCurrentUser();
        return user != null ? user.getTrialPurchaseOption() : null;
    }

    @Override
    public PurchaseOption getTrialPurchaseOption(final int subscriptionId) {
        final User user = getCurrentUser();
        final ProductOptions options = user != null ? user.getSubscriptionOptions() : null;
        final PurchaseOption[] subscriptionOptions = options != null ? options.getSubscriptionPurchaseOptions(subscriptionId) : null;
        if (subscriptionOptions != null) {
            for (final PurchaseOption option : subscriptionOptions) {
                if (option != null && option.trial) {
                    return option;
                }
            }
        }
        return null;
    }

    public void setIviUserInner(final User user) {
        L.d("set user: " + user);
        final User oldUser = mIviUser;

        // Migration needs both a new and an old account user; setting null just drops the old one.
        if (user != null && oldUser != null) {
            user.migrateUser(oldUser);
        }
        mIviUser = user;
    }

    public void setVerimatrixUserInner(final User user) {
        L.d("set verimatrix user: " + user);
        final User oldUser = mVerimatrixUser;
        // Unlike the account slot, migration here also needs the old user to have a non-empty
        // session.
        if (user != null && oldUser != null && !TextUtils.isEmpty(oldUser.getSession())) {
            user.migrateUser(oldUser);
        }
        mVerimatrixUser = (VerimatrixUser) user;
    }

    @Override
    public void setVerimatrixUser(final VerimatrixUser verimatrixUser,
                                  final boolean mobileNetwork) {
        // A non-null user is persisted before it replaces the current one. A null user moves the
        // current Verimatrix user into the backup and deletes the persisted JSON, so
        // getCurrentUser still returns the old user.
        if (verimatrixUser != null) {
            final long activeProfileId = verimatrixUser.mActiveProfileId;

            Assert.assertTrue(" active profile must be selected ", activeProfileId != -1);
            Assert.assertTrue("user without properties!", verimatrixUser.properties != null);
            mVerimatrixUserTemp = null;

            PreferencesManager.sInstance.put("pref_verimatrix_session_json_from_server", Jsoner.toString((Object) verimatrixUser));
        } else {
            mVerimatrixUserTemp = mVerimatrixUser;
            PreferencesManager.sInstance.remove("pref_verimatrix_session_json_from_server");
        }

        setVerimatrixUserInner(verimatrixUser);

        // Listeners are told only when no account user hides this user and mobileNetwork is false.
        // Statistics are not refreshed here.
        if (mIviUser == null) {
            if (!mobileNetwork) {
                onCurrentUserUpdated();
            }
        }
    }

    @Override
    public String getStoragelessSession() {
        // Kept in memory only; nothing in this class persists it.
        return mStoragelessSession;
    }

    @Override
    public void setStoragelessSession(final String session) {
        mStoragelessSession = session;
    }

    public void writeUserToPrefs() {
        L.d("User saved: " + mIviUser);
        PreferencesManager.sInstance.put("pref_current_user_json", Jsoner.toString(mIviUser));
    }

    public void writeVerimatrixToPrefs() {
        PreferencesManager.sInstance
                .put("pref_verimatrix_session_json_from_server",
                        Jsoner.toString((Object) mVerimatrixUser));
    }

    @Override
    public User getCurrentUser() {
        // The order of precedence is the account user, then the Verimatrix user, then the backup
        // left by setVerimatrixUser(null).
        return mIviUser != null ? mIviUser : (mVerimatrixUser != null ? mVerimatrixUser : mVerimatrixUserTemp);
    }

    @Override
    public long getMasterProfileId() {
        final User user = getCurrentUser();
        // Returns -1337 when there is no user, which differs from the -1 used for an unselected
        // active profile.
        return user != null ? user.master_uid : -1337;
    }

    @Override
    public long getProfileChildId() {
        // Only the account user provides a child profile id; otherwise -1 is returned.
        return mIviUser != null ? mIviUser.getChildProfileId() : -1;
    }

    @Override
    public long getCurrentUserId() {
        final User user = getCurrentUser();
        return user != null ? user.getActiveProfileId() : -1337;
    }

    @Override
    public long getActiveProfileId() {
        return getCurrentUserId();
    }

    @Override
    public boolean isActiveProfileChild() {
        final User user = getCurrentUser();
        return user != null && user.isActiveProfileChild();
    }

    @Override
    public void setActiveProfileChild() {
        switchActiveProfile(false);
    }

    /** The child or the master profile becomes active, with the same persisting and notifying rule. */
    private void switchActiveProfile(final boolean master) {
        boolean needToNotifyAboutUpdate = false;
        if (mIviUser != null) {
            long currentActiveId = mIviUser.getActiveProfileId();
            if (master) {
                mIviUser.setActiveProfileMaster();
            } else {
                mIviUser.setActiveProfileChild();
            }
            needToNotifyAboutUpdate = currentActiveId != mIviUser.getActiveProfileId();
            writeUserToPrefs();
        }
        if (needToNotifyAboutUpdate) {
            notifyUserUpdated(getCurrentUser());
        }
    }

    @Override
    public void setActiveProfileMaster() {
        switchActiveProfile(true);
    }

    @Override
    public boolean setActiveProfileId(final long id) {
        // Sets the id on both users and persists each user that exists. It notifies if either user
        // accepted the id, and it always refreshes statistics.
        Assert.assertTrue(" active profile must be selected ", id >= 0);

        boolean result = false;
        if (mIviUser != null) {
            result = mIviUser.setActiveProfileId(id);
            writeUserToPrefs();
        }
        if (mVerimatrixUser != null) {
            // The non-short-circuit |= makes the Verimatrix user receive the id even when the
            // account user already accepted it.
            result |= mVerimatrixUser.setActiveProfileId(id);
            writeVerimatrixToPrefs();
        }
        if (result) {
            notifyUserUpdated(getCurrentUser());
        }

        StatisticsLayer.sCurrentUserId = getCurrentUserId();
        StatisticsLayer.sCurrentUserSession = getCurrentUserSession();
        return result;
    }

    @Override
    public User getUserById(final long uid) {
        // The account user is checked first, so if both users share an id, the account user is
        // returned.
        if (mIviUser != null && mIviUser.id == uid) {
            return mIviUser;
        }
        if (mVerimatrixUser != null && mVerimatrixUser.id == uid) {
            return mVerimatrixUser;
        }

        return null;
    }

    @Override
    public void setUserEventsListener(final UserEventsListener userModel) {
        // The new listener immediately receives either a cached or an absent event, and the same
        // state goes to the flow. Its replay slot lets later collectors see it.
        mUserEventsListener = userModel;
        final User user = getCurrentUser();
        final UserEvent event = user != null ? new UserCachedEvent(user) : new UserAbsentEvent();
        mUserEventsListener.notifyEvent(event);
        // tryEmit never suspends, and with DROP_OLDEST it does not fail for lack of buffer space.
        mUserEvents.tryEmit(user != null
                ? new ru.valvonex.auth.events.UserCachedEvent(user)
                : new ru.valvonex.auth.events.UserAbsentEvent());
    }

    /**
     * Tells the listener, then publishes the update on the user events flow: a UserUpdatedEvent
     * when the user has an active profile, otherwise a UserExistsEvent.
     */
    private void notifyUserUpdated(final User user) {
        mUserEventsListener.userUpdated(user);
        if (user != null) {
            // -1 marks a user with no active profile yet; such a user is published as existing
            // rather than updated.
            mUserEvents.tryEmit(user.mActiveProfileId != -1
                    ? new ru.valvonex.auth.events.UserUpdatedEvent(user)
                    : new ru.valvonex.auth.events.UserExistsEvent(user));
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<ru.valvonex.auth.events.UserEvent> getUserEvents() {
        return mUserEvents;
    }

    @Override
    public kotlinx.coroutines.flow.MutableSharedFlow<ru.valvonex.auth.events.UserEvent> get_userEvents() {
        return mUserEvents;
    }

    @Override
    public User getCurrentUserNow() {
        return getCurrentUser();
    }

    public void onCurrentUserUpdated() {
        // Requires the listener to be set. Device parameters are logged only when EventBus carries
        // a context, and listeners are told only when a current user exists.
        Assert.assertNotNull("must have listener", mUserEventsListener);

        final EventBus eventBus = EventBus.sInstance;
        // EventBus may not be initialised yet, so a null instance simply skips the device
        // parameter logging.
        final Context context = eventBus != null ? eventBus.mContext : null;
        if (context != null) {
            DeviceParametersLogger.INSTANCE.updateUserParams(context, getCurrentUserId());
        }

        final User user = getCurrentUser();
        if (user != null) {
            notifyUserUpdated(user);
        }
    }


    /** A join of the given kind without extra data (no external id). */
    private static LoginJoin newLoginJoin(final LoginJoinType type) {
        final LoginJoin join = new LoginJoin();
        join.type = type;
        join.external = null;
        return join;
    }
}
