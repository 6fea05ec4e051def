/*
 * Builds and refreshes the card list for the "mycards" screen, and runs the add-card flow. getData
 * lazily groups the current user's card accounts from UserController into adapter items in
 * mCardsData, and refreshCardList rebuilds them when model messages arrive. onAddCardClick first
 * requests a URL through a retrier and shows a confirmation dialog with it. On success, it polls
 * the account list until the count changes, then refreshes. mPsAccountChangedCheckRetrier holds
 * the poller so that a new add or stop() can halt it.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.material.presenter.myivi.MyCardsPresenter;
import ru.valvonex.client.material.viewmodel.myivi.MyCardsFragment;
import ru.valvonex.client.material.viewmodel.myivi.adapters.MyCardsAdapterItem;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.view.CardManagingController;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ArrayUtils;

public final class MyCardsPresenterImpl extends BaseCardSelectPresenterImpl implements MyCardsPresenter {

    /**
     * Group items for the adapter: at most an active group, then an expired group. When empty,
     * getData rebuilds on every call, and this includes the case where the user has no cards.
     */
    private final List<MyCardsAdapterItem> mCardsData = new ArrayList<>();
    /** Retrier, проверяющий изменения счетов пользователя. Используется в качестве
     * синглетона, только 1 инстанцию можно выполнять при этом в любой момент вполне
     * могут остановить для запуска нового.
     */
    RequestRetrier<Integer> mPsAccountChangedCheckRetrier = null;

    @Override
    public String getCurrentPageGrootName() {
        return "mycards";
    }

    @Override
    public int getCardCount() {
        // Counts groups, not cards: three active cards and one expired card give 2.
        return mCardsData.size();
    }

    @Override
    public CreditCard getCardInfo(int cardNumber) {
        return null;
    }

    @Override
    public void onCardClick(int cardNumber) {
        // nothing
    }

    @Override
    public List<MyCardsAdapterItem> getData() {
        // Lazy build. generateData leaves the list empty when there are no card accounts, so each
        // call then retries the build.
        if (mCardsData.size() == 0) {
            generateData();
        }
        return mCardsData;
    }

    private void generateData() {
        // Cleared first so a rebuild from refreshCardList replaces the groups instead of appending
        // duplicates.
        mCardsData.clear();

        // The current user must be non-null, since its fields are read right away.
        final User user = UserController.getInstance().getCurrentUser();
        List<CreditCard> cards = null;
        // Null or empty account arrays leave cards null, which ends the build at the early return
        // below.
        if (user.mPsAccounts != null && user.mPsAccounts.length != 0) {
            cards = new ArrayList<>();
            for (PaymentSystemAccount tmp : user.mPsAccounts) {
                // Only accounts keyed CARDS become CreditCard objects, each built with the user's
                // bank catalog.
                if (tmp.ps_key == PsKey.CARDS) {
                    final CreditCard creditCard = new CreditCard(tmp, user.mBankCatalog);
                    cards.add(creditCard);
                }
            }
        }
        if (cards == null || cards.isEmpty()) return;

        final List<CreditCard> activeCards = new ArrayList<>();
        final List<CreditCard> expiredCards = new ArrayList<>();

        // Each card goes to exactly one list, split by its own expiry check.
        for (CreditCard card : cards) {
            if (card.isExpired()) {
                expiredCards.add(card);
            } else {
                activeCards.add(card);
            }
        }

        // cards is non-empty here, so this always holds and the null footer always lands in the
        // active list. With 0 active and 2 expired cards, the active list is [null], so both
        // groups are added.
        if (!activeCards.isEmpty() || !expiredCards.isEmpty()) {
            //добавляем footer
            activeCards.add(null);
        }

        if (!activeCards.isEmpty()) {
            // The second argument tells the groups apart: 10 for the active list with its footer,
            // 11 for the expired list.
            final MyCardsAdapterItem activeCardsItem =
                    new MyCardsAdapterItem(activeCards, 10);
            mCardsData.add(activeCardsItem);
        }

        if (!expiredCards.isEmpty()) {
            final MyCardsAdapterItem expiredCardsItem =
                    new MyCardsAdapterItem(expiredCards, 11);
            mCardsData.add(expiredCardsItem);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 1173 and 1233 both rebuild the list. Code 1234 carries an error container from a
        // failed request.
        switch (msg.what) {
            case 1173:
                refreshCardList();
                break;
            case 1233:
                refreshCardList();
                break;
            case 1234:
                // Progress is hidden before the error check, so it goes away even when no error
                // object came with the message.
                hideProgress();
                if (msg.obj != null) {
                    final MyCardsFragment myCardsFragment = (MyCardsFragment) mViewModel;
                    final String errorText = ((RequestRetrier.MapiErrorContainer) msg.obj).getMessage();
                    if (errorText != null) {
                        // A dialog is shown only when both the container and its message are
                        // non-null.
                        DialogUtils.showDialog(errorText, myCardsFragment.getActivity());
                    }
                }
                break;
            default:
                break;
        }
        // Always delegates to the base handler after local handling and returns its result.
        return super.handleMessage(msg);
    }

    private void refreshCardList() {
        // Data is rebuilt before the fragment is told, because the fragment reads the new
        // mCardsData. The null guard still lets data rebuild and progress hide when no view model
        // is attached.
        generateData();
        if (mViewModel != null) {
            ((MyCardsFragment) mViewModel).refreshCardList();
        }
        hideProgress();
    }

    @Override
    public void onPurchased(int number, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean paymentThroughPs, BillingPurchase billingPurchase) {
        // Progress stays up until handleMessage hides it on a reply.
        showProgress();
        sendModelMessage(1172, null);
    }

    @Override
    public void onAddCardClick() {
        // Ignored while the base presenter is loading or when the connection check fails.
        if (!mIsLoading && mViewModel.checkConnection(true, false)) {
            showProgress();
            trackGroot("add_card_click");
            // Version info supplies the app version that both the add request and the later
            // polling need.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    // The retrier asks the server to add a CARDS payment system and returns the
                    // URL for the dialog.
                    final Retrier<String, RequestRetrier.MapiErrorContainer> retrierTask
                            = new RequestRetrier<String>() {

                        @Override
                        protected String doTrying(MapiErrorContainer errorContainer) throws Exception {
                            return Requester.addUserPsSystem(
                                    appVersion, PsKey.CARDS.Token, errorContainer);
                        }
                    };
                    // On request failure, progress is hidden and the listener receives the error
                    // text.
                    retrierTask.mOnErrorListener = errorContainer -> {
                        hideProgress();
                        if (mListener != null) mListener.onCardActionError(errorContainer.getMessage());
                    };
                    retrierTask.mOnResultListener = result -> {
                        final String url = result;
                        // An empty URL or a presenter that is no longer started ends the flow with
                        // progress hidden.
                        if (!TextUtils.isEmpty(url) && isStarted()) {
                            final MyCardsFragment fragment = (MyCardsFragment) mViewModel;
                            final CardManagingController.OnCardManagingListener listener = new CardManagingController.OnCardManagingListener() {
                                @Override
                                public void onSuccess() {
                                    // Snapshot of the local account count taken before polling.
                                    // The poller stops once the server reports a different count.
                                    final int countPsAccount = ArrayUtils.getLength(UserController.getInstance().getCurrentUser().mPsAccounts);
                                    // Any earlier poller is stopped first, so only the newest one
                                    // refreshes the list.
                                    stopCheckingPsAccounts();
                                    mPsAccountChangedCheckRetrier = new CheckCountPsAccountsChanged(appVersion, countPsAccount);
                                    // When polling finishes, onCheckAccountsCountDone rebuilds the
                                    // list and hides the progress shown since the click.
                                    mPsAccountChangedCheckRetrier.startAsync(null, (Retrier.OnPostExecuteResultListener) (tag, integers) -> onCheckAccountsCountDone());
                                }

                                @Override
                                public void onError() {
                                    if (mListener != null) mListener.onCardActionError(null);
                                    hideProgress();
                                }

                                @Override
                                public void onCancel() {
                                    hideProgress();
                                }
                            };

                            // Without an attached activity the dialog cannot be shown, so progress
                            // is hidden and the flow ends.
                            if (fragment.getActivity() != null) {
                                CardManagingController.confirmAddCard(fragment.getActivity(), appVersion, versionInfo, url, listener, (BaseMainActivity) fragment.getActivity())
                                        .showDialogFragment(fragment.getFragmentManager());
                            } else {
                                hideProgress();
                            }
                        } else {
                            hideProgress();
                        }
                    };
                    retrierTask.startAsync(null, null);
                }
            });
        }
    }

    /**
     * Runs after polling ends. If the count never changed, the user's accounts were not replaced,
     * so the rebuilt list matches the old one.
     */
    void onCheckAccountsCountDone() {
        refreshCardList();
    }

    void stopCheckingPsAccounts() {
        // Setting mIsStopped halts the retrier. Nulling the field makes repeated calls do nothing.
        if (mPsAccountChangedCheckRetrier != null) {
            mPsAccountChangedCheckRetrier.mIsStopped = true;
            mPsAccountChangedCheckRetrier = null;
        }
    }

    @Override
    public void stop() {
        // Polling is halted before the base stop, so it does not outlive the presenter.
        stopCheckingPsAccounts();
        super.stop();
    }

    /**
     * Проверяет наличие изменений в счетах пользователя. Повторяет запрос,
     * пока количество счетов не станет отличаться от прежнего.
     */
    private static final class CheckCountPsAccountsChanged extends RequestRetrier<Integer> {

        private final int mAppVersion;
        private final int mPrevCountAccount;

        @Override
        protected Integer doTrying(ErrorContainer errorContainer) throws Exception {
            // Example: with a previous count of 3, a reply of 4 accounts replaces the user's
            // accounts and stops the poller. A reply of 3, or null, sets mIsContinue to try again.
            // The result is always null, because only the side effect matters.
            final PaymentSystemAccount[] paymentSystemAccounts = Requester.getUserPsAccounts(mAppVersion);
            if (paymentSystemAccounts != null && paymentSystemAccounts.length != mPrevCountAccount) {
                UserController.getInstance().getCurrentUser().mPsAccounts = paymentSystemAccounts;
                mIsStopped = true;
            } else {
                mIsContinue = true;
            }
            return null;
        }

        private CheckCountPsAccountsChanged(int appVersion, int prevCountAccount) {
            super(10, 2000, 1000L);

            this.mAppVersion = appVersion;
            this.mPrevCountAccount = prevCountAccount;
        }
    }
}
