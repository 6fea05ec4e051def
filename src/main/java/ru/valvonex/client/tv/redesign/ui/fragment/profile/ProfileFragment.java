/*
 * Builds a profile screen from up to five rows with fixed ids: header 0, subscription and balance
 * cards 1, notifications and certificate cards 2, menu tiles 3, and footer 4. The injected
 * ProfilePresenter is bound as the view in onAttachView, initialized once the view exists, started
 * on each fragment start and disposed on stop. It drives the screen through ProfileView: the add
 * methods create a row and its items, and the update methods replace a single card inside an
 * existing row. Requests from models to move focus are only followed while mIsNeedChangeFocus is
 * true.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.profile.DaggerProfileComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalBalanceModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalCertificateActivationModel;
import ru.valvonex.client.tv.presentation.model.profile.LocalNotificationsModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileFooterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileSubscriptionModel;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.ProfileView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.ProfileBalanceViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.ProfileCertificateActivationViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.ProfileNotificationsPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.ProfileSubscriptionViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.ProfileTileViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.profile.ProfileFooterRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.profile.ProfileFooterRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.profile.ProfileHeaderRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.profile.ProfileHeaderRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;

public final class ProfileFragment extends BaseRowsFragment implements ProfileView {

    /**
     * The header and footer rows are single objects reused across calls; their models are
     * replaced, and the rows are then notified.
     */
    private final ProfileHeaderRow mProfileHeaderRow = new ProfileHeaderRow();
    private final ProfileHeaderRowPresenter mProfileHeaderRowPresenter = new ProfileHeaderRowPresenter();
    private final ProfileFooterRow mProfileFooterRow = new ProfileFooterRow();
    private final ProfileFooterRowPresenter mProfileFooterRowPresenter = new ProfileFooterRowPresenter();

    /**
     * Starts true; when setIsNeedChangeFocus(false) is called, the header and the subscription
     * card no longer move the selection, even when their models ask for focus.
     */
    private boolean mIsNeedChangeFocus = true;

    public ProfilePresenter mProfilePresenter;

    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public final void addPresenterSelectors() {
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        addRowPresenterSelector(ProfileHeaderRow.class, mProfileHeaderRowPresenter);
        addRowPresenterSelector(ProfileFooterRow.class, mProfileFooterRowPresenter);

        addCardPresenterSelector(LocalProfileSubscriptionModel.class, new ProfileSubscriptionViewPresenter(getActivity()));
        addCardPresenterSelector(LocalBalanceModel.class, new ProfileBalanceViewPresenter(getActivity()));
        addCardPresenterSelector(LocalNotificationsModel.class, new ProfileNotificationsPresenter(getActivity()));
        addCardPresenterSelector(LocalCertificateActivationModel.class, new ProfileCertificateActivationViewPresenter(getActivity()));
        addCardPresenterSelector(LocalProfileMenuModel.class, new ProfileTileViewPresenter(getActivity()));
    }

    @Override
    public final void initializeDaggerComponent() {
        DaggerProfileComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
    }

    @Override
    public final void onAttachView() {
        mProfilePresenter.mView = this;
    }

    @Override
    public final void onViewCreated() {
        // Only the login button on the header and the logout button on the footer are wired here;
        // card clicks go through onItemClicked.
        mProfileHeaderRowPresenter.mOnLoginListener = v -> mProfilePresenter.onLoginButtonClick();
        mProfileFooterRowPresenter.mOnLogoutListener = v -> mProfilePresenter.onLogoutButtonClick();
        // The profile presenter takes no start argument, unlike the person page, which passes an
        // origin type id.
        mProfilePresenter.initialize(null);
    }

    @Override
    public final void onStartInner() {
        mProfilePresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        mProfilePresenter.dispose();
    }

    @Override
    public final void onDetachView() {
        mProfilePresenter.unbind();
    }

    @Override
    public final int getVerticalSpacing() {
        // The spacing between rows comes from a dimension resource, while the top and bottom row
        // padding below are both zero.
        return getActivity().getResources().getDimensionPixelSize(R.dimen.profile_rows_vertical_spacing);
    }

    @Override
    public final int getPaddingTopRows() {
        return 0;
    }

    @Override
    public final int getPaddingBottomRows() {
        return 0;
    }

    @Override
    public final void onItemClicked(final Object item) {
        mProfilePresenter.onClickItem(item);
    }

    @Override
    public final void addHeaderRow(final LocalProfileHeaderModel profileHeaderModel) {
        mProfileHeaderRow.mProfileHeaderModel = profileHeaderModel;
        // The model is assigned before the row is added, so the first binding already sees it; the
        // notify rebinds the row when only the model changed.
        addRow(0, 0, mProfileHeaderRow);
        notifyRowById(0);
        // Both checks must pass: for example, a header model with mIsNeedFocus true leaves the
        // selection where it is after setIsNeedChangeFocus(false).
        if (profileHeaderModel.mIsNeedFocus && mIsNeedChangeFocus) {
            setSelectedPosition(0);
        }
    }

    /**
     * Ids for the middle rows; the literal first arguments to addRow in the three row builders
     * match them, while the header and footer use the literals 0 and 4.
     */
    private static final int ROW_INDEX_SUBSCRIPTION_BALANCE = 1;
    private static final int ROW_INDEX_NOTIFICATIONS_CERTIFICATE = 2;
    private static final int ROW_INDEX_TILES = 3;

    @Override
    public final void addSubscriptionAndBalanceRow(final LocalProfileSubscriptionModel subscription, final LocalBalanceModel balance) {
        final ListRow listRow = new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(1, ROW_INDEX_SUBSCRIPTION_BALANCE, listRow);
        // Subscription is added first and balance second, so the subscription card is item 0 of
        // row 1.
        addItems(ROW_INDEX_SUBSCRIPTION_BALANCE, Arrays.asList(new Object[]{subscription, balance}));
    }

    @Override
    public final void addNotificationsAndCertificateRow(final LocalNotificationsModel notifications, final LocalCertificateActivationModel certificateActivation) {
        final ListRow listRow = new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(2, ROW_INDEX_NOTIFICATIONS_CERTIFICATE, listRow);
        // Notifications become item 0 and the certificate card item 1 of row 2.
        final List<Object> res = new ArrayList<>();
        res.add(notifications);
        res.add(certificateActivation);
        addItems(ROW_INDEX_NOTIFICATIONS_CERTIFICATE, res);
    }

    @Override
    public final void addTilesRow(final LocalProfileMenuModel[] tilesRow) {
        final ListRow listRow = new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(3, ROW_INDEX_TILES, listRow);
        // Adds one tile card per array element in array order; an empty array yields a row with no
        // cards.
        addItems(ROW_INDEX_TILES, Arrays.asList(tilesRow));
    }

    @Override
    public final void addFooterRow(final LocalProfileFooterModel profileFooterModel) {
        mProfileFooterRow.mProfileFooterModel = profileFooterModel;
        addRow(4, 4, mProfileFooterRow);
        notifyRowById(4);
    }

    @Override
    public final void updateSubscription(LocalProfileSubscriptionModel subscriptionModel) {
        // Replaces the subscription card in row 1; updateBalance targets the same row for the
        // balance card.
        updateItemInRow(ROW_INDEX_SUBSCRIPTION_BALANCE, subscriptionModel);
        if (subscriptionModel.mIsNeedFocus && mIsNeedChangeFocus) {
            // The task selects item 0 of row 1, which is the subscription card because
            // addSubscriptionAndBalanceRow puts it first.
            setSelectedPosition(ROW_INDEX_SUBSCRIPTION_BALANCE, true, new ListRowPresenter.SelectItemViewHolderTask(0));
        }
    }

    @Override
    public final void updateBalance(LocalBalanceModel balanceModel) {
        updateItemInRow(ROW_INDEX_SUBSCRIPTION_BALANCE, balanceModel);
    }

    @Override
    public final void updateNotifications(LocalNotificationsModel notifications) {
        // Only the notifications card of row 2 has an update method; the certificate card is set
        // once, when the row is added.
        updateItemInRow(ROW_INDEX_NOTIFICATIONS_CERTIFICATE, notifications);
    }

    @Override
    public final void setIsNeedChangeFocus(final boolean isNeedChangeFocus) {
        mIsNeedChangeFocus = isNeedChangeFocus;
    }
}
