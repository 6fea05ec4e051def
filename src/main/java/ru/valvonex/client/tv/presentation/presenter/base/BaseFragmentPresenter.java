/*
 * Base for the older fragment presenters. Its constructor fills the injected collaborators through
 * a Dagger presenter component built on the app-wide main component. start subscribes the
 * instance, which is a Handler.Callback, to the EventBus, and subclasses override handleMessage to
 * react to incoming codes. Requests go out as model messages made of an integer code and a
 * payload. onPayBySmsPurchase builds one such request from a purchase option, a phone number and a
 * payment option. The base handleMessage consumes nothing, and the base destroy does nothing.
 */
package ru.valvonex.client.tv.presentation.presenter.base;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;

@Deprecated
public class BaseFragmentPresenter implements Handler.Callback {
    public VersionInfoProvider.Sender mSender;
    public Purchaser mPurchaser;
    protected StringResourceWrapper mStringResourceWrapper;
    public Navigator mNavigator;
    public VersionInfoProvider.Runner mRunner;
    protected UserController mUserController;
    protected DeviceIdProvider mDeviceIdProvider;

    /**
     * Injection runs here. Subclass constructor bodies run after this one, so they can already use
     * the injected fields.
     */
    public BaseFragmentPresenter() {
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    public void start() {
        EventBus.getInst().subscribe(this);
    }

    public void destroy() {

    }

    protected final <T> void sendModelMessage(int o, T obj) {
        // The injected sender takes only flags; messages with a payload go to the bus directly.
        EventBus.getInst().sendModelMessage(o, obj);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns false, so the message is reported as not consumed. Subclasses end with this
        // call.
        return false;
    }

    public final void onPayBySmsPurchase(PurchaseOption purchaseOption, final String phoneNumber, PaymentOption selectedPaymentOption) {
        // SKU details are looked up by the option's subscription flag and product identifier. When
        // none are found, the currency code is sent as null.
        final SkuDetails skuDetails = mPurchaser.getBillingHelper().getSkuDetails(purchaseOption.isSubscription(), purchaseOption.product_identifier);
        String currencyCode = skuDetails != null ? skuDetails.price_currency_code : null;
        // The request is code 1134 with a Trinity of phone number, currency code and purchase
        // params. selectedPaymentOption must be non-null because its purchase_params is read.
        sendModelMessage(1134, new Trinity(phoneNumber, currencyCode, selectedPaymentOption.purchase_params));
    }

    public final void showPaymentBySmsErrorFragment(PurchaseOption option, IContent content, CollectionInfo collection) {
        mNavigator.showFinishPurchaseError(option, content, collection, 1, null);
    }
}
