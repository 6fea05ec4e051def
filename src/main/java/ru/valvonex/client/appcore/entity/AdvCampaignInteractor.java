/*
 * Decides whether an advertising campaign's landing dialog may be shown, and records each display
 * in preferences. Every per-campaign value lives under a key made by appending the campaign id to
 * a fixed prefix, so readers and writers must use identical prefixes. tryShowAdvCampaign checks
 * those values against server time and loads the banner. It then shows the dialog on the injected
 * fragment manager, bumps the counter, stamps the show time, registers the dialog and posts an
 * event-bus message. saveActivated sets the flag that getActivated reads, which stops the campaign
 * from being shown again.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.dialog.dialogcontroller.landing.AdvCampaignLandingController;
import ru.valvonex.client.utils.TargetUtils;
import ru.valvonex.framework.model.AdvBannerProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.AdvCampaign;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.uikit.UiKitRateDetails$$ExternalSyntheticLambda0;
import ru.valvonex.utils.DeviceUtils;

/**
 * Interactor for advertising campaign{@link AdvCampaign}
 */

public class AdvCampaignInteractor{
    public final Navigator mNavigator;
    public final PreferencesManager mPreferencesManager;
    public final DialogsController mDialogsController;
    public final FragmentManager mFragmentManager;
    public final BillingRepository mBillingRepository;
    public AdvCampaignLandingController mAdvCampaignLandingController;
    public final TimeProvider mTimeProvider;

    @Inject
    public AdvCampaignInteractor(Navigator navigator,
            PreferencesManager preferencesManager,
            DialogsController dialogsController,
            FragmentManager fragmentManager,
            BillingRepository billingRepository, TimeProvider timeProvider) {
        mNavigator = navigator;
        mPreferencesManager = preferencesManager;
        mDialogsController = dialogsController;
        mFragmentManager = fragmentManager;
        mBillingRepository = billingRepository;
        mTimeProvider = timeProvider;
    }

    /**
     * Callable with only a PreferencesManager; there is no separator, so id 42 writes
     * PREF_CAMPAIGN_ACTIVATED42.
     */
    public static void saveActivated(PreferencesManager preferencesManager, int id) {
        String key = "PREF_CAMPAIGN_ACTIVATED" + id;
        preferencesManager.put(key, true);
    }

    /**
     * Returns true only when the dialog was shown; a null campaign, a failed check, or a missing
     * or invalid banner returns false and writes nothing.
     */
    @SuppressWarnings("unchecked")
    public boolean tryShowAdvCampaign(int campaignId, VersionInfo versionInfo, Context context, AdvCampaign campaign) {
        boolean result = false;
        if (campaign != null) {
            final int showCountsAfter = getShowCountsAfter(campaign.id);
            final long lastShowTime = getLastShowTimeKey(campaign.id);
            // Interval in milliseconds: hours_between_shows of 2 gives 7,200,000, so with a stored
            // last show of 1,000,000 the time check passes only once server time exceeds
            // 8,200,000.
            final long hoursBetweenShows = campaign.hours_between_shows * DateUtils.HOUR_IN_MILLIS;
            final boolean isActivated = getActivated(campaign.id);
            final boolean wasShownBefore = getShowCounts(campaign.id) > 0;

            // A campaign with shows_count of zero or less has no count limit, while an interval of
            // zero or less blocks the campaign outright.
            final boolean showAdv = !isActivated && !wasShownBefore
                    && (campaign.shows_count <= 0 || showCountsAfter < campaign.shows_count)
                    && hoursBetweenShows > 0
                    && (lastShowTime + hoursBetweenShows < mTimeProvider.getServerTime());

            if (showAdv) {
                // TV or landscape selects the banner variant requested from getBannerUrl.
                final boolean isTabletOrLand = TargetUtils.isTv() || DeviceUtils.isLand(context);
                final String bannerUrl = campaign.getBannerUrl(context, isTabletOrLand);
                // The loaded banner is stored on the campaign object itself, so the caller's
                // campaign is changed even when the banner turns out invalid.
                campaign.advBanner = AdvBannerProvider.loadSync(context, bannerUrl);
                if (campaign.advBanner != null && campaign.advBanner.hasValidBanner()) {
                    AdvCampaignLandingController.Builder builder = new AdvCampaignLandingController.Builder(campaign.advBanner.getBanner())
                            .setIsCloseButtonVisible(!TargetUtils.isTv())
                            .setPromoClickListener(new UiKitRateDetails$$ExternalSyntheticLambda0(this, campaign, campaignId));
                    // The field holds only the most recent dialog controller; each successful call
                    // replaces it.
                    mAdvCampaignLandingController = builder.build(versionInfo, 0);
                    mAdvCampaignLandingController.showDialogFragment(mFragmentManager);
                    // The counter is re-read and incremented: a stored 2 becomes 3, and with
                    // shows_count 3 the next call then fails the count check.
                    int showCountTotal = getShowCountsAfter(campaign.id);
                    String keyShowCountsAfter = getShowCountsAfterKey(campaign.id);
                    mPreferencesManager.put(keyShowCountsAfter, showCountTotal + 1);
                    long now = mTimeProvider.getServerTime();
                    // Must match the prefix read by getLastShowTimeKey, or the interval check
                    // would keep seeing 0.
                    String lastShowTimeKey = "PREF_CAMPAIGN_LAST_SHOW_TIME_" + campaign.id;
                    mPreferencesManager.put(lastShowTimeKey, now);
                    mDialogsController.registerOpened(mAdvCampaignLandingController, "adv_campaign");
                    result = true;
                    EventBus.getInst().sendModelMessage(6129, 0, 0, Pair.create("px_audit", campaign.px_audit));
                }
            }
        }
        return result;
    }

    private boolean getActivated(int id) {
        return mPreferencesManager.get("PREF_CAMPAIGN_ACTIVATED" + id, false);
    }

    /**
     * Returns the server time stored at the last show, or 0 when none was stored, so a first check
     * compares the interval alone against server time.
     */
    private long getLastShowTimeKey(int id) {
        return mPreferencesManager.get("PREF_CAMPAIGN_LAST_SHOW_TIME_" + id, 0L);
    }

    /**
     * Reads the SHOWS_COUNT key, separate from the SHOWS_COUNT_AFTER counter this class
     * increments; any value above zero blocks tryShowAdvCampaign.
     */
    private int getShowCounts(int id) {
        return mPreferencesManager.get(getShowCountsKey(id), 0);
    }

    private int getShowCountsAfter(int id) {
        return mPreferencesManager.get(getShowCountsAfterKey(id), 0);
    }

    private String getShowCountsKey(int id) {
        return "PREF_CAMPAIGN_SHOWS_COUNT_" + id;
    }

    private String getShowCountsAfterKey(int id) {
        return "PREF_CAMPAIGN_SHOWS_COUNT_AFTER_" + id;
    }
}
