/*
 * Contract for the component that drives content purchases. Its collaborators arrive through
 * setters: lifecycle provider, billing helper, navigator, dialogs controller, purchase statistics,
 * version provider, app state graph, connection controller, player listener and user controller.
 * Two entry points then act on a content id: one shows the purchase dialog for that content, the
 * other tries to show an advertising campaign. PurchaserInitializerModule calls these setters, but
 * it installs the billing helper's hooks before passing the helper on.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.AdvCampaign;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.PreferencesManager;

public interface Purchaser {
    void setLifecycleProvider(ActivityCallbacksProvider activityCallbacksProvider);

    /**
     * Callback that a player screen registers through setPlayerPurchaserListener to learn how a
     * purchase ended: success, failure, or the flow being closed.
     */
    interface PlayerPurchaserListener {

        void processPurchased(boolean payAfterCampaign);

        void processPurchasedFailed();

        void close();
    }

    void setBillingHelper(BillingHelper billingHelper);

    /**
     * Returns the helper given to setBillingHelper; PurchaserInitializerModule sets it with its
     * statistics, error and dialog hooks already installed.
     */
    BillingHelper getBillingHelper();

    void setNavigator(Navigator navigator);

    void setDialogsController(DialogsController dialogsController);

    void setPurchaseStatistics(IPurchaseStatistics purchaseStatistics);

    void setVersionProvider(VersionInfoProvider.Runner versionProvider);

    void setAppStatesGraph(AppStatesGraph appStatesGraph);

    void setConnectionController(ConnectionController connectionController);

    void setPlayerPurchaserListener(PlayerPurchaserListener playerPurchaserListener);

    void setUserController(UserController userController);

    void showPurchaseInitializedContentDialog(int contentId, VersionInfo versionInfo, ContentData obj, GrootContentContext grootContentContext, GrootConstants.From from);

    /**
     * The boolean result lets a caller know whether a campaign was shown and branch on that.
     */
    boolean tryShowCampaign(int contentId, VersionInfo versionInfo, Context context, PreferencesManager preferencesManager, AdvCampaign advCampaign);
}
