/*
 * Shows a catalog as rows of collections loaded by a catalog presenter. onStart binds the
 * presenter and asks it to load collections. The presenter calls addCollectionRow for each
 * collection, and calls showLoading and hideLoading, which add and remove the page's loader row.
 * Each collection title gets one row, and its card adapter is remembered by title so later results
 * for that title merge into the same row. Card clicks go to the presenter together with the card's
 * image view.
 */
package ru.valvonex.client.tv.presentation.page;

import android.app.Fragment;
import android.os.Build;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.page.catalog.CatalogModule;
import ru.valvonex.client.tv.di.page.catalog.DaggerCatalogComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogView;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;

/**
 * Разворачиваемый каталог, который позволяет добавлять строки, состоящие из коллекций.
 */
public class CatalogPage extends BasePage implements CatalogView {
    /**
     * Keyed by collection title, so two collections with the same title share one row.
     */
    private final Map<String, ArrayObjectAdapter> mCollectionsAdaptersMap = new HashMap<>();

    @SuppressWarnings("CanBeFinal")
    @Inject
    public CatalogPresenter mCatalogPresenter;

    public CatalogPage(int titleId, int icon, String scenario, int category, int paidTypesIndex, int itemCount, String sortType) {
        super(titleId, icon);
        DaggerCatalogComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .catalogModule(new CatalogModule(scenario, category, paidTypesIndex, itemCount, sortType))
                .build()
                .inject(this);
    }

    public CatalogPage(int titleId, int icon, String scenario, int category, int paidTypesIndex, int itemCount) {
        // Uses relevance as the sort type.
        this(titleId, icon, scenario, category, paidTypesIndex, itemCount, "relevance");
    }

    @Override
    public <F extends Fragment> void onStart(F fragment, boolean clearContent) {
        super.onStart(fragment, clearContent);
        if (clearContent) {
            // The map is cleared together with the page adapter; otherwise later results would go
            // into adapters whose rows are no longer shown.
            mCollectionsAdaptersMap.clear();
            mPageDataAdapter.clear();
        }
        // The presenter is bound before loadCollection so that its callbacks reach this page.
        mCatalogPresenter.bind(this);
        mCatalogPresenter.loadCollection();
    }

    @Override
    public void onStop() {
        super.onStop();
        mCatalogPresenter.dispose();
        mCatalogPresenter.unbind();
    }

    @Override
    public void onItemClick(final Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        super.onItemClick(itemViewHolder, item, rowId);

        // The cast is unchecked, so clicks must come from CardItemPresenter card rows.
        final ImageView mainImageView = ((CardItemPresenter.CardHolder) itemViewHolder).ItemCard.mImageView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transition names exist from API 21 on. Each item gets its own name through its
            // string form before the image view is passed to the presenter.
            mainImageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
        }
        mCatalogPresenter.onItemClick(item, mainImageView);
    }

    @Override
    public final void showError(ErrorBundle errorBundle) {
        // Ошибки не отображаем
    }

    @Override
    public final void showLoading() {
        addLoader();
    }

    @Override
    public final void hideLoading() {
        removeLoader();
    }

    @Override
    public final void addCollectionRow(CollectionInfo info) {
        final IContent[] content = info.content;
        // A collection with null or empty content adds no row.
        if (!ArrayUtils.isEmpty(content)) {

            ArrayObjectAdapter collectionAdapter = mCollectionsAdaptersMap.get(info.title);

            if (collectionAdapter == null) {
                collectionAdapter = new ArrayObjectAdapter(new CardItemPresenter());
                final HeaderItem headerItem = new HeaderItem(info.title);
                ListRow collectionRow = new ListRow(headerItem, collectionAdapter);
                // The row is appended after the existing rows, and the loader is taken out first.
                addListRow(collectionRow);
                mCollectionsAdaptersMap.put(info.title, collectionAdapter);
            }

            // Merges without forced replacement or trimming: items already in the row stay, and
            // new items overwrite slots by index or are appended. For example, a row [A,B] given
            // [A,C] becomes [A,C]. Passing info lets a collection tile be added once the row has
            // 10 items.
            addItems(collectionAdapter, info.content, false, false, info);
        }
    }
}
