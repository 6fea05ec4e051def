/*
 * Backs the settings screen: on start it logs a page impression, shows the unsafe-search switch as
 * the inverse of the stored safe-mode flag, then waits for version info and builds a sorted list
 * of non-UHD quality models for the view. A quality whose frame size is at least that of 1080p is
 * locked for users without an active subscription, and a locked quality is never shown as checked.
 * Each user action first sends a click event against the settings page element, then writes the
 * safe-mode preference, saves the chosen quality or opens the subscription landing screen. The
 * inherited view field must be bound before onStart runs, because it is used directly.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.fragment.settings.SettingsQualityModel;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class SettingsPresenterImpl extends SettingsPresenter {

    /**
     * Supplies VersionInfo asynchronously; its player settings carry the qualities the list is
     * built from.
     */
    private final VersionInfoProvider.Runner mRunner;
    final UserController mUserController;
    private final Navigator mNavigator;
    private final PreferencesManager mPreferencesManager;
    final StringResourceWrapper mStrings;
    private final Rocket mRocket;

    public SettingsPresenterImpl(VersionInfoProvider.Runner runner,
                                 UserController userController,
                                 Navigator navigator,
                                 PreferencesManager preferencesManager,
                                 StringResourceWrapper strings,
                                 Rocket rocket) {
        mRunner = runner;
        mUserController = userController;
        mNavigator = navigator;
        mPreferencesManager = preferencesManager;
        mStrings = strings;
        mRocket = rocket;
    }

    @Override
    public void onStart() {
        mRocket.pageImpression(rocketPage());
        // the preference stores the safe mode flag, the view shows the opposite (unsafe search)
        mView.setUnsafeSearch(!mPreferencesManager.get("pref_check_safe_mode_search", false));
        // The quality list is built only inside this callback, so the view receives it once
        // version info is available, after the unsafe-search switch has already been set.
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                ContentQuality currentQuality = ContentSettingsController.readOrInitUserQuality();
                // Arrays.sort reorders in place, so it runs on a clone rather than on the array
                // held by versionInfo.
                ContentQuality[] qualities = versionInfo.PlayerSettings.mAvailableQualitiesSerialized.clone();
                // ContentQuality is an enum, so the sort follows the declaration order of its
                // constants.
                Arrays.sort(qualities);
                List<SettingsQualityModel> models = new ArrayList<>();
                for (ContentQuality quality : qualities) {
                    // UHD qualities are left out of the list entirely rather than shown as locked.
                    if (!quality.isUhd()) {
                        final SettingsQualityModel model = new SettingsQualityModel(quality);
                        // Example: HD_1080 itself meets the threshold, so it is locked exactly
                        // when the user has no active subscription.
                        boolean locked = quality.getFrameSize() >= ContentQuality.HD_1080.getFrameSize() && !mUserController.hasActiveSubscription();
                        model.mTitle = mStrings.getString(ContentSettingsController.getQualityNameResId(quality));
                        // Only locked rows get a subtitle, which is the motivation text; unlocked
                        // rows keep it null.
                        model.mSubtitle = locked ? mStrings.getString(R.string.settings_quality_motivation_title) : null;
                        String rocketId = null;
                        // Maps each quality to the id used in click analytics; a quality with no
                        // case here keeps a null id, which is later sent as is by
                        // onCheckedQualityChanged.
                        switch (quality) {
                            case ADAPTIVE:
                                rocketId = "auto_quality";
                                break;
                            case HD_1080:
                                rocketId = "1080_quality";
                                break;
                            case HD_720:
                                rocketId = "720_quality";
                                break;
                            case SUPER_HIGH:
                                rocketId = "high_quality";
                                break;
                            case HIGH:
                                rocketId = "standart_quality";
                                break;
                            case LOW:
                                rocketId = "low_quality";
                                break;
                        }
                        model.mRocketId = rocketId;
                        model.mIsLocked = locked;
                        // If the saved quality is locked, for example 1080p after the subscription
                        // lapsed, no row in the list is checked.
                        model.mIsChecked = (quality == currentQuality && !locked);
                        models.add(model);
                    }
                }
                mView.setQualities(models);
            }
        });
    }

    @Override
    public void dispose() {
        // do nothing
    }

    @Override
    public void onUnsafeSearchCheckedChanged(boolean isChecked) {
        mRocket.click(RocketUiFactory.primaryButton(
                "safe_search_button",
                mStrings.getString(R.string.settings_search_text)),
                rocketPage());
        // The view reports "unsafe search on", so the negation is stored to keep the preference
        // meaning "safe mode on", matching the read in onStart.
        mPreferencesManager.put("pref_check_safe_mode_search", !isChecked);
    }

    @Override
    public void onCheckedQualityChanged(SettingsQualityModel quality) {
        // Title and rocket id come from the model built in onStart, so the event names the quality
        // as it was labelled there.
        mRocket.click(RocketUiFactory.primaryButton(quality.mRocketId, quality.mTitle),
                rocketPage());
        ContentSettingsController.saveCurrentQuality(quality.mQuality);
    }

    @Override
    public void onMotivationButtonClicked() {
        mRocket.click(RocketUiFactory.primaryButton("subscription_button",
                mStrings.getString(R.string.settings_quality_motivation_button)),
                rocketPage());
        // The auth context records the settings screen as the source of the subscription flow.
        mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.SETTINGS_SUBSCRIBE));
    }

    @Override
    public void initialize(Void data) {
        // do nothing
    }

    /**
     * A new page element is built on each call from the localized page title; every event in this
     * presenter is reported against it.
     */
    private RocketUIElement rocketPage() {
        return RocketUiFactory.settings(mStrings.getString(R.string.settings_page_title));
    }
}
