/*
 * Loads the user's purchases and turns them into an array of content and season pairs, caching the
 * last array for position lookups. doBusinessLogic unwraps the repository result, drops content
 * unavailable on the current subsite for child profiles, suppresses collections whose id-based
 * hash was already seen, queues poster prefetching and then pairs each item with a season. On
 * DRM-capable devices every season is null; otherwise purchased seasons get their season from an
 * episodes request. Each emitted array is stored in mContentPairs, which getAtPosition reads, so
 * lookups need at least one emission first.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;
import ru.valvonex.client.screensimpl.purchases.repository.PurchasesRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.Season;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

public final class PurchasesListInteractor {

    private final PurchasesRepository mRepository;
    private final Prefetcher mPrefetcher;
    private final UserController mUserController;
    private final GetSerialEpisodesRepository mSerialEpisodesRepository;
    /**
     * Last array emitted by doBusinessLogic; null until that stream emits once.
     */
    public Pair<IContent, Season>[] mContentPairs;

    public PurchasesListInteractor(PurchasesRepository purchasesRepository,
                                   GetSerialEpisodesRepository serialEpisodesRepository,
                                   Prefetcher prefetcher,
                                   UserController userController) {
        mRepository = purchasesRepository;
        mSerialEpisodesRepository = serialEpisodesRepository;
        mPrefetcher = prefetcher;
        mUserController = userController;
    }

    public final Observable<Pair<IContent, Season>[]> doBusinessLogic() {
        return mRepository.request()
                .map(RequestResult::get)
                .map(contents -> filterPurchasesIfNeeded(contents))
                .distinct(contents -> CollectionUtils.hashCode(contents, content -> {
                    // the purchase finish time takes part in the hash, so a prolonged purchase counts as a change
                    if (content.getProductOptions() != null) {
                        // For example id 42 with finish time 1000 contributes 1042; the long time
                        // is cast to int, so only its low 32 bits count.
                        return content.getId() + (int) content.getProductOptions().getPurchaseFinishTime();
                    }
                    return content.getId();
                }))
                .doOnNext(contents -> mPrefetcher.enque(PosterUtils.getContentPosterUrls(contents)))
                .flatMap(contents -> {
                    final Observable<? extends Collection<Pair<IContent, Season>>> obs;
                    if (PlayerCapabilitiesChecker.isDrmSupported()) {
                        final Collection<Pair<IContent, Season>> pairs = new ArrayList<>();
                        for (IContent content : contents) {
                            pairs.add(new Pair<>(content, null));
                        }
                        obs = Observable.just(pairs);
                    } else {
                        obs = getContentPairsForUnsupportedDrmDevice(contents);
                    }
                    return obs;
                }, Integer.MAX_VALUE)
                .map(contentPairs -> {
                    if (contentPairs.isEmpty()) {
                        // Generic arrays cannot be created directly, so a raw Pair array is cast.
                        return (Pair<IContent, Season>[]) new Pair[0];
                    } else {
                        return ArrayUtils.toArray(contentPairs);
                    }
                })
                .doOnNext(contentPairs -> mContentPairs = contentPairs);
    }

    private Collection<IContent> filterPurchasesIfNeeded(final Collection<IContent> contents) {
        return mUserController.getCurrentUser().isActiveProfileChild() ? CollectionUtils.filter(contents, value -> !value.isUnavailableOnCurrentSubsite()) : contents;
    }

    private Observable<ArrayList<Pair<IContent, Season>>> getContentPairsForUnsupportedDrmDevice(final Iterable<IContent> contents) {
        final Collection<Observable<IContent>> list = new ArrayList<>();
        for (IContent content : contents) {
            list.add(Observable.just(content));
        }
        final Observable<Pair<IContent, Season>> observable = Observable.concat(list)
                .concatMap(iContent -> {
                    if (iContent instanceof PurchasedSeason) {
                        return Observable.just((PurchasedSeason)iContent)
                                .map(PurchasesListInteractor::getCopyWithSeason)
                                .flatMap(purchasedSeason -> mSerialEpisodesRepository.request(new GetSerialEpisodesRepository.Params(purchasedSeason))
                                        , Integer.MAX_VALUE)
                                .map(RequestResult::get)
                                .map(requestRetrySerialEpisodesInfo -> new Pair<>(iContent, requestRetrySerialEpisodesInfo.season));
                    } else {
                        return Observable.just(new Pair<>(iContent, null));
                    }
                });
        // Emits the single collected list only after every item is paired; an error from any
        // episodes request fails the whole result.
        return observable.collect(ArrayList::new, List::add).toObservable();
    }

    public final Optional<IContent> getAtPosition(int position) {
        // Any position at or beyond the array length yields empty instead of an index error.
        if (position >= mContentPairs.length) {
            return Optional.empty();
        } else {
            return Optional.of(mContentPairs[position].first);
        }
    }

    private static PurchasedSeason getCopyWithSeason(PurchasedSeason content) {
        // Narrows a clone made by Copier to the one purchased season; for season 3 the clone's
        // compilation.seasons becomes {3}, and that clone is what the episodes request receives.
        PurchasedSeason copy = Copier.cloneObject(content, PurchasedSeason.class);
        copy.compilation.seasons = new int[1];
        copy.compilation.seasons[0] = content.season;
        return copy;
    }
}
