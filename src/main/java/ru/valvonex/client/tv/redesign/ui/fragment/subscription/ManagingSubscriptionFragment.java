/*
 * Builds a leanback rows screen for managing a subscription, with the rows drawn for the presenter
 * through the ManagingSubscriptionView callbacks. The Dagger component fills in the presenter, and
 * onAttachView hands this fragment to it as its view. Rows use fixed ids in display order: 0 is
 * the title, 1 the subscription header, 2 the long-subscription list and 3 the footer. Button and
 * item clicks in the header, footer and list are passed back to the presenter. The presenter is
 * started in onStartInner, disposed in onStopInner and unbound in onDetachView.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.subscription;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.redesign.subscription.DaggerManagingSubscriptionComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionLongModel;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.ManagingSubscriptionView;
import ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog;
import ru.valvonex.client.tv.redesign.ui.components.presenter.subscription.SubscriptionLongViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.subscription.SubscriptionFooterRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.subscription.SubscriptionFooterRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.subscription.SubscriptionHeaderRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.subscription.SubscriptionHeaderRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.title.TitleRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.title.TitleRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;

/**
 * Row presenters are registered per row class in addPresenterSelectors, except the title row
 * presenter, which addTitleRow registers when it is called.
 */
public final class ManagingSubscriptionFragment extends BaseRowsFragment
        implements ManagingSubscriptionView {

    /**
     * Filled by inject(this) in initializeDaggerComponent and used by every callback below, so
     * injection must run before any of them.
     */
    @Inject
    public ManagingSubscriptionPresenter mSubscriptionPresenter;

    /**
     * The header and footer rows and their presenters are single instances, so the listeners set
     * in onViewCreated land on the same presenter objects that addPresenterSelectors registers,
     * and repeated add calls reuse the same row object.
     */
    private final SubscriptionHeaderRow mSubscriptionHeaderRow = new SubscriptionHeaderRow();
    private final SubscriptionHeaderRowPresenter mSubscriptionHeaderRowPresenter = new SubscriptionHeaderRowPresenter();
    private final SubscriptionFooterRow mSubscriptionFooterRow = new SubscriptionFooterRow();
    private final SubscriptionFooterRowPresenter mSubscriptionFooterRowPresenter = new SubscriptionFooterRowPresenter();

    public static Fragment newInstance() {
        return new ManagingSubscriptionFragment();
    }

    @Override
    public void initializeDaggerComponent() {
        // Builds the subscription component on the app-wide main component and injects the
        // presenter field.
        DaggerManagingSubscriptionComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void addPresenterSelectors() {
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        addRowPresenterSelector(SubscriptionHeaderRow.class, mSubscriptionHeaderRowPresenter);
        addRowPresenterSelector(SubscriptionFooterRow.class, mSubscriptionFooterRowPresenter);
        // Cards of type LocalSubscriptionLongModel are drawn by this presenter, which the list
        // adapter in addLongSubscriptionsRow picks up through mCardPresenterSelector.
        addCardPresenterSelector(LocalSubscriptionLongModel.class, new SubscriptionLongViewPresenter(getActivity()));
    }

    @Override
    public void onAttachView() {
        // Gives the presenter its view reference; onDetachView releases it through unbind.
        mSubscriptionPresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        // The presenter is started with no input data.
        mSubscriptionPresenter.initialize(null);

        mSubscriptionHeaderRowPresenter.mDisableButtonClickListener = view -> mSubscriptionPresenter.disableClicked();
        mSubscriptionHeaderRowPresenter.mRenewButtonClickListener = view -> mSubscriptionPresenter.renewClicked();
        mSubscriptionHeaderRowPresenter.mBindCardButtonClickListener = view -> mSubscriptionPresenter.bindCardClicked();
        mSubscriptionHeaderRowPresenter.mChangeCardButtonClickListener = view -> mSubscriptionPresenter.changeCardClicked();
        mSubscriptionHeaderRowPresenter.mInfoButtonClickListener = view -> mSubscriptionPresenter.subscriptionInfoClicked();
        // The header and footer info buttons both lead to the same presenter call.
        mSubscriptionFooterRowPresenter.mInfoButtonClickListener = view -> mSubscriptionPresenter.subscriptionInfoClicked();

        // Passes the clicked item object to the presenter whatever row it sits in, without
        // checking its type.
        setOnItemViewClickedListener((viewHolder, o, viewHolder2, row) -> mSubscriptionPresenter.longSubscriptionClicked(o));
    }

    @Override
    public void onStartInner() {
        mSubscriptionPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mSubscriptionPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mSubscriptionPresenter.unbind();
    }

    @Override
    public void addTitleRow(String title) {
        // The title row is created anew on each call and placed at id 0, above every other row.
        TitleRow titleRow = new TitleRow();
        titleRow.mTitle = title;

        addRowPresenterSelector(TitleRow.class, new TitleRowPresenter());
        addRow(0, 0, titleRow);
    }

    @Override
    public void addSubscriptionRow(LocalSubscriptionModel subscriptionModel) {
        // The row is added first and then gets its model, so notifyRowById(1) is needed to redraw
        // it with the new data.
        addRow(1, 1, mSubscriptionHeaderRow);
        mSubscriptionHeaderRow.mSubscriptionModel = subscriptionModel;
        notifyRowById(1);
    }

    @Override
    public void addLongSubscriptionsRow(String title, String description, List<LocalSubscriptionLongModel> items, boolean replaceRow) {
        HeaderItem header = new HeaderItem(title);
        // A null description leaves the header with a title only.
        if (null != description) {
            header.setDescription(description);
        }

        // Each call builds a new row with an empty adapter backed by the card presenter selector,
        // and addItems fills it afterwards.
        ListRow listRow = new DefaultListRow(header, new ArrayObjectAdapter(mCardPresenterSelector));
        // With replaceRow set, the new list takes the place of the row at id 2 rather than being
        // added as another row.
        if (replaceRow) {
            replaceRow(2, 2, listRow);
        } else {
            addRow(2, 2, listRow);
        }
        addItems(2, items);
    }

    @Override
    public void addFooterRow(boolean needToShowButton) {
        // As with the header, the flag is set after the row is added, and notifyRowById(3) redraws
        // the row so it shows or hides its button.
        addRow(3, 3, mSubscriptionFooterRow);
        mSubscriptionFooterRow.mNeedToShowButton = needToShowButton;
        notifyRowById(3);
    }

    /**
     * The spacing and the top and bottom padding are all zero, so rows sit directly against each
     * other.
     */
    @Override
    public int getVerticalSpacing() {
        return 0;
    }

    @Override
    public int getPaddingTopRows() {
        return 0;
    }

    @Override
    public int getPaddingBottomRows() {
        return 0;
    }

    @Override
    public void showUnsubscribeSuccessDialog(String expirationDate) {
        // Shows a fullscreen success dialog with the expiration date as its subtitle; its single
        // button reports back to the presenter.
        new FullscreenDialog.Builder<>(getContext())
                .setIcon(R.drawable.ui_kit_success_56_green)
                .setTitle(R.string.unsubscribe_success_popup_title)
                .setSubtitle(expirationDate)
                .setMessage(R.string.unsubscribe_success_popup_message)
                .setLeftButton(R.string.unsubscribe_success_popup_button, view -> mSubscriptionPresenter.onDisableSuccessCloseClicked())
                .show(getFragmentManager());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Ignored when the fragment has no view yet or any more; the value is used as a drawable
        // or color resource id, not as a raw color.
        if (getView() != null) {
            getView().setBackgroundResource(color);
        }
    }
}
