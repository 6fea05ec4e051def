/*
 * Keeps per-user flags in preferences, keyed by the profile ids that UserController reports at the
 * moment of each call. Flow flags for a single profile put the active profile id in the key. The
 * record of which child profiles have seen the flow page is one string set stored under the master
 * profile id. The class also holds the current activity so it can read the activity's launch link,
 * and drops that reference once the activity cleaner runs its callback.
 */
package ru.valvonex.appcore.entity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UserSettings {
    public boolean mIsPinNeeded = true;
    public boolean mIsDownloadsOnboardingHidden = false;

    public final PreferencesManager mPreferencesManager;
    public Activity mActivity;
    public final UserController mUserController;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public UserSettings(final PreferencesManager preferencesManager,
                        final Activity activity,
                        final ActivityCleaner activityCleaner,
                        final UserController userController,
                        final AppBuildConfiguration appBuildConfiguration) {
        mPreferencesManager = preferencesManager;
        mActivity = activity;
        mUserController = userController;
        mAppBuildConfiguration = appBuildConfiguration;

        // Hands the cleaner a callback that nulls the activity reference; once it has run,
        // isAppContainsDeepLink returns false.
        activityCleaner.invoke(() -> mActivity = null);
    }

    public final void clearFlowFirstStartedForChild() {
        // Removing this key drops the whole set for the master profile, so every child under that
        // master counts as not shown, not only the active one.
        final String profileIdChild = "PREF_FLOW_PAGE_SHOWN_PROFILES_LIST_" + mUserController.getMasterProfileId();
        mPreferencesManager.remove(profileIdChild);
    }

    public final void saveFlowFirstStartedForChild() {
        final String profileIdChild = "PREF_FLOW_PAGE_SHOWN_PROFILES_LIST_" + mUserController.getMasterProfileId();
        // The stored set is copied into a HashSet because the Collections.emptySet() default
        // cannot be modified. Adding an id that is already present leaves the set unchanged.
        // Example: master 7 with active profile 12 stores {"12"} under
        // PREF_FLOW_PAGE_SHOWN_PROFILES_LIST_7.
        Set<String> set = new HashSet<>(mPreferencesManager.get(profileIdChild, Collections.emptySet()));
        set.add(Long.toString(mUserController.getActiveProfileId()));
        mPreferencesManager.put("PREF_FLOW_PAGE_SHOWN_PROFILES_LIST_" + mUserController.getMasterProfileId(), set);
    }

    public final void saveIsIntoFlow(final boolean isIntoFlow) {
        final String preferenceKey = "pref_is_into_flow_" + mUserController.getActiveProfileId();
        mPreferencesManager.put(preferenceKey, isIntoFlow);
    }

    public final void saveWasFlowFirstStarted() {
        final String preferenceKey = "pref_flow_was_first_started_" + mUserController.getActiveProfileId();
        mPreferencesManager.put(preferenceKey, true);
    }

    /**
     * Defaults to false, so a profile that never called saveWasFlowFirstStarted reads as not
     * started.
     */
    public final boolean wasFlowFirstStarted() {
        final String preferenceKey = "pref_flow_was_first_started_" + mUserController.getActiveProfileId();
        return mPreferencesManager.get(preferenceKey, false);
    }

    /** Stores that the user has confirmed being 18 or older (read by isAgeWasChecked). */
    public final void saveAgeChecked() {
        mPreferencesManager.put("key_user_18_or_more_years_old", true);
    }

    /** Whether the user has confirmed being 18 or older (the age confirmation popups store it). */
    public final boolean isAgeWasChecked() {
        return mPreferencesManager.get("key_user_18_or_more_years_old", false);
    }

    /**
     * Whether the current activity was started by a link whose text contains the given part
     * (e.g. "show-gift"); false without an activity, intent or link.
     */
    public final boolean isAppContainsDeepLink(final String part) {
        final Activity activity = mActivity;
        final Intent intent = activity == null ? null : activity.getIntent();
        final Uri data = intent == null ? null : intent.getData();
        return data != null && data.toString().contains(part);
    }

    /** The key of a per-profile preference: the given key with the active profile's id appended. */
    public final String getPrefProfileKey(final String key) {
        return key + "_" + mUserController.getActiveProfileId();
    }

    /**
     * Long.toString unboxes profileId, so it must not be null. The lookup compares against the
     * decimal strings written by saveFlowFirstStartedForChild, and the null check covers a
     * preference read that yields null.
     */
    public final boolean wasFlowFirstStartedForChild(Long profileId) {
        final String profileIdChild = "PREF_FLOW_PAGE_SHOWN_PROFILES_LIST_" + mUserController.getMasterProfileId();
        Set<String> flowWasShownForChild = mPreferencesManager.get(profileIdChild, Collections.emptySet());
        return flowWasShownForChild != null && flowWasShownForChild.contains(Long.toString(profileId));
    }
}
