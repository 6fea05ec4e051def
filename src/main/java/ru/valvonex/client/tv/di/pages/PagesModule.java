/*
 * Carries the arguments of one pages screen into the dependency graph. The constructor stores
 * page, tab, type and category ids, the search query and the voice-search flag, and each @Provides
 * method hands one of them out under a @Named qualifier. Four values share the type int, so only
 * the exact name tells them apart; a consumer asking for a misspelled name gets a compile-time
 * missing-binding error rather than a wrong value. The same module also binds the PagesPresenter
 * interface to PagesPresenterImpl, and every binding here is scoped per presenter component.
 */
package ru.valvonex.client.tv.di.pages;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenter;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenterImpl;

@Module
public class PagesModule {

    private final int        mPageId;
    private final int        mTabId;
    private final int        mPageType;
    private final int        mCategoryId;
    private final boolean    mIsVoiceSearch;
    private final String     mQuery;

    /**
     * Parameter order differs from field order, with query before isVoiceSearch; the four int
     * arguments can be swapped by a caller without any compile error, so check positions when
     * adding a call.
     */
    public PagesModule(
            int pageId,
            int tabId,
            int pageType,
            int categoryId,
            String query,
            boolean isVoiceSearch
    ) {
        mPageId = pageId;
        mTabId = tabId;
        mPageType = pageType;
        mCategoryId = categoryId;
        mQuery = query;
        mIsVoiceSearch = isVoiceSearch;
    }

    @Provides
    @Named("PageId")
    @PresenterScope
    public int providePageId() {
        return mPageId;
    }

    @Provides
    @Named("TabId")
    @PresenterScope
    public int provideTabId() {
        return mTabId;
    }

    @Provides
    @Named("PageType")
    @PresenterScope
    public int providePageType() {
        return mPageType;
    }

    @Provides
    @Named("CategoryId")
    @PresenterScope
    public int provideCategoryId() {
        return mCategoryId;
    }

    @Provides
    @Named("IsVoiceSearch")
    @PresenterScope
    public boolean provideIsVoiceSearch() {
        return mIsVoiceSearch;
    }

    /**
     * Returns the injected implementation unchanged, so PagesPresenter and PagesPresenterImpl
     * requests resolve to the same object only if the implementation itself is scoped.
     */
    @Provides
    @PresenterScope
    public PagesPresenter providePagesPresenter(PagesPresenterImpl pagesPresenter) {
        return pagesPresenter;
    }

    @Provides
    @Named("Query")
    @Nullable
    @PresenterScope
    public String provideQuery() {
        return mQuery;
    }
}
