/*
 * A card-payment screen that carries its purchase inputs in fragment arguments and leaves every
 * decision to an injected CardBillingPresenter. A newInstance factory writes the content or
 * collection, the purchase option and an optional payment option into the Bundle; onCreate reads
 * them back, and onViewCreated passes them to the presenter as a LocalBillingModel. While bound,
 * the presenter drives the CardBillingView methods, which switch four overlay views on and off:
 * success, error, progress and the purchase template, most of them filled by inflating a
 * data-bound layout. Button, back-press and agreement-link events from those views are forwarded
 * to the presenter.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import ru.valvonex.client.appivi.BR;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentBillingByCardBinding;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponentNew;
import ru.valvonex.client.tv.di.global.component.DaggerViewComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.model.LocalBillingModel;
import ru.valvonex.client.tv.presentation.presenter.billing.cardbilling.CardBillingPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.cardbilling.CardBillingView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.BillingTempleViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.client.tv.presentation.widget.BillingByPurchaseTemplate;
import ru.valvonex.client.tv.presentation.widget.BillingProgressView;
import ru.valvonex.client.tv.presentation.widget.ErrorFullScreenView;
import ru.valvonex.client.tv.presentation.widget.SuccessBillingView;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ViewUtils;

public final class CardBillingFragment extends BaseTvFragment implements
        CardBillingView,
        ErrorViewModel.OnErrorButtonClickListener,
        SuccessViewModel.OnSuccessButtonClickListener,
        BackPressHandler,
        ru.valvonex.client.utils.ViewUtils.OnLinkClickListener {

    /**
     * Overlay containers taken from the binding in onCreateView; the show and hide methods below
     * dereference them.
     */
    private SuccessBillingView mSuccessBillingView;
    private ErrorFullScreenView mErrorFullScreenView;
    private BillingProgressView mBillingProcessView;
    private BillingByPurchaseTemplate mBillingByPurchaseTemplate;

    /**
     * Filled by initializeDaggerComponent and used by every lifecycle and view callback.
     */
    @Inject
    public CardBillingPresenter mCardBillingPresenter;

    /**
     * Restored from the arguments in onCreate; which of these are present depends on the factory
     * that built the fragment.
     */
    private IContent mContent;
    private CollectionInfo mCollectionInfo;
    private PurchaseOption mPurchaseOption;
    private PaymentOption mPaymentOption;

    /**
     * Content is optional; when it is given, its concrete class name is stored so onCreate can
     * read it back as the same type.
     */
    public static CardBillingFragment newInstance(IContent content,
                                                  PurchaseOption purchaseOption,
                                                  PaymentOption paymentOption) {
        final Bundle bundle = new Bundle();
        if (content != null) {
            bundle.putString("content_class", content.getClass().getName());
            PersistCache.writeToArgs(content, bundle, content.getClass(), "content_data");
        }
        // purchaseOption must be non-null because its getClass() picks the serialized type; the
        // payment option alone is optional.
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, bundle, paymentOption.getClass(), "payment_option");
        }

        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * collectionInfo and purchaseOption must be non-null, and because no "content_class" key is
     * written, onCreate falls back to Content.class.
     */
    public static CardBillingFragment newInstance(CollectionInfo collectionInfo,
                                                  PurchaseOption purchaseOption,
                                                  PaymentOption paymentOption) {
        final Bundle bundle = new Bundle();
        PersistCache.writeToArgs(collectionInfo, bundle, collectionInfo.getClass(), "collection_info");
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, bundle, paymentOption.getClass(), "payment_option");
        }

        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores neither content nor collection, so only the options reach the presenter's model.
     */
    public static CardBillingFragment newInstance(PurchaseOption purchaseOption,
                                                  PaymentOption paymentOption) {
        final Bundle bundle = new Bundle();
        PersistCache.writeToArgs(purchaseOption, bundle, purchaseOption.getClass(), "purchase_option");
        if (paymentOption != null) {
            PersistCache.writeToArgs(paymentOption, bundle, paymentOption.getClass(), "payment_option");
        }

        final CardBillingFragment fragment = new CardBillingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_billing_by_card;
    }

    /**
     * Builds a view component on a presenter component taken from the app-wide main component,
     * then injects this fragment, which sets mCardBillingPresenter.
     */
    @Override
    public void initializeDaggerComponent() {
        DaggerViewComponent.builder()
                .presenterComponentNew(
                        DaggerPresenterComponentNew.builder()
                                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                                .build())
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        // Paired with unbind in onDetachView, so presenter callbacks reach this view only while it
        // is attached.
        mCardBillingPresenter.bind(this);
    }

    @Override
    public void onDetachView() {
        mCardBillingPresenter.unbind();
    }

    @Override
    public void onStopInner() {
        // Stopping the fragment disposes the presenter's work, separately from unbinding the view.
        mCardBillingPresenter.dispose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        Class<?> contentClass;
        try {
            // A missing key makes getString return null, and Class.forName(null) throws
            // NullPointerException; that and an unknown class name both end up in the catch.
            contentClass = Class.forName(bundle.getString("content_class"));
        } catch (Exception e) {
            // The fallback type used when no content was stored, for example by the collection or
            // option-only factories.
            contentClass = Content.class;
        }

        // The content class resolved above decides how the stored content bytes are read back.
        mContent = (IContent) PersistCache.readFromArgs(bundle, "content_data", contentClass);
        mCollectionInfo = PersistCache.readFromArgs(bundle, "collection_info", CollectionInfo.class);
        mPurchaseOption = PersistCache.readFromArgs(bundle, "purchase_option", PurchaseOption.class);
        mPaymentOption = PersistCache.readFromArgs(bundle, "payment_option", PaymentOption.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The model is built from the four fields restored in onCreate.
        mCardBillingPresenter.initialize(
                new LocalBillingModel(mContent, mCollectionInfo, mPurchaseOption, mPaymentOption));
    }

    @Override
    public void onCreateView(ViewDataBinding dataBinding) {
        // The cast holds only because getLayoutID returns fragment_billing_by_card.
        final FragmentBillingByCardBinding binding = (FragmentBillingByCardBinding) dataBinding;
        hideHeader();
        mSuccessBillingView = binding.vSuccess;
        mErrorFullScreenView = binding.vError;
        mBillingProcessView = binding.vProgress;
        mBillingByPurchaseTemplate = binding.vPurchaseTemplate;
    }

    @Override
    public boolean isNeedShowBackButton() {
        // No on-screen back button; back presses go through handleBackPressed instead.
        return false;
    }

    @Override
    public void showError(ErrorBundle errorBundle) {
        // Presenter errors appear as a short toast rather than in the full-screen error overlay.
        Toast.makeText(getActivity(), errorBundle.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBillingSuccess(SuccessViewModel successViewModel) {
        // Routes the success button back to onSuccessButtonClick.
        successViewModel.mOnSuccessButtonClick = this;
        final SuccessBillingView successBillingView = mSuccessBillingView;
        if (successViewModel != null) {
            final int type = successViewModel.mType;
            final ViewDataBinding binding;
            // The subscription (IVI_PLUS) type uses the svod layout, and every other value uses the
            // content layout.
            switch (type) {
                case SuccessViewModel.SuccessViewType.IVI_PLUS:
                    // Inflating with attachToRoot true appends the layout to the success container
                    // and returns its binding.
                    binding = DataBindingUtil.inflate(LayoutInflater.from(successBillingView.getContext()),
                            R.layout.view_billing_success_svod, successBillingView, true);
                    break;
                default:
                    binding = DataBindingUtil.inflate(LayoutInflater.from(successBillingView.getContext()),
                            R.layout.view_billing_success_content, successBillingView, true);
                    break;
            }
            // The view model is bound under BR.viewModel, the variable name both success layouts
            // use.
            binding.setVariable(BR.viewModel, successViewModel);
        }
        // The container is made visible whatever the branch above did.
        mSuccessBillingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBillingSuccess() {
        ViewUtils.setViewVisible(mSuccessBillingView, false);
    }

    @Override
    public void showBillingError(ErrorViewModel errorViewModel) {
        // Attaching this fragment makes the error layout's button call onErrorButtonClick.
        errorViewModel.mOnErrorButtonClickListener = this;
        final ErrorFullScreenView errorFullScreenView = mErrorFullScreenView;
        if (errorViewModel != null) {
            // Inflates into the container and binds the model in a single chain, without keeping
            // the binding.
            DataBindingUtil.inflate(LayoutInflater.from(errorFullScreenView.getContext()), R.layout.view_billing_error,
                    errorFullScreenView, true).setVariable(BR.viewModel, errorViewModel);
        }
        mErrorFullScreenView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBillingError() {
        ViewUtils.setViewVisible(mErrorFullScreenView, false);
    }

    @Override
    public void showBillingProgress(BillingProgressViewModel billingProgressViewModel) {
        final BillingProgressView billingProcessView = mBillingProcessView;
        // The progress model must be non-null because its type is read straight away.
        final int type = billingProgressViewModel.mType;
        final ViewDataBinding binding;
        // Same mapping: the subscription (IVI_PLUS) type is svod, anything else is content.
        switch (type) {
            case BillingProgressViewModel.BillingProcessViewType.IVI_PLUS:
                binding = DataBindingUtil.inflate(LayoutInflater.from(billingProcessView.getContext()),
                        R.layout.view_billing_process_svod, billingProcessView, true);
                break;
            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(billingProcessView.getContext()),
                        R.layout.view_billing_process_content, billingProcessView, true);
                break;
        }
        binding.setVariable(BR.viewModel, billingProgressViewModel);
        // Unlike the success and error views, progress is shown through ViewUtils.
        ViewUtils.setViewVisible(mBillingProcessView, true);
    }

    @Override
    public void hideBillingProgress() {
        ViewUtils.setViewVisible(mBillingProcessView, false);
    }

    @Override
    public void showPurchaseTemple(BillingTempleViewModel billingViewModel) {
        final BillingByPurchaseTemplate template = mBillingByPurchaseTemplate;
        // The template's root binding takes the model, and the agreement string resource is
        // rendered as HTML with this fragment as its link listener, so link taps reach
        // onLinkClick.
        template.mRootDataBinding.setVariable(BR.viewModel, billingViewModel);
        ru.valvonex.client.utils.ViewUtils.setTextViewHtml(template.mAgreementText,
                template.getContext().getString(billingViewModel.mAgreementTextResId), this);
        template.mAgreementText.setVisibility(View.VISIBLE);
        mBillingByPurchaseTemplate.setVisibility(View.VISIBLE);
        // Focus goes to the browser container only when the template has one.
        if (mBillingByPurchaseTemplate.mBrowserContainer != null) {
            mBillingByPurchaseTemplate.mBrowserContainer.requestFocusFromTouch();
        }
    }

    @Override
    public void addViewPurchaseTemple(View view) {
        // The presenter's view goes into the same browser container that showPurchaseTemple
        // focuses.
        mBillingByPurchaseTemplate.mBrowserContainer.addView(view);
    }

    @Override
    public void hidePurchaseTemple() {
        // Uses GONE directly, whereas the other hide methods go through ViewUtils.
        mBillingByPurchaseTemplate.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessButtonClick() {
        // The success button is forwarded to the presenter without arguments.
        mCardBillingPresenter.onSuccessActionClicked$13462e();
    }

    @Override
    public void onErrorButtonClick(int action) {
        // The error layout's action code is passed through unchanged.
        mCardBillingPresenter.onErrorClicked(action);
    }

    @Override
    public boolean handleBackPressed() {
        // The result of the back press is whatever the presenter decides.
        return mCardBillingPresenter.handleBackPressed();
    }

    @Override
    public void onLinkClick(String url) {
        // The URL of a tapped agreement link is forwarded for the presenter to handle.
        mCardBillingPresenter.onAgreementUrlClicked(url);
    }
}
