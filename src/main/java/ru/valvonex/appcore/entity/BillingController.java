/*
 * Keeps one flag saying whether Google Play billing is allowed on this device. The flag starts
 * true and is recomputed when the STARTED_VERSION_INFO event delivers a VersionInfo. Each rule
 * string is split on commas into a brand, then include or exclude, then model names. The brand and
 * model come from Build unless the develop-options override is on. The subscription lives in the
 * AliveRunner's disposable, and readers call isGooglePlayBillingEnabled.
 */
package ru.valvonex.appcore.entity;

import android.os.Build;
import android.text.TextUtils;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;

final public class BillingController {

    public boolean mIsGooglePlayBillingEnabled;

    public BillingController(AliveRunner aliveRunner, AppStatesGraph appStatesGraph) {
        mIsGooglePlayBillingEnabled = true;
        // Rules are applied in order, so a later rule for the same brand overwrites an earlier
        // one's result. Every return here ends the whole lambda and skips all remaining rules.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class).subscribe((event) -> {
            final VersionInfo versionInfo = (VersionInfo) event.second;
            if (versionInfo.parameters.google_play_billing_rules != null) {
                for (String rule : versionInfo.parameters.google_play_billing_rules) {
                    String[] elements = rule.split(",");
                    final String brand = GeneralConstants.DevelopOptions.Build.sOverrideBuild ? GeneralConstants.DevelopOptions.Build.sBrand : Build.BRAND;
                    // This check runs for each rule, so one rule with fewer than three parts ends
                    // processing before any rule after it.
                    if (TextUtils.isEmpty(brand) || elements.length < 3) {
                        return;
                    }
                    if (elements[0].equalsIgnoreCase(brand)) {
                        final String model = GeneralConstants.DevelopOptions.Build.sOverrideBuild ? GeneralConstants.DevelopOptions.Build.sModel : Build.MODEL;
                        if (TextUtils.isEmpty(model)) {
                            return;
                        }
                        // include starts from disabled and exclude from enabled, and a listed
                        // model flips the result. For example, "acme,include,X1" gives false for
                        // acme Y and true for acme X1.
                        switch (elements[1]) {
                            case "include":
                                mIsGooglePlayBillingEnabled = false;
                                break;
                            case "exclude":
                                mIsGooglePlayBillingEnabled = true;
                                break;
                            default:
                                return;
                        }
                        for (int i = 2; i < elements.length; i++) {
                            if (elements[i].equalsIgnoreCase(model)) {
                                mIsGooglePlayBillingEnabled = !mIsGooglePlayBillingEnabled;
                                return;
                            }
                        }
                    }
                }
            }
        }, RxUtils.assertOnError()));
    }

    /** Whether Google Play billing is offered on this device, after the version's brand rules. */
    public boolean isGooglePlayBillingEnabled() {
        return mIsGooglePlayBillingEnabled;
    }
}
