/*
 * Shows the TV waiting screen while an SMS payment is pending. create packs the purchase option,
 * content, collection, phone number and purchase into fragment arguments, and onAttachView unpacks
 * them to build the presenter. onCreateView, the start and stop hooks, onDetachView and onTickTime
 * all dereference mPresenter, so they rely on onAttachView having run first. Each tick from the
 * presenter refreshes the time text and animates the progress bar toward the new value over one
 * second.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvAwaitSmsPaymentLayoutBinding;
import ru.valvonex.client.tv.presentation.presenter.billing.AwaitSmsPaymentPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.AwaitSmsPaymentPresenterImpl;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

/**
 * Страница ожидания для оплата "через смс" на ТВ.
 */
@Deprecated
public final class AwaitSmsPaymentFragment extends BaseTvFragment implements AwaitSmsPaymentPresenter.AwaitStatusListener {

    private AwaitSmsPaymentPresenterImpl mPresenter = null;

    /**
     * iContent and collectionInfo may be null and are then left out of the arguments, while
     * purchaseOption, purchase and phoneNumber are always written.
     */
    public static Fragment create(
            final PurchaseOption purchaseOption,
            final IContent iContent,
            final CollectionInfo collectionInfo,
            final String phoneNumber,
            final BillingPurchase purchase) {
        final Bundle arguments = new Bundle();
        if (null != iContent) {
            // The concrete class name is stored so that onAttachView can read the content back as
            // the same type.
            arguments.putString("key_content_class", iContent.getClass().getName());
            PersistCache.writeToArgs(iContent, arguments, iContent.getClass(), "key_content_info");
        }
        if (null != collectionInfo) {
            PersistCache.writeToArgs(collectionInfo, arguments, collectionInfo.getClass(), "collection_info");
        }
        PersistCache.writeToArgs(purchaseOption, arguments, PurchaseOption.class, "key_purchase_option");
        PersistCache.writeToArgs(purchase, arguments, BillingPurchase.class, "key_purchase");
        arguments.putString("key_phone_number", phoneNumber);
        final Fragment fragment = new AwaitSmsPaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {

    }

    @Override
    public void onAttachView() {
        final Bundle arguments = getArguments();
        Class<?> iContentClass;
        // The catch covers any exception, so a missing key, where getString returns null and
        // Class.forName throws, also falls back to Content.
        try {
            iContentClass = Class.forName(arguments.getString("key_content_class"));
        } catch (Exception ex) {
            // no stored content class, fall back to the default content type
            iContentClass = Content.class;
        }
        final IContent iContent = (IContent) PersistCache.readFromArgs(arguments, "key_content_info", iContentClass);
        final CollectionInfo collectionInfo = PersistCache.readFromArgs(arguments, "collection_info", CollectionInfo.class);
        final PurchaseOption purchaseOption = PersistCache.readFromArgs(arguments, "key_purchase_option", PurchaseOption.class);
        final String phoneNumber = arguments.getString("key_phone_number");
        final BillingPurchase purchase = PersistCache.readFromArgs(arguments, "key_purchase", BillingPurchase.class);
        mPresenter = new AwaitSmsPaymentPresenterImpl(purchaseOption, iContent, collectionInfo, phoneNumber, purchase);
    }

    @Override
    public int getLayoutID() {
        return R.layout.tv_await_sms_payment_layout;
    }

    @Override
    public void onCreateView(ViewDataBinding viewDataBinding) {
        final TvAwaitSmsPaymentLayoutBinding binding = (TvAwaitSmsPaymentLayoutBinding)viewDataBinding;
        // The listener is cleared again in onDetachView, so ticks reach this fragment only while
        // its view exists.
        mPresenter.mAwaitStatusListener = this;
        hideHeader();
        binding.title.setText(mPresenter.getTitle(requireContext().getResources()));
        binding.description.setText(mPresenter.getDescription(requireContext().getResources()));
        binding.time.setText(mPresenter.getTimeText());
        // A target of secCount times 20 against this maximum fills the bar after 60 seconds; for
        // example, 30 seconds gives 600 of 1200, half full.
        binding.progress.setMax(1200);
    }

    @Override
    public void onDetachView() {
        // The listener is detached before destroy so no tick arrives during teardown.
        mPresenter.mAwaitStatusListener = null;
        mPresenter.destroy();
    }

    @Override
    public void onStartInner() {
        mPresenter.start();
    }

    @Override
    public void onStopInner() {
        // This stops event bus delivery to the presenter while the fragment is stopped, and the
        // next onStartInner calls start again.
        EventBus.getInst().unsubscribe(mPresenter);
    }

    @Override
    public void onTickTime(final int secCount) {
        TvAwaitSmsPaymentLayoutBinding binding = ((TvAwaitSmsPaymentLayoutBinding)mLayoutBinding);
        binding.time.setText(mPresenter.getTimeText());
        final int currentProgress = binding.progress.getProgress();
        final int targetProgress = secCount * 20;
        // Splits the gap into 20 equal steps; for example, current 580 and target 600 give a step
        // of 1.0, so the bar moves 581, 582 and so on up to 600.
        final float step = (targetProgress - currentProgress) / 20f;
        for (int index = 1; index <= 20; ++index) {
            final int progress = (int)(currentProgress + index * step);
            // Each step is posted 50 ms after the previous one, from 50 ms to 1000 ms, so the
            // animation spans one second before the next tick.
            final long delay = (long)index * 1000 / 20;
            binding.progress.postDelayed(() -> {
                // Posted updates can run after the view is gone, so they are skipped once the
                // binding has been cleared.
                if (null != mLayoutBinding) {
                    ((TvAwaitSmsPaymentLayoutBinding)mLayoutBinding).progress.setProgress(progress);
                }
            }, delay);
        }
    }
}
