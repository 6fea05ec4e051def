/*
 * Wires a Purchaser during construction; the object keeps no fields and does nothing after its
 * constructor. The constructor first sets the lifecycle provider, then installs three hooks on the
 * BillingHelper: Groot statistics tracking, an error report sender, and dialog display. Only then
 * does it pass the helper and the other collaborators to the purchaser. Each statistics hook wraps
 * a billing flow event in a Groot data object and sends it through GrootHelper.trackGroot. The
 * error sender builds a PlainReport for the current user and posts it on the EventBus, and the
 * dialog hooks draw a toast or a progress dialog over the given activity.
 */
package ru.valvonex.client.appcore.initializer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Map;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.billing.BaseBillingPurchaseFlow;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.PurchaseStatistics;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.utils.ReportUtils;
import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.GPlayPaymentErrorGrootData;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentFormCloseGrootData;
import ru.valvonex.models.groot.payment.PaymentFormOpenGrootData;
import ru.valvonex.models.groot.payment.PaymentInitiatedGrootData;
import ru.valvonex.models.report.PlainReport;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class PurchaserInitializerModule {

    public PurchaserInitializerModule(Purchaser purchaser,
                                      ActivityCallbacksProvider lifecycleProvider,
                                      Activity activity,
                                      Navigator navigator,
                                      VersionInfoProvider.Runner versionProvider,
                                      AppStatesGraph appStatesGraph,
                                      DialogsController dialogsController,
                                      UserController userController,
                                      ConnectionController connectionController,
                                      BillingHelper billingHelper) {

        // The lifecycle provider is set before anything else, ahead of the billing hooks and the
        // other collaborators.
        purchaser.setLifecycleProvider(lifecycleProvider);

        // The hook is written straight into a public field of the helper, so it replaces any
        // handler that was set earlier.
        billingHelper.mGrootStatisticsHandler = new BaseBillingPurchaseFlow.GrootStatisticsHandler() {
            @Override
            public void trackPurchased(GrootContentContext grootContentContext,
                                       IPurchaseItem iPurchaseItem,
                                       BillingPurchase billingPurchase,
                                       Map<String, Object> extra) {
                // Every event except the Google Play error is tagged with the platform string
                // "android".
                GrootHelper.trackGroot(new PaymentConfirmedGrootData(grootContentContext, iPurchaseItem, "android", billingPurchase, extra));
            }

            /** A purchase from the account balance (IviPurchaser) is confirmed with the same event. */
            @Override
            public void trackConfirmed(GrootContentContext grootContentContext,
                                       IPurchaseItem iPurchaseItem,
                                       BillingPurchase billingPurchase,
                                       Map<String, Object> extra) {
                trackPurchased(grootContentContext, iPurchaseItem, billingPurchase, extra);
            }

            @Override
            public void trackFormClosed(GrootContentContext grootContentContext,
                                        IPurchaseItem iPurchaseItem,
                                        Map<String, Object> extra) {
                GrootHelper.trackGroot(new PaymentFormCloseGrootData(grootContentContext, iPurchaseItem, "android", extra));
            }

            @Override
            public void trackGPlayError(GrootContentContext grootContentContext, IPurchaseItem purchaseItem, Map<String, Object> extra, PurchaseError purchaseError) {
                GPlayPaymentErrorGrootData gPlayPaymentErrorGrootData = new GPlayPaymentErrorGrootData(
                        grootContentContext,
                        purchaseItem,
                        "error",
                        purchaseError.code,
                        extra
                );
                GrootHelper.trackGroot(gPlayPaymentErrorGrootData);
            }

            @Override
            public void trackFormOpen(GrootContentContext grootContentContext,
                                      IPurchaseItem iPurchaseItem,
                                      Map<String, Object> extra) {
                GrootHelper.trackGroot(new PaymentFormOpenGrootData(grootContentContext, iPurchaseItem, "android", extra));
            }

            @Override
            public void trackPaymentInit(GrootContentContext grootContentContext,
                                         IPurchaseItem iPurchaseItem,
                                         Map<String, Object> extra) {
                GrootHelper.trackGroot(new PaymentInitiatedGrootData(grootContentContext, iPurchaseItem, "android", extra));
            }
        };

        // Receives a message and the failing item and sends a support report; nothing is returned
        // to the billing flow.
        billingHelper.mErrorReportSender = (msg, item) -> {
            // The user is read from the UserControllerImpl singleton at the moment of the error,
            // not from the injected userController. With no signed-in user, the name and email go
            // into the report as null.
            User currentUser = UserControllerImpl.getInstance().getCurrentUser();
            try {
                String firstName = currentUser != null ? currentUser.firstname : null;
                String email = currentUser != null ? currentUser.email : null;
                // Fills the report body string with the item's content id, turned into a String,
                // and its product id.
                String text = activity.getString(R.string.billing_error_report_body, String.valueOf(item.getContentId()), item.getProductId());
                PlainReport report = new PlainReport(msg,
                        firstName,
                        email,
                        UserControllerImpl.getInstance().getCurrentUserId());
                report.subject = ReportUtils.createReportSubject(activity, true);
                report.body = ReportUtils.createReportTitle(activity, text);
                // Posts the report on the EventBus under model message id 1007; whatever listens
                // for that id does the sending.
                EventBus.getInst().sendModelMessage(1007, report);
            } catch (Exception ex) {
                L.e(ex);
            }
        };

        // The purchase flows show their progress over the activity; the user may cancel it.
        billingHelper.mShowDialogsListener = new BaseBillingPurchaseFlow.ShowDialogsListener() {
            @Override
            public void showBuyNotSupported(IPurchaseItem iPurchaseItem) {
                // Shown when the purchase item cannot be bought through Google Play; it is a long
                // toast with no further action.
                Toast.makeText(activity, R.string.billing_google_play_not_supported, Toast.LENGTH_LONG).show();
            }

            @Override
            public ProgressDialog createAndShowProgressDialog() {
                // Shows a dialog with no title, the wait message, indeterminate progress and
                // cancel enabled. The dialog is returned so the flow can dismiss it later.
                return ProgressDialog.show(activity, null, activity.getString(R.string.billing_wait_message), true, true);
            }
        };

        // The helper goes to the purchaser only after the hooks above are installed, so the
        // purchaser never gets it without them.
        purchaser.setBillingHelper(billingHelper);
        purchaser.setNavigator(navigator);
        purchaser.setDialogsController(dialogsController);
        // A new PurchaseStatistics is created for each module, so separate modules never share one
        // statistics object.
        purchaser.setPurchaseStatistics(new PurchaseStatistics());
        purchaser.setVersionProvider(versionProvider);
        purchaser.setAppStatesGraph(appStatesGraph);
        purchaser.setConnectionController(connectionController);
        // Once the constructor returns, every setter except setPlayerPurchaserListener has been
        // called. That listener is left for another caller to set.
        purchaser.setUserController(userController);
    }
}
