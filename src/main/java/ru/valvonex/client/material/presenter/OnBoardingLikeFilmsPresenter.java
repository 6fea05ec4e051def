package ru.valvonex.client.material.presenter;

import android.content.res.Resources;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.OnSelectedChangeItemsListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.tools.imagefetcher.ImageFetcherCallback;

/**
 * Declares the presenter contract for an onboarding grid where the user picks items: it loads and
 * pages content, takes item clicks by position, reports selection state, count and progress, and
 * says whether saving may proceed. The view sets page size and row count; errors, list updates and
 * selection changes go out through three separately set listeners.
 */
public interface OnBoardingLikeFilmsPresenter extends MainActivityPresenter {

    void loadContent();

    void loadMore();

    void onItemClick(int position);

    boolean isSuccessSelected();

    void loadImage(int position, ImageFetcherCallback imageFetcherCallback);

    int getItemsCount();

    boolean isSelected(int position);

    int getSelectedCount();

    CharSequence getTitle(Resources resources);

    int getSelectedProgress();

    boolean canSaveAndContinue();

    void setDataErrorListener(DataErrorListener dataErrorListener);

    void setOnUpdateListListener(OnUpdateListListener onUpdateListListener);

    void preloadMainPageCollections();

    void setItemsCountInPage(int itemsCountInPage);

    void setOnSelectedChangeItemsListener(OnSelectedChangeItemsListener onSelectedChangeItemsListener);

    void setRowCount(int rowCount);
}
