/*
 * Sends billing analytics events through GrootHelper.trackGroot: price click, payment form open,
 * payment form close, payment initiated and payment confirmed. Each track method gives a listener
 * to the runner's withVersion and builds its event only inside onVersionInfo. The event is made
 * from the content context, the purchase option, the payment id where one is given, and a params
 * map built from the version, the subsite id and the from value. So nothing is tracked until the
 * runner reports version info, and the arguments wait in the listener as captured finals until
 * then.
 */
package ru.valvonex.client.tv.presentation.groot;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentFormCloseGrootData;
import ru.valvonex.models.groot.payment.PaymentFormOpenGrootData;
import ru.valvonex.models.groot.payment.PaymentInitiatedGrootData;
import ru.valvonex.models.groot.payment.PriceClickGrootData;

public final class BillingGroot {

    /**
     * Defers each event until version info is available and passes the version number and
     * VersionInfo to the listener.
     */
    private final VersionInfoProvider.Runner mRunner;

    public BillingGroot(VersionInfoProvider.Runner runner) {
        mRunner = runner;
    }

    public final void trackPriceClick(final IContent content,
                                      final PurchaseOption option,
                                      final GrootConstants.From from) {
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                // A price click carries no payment id, unlike the other events. It goes through
                // the same version and subsite params map.
                GrootHelper.trackGroot(new PriceClickGrootData(
                        getGrootContext(content),
                        option,
                        GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, from)
                ));
            }
        });
    }

    public final void trackPaymentFormOpen(final IContent content,
                                           final PurchaseOption option,
                                           final String paymentId,
                                           final GrootConstants.From from) {
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                // Form open, form close and payment initiated share one shape: content context,
                // option, payment id and params map. Only the event class differs.
                GrootHelper.trackGroot(new PaymentFormOpenGrootData(
                        getGrootContext(content),
                        option,
                        paymentId,
                        GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, from)
                ));
            }
        });

    }

    public final void trackPaymentFormClose(final IContent content,
                                            final PurchaseOption option,
                                            final String paymentId,
                                            final GrootConstants.From from) {
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                GrootHelper.trackGroot(new PaymentFormCloseGrootData(
                        getGrootContext(content),
                        option,
                        paymentId,
                        GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, from)
                ));
            }
        });

    }

    public final void trackPaymentInitiated(final IContent content,
                                            final PurchaseOption option,
                                            final String paymentId,
                                            final GrootConstants.From from) {
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                GrootHelper.trackGroot(new PaymentInitiatedGrootData(
                        getGrootContext(content),
                        option,
                        paymentId,
                        GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, from)
                ));
            }
        });

    }

    public final void trackPaymentConfirmed(final IContent content,
                                            final PurchaseOption option,
                                            final String paymentId,
                                            final BillingPurchase purchase,
                                            final GrootConstants.From from) {
        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int version, VersionInfo versionInfo) {
                // The confirmed event is the only one that also carries the BillingPurchase,
                // placed between the payment id and the params map.
                GrootHelper.trackGroot(new PaymentConfirmedGrootData(
                        getGrootContext(content),
                        option,
                        paymentId,
                        purchase,
                        GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, from)
                ));
            }
        });

    }

    /**
     * Wraps the content with -1 in four numeric fields and null in one reference field. It is
     * public and static, so other callers can build the same context without an instance.
     */
    public static GrootContentContext getGrootContext(IContent content) {
        return new GrootContentContext(content,
                -1,
                -1,
                -1,
                null,
                -1
        );
    }

}
