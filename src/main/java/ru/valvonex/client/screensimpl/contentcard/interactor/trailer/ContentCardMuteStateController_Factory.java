/*
 * Supplies ContentCardMuteStateController objects, which need an activity callbacks provider, a
 * screen result provider and an Android Activity. The Activity comes through a Provider like the
 * others, so it is resolved at get() time. Each get() constructs a new controller.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentCardMuteStateController_Factory implements Factory<ContentCardMuteStateController> {
    public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

    public final Provider<ScreenResultProvider> mScreenResultProvider;

    // Holds the Provider of Activity, not an Activity itself, so the factory keeps no direct
    // Activity reference between get() calls.
    public final Provider<Activity> activityProvider;

    public ContentCardMuteStateController_Factory(
            Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
            Provider<ScreenResultProvider> mScreenResultProvider,
            Provider<Activity> activityProvider) {
        this.mActivityCallbacksProvider = mActivityCallbacksProvider;
        this.mScreenResultProvider = mScreenResultProvider;
        this.activityProvider = activityProvider;
    }

    // The three providers are called in constructor order, and the resulting objects go straight
    // into the controller without being kept here.
    @Override
    public ContentCardMuteStateController get() {
        return new ContentCardMuteStateController(mActivityCallbacksProvider.get(), mScreenResultProvider.get(), activityProvider.get());
    }
}
