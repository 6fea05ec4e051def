/*
 * Runs the card payment screen for a purchase. Each newInstance overload packs a purchase option,
 * an optional payment option and an optional content item or a collection into the arguments, and
 * initializeDaggerComponent reads them back to build the presenter's module. The injected
 * presenter is driven by the lifecycle hooks: it is initialized after the view exists, started and
 * disposed around start and stop, and unbound on detach. It answers through the CardBillingView
 * callbacks, which switch the purchase template between a progress bar and its browser container
 * and add the presenter's views to that container.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.billing;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import ru.valvonex.client.appivi.BR;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentPaymentCardBinding;
import ru.valvonex.client.tv.di.billing.CardBillingModule;
import ru.valvonex.client.tv.di.billing.DaggerCardBillingComponent;
import ru.valvonex.client.tv.presentation.widget.billing.BillingByPurchaseTemplate;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.CardBillingPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.CardBillingView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

public final class CardBillingFragment extends BaseTvFragment implements CardBillingView {
    /**
     * Public and non-final so the Dagger injector can assign it in initializeDaggerComponent;
     * every lifecycle hook below dereferences it, so injection must come first.
     */
    public CardBillingPresenter mCardBillingPresenter;

    /**
     * Set from the binding in onCreateView; the view callbacks below assume onCreateView has
     * already run.
     */
    private BillingByPurchaseTemplate mBillingByPurchaseTemplate;


    @Override
    public final void initializeDaggerComponent() {
        // Only the IContent overload of newInstance writes "content_class", so the other two
        // overloads always take getIContent's fallback path.
        final IContent iContent = getIContent(getArguments());
        // Only the CollectionInfo overload writes "collection_info", and "payment_option" is
        // written only for a non-null payment option, so either key can be missing here.
        final CollectionInfo collectionInfo = PersistCache.readFromArgs(getArguments(), "collection_info", CollectionInfo.class);
        final PurchaseOption purchaseOption = PersistCache.readFromArgs(getArguments(), "purchase_option", PurchaseOption.class);
        final PaymentOption paymentOption = PersistCache.readFromArgs(getArguments(), "payment_option", PaymentOption.class);

        // Builds on the app-wide main component; inject assigns mCardBillingPresenter.
        DaggerCardBillingComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .cardBillingModule(new CardBillingModule(getContext(), iContent, collectionInfo, purchaseOption, paymentOption))
                .build()
                .inject(this);
    }

    // Falls back to Content when the stored class name is missing or cannot be resolved
    private static IContent getIContent(final Bundle args) {
        Class<?> contentClass;
        try {
            // Class.forName(null) throws NullPointerException when the name was never stored, and
            // an unknown name throws ClassNotFoundException; catching Exception covers both.
            contentClass = Class.forName(args.getString("content_class"));
        } catch (Exception e) {
            contentClass = Content.class;
        }
        // The resolved class tells readFromArgs which concrete type to rebuild, so a subclass
        // written by newInstance comes back as that subclass.
        return (IContent) PersistCache.readFromArgs(args, "content_data", contentClass);
    }

    @Override
    public final void onAttachView() {
        mCardBillingPresenter.mView = this;
    }

    @Override
    public final void onCreateView(final ViewDataBinding viewDataBinding) {
        hideHeader();

        final FragmentPaymentCardBinding binding = (FragmentPaymentCardBinding) viewDataBinding;
        mBillingByPurchaseTemplate = binding.vPurchaseTemplate;
    }

    public static CardBillingFragment newInstance(final PurchaseOption purchaseOption,
                                                  final PaymentOption paymentOption) {
        final Bundle args = new Bundle();
        // purchaseOption is required, because getClass() on null throws NullPointerException; a
        // null paymentOption is simply not stored.
        PersistCache.writeToArgs(purchaseOption, args, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, args, paymentOption.getClass(), "payment_option");
        }
        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CardBillingFragment newInstance(final CollectionInfo collectionInfo,
                                                  final PurchaseOption purchaseOption,
                                                  final PaymentOption paymentOption) {
        final Bundle args = new Bundle();
        // Here collectionInfo is required too, for the same reason.
        PersistCache.writeToArgs(collectionInfo, args, collectionInfo.getClass(), "collection_info");
        PersistCache.writeToArgs(purchaseOption, args, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, args, paymentOption.getClass(), "payment_option");
        }
        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CardBillingFragment newInstance(final IContent iContent,
                                                  final PurchaseOption purchaseOption,
                                                  final PaymentOption paymentOption) {
        final Bundle args = new Bundle();
        if (iContent != null) {
            // The class name is stored beside the data so getIContent can restore the concrete
            // type; a null iContent writes neither key.
            args.putString("content_class", iContent.getClass().getName());
            PersistCache.writeToArgs(iContent, args, iContent.getClass(), "content_data");
        }
        PersistCache.writeToArgs(purchaseOption, args, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, args, paymentOption.getClass(), "payment_option");
        }

        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_payment_card;
    }

    @Override
    public final void onStartInner() {
        mCardBillingPresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        // Paired with onStartInner: each stop disposes the presenter and each start calls onStart
        // again.
        mCardBillingPresenter.dispose();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCardBillingPresenter.initialize(null);
    }

    @Override
    public final void onDetachView() {
        mCardBillingPresenter.unbind();
    }

    @Override
    public final boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public final void showBillingProgress() {
        // The progress bar and the browser container are kept mutually exclusive, and
        // hideBillingProgress swaps them back.
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate.mBrowserContainer, false);
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate.mProgressBar, true);
    }

    @Override
    public final void hideBillingProgress() {
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate.mBrowserContainer, true);
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate.mProgressBar, false);
    }

    @Override
    public final void showPurchaseTemplate(final BillingTemplateState viewModel) {
        // The state is bound before the template is made visible, so the template appears with its
        // data already set.
        mBillingByPurchaseTemplate.mRootDataBinding.setVariable(BR.viewModel, viewModel);
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate, true);
        // Only this callback checks for a missing container; when it exists, requestFocusFromTouch
        // gives it focus and leaves touch mode if needed.
        if (mBillingByPurchaseTemplate.mBrowserContainer != null) {
            mBillingByPurchaseTemplate.mBrowserContainer.requestFocusFromTouch();
        }
    }

    @Override
    public final void addViewPurchaseTemplate(final View view) {
        // Each view is appended, and children added earlier are not removed here.
        mBillingByPurchaseTemplate.mBrowserContainer.addView(view);
    }

    @Override
    public final void hidePurchaseTemplate() {
        ViewUtils.setViewVisible(mBillingByPurchaseTemplate, false);
    }

}
