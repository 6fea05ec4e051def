/*
 * Carries the page type, column width and category id of one blocks screen, fixed at construction
 * and read by the matching provide-factories.
 */
package ru.valvonex.client.tv.di.block;

import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenterImpl;

public class BlocksModule {
    final int mPageType;
    final int mColumnWidth;
    final int mCategoryId;

    public BlocksModule(int pageType, int columnWidth, int categoryId) {
        mPageType = pageType;
        mColumnWidth = columnWidth;
        mCategoryId = categoryId;
    }

    /**
     * Static binding that hands the concrete presenter back unchanged, typed as its
     * BlocksPresenter interface.
     */
    public static BlocksPresenter provideBlocksPresenter(BlocksPresenterImpl blocksPresenter) {
        return blocksPresenter;
    }
}
