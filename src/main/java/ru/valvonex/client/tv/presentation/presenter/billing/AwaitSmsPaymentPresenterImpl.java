/*
 * Drives the screen shown while an SMS payment is pending. start asks for the purchase to be
 * awaited by sending message 1137, or re-reports the tick of a task it already holds.
 * handleMessage follows the matching PaymentAwaitTask through codes 1149, 1157, 1138 and 1139. On
 * 1138 it checks the result through a subscription-info or product-options use case and navigates
 * to the finish screen. On 1139, or when product options fail, it shows the error screen. destroy
 * disposes both use cases and stops the await task.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import android.content.res.Resources;
import android.os.Message;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;

import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl;
import ru.valvonex.pivi.HermesPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;

@Deprecated
public final class AwaitSmsPaymentPresenterImpl extends BaseFragmentPresenter implements AwaitSmsPaymentPresenter {
    public final PurchaseOption mPurchaseOption;
    public final IContent mContent;
    public final CollectionInfo mCollectionInfo;
    public final String mPhoneNumber;
    /**
     * Public and possibly null. While it is null, tick updates are dropped.
     */
    public AwaitSmsPaymentPresenter.AwaitStatusListener mAwaitStatusListener;

    private final BillingPurchase mPurchase;
    private PaymentAwaitTask mPaymentAwaitTask;
    private final GetSubscriptionInfoUseCase mGetSubscriptionInfoUseCase;
    private final ProductOptionsUseCase mProductOptionsUseCase;

    /**
     * Builds its own repositories and use cases instead of receiving them. This body runs after
     * the base constructor's inject call, which is where mRunner, mUserController and
     * mDeviceIdProvider are set. The phone number is stored already formatted with the two
     * PhoneNumberTextWatcher constants.
     */
    public AwaitSmsPaymentPresenterImpl(PurchaseOption option, IContent content, CollectionInfo collection, CharSequence phoneNumber, BillingPurchase purchase) {
        final PreferencesManager preferencesManager = AppComponentHolder.getInstance().mMainComponent.preferencesManager();
        UserRepository userRepository = new UserRepositoryImpl(CacheManager.getInstance(),
                mRunner, mUserController, mDeviceIdProvider, preferencesManager);
        // The billing repository is wired as the app's start-up wiring builds it.
        final PiviRetrofitClient piviRetrofitClient = new PiviRetrofitClient(OkHttpHolder.sProvider, preferencesManager);
        // One PiviRetrofitClient is shared by all three requesters.
        mProductOptionsUseCase = new ProductOptionsUseCase(
                mRunner,
                new BillingRepositoryImpl(CacheManager.getInstance(), mRunner, new HomerPiviRequester(piviRetrofitClient),
                        new ProfitPiviRequester(piviRetrofitClient), new HermesPiviRequester(piviRetrofitClient)));
        mGetSubscriptionInfoUseCase = new GetSubscriptionInfoUseCase(
                new UIThread(),
                userRepository,
                mRunner,
                mUserController);
        mPurchaseOption = option;
        mContent = content;
        mCollectionInfo = collection;
        mPhoneNumber = PhoneNumberTextWatcher.formatPhoneNumber(phoneNumber,
                PhoneNumberTextWatcher.FIRST_INSERTION_STRING_COUNTRY_CODE_RUS_NO_SPACE,
                PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS_WITH_SPACES_AND_MINUSES);
        mPurchase = purchase;
    }

    @Override
    public void start() {
        super.start();
        // A purchase is awaited only when it is tied to content, a collection or a subscription;
        // otherwise start just subscribes. Only the first start sends 1137. Once a task is
        // recorded, later starts push its current tick to the listener without resending the
        // request.
        if (mContent != null || mCollectionInfo != null || mPurchaseOption.isSubscription()) {
            if (mPaymentAwaitTask == null) {
                sendModelMessage(1137, mPurchase);
            } else {
                fireOnPaymentAwaitTick(mPaymentAwaitTask);
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1138:
                final PaymentAwaitTask task = (PaymentAwaitTask) message.obj;
                // Compares by reference, so tasks for any other purchase are ignored.
                if (task.mBillingPurchase == mPurchase) {
                    if (mPurchaseOption.isSubscription()) {
                        // For a subscription, old and new subscription info are fetched and both
                        // are passed to the finish screen.
                        mGetSubscriptionInfoUseCase.execute(new DefaultObserver<GetSubscriptionInfoUseCase.SubscriptionData>() {
                            @Override
                            public void onNext(GetSubscriptionInfoUseCase.SubscriptionData response) {
                                mNavigator.showFinishPurchaseFragment(mPurchaseOption, response.oldSubscription, response.newSubscription, false);
                            }
                        }, null);
                    } else {
                        // Content takes priority over the collection when choosing the params.
                        ProductOptionsUseCase.Params params = null;
                        if (mContent != null) {
                            params = new ProductOptionsUseCase.Params(mContent);
                        } else if (mCollectionInfo != null) {
                            params = new ProductOptionsUseCase.Params(mCollectionInfo);
                        } else if (mPurchaseOption.isSubscription()) {
                            params = new ProductOptionsUseCase.Params();
                        }
                        mProductOptionsUseCase.execute(new ProductOptionsObserver(), params);
                    }
                }
                break;
            case 1139:
                // This code is not matched against the purchase. Clearing the task means the next
                // start sends 1137 again.
                showPaymentBySmsErrorFragment(mPurchaseOption, mContent, mCollectionInfo);
                mPaymentAwaitTask = null;
                break;
            case 1149:
                final PaymentAwaitTask awaitTask = (PaymentAwaitTask) message.obj;
                if (awaitTask.mBillingPurchase == mPurchase) {
                    // Recording the task lets later 1157 ticks and getTimeText use it.
                    mPaymentAwaitTask = awaitTask;
                    if (mAwaitStatusListener != null) {

                    }
                }
                break;
            case 1157:
                final PaymentAwaitTask awaitTask2 = (PaymentAwaitTask) message.obj;
                // Ticks are matched against the recorded task itself, so none are forwarded before
                // 1149 has set it.
                if (awaitTask2 == mPaymentAwaitTask) {
                    fireOnPaymentAwaitTick(mPaymentAwaitTask);
                }
                break;
        }
        return super.handleMessage(message);
    }

    private void fireOnPaymentAwaitTick(PaymentAwaitTask task) {
        if (mAwaitStatusListener != null) {
            mAwaitStatusListener.onTickTime(task.mTickTime);
        }
    }

    /**
     * What is being paid for, as the SMS payment screen names it: the subscription, or the content
     * or collection option.
     */
    public final CharSequence getTitle(Resources resources) {
        // With neither content nor a collection, the option is described as a subscription;
        // otherwise it is described as content.
        return mContent == null && mCollectionInfo == null
                ? BillingViewModelUtils.getSubscriptionDescription(mPurchaseOption, mStringResourceWrapper, false)
                : BillingViewModelUtils.getContentDescription(mPurchaseOption, mStringResourceWrapper);
    }

    /**
     * The number the payment SMS went to.
     */
    public final CharSequence getDescription(Resources resources) {
        return resources.getString(R.string.tv_await_sms_payment_description, mPhoneNumber);
    }

    public final CharSequence getTimeText() {
        // Counts down from 60 by the task's tick count: a tick count of 15 gives "45". Before any
        // task is recorded the text is "0".
        return String.valueOf(mPaymentAwaitTask == null ? 0 : 60 - mPaymentAwaitTask.mTickTime);
    }

    @Override
    public void destroy() {
        mProductOptionsUseCase.dispose();
        mGetSubscriptionInfoUseCase.dispose();
        // The task is stopped two ways: its interruption flag is set and its thread is
        // interrupted. Then both the thread reference and the task reference are dropped.
        if (mPaymentAwaitTask != null) {
            mPaymentAwaitTask.mIsProcessInterrupted = true;
            if (mPaymentAwaitTask.mThread != null) {
                mPaymentAwaitTask.mThread.interrupt();
                mPaymentAwaitTask.mThread = null;
            }
            mPaymentAwaitTask = null;
        }
        super.destroy();
    }

    /**
     * Observer for the product-options reload after a non-subscription payment. The loaded data is
     * ignored; only success or failure decides which screen opens.
     */
    final class ProductOptionsObserver extends DefaultObserver {
        private ProductOptionsObserver() {
        }

        @Override
        public void onNext(Object data) {
            if (mContent != null) {
                mNavigator.showFinishPurchaseFragment(mPurchaseOption, mContent, false);
            } else if (mCollectionInfo != null) {
                mNavigator.showFinishPurchaseFragment(mPurchaseOption, mContent, false);
            }
        }

        @Override
        public void onError(Throwable exception) {
            showPaymentBySmsErrorFragment(mPurchaseOption, mContent, mCollectionInfo);
        }
    }
}
