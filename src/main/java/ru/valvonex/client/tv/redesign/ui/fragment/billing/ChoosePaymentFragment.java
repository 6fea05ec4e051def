/*
 * Shows a grid of payment options for a product, optionally tied to a content item or a
 * collection, under a custom title header. A newInstance overload stores these inputs in the
 * arguments; initializeDaggerComponent reads them into the module, and injection supplies the
 * presenter. The lifecycle hooks attach, initialize, start, dispose and unbind the presenter. The
 * presenter then pushes a title, a description, loading stubs and finally the real payment models.
 * Item clicks and back presses go to the presenter, and errors show as short toasts.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.billing;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.leanback.widget.ClassPresenterSelector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentViewBinding;
import ru.valvonex.client.tv.di.billing.ChoosePaymentModule;
import ru.valvonex.client.tv.di.billing.DaggerChoosePaymentComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.widget.AnimationProgressBar;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.ChoosePaymentPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChoosePaymentView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.billing.PaymentOptionPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.LoadingViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseGridFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.view.interfaces.BackPressHandler;

public final class ChoosePaymentFragment extends BaseGridFragment implements ChoosePaymentView, BackPressHandler {

    private HeaderChoosePaymentViewBinding mHeaderBinding;
    /**
     * Assigned by the Dagger injector in initializeDaggerComponent, hence public; every lifecycle
     * hook depends on it.
     */
    public ChoosePaymentPresenter mChoosePaymentPresenter;

    @Override
    public final void initializeDaggerComponent() {
        // Reads the keys "class" and "content_info", which only the IContent overload writes; they
        // differ from CardBillingFragment's key names.
        final IContent iContent = getIContent(getArguments());
        final CollectionInfo collectionInfo = PersistCache.readFromArgs(getArguments(), "collection_info", CollectionInfo.class);
        // Null when the fragment came from the no-argument newInstance, the only overload that
        // leaves this key unset.
        final String prodIdentified = getArguments().getString("product_identifier");

        DaggerChoosePaymentComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .choosePaymentModule(new ChoosePaymentModule(iContent, collectionInfo, prodIdentified, -1, false))
                .build()
                .inject(this);
    }

    @Override
    public final void onAttachView() {
        mChoosePaymentPresenter.mView = this;
    }

    @Override
    public final void onViewCreated() {
        mChoosePaymentPresenter.initialize(null);
    }

    @Override
    public final void onStartInner() {
        mChoosePaymentPresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        mChoosePaymentPresenter.dispose();
    }

    @Override
    public final void onDetachView() {
        mChoosePaymentPresenter.unbind();
    }

    @Override
    public final ClassPresenterSelector providePresenterSelector() {
        final ClassPresenterSelector mPresenterSelector = new ClassPresenterSelector();
        // LocalPaymentModel items go through a nested selector that picks a presenter per payment
        // item, while LoadingModel stubs all share one loading presenter.
        mPresenterSelector.addClassPresenterSelector(LocalPaymentModel.class, new PaymentOptionPresenterSelector(getContext()));
        mPresenterSelector.addClassPresenter(LoadingModel.class, new LoadingViewPresenter(getContext(),
                1, 1.187f, false));
        return mPresenterSelector;
    }

    @Override
    public final void loadMore() {
        //empty
    }

    @Override
    public final void onItemClick(final Object item) {
        mChoosePaymentPresenter.onItemClick(item);
    }

    @Override
    public final View onInflateTitleView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned browseTitleGroup becomes
        // the title view that setTitle and setDescription update.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.header_choose_payment_view, null, false);
        return mHeaderBinding.browseTitleGroup;
    }

    public static ChoosePaymentFragment newInstance(final IContent iContent, final String prodIdentified) {
        final Bundle args = new Bundle();
        // iContent is required, since getClass() on null throws NullPointerException; the class
        // name lets getIContent rebuild the concrete type.
        args.putString("class", iContent.getClass().getName());
        PersistCache.writeToArgs(iContent, args, iContent.getClass(), "content_info");
        args.putString("product_identifier", prodIdentified);
        final ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChoosePaymentFragment newInstance(final CollectionInfo collectionInfo, final String prodIdentified) {
        final Bundle args = new Bundle();
        // No "class" key is written, so getIContent falls back to Content for this overload.
        PersistCache.writeToArgs(collectionInfo, args, collectionInfo.getClass(), "collection_info");
        args.putString("product_identifier", prodIdentified);

        final ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChoosePaymentFragment newInstance(final String prodIdentified) {
        final Bundle args = new Bundle();
        args.putString("product_identifier", prodIdentified);
        final ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty Bundle still makes getArguments() non-null in initializeDaggerComponent, where the
     * product identifier then reads as null.
     */
    public static ChoosePaymentFragment newInstance() {
        final Bundle args = new Bundle();
        final ChoosePaymentFragment fragment = new ChoosePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setTitle(final String title) {
        // The header exists only after onInflateTitleView, so titles arriving earlier are dropped.
        if (mHeaderBinding != null) mHeaderBinding.browseTitleGroup.setTitle(title);
    }

    @Override
    public final void setDescription(final String contentTitle, final int drawableRes, final String description) {
        if (mHeaderBinding != null) {
            mHeaderBinding.browseTitleGroup.setContentTitle(contentTitle);
            mHeaderBinding.browseTitleGroup.setIcon(drawableRes);
            mHeaderBinding.browseTitleGroup.setDescription(description);
        }
    }

    @Override
    public final void setItems(final List<LocalPaymentModel> paymentList) {
        // The adapter is cleared only while setStubItems placeholders lead it. Example: three
        // stubs, then setItems with two payments, leaves exactly two items, while a second
        // setItems call appends after the existing payments.
        if (mGridAdapter != null && mGridAdapter.size() != 0 && mGridAdapter.get(0) instanceof LoadingModel) {
            mGridAdapter.clear();
        }
        addItems(paymentList);
    }

    @Override
    public final void setStubItems(final List<LoadingModel> stubItems) {
        // Stubs are appended without clearing; setItems removes them once real items arrive.
        addItems(stubItems);
    }

    @Override
    public final int getMinLinesCountToHideTitle() {
        return -1;
    }

    @Override
    public final boolean isNeedToAlignLeftGrid() {
        return true;
    }

    @Override
    public final void showLoading() {
        if (mProgressBarController != null) {
            final AnimationProgressBar progressBarController = mProgressBarController;
            // isShow makes repeated calls do nothing, so the zoom-in animation is not restarted
            // while the bar is already shown.
            if (!progressBarController.isShow) {
                progressBarController.mProgressBar.startAnimation(progressBarController.mZoomIn);
                progressBarController.mProgressBar.setVisibility(View.VISIBLE);
                progressBarController.isShow = true;
            }
        }
    }

    @Override
    public final void hideLoading() {
        if (mProgressBarController != null) {
            mProgressBarController.hideProgressBar();
        }
    }

    @Override
    public final void showError(ErrorBundle errorBundle, RetryInterface retryAction) {
        // Only the bundle's message is shown, as a short toast.
        Toast.makeText(getContext(), errorBundle.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final int getGridPaddingTop() {
        // getDimension gives pixels as a float and the cast truncates, so 52.5 px becomes 52;
        // requireContext throws IllegalStateException when the fragment is not attached.
        return (int) requireContext().getResources().getDimension(R.dimen.choose_payment_grid_padding_top);
    }

    private static IContent getIContent(final Bundle args) {
        Class<?> contentClass;
        try {
            // A missing "class" makes Class.forName(null) throw NullPointerException and an
            // unknown name throws ClassNotFoundException; both fall back to Content.
            contentClass = Class.forName(args.getString("class"));
        } catch (Exception e) {
            contentClass = Content.class;
        }
        return (IContent) PersistCache.readFromArgs(args, "content_info", contentClass);
    }

    @Override
    public final boolean handleBackPressed() {
        // The presenter is told of the press, and false is returned whatever it does.
        mChoosePaymentPresenter.onBackPressed();
        return false;
    }

}
