/*
 * Loads the episodes of a serial's seasons and publishes them as an array of Season objects
 * ordered by season key. doBusinessLogic first rebuilds the season map when the content's
 * reverse-order flag has changed. If any season is marked available, it then starts one repository
 * stream. Otherwise it immediately emits a result built from the current map. createResult stores
 * each result in mLastResult, and a completion action runs on the interactor on either path.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.ConcurrentSkipListMap;

import javax.inject.Inject;

import ru.valvonex.adv.DownloadComparators;
import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class GetSerialEpisodesInteractor implements Interactor<GetSerialEpisodesInteractor.Result, GetSerialEpisodesInteractor.Parameters> {
    public ConcurrentSkipListMap<Integer, Season> mSeasons;
    public boolean mIsReverseOrder;
    // last created result
    public Result mLastResult = null;
    public final BehaviorSubject<Object> mAllEpisodesLoadedSubject;

    public final GetSerialEpisodesRepository mRepository;

    @Inject
    public GetSerialEpisodesInteractor(GetSerialEpisodesRepository repository) {
        // The initial map is ordered by a DownloadComparators instance. It is replaced only when
        // the content's reverse flag differs from mIsReverseOrder, which starts false.
        mSeasons = new ConcurrentSkipListMap<>(new DownloadComparators(19));
        mIsReverseOrder = false;
        mAllEpisodesLoadedSubject = BehaviorSubject.create();
        mRepository = repository;
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters params) {
        IContent serial = params.content;
        if (serial.isReverseSortOrder() != mIsReverseOrder) {
            mIsReverseOrder = serial.isReverseSortOrder();
            // Replacing the map discards the seasons held so far. The new comparator orders keys
            // ascending, or descending for reverse-ordered content.
            mSeasons = new ConcurrentSkipListMap<>(new SeasonKeyComparator(serial,0));
        }

        Observable<Result> ret = null;
        if (serial.getSeasons() != null) {
            for (SeasonExtraInfo seasonsExtraInfo : serial.getSeasons()) {
                // One available season is enough, because the request is built for the whole
                // serial rather than that season, and the loop breaks right after building it.
                if (seasonsExtraInfo != null && seasonsExtraInfo.isAvailable()) {
                    final GetSerialEpisodesRepository.Params seriesId = new GetSerialEpisodesRepository.Params(serial, params.showFakes);
                    // The stream begins from the repository's version provider, so each version
                    // emission is flat-mapped into a new request.
                    Observable observable = mRepository.mVersionProvider.fromVersion()
                            .flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(mRepository, seriesId, 12));
                    observable = observable.doOnNext(new StreamSideEffects(7));
                    final Observable allSeasons = observable.map(new AuthImplLambda7(24))
                            .compose(RxUtils.betterErrorStackTrace());
                    // distinctUntilChanged with identity drops consecutive equal values before
                    // InteractorStepFunction maps them.
                    ret = allSeasons.map(new AuthImplLambda7(23)).distinctUntilChanged(Functions.identity())
                            .map(new InteractorStepFunction(this, 3));
                    break;
                }
            }
        }
        if (ret == null) {
            // When there is no seasons list or no available season, this emits a single result
            // from the map's current contents, which may be the empty array.
            ret = Observable.just(createResult());
        }
        return ret.doOnComplete(new InteractorAction(this, 2));
    }

    public Result createResult() {
        Result result;
        // An empty map gives Season.EMPTY_ARRAY, and otherwise the seasons come out in the map's
        // comparator order.
        if (mSeasons.isEmpty()) {
            result = new Result(Season.EMPTY_ARRAY);
        } else {
            result = new Result(ArrayUtils.toArray(Season.class, mSeasons.values()));
        }
        mLastResult = result;
        return result;
    }

    public static class Parameters {
        public final IContent content;
        public final boolean showFakes;

        public Parameters(final IContent content, final boolean showFakes) {
            this.content = content;
            this.showFakes = showFakes;
        }
    }

    public static class Result {
        public final Season[] episodesBySeason;

        public Result(final Season[] content) {
            episodesBySeason = content;
        }
    }
}
