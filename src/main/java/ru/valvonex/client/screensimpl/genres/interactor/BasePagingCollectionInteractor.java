/*
 * Pages through a content collection for one request key at a time and merges every loaded page
 * into a single list of item states. doBusinessLogic decides which page to fetch, and the
 * subclass's doRequest performs the fetch. handleAnswer then stores the deduplicated page,
 * prefetches its posters and rebuilds the cached ResultModel from all stored pages. mContents,
 * mUniquesContainer, mParameters and mIsLastPageLoaded are shared between these steps, and
 * getAtPosition and getRange read the same page map by absolute position.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import android.util.SparseArray;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.client.screensimpl.genres.repository.PagingParameters;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Transform;

@BasePresenterScope
public abstract class BasePagingCollectionInteractor<RequestInfo>
        implements Interactor<BasePagingCollectionInteractor.ResultModel, RequestInfo> {
    // страница короче этого размера считается последней
    private static final int LIMIT = 20;

    /**
     * Dedup key made by joining id, title and kind with +; an item whose key is already in
     * mUniquesContainer is dropped from a later page.
     */
    private static final Transform<CardlistContent, Object> CARDLIST_CONTENT_UNIQ_ID = content -> content.id + content.title + content.kind;

    /**
     * Page index to the unique items kept for that page; a page is only written when its answer
     * yields at least one unique item.
     */
    private final SparseArray<CardlistContent[]> mContents = new SparseArray<>();
    /**
     * Keys of the items across stored pages, used to skip repeats between pages; backed by
     * ConcurrentHashMap.
     */
    private final Set<Object> mUniquesContainer = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final UserController mUserController;
    private final Prefetcher mPrefetcher;
    private final StringResourceWrapper mStringResourceWrapper;

    private PagingParameters<RequestInfo> mParameters;
    /**
     * Set once a page shorter than LIMIT is handled; while true, further calls for the same key
     * repeat the current page instead of moving on.
     */
    private boolean mIsLastPageLoaded;

    private ResultModel mResultModel; // кэш результата

    public BasePagingCollectionInteractor(UserController userController,
                                          Prefetcher prefetcher,
                                          StringResourceWrapper stringResourceWrapper) {
        mUserController = userController;
        mPrefetcher = prefetcher;
        mStringResourceWrapper = stringResourceWrapper;
    }

    @Override
    public Observable<ResultModel> doBusinessLogic(final RequestInfo info) {
        Assert.assertNotNull(info);
        // The first call, or a request key that differs by equals, restarts at page 0 and drops
        // all cached pages, keys and the last-page flag.
        if (mParameters == null || !mParameters.info.equals(info)) {
            mParameters = new PagingParameters<>(info, 0);
            mContents.clear();
            mUniquesContainer.clear();
            mIsLastPageLoaded = false;
        } else {
            if (mIsLastPageLoaded) {
                // не увеличиваем страницу, а повторяем предыдущую.
                mParameters = new PagingParameters<>(mParameters.info, mParameters.page);
            } else {
                // Not at the end yet, so the next parameters are derived from the current ones
                // through PagingParameters' copying constructor.
                mParameters = new PagingParameters<>(mParameters);
            }

        }
        final BasePagingCollectionInteractor<RequestInfo> interactor = this;
        final PagingParameters<RequestInfo> parameters = mParameters;
        // Failed results and empty pages stop here and never reach handleAnswer. When nothing
        // changed, handleAnswer returns the same mResultModel instance, and ResultModel does not
        // override equals, so distinctUntilChanged drops those repeats by identity.
        final Observable<ResultModel> observable = doRequest(parameters)
                .filter(a -> a instanceof SuccessResult)
                .filter(a -> !ArrayUtils.isEmpty(a.get().second))
                .map(interactor::handleAnswer)
                .distinctUntilChanged();

        // Only a fresh first page gets the loading marker, an item-less ResultModel emitted before
        // any data.
        if (parameters.page == 0 && !mIsLastPageLoaded) {
            return observable.startWithItem(ResultModel.loading());
        } else {
            return observable;
        }
    }

    protected abstract Observable<RequestResult<Pair<PagingParameters<RequestInfo>, CardlistContent[]>>> doRequest(PagingParameters<RequestInfo> pagingParameters);

    public static class ResultModel {
        public CollectionItemState[] items;

        public ResultModel() {
        }

        /**
         * Flattens every stored page into one array of item states, each built with the paid
         * footer for the given subscription flag.
         */
        public ResultModel(SparseArray<CardlistContent[]> contents, boolean hasSubscription, StringResourceWrapper stringResourceWrapper) {
            Assert.assertNotNull(contents);
            final Transform<CardlistContent, CollectionItemState> transform = content -> CollectionItemStateFactory.createWithPaidFooter(content, hasSubscription, stringResourceWrapper);
            this.items = ArrayUtils.flatMapArr(CollectionItemState.class, contents, cardlistContents -> ArrayUtils.flatMap(cardlistContents, transform));
        }

        /**
         * Returns a new instance with items left null, which is what marks the loading state.
         */
        public static ResultModel loading() {
            return new ResultModel();
        }

        @Override
        public String toString() {
            return "ResultModel{" +
                    "items=" + Arrays.toString(items) +
                    '}';
        }
    }

    /**
     * Example: a page of 12 items is below the LIMIT of 20, so it marks the last page. A cached
     * answer for a page that is already stored is ignored, and the previous model is returned. A
     * fresh answer, or one for a page not yet stored, is deduplicated; if anything new remains, it
     * is stored and folded into a rebuilt model.
     */
    private ResultModel handleAnswer(RequestResult<Pair<PagingParameters<RequestInfo>, CardlistContent[]>> a) {
        final Pair<PagingParameters<RequestInfo>, CardlistContent[]> pair = a.get();
        final PagingParameters<RequestInfo> key = pair.first;
        final CardlistContent[] contents = pair.second;
        if (contents.length < LIMIT) {
            mIsLastPageLoaded = true;
        }

        // Если данные этой страницы уже есть и ответ пришёл из кеша, возвращаем прежний результат
        boolean shouldUpdateResult =
                mContents.get(key.page) == null    // Данных еще нет
                        || !a.fromCache();        // Пришли свежие данные

        if (shouldUpdateResult) {
            // The page's earlier items no longer count as seen, so a fresh answer replaces it whole.
            final CardlistContent[] previousContents = mContents.get(key.page);
            if (previousContents != null) {
                for (CardlistContent content : previousContents) {
                    mUniquesContainer.remove(CARDLIST_CONTENT_UNIQ_ID.transform(content));
                }
            }
            // Checked against the keys of all other stored pages, since this page's own keys were
            // removed just above.
            final CardlistContent[] contentsUniques = ArrayUtils.filterUnique(contents, mUniquesContainer, CARDLIST_CONTENT_UNIQ_ID);

            // The stream filter has already ensured contents is non-empty, so the deciding check
            // is whether any unique item survived.
            if (!ArrayUtils.isEmpty(contentsUniques) && !ArrayUtils.isEmpty(contents)) { // обновляем результат только если есть новые данные
                final String[] posterUrl = PosterUtils.getContentPosterUrls(contentsUniques);
                mPrefetcher.enque(posterUrl, false);
                mContents.put(key.page, contentsUniques);
                // Rebuilt from all pages, not only this one, with hasDefaultActiveSubscription
                // deciding the paid footer.
                mResultModel = new ResultModel(mContents, mUserController.hasDefaultActiveSubscription(), mStringResourceWrapper);
            }
        }

        return mResultModel;
    }

    /**
     * The absolute position counts across all pages in the page map, as resolved by ArrayUtils.
     */
    public Optional<IContent> getAtPosition(int absolutePosition) {
        final IContent content = ArrayUtils.getForAbsolutePosition(mContents, absolutePosition);
        return Optional.of(content);
    }

    public List<CardlistContent> getRange(int fromPosition, int lastPosition) {
        return ArrayUtils.rangeForAbsolutePosition(mContents, fromPosition, lastPosition);
    }

    /**
     * mUniquesContainer is not touched here; the next doBusinessLogic sees null parameters and
     * clears it along with the rest.
     */
    public void clear() {
        mParameters = null;
        mContents.clear();
        mIsLastPageLoaded = false;
    }
}
