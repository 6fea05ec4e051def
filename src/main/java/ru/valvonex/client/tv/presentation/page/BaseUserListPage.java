/*
 * Lays out a user list as a grid of rows, where each row holds as many cards as the screen has
 * columns. updateItems reads the contents of mPageContainer, splits them into consecutive slices
 * and merges each slice into a reused or new card row, then removes rows left over. An empty list
 * instead leaves one banner row when the subclass gives a banner layout. The addStatement flag
 * reserves row 0 for another row, so grid rows start at position 1.
 */
package ru.valvonex.client.tv.presentation.page;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import java.util.Arrays;

import ru.valvonex.client.tv.presentation.adapter.BannerObjectAdapter;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;

/**
 * User lists page.
 */
public abstract class BaseUserListPage extends BasePage {

    private final CardItemPresenter mCardItemPresenter = new CardItemPresenter();

    protected PagerContainer mPageContainer;
    private int mRowsCount;

    public BaseUserListPage(int titleResId, int iconDrawableResId) {
        super(titleResId, iconDrawableResId);
    }

    protected final void updateItems(boolean addStatement) {
        if (mRowsCount == 0) {
            // Computed once and then cached: the cards a row holds (the kit grid's column count,
            // as the TV bundles screen splits its rows). It needs an attached activity.
            mRowsCount = new ColumnsCountHelper(getActivity()).getColumnsCount();
        }

        IContent[] userListvideos = null;
        if (mPageContainer != null) {
            userListvideos = ArrayUtils.toArray(IContent.class, mPageContainer.getContents());
        }

        if (ArrayUtils.isEmpty(userListvideos)) {
            int startRowPosition = 0;
            // With addStatement the row at position 0 is kept and the banner goes to position 1.
            if (addStatement) {
                startRowPosition++;
            }

            //Удаляем все строки после клиентской строки (если она есть) и рисуем баннер
            removeRowsAfter(startRowPosition);
            // A layout id of 0 means no banner, so the page keeps only the reserved rows.
            if (getBannerLayoutId() != 0) {
                ArrayObjectAdapter listRowBannerAdapter = new BannerObjectAdapter(getBannerLayoutId());
                // The banner adapter holds one placeholder item so the row has something to
                // render.
                listRowBannerAdapter.add(true);

                // removeRowsAfter has cut the page to at most startRowPosition rows, so the banner
                // is appended when the page ends exactly there.
                if (mPageDataAdapter.size() == startRowPosition) {
                    addListRow(new ListRow(listRowBannerAdapter));
                } else {
                    replaceListRow(startRowPosition, new ListRow(listRowBannerAdapter));
                }
            }
        } else {
            int currentRowIndex;
            int rowStart;
            int rowEnd;

            // Добавляем/удаляем нужное количество строк для отображения всех элементов
            int totalRowsCount = (int) Math.ceil((double) userListvideos.length / mRowsCount);

            currentRowIndex = addStatement ? 1 : 0;
            // Example: 7 items and 3 columns give ceil(7/3) = 3 rows with slices [0,3), [3,6) and
            // [6,7). With addStatement these rows sit at positions 1 to 3.
            for (int i = 0; i < totalRowsCount; i++) {
                ListRow currentRow = getListRow(currentRowIndex + i);

                if (currentRow == null) {
                    ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(mCardItemPresenter);
                    currentRow = new ListRow(rowAdapter);
                    addListRow(currentRow);
                } else if (currentRow.getAdapter() instanceof BannerObjectAdapter) {
                    ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(mCardItemPresenter);
                    currentRow = new ListRow(rowAdapter);

                    replaceListRow(currentRowIndex + i, currentRow);
                }

                rowStart = i * mRowsCount;
                rowEnd = Math.min((i + 1) * mRowsCount, userListvideos.length);
                // With removeOldItems set to true, each row's adapter ends up matching its slice:
                // existing cards are reordered and extra ones trimmed.
                addItems((ArrayObjectAdapter) currentRow.getAdapter(),
                        Arrays.copyOfRange(userListvideos, rowStart, rowEnd),
                        false, true, null);
            }

            // Removes rows past the grid, such as rows from a longer earlier list; in the example
            // above, everything from position 4 on.
            int startRemoveIndex = totalRowsCount + (addStatement ? 1 : 0);
            removeRowsAfter(startRemoveIndex);
        }
    }

    /**
     * Removes the row at the first grid position only if it is a banner row, and leaves every
     * other row in place.
     */
    protected final void removeBannerIfNeeded(boolean addStatement) {
        int bannerRowIndex = addStatement ? 1 : 0;
        ListRow bannerRow = getListRow(bannerRowIndex);
        if (bannerRow != null && bannerRow.getAdapter() instanceof BannerObjectAdapter) {
            removeRows(bannerRowIndex, 1);
        }
    }

    /**
     * Return 0 to show no banner for an empty list.
     */
    protected abstract int getBannerLayoutId();
}
