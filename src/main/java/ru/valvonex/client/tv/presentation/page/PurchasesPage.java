/*
 * Shows the user's purchased content as a card list, with an optional statement row that the
 * presenter can show or hide. Loading starts in onStart right after bind, and results come back
 * through getPurchasesDone, which rebuilds the page container. The statement row is recognised as
 * row 0 holding a StatementAdapter, and that check drives showing, hiding and the refresh calls.
 * Card clicks open content with a shared-element image, and statement clicks go to the presenter.
 */
package ru.valvonex.client.tv.presentation.page;

import ru.valvonex.client.R;
import android.app.Fragment;
import android.os.Build;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import android.widget.ImageView;

import java.util.Collection;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.page.userlist.DaggerUserListComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesView;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.client.tv.presentation.ui.presenter.statement.StatementAdapter;
import ru.valvonex.client.tv.presentation.ui.presenter.statement.StatementHolder;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.IContent;

public final class PurchasesPage extends BaseUserListPage implements PurchasesView {
    @Inject
    public PurchasesPresenter mPurchasesPresenter;

    public PurchasesPage() {
        super(R.string.purchases_page_super, R.drawable.purchases_page_super);
        DaggerUserListComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build().inject(this);
    }

    @Override
    public <F extends Fragment> void onStart(F fragment, boolean isFirst) {
        super.onStart(fragment, isFirst);
        mPurchasesPresenter.bind(this);
        // Purchases are requested on every start, so each return to the page reloads the list.
        mPurchasesPresenter.getPurchases();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPurchasesPresenter.dispose();
        mPurchasesPresenter.unbind();
    }

    @Override
    protected int getBannerLayoutId() {
        return R.layout.page_purchases;
    }

    @Override
    public void showError(ErrorBundle errorBundle) {
        DialogUtils.showDialog(getActivity().getResources().
                getString(R.string.purchases_page), errorBundle.getErrorMessage(), getActivity());
    }

    @Override
    public void showLoading() {
        // The current statement-row state is passed in, so the banner handling can take an
        // existing statement row into account.
        removeBannerIfNeeded(isStatementButtonVisibility());
        addLoader();
    }

    @Override
    public void hideLoading() {
        removeLoader();
    }

    @Override
    public void getPurchasesDone(Collection<IContent> iContentList) {
        // A new container replaces the old one, so a reload shows only the latest results and
        // nothing from earlier loads.
        mPageContainer = new PagerContainer();
        mPageContainer.addContents(iContentList);
        updateItems(isStatementButtonVisibility());
    }

    @Override
    public void showStatementSuccessMessage(String title, String message) {
        DialogUtils.showDialog(title, message, getActivity());
    }

    @Override
    public void showStatementButton() {
        // Guard against adding a second statement row when the presenter asks again.
        if (isStatementButtonVisibility()) return;
        ArrayObjectAdapter containerObjectAdapter = new StatementAdapter();
        // The row holds one placeholder value, which is enough for the StatementAdapter to render
        // one button.
        containerObjectAdapter.add(true);
        ListRow listRow = new ListRow(containerObjectAdapter);
        listRow.setId(0);
        addListRow(listRow);
    }

    @Override
    public void hideStatementButton() {
        if (isStatementButtonVisibility()) {
            // This relies on the statement row being row 0, the same position
            // isStatementButtonVisibility checks.
            removeRows(0, 1);
        }
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long position) {
        super.onItemClick(itemViewHolder, item, position);
        if (itemViewHolder instanceof CardItemPresenter.CardHolder) {
            ImageView imageView = ((CardItemPresenter.CardHolder) itemViewHolder).ItemCard.mImageView;

            // View.setTransitionName exists only from API 21, so older devices skip the
            // shared-element name. The name is built from the item's string form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
            }
            mPurchasesPresenter.onItemClick((IContent) item, imageView);
        } else if (itemViewHolder instanceof StatementHolder) {
            mPurchasesPresenter.onStatementClick();
        }
    }

    /**
     * True only when row 0 exists and is backed by a StatementAdapter, so an ordinary content row
     * at position 0 does not count.
     */
    private boolean isStatementButtonVisibility() {
        ListRow listRow = getListRow(0);
        return listRow != null && listRow.getAdapter() instanceof StatementAdapter;
    }
}
