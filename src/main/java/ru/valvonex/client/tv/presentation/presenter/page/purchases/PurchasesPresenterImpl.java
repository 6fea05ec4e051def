/*
 * Drives the purchases screen. getPurchases shows loading and, once the version runner calls back,
 * starts two use cases whose observers push the purchase list and the statement button state into
 * the bound view. A statement click takes one of two paths. If the current user has no e-mail, it
 * opens the payment credentials screen. Otherwise it sends the statement and shows a success
 * message built from string resources. Groot calls mark the page, the block and the events along
 * the way. A view must be bound before getPurchases or any observer runs, since they all use
 * mView, and dispose releases all three use cases.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases;

import android.widget.ImageView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.R;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.User;

public final class PurchasesPresenterImpl extends PurchasesPresenter {

    private final Navigator mNavigator;
    private final VersionInfoProvider.Runner mRunner;
    private final ResourceManager mResourceManager;

    final GetUserPurchasesUseCase mGetUserPurchasesUseCase;
    final GetStatementStatusUseCase mGetStatementStatusUseCase;
    final SendStatementUseCase mSendStatementUseCase;


    /**
     * Package-private; PurchasesPresenterImpl_Factory calls it with the six dependencies in this
     * order.
     */
    PurchasesPresenterImpl(Navigator navigator,
                           VersionInfoProvider.Runner runner,
                           ResourceManager resourceManager,
                           GetUserPurchasesUseCase getUserPurchasesUseCase,
                           GetStatementStatusUseCase getStatementStatusUseCase,
                           SendStatementUseCase sendStatementUseCase) {
        mNavigator = navigator;
        mRunner = runner;
        mResourceManager = resourceManager;
        mGetUserPurchasesUseCase = getUserPurchasesUseCase;
        mGetStatementStatusUseCase = getStatementStatusUseCase;
        mSendStatementUseCase = sendStatementUseCase;
    }

    /**
     * Sets the Groot current block and page each time a view is bound, after the base binding.
     */
    @Override
    public void bind(PurchasesView view) {
        super.bind(view);
        GrootHelper.setCurrentBlockId("main_collections");
        GrootHelper.setCurrentPage("purchase");
    }

    @Override
    public void getPurchases() {
        mView.showLoading();
        // Both use cases start only inside the version callback, and only the purchases request
        // uses the version; only PurchasesObserver hides loading, as GetStatementStatusObserver's
        // onNext never touches it.
        mRunner.withVersion((version, versionInfo) -> {
            mGetUserPurchasesUseCase.execute(new PurchasesObserver(), GetUserPurchasesUseCase.Params.create(version));
            mGetStatementStatusUseCase.execute(new GetStatementStatusObserver(), new GetStatementStatusUseCase.Params());
        });
    }

    @Override
    public void onItemClick(IContent content, ImageView holder) {
        mNavigator.showFilmSerialPage(content, holder);
    }

    @Override
    public void onStatementClick() {
        final User currentUser = UserController.getInstance().getCurrentUser();
        if (currentUser == null || currentUser.email == null) {
            // No e-mail known yet: ask the user for payment credentials first
            GrootHelper.trackGroot(new GrootTrackData("billingstatement_click", new HashMap<>()));
            mNavigator.showPaymentCredentialsFragment(1);
        } else {
            // The user's e-mail is not passed along here; SendStatementObserver reads the current
            // user again when the result arrives.
            mRunner.withVersion((version, versionInfo) -> {
                    mSendStatementUseCase.execute(new SendStatementObserver(), new SendStatementUseCase.Params()); });
        }
    }

    /**
     * Disposes each of the three use cases; the view is not unbound here.
     */
    @Override
    public void dispose() {
        mGetUserPurchasesUseCase.dispose();
        mGetStatementStatusUseCase.dispose();
        mSendStatementUseCase.dispose();
    }

    /**
     * Hands the loaded collection to the view and hides loading; on error the throwable is cast to
     * Exception and its message wrapped in a DefaultErrorBundle, then loading is hidden too.
     */
    final class PurchasesObserver extends DefaultObserver<Collection<IContent>> {

        @Override
        public void onError(Throwable e) {
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }

        @Override
        public void onNext(Collection<IContent> contents) {
            mView.getPurchasesDone(contents);
            mView.hideLoading();
        }
    }

    /**
     * Shows or hides the statement button from the emitted flag; a null Boolean would throw on
     * unboxing at the if.
     */
    final class GetStatementStatusObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean isStatementEnabled) {
            if (isStatementEnabled) {
                mView.showStatementButton();
            } else {
                mView.hideStatementButton();
            }
        }
    }

    /**
     * The emitted Boolean is ignored, so any onNext is treated as a sent statement.
     */
    final class SendStatementObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean unused) {
            final User currentUser = UserController.getInstance().getCurrentUser();
            final Map<String, Object> params = new HashMap<>();
            params.put("email", currentUser.email);
            GrootHelper.trackGroot(new GrootTrackData("billingstatement_send", params));
            final User user = UserController.getInstance().getCurrentUser();
            final String subject = mResourceManager.getString(R.string.subscr_sendstatement_emailsubject);
            // The current user's e-mail fills the format placeholder of the statement text
            // resource, so the success message includes that address.
            final String text = String.format(mResourceManager.getString(R.string.subscr_sendstatement_emailtext), user.email);
            mView.showStatementSuccessMessage(subject, text);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }
    }

    /**
     * No setup is needed; the presenter takes no initialization data.
     */
    @Override
    public void initialize(Void o) {
    }
}
