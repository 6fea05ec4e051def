/*
 * Loads catalog pages for the search preset tabs, keeps them per tab, and returns the result
 * models of all tabs after each load. doBusinessLogic maps a catalog category to a tab slot, moves
 * that slot to its next page (page 0 the first time) and asks the repository for it. handleAnswer
 * stores the page's items in that tab's SparseArray, keyed by page. It then queues the posters for
 * prefetching and rebuilds the tab's flattened item list. The constructor fixes the tab count at
 * 3, or at 2 when the active profile is a child profile.
 */
package ru.valvonex.client.screensimpl.searchpreset.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.client.screensimpl.searchpreset.repository.GetSearchPresetRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class GetSearchPresetInteractor {

    private final GetSearchPresetRepository mRepository;
    private final Prefetcher mPrefetcher;
    private final UserController mUserController;
    private final StringResourceWrapper mStringResourceWrapper;
    /**
     * Read once from the active profile, and all per-tab arrays are sized from it in the
     * constructor.
     */
    private final boolean mIsShowSerials;

    /**
     * Holds one SparseArray per tab, indexed by getCategoryPosition, and each one maps a page
     * number to that page's items.
     */
    public final List<SparseArray<CardlistContent[]>> mData = new ArrayList<>();
    /**
     * Holds the last requested parameters for each tab and stays null for a tab until its first
     * request.
     */
    private final GetSearchPresetRepository.Parameters[] mParameters;
    /**
     * The whole array is returned to callers, and the slot of a tab not yet loaded stays null.
     */
    private final ResultModel[] mResultModels;

    public GetSearchPresetInteractor(GetSearchPresetRepository repository,
                                     Prefetcher prefetcher,
                                     UserController userController,
                                     StringResourceWrapper stringResourceWrapper) {
        mRepository = repository;
        mPrefetcher = prefetcher;
        mUserController = userController;
        mStringResourceWrapper = stringResourceWrapper;
        mIsShowSerials = !userController.isActiveProfileChild();

        mParameters = new GetSearchPresetRepository.Parameters[getTabSize()];
        mResultModels = new ResultModel[getTabSize()];

        for (int i = 0; i < getTabSize(); i++) {
            mData.add(new SparseArray<>());
        }
    }

    private int getTabSize() {
        return mIsShowSerials ? 3 : 2;
    }

    public final Observable<ResultModel[]> doBusinessLogic(CatalogInfo catalogInfo) {
        Assert.assertNotNull(catalogInfo);

        final int categoryPosition = getCategoryPosition(catalogInfo.category);

        // The first call for a tab starts at page 0 and drops any stored pages. Each later call
        // asks for the next page, so the third call for a tab requests page 2. The page advances
        // before the response arrives.
        if (mParameters[categoryPosition] == null) {
            mParameters[categoryPosition] = new GetSearchPresetRepository.Parameters(catalogInfo);
            mData.get(categoryPosition).clear();
        } else {
            mParameters[categoryPosition] = new GetSearchPresetRepository.Parameters(mParameters[categoryPosition]);
        }

        // Only SuccessResult values pass this filter, and other results are dropped without
        // emitting anything.
        return mRepository.request(mParameters[categoryPosition])
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .map(this::handleAnswer);
    }

    private ResultModel[] handleAnswer(GetSearchPresetRepository.Result result) {
        final int category = result.parameters.catalogInfo.category;
        final int categoryPosition = getCategoryPosition(category);
        final int page = result.parameters.page;

        // A page is stored if the tab has nothing for it yet or if the result did not come from
        // the cache. So a cached page 0 followed by a network page 0 updates the tab twice, while
        // a second cached copy of page 0 changes nothing.
        if (mData.get(categoryPosition).get(page) == null || !result.fromCache) {
            mPrefetcher.enque(PosterUtils.getContentPosterUrls(result.items));
            mData.get(categoryPosition).put(page, result.items);
            // Only this tab's model is rebuilt, from all its stored pages, and the other tabs'
            // models are returned unchanged.
            mResultModels[categoryPosition] = new ResultModel(category, mData.get(categoryPosition), mUserController.hasActiveSubscription(), mStringResourceWrapper);
        }

        return mResultModels;
    }

    /**
     * With serials shown, category 14 maps to 0, 15 to 1 and any other category to 2. Without
     * serials, 14 maps to 1, 15 to 1 and any other category to 0.
     */
    public final int getCategoryPosition(int category) {
        if (category == 14) {
            return mIsShowSerials ? 0 : 1;
        }
        if (category == 15) {
            return 1;
        }
        return mIsShowSerials ? 2 : 0;
    }

    /**
     * Holds one tab's items flattened across its pages in ascending page order, because
     * SparseArray.valueAt walks keys in sorted order.
     */
    public static final class ResultModel {
        public int category;
        public CollectionItemState[] items;

        public ResultModel(int category, SparseArray<CardlistContent[]> data, boolean hasActiveSubscription, StringResourceWrapper stringResourceWrapper) {
            this.category = category;
            // The array is filled through a running index j, and null pages are skipped. Each item
            // gets a paid footer that depends on hasActiveSubscription.
            items = new CollectionItemState[ArrayUtils.sizeOf(data)];
            for (int i = 0, j = 0; i < data.size(); i++) {
                final CardlistContent[] arrayOfContent = data.valueAt(i);
                if (arrayOfContent != null) {
                    for (CardlistContent cardlistContent : arrayOfContent) {
                        items[j] = CollectionItemStateFactory.createWithPaidFooter(cardlistContent, hasActiveSubscription, stringResourceWrapper);
                        j++;
                    }
                }
            }
        }
    }
}
