/*
 * Loads the main page's queue, queue-related and continue-watching lists from a repository and
 * keeps the latest accepted arrays in fields. requestQueueAndContinuePlayContent reads the list
 * limits from resources, waits for version info, then starts two Rx subscriptions. Each result is
 * posted to the UI thread and handed to putQueue, putQueueRelated or putLastWatched, which
 * subclasses override to react. A cached result replaces data only when nothing is held yet, so a
 * later cache hit never overwrites fresh data. stop disposes both subscriptions.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import android.content.res.Resources;
import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayUpdater;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

/**
 * UseCase for updating information about queue, queue related and continue play information.
 */
public class QueueAndContinuePlayUpdaterImpl extends CategoryPagePresenterImpl implements Handler.Callback, QueueAndContinuePlayUpdater {
    /**
     * Supplies all three streams; each emitted result carries an array from get() and a
     * fromCache() flag that drives the acceptance rule below.
     */
    final QueueAndContinuePlayRepository mRepository;
    /**
     * Each request disposes the previous subscription before replacing it, and stop disposes both.
     */
    private Disposable mQueueSubscription;
    private Disposable mLastWatchedSubscription;
    /**
     * Null means nothing has been accepted yet, which is what lets the first cached result
     * through.
     */
    protected CardlistContent[] mQueue;
    protected CardlistContent[] mQueueRelated;
    protected IContent[] mLastWatched;

    public QueueAndContinuePlayUpdaterImpl(QueueAndContinuePlayRepository repository) {
        super(CatalogType.MAIN, 0, new int[]{0});
        mRepository = repository;
    }

    @Override
    public String getCurrentPageGrootName() {
        return null;
    }

    @Override
    public final void stop() {
        // The parent stop runs first, then both streams are disposed so they deliver no further
        // results to the put methods.
        super.stop();
        RxUtils.disposeSubscription(mLastWatchedSubscription);
        RxUtils.disposeSubscription(mQueueSubscription);
    }

    @Override
    public final void requestQueueAndContinuePlayContent(final Resources res) {
        // Limits are read once on the calling thread and captured by the listener below.
        final int queueLimit = res.getInteger(R.integer.mainpage_queue_limit);
        final int queueRelatedLimit = res.getInteger(R.integer.mainpage_queue_related_limit);
        final int continuePlayLimit = res.getInteger(R.integer.mainpage_continue_watching_limit);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int version, final VersionInfo versionInfo) {
                // Disposing before resubscribing keeps a repeated request from leaving two streams
                // writing mLastWatched.
                RxUtils.disposeSubscription(mLastWatchedSubscription);
                // An error on either stream ends that stream and posts a view message through
                // EventBus with Boolean.FALSE.
                mLastWatchedSubscription = mRepository.getLastWatched(version, continuePlayLimit)
                        .subscribe(result -> {
                            BaseUtils.runOnUiThread(() -> {
                                // Example: with mLastWatched null, a cached result is stored; once
                                // a network result is stored, a later cached one is skipped, while
                                // another network one replaces it.
                                final IContent[] lastWatched = result.get();
                                //Запросили лучшую версию данных, но она пришла из кэша.
                                if (mLastWatched == null || !result.fromCache()) {
                                    //Или нет данных, или данные которые мы запрашиваем новее.
                                    putLastWatched(lastWatched, result.fromCache());
                                }
                            });
                        }, throwable -> EventBus.getInst().sendViewMessage(1092, Boolean.FALSE));
                RxUtils.disposeSubscription(mQueueSubscription);
                // The queue stream has three stages: store the queue, clear the related list when
                // the network reports an empty queue, then fetch related items for the queue's
                // first entry.
                mQueueSubscription = mRepository.getQueue(version, queueLimit)
                        .doOnNext(result -> {
                            BaseUtils.runOnUiThread(() -> {
                                final CardlistContent[] queueContents = result.get();
                                //Запросили лучшую версию данных, но она пришла из кэша.
                                if (mQueue == null || !result.fromCache()) {
                                    //Или нет данных, или данные которые мы запрашиваем новее.
                                    putQueue(queueContents, result.fromCache());
                                }
                            });
                        })
                        .doOnNext(result -> {
                            // A fresh empty queue stores that empty array as the related list,
                            // since there is no top item to base it on; empty results are then
                            // dropped by the filter that follows.
                            if (ArrayUtils.isEmpty(result.get()) && !result.fromCache()) {
                                BaseUtils.runOnUiThread(() -> {
                                    final CardlistContent[] queueContents = result.get();
                                    //Запросили лучшую версию данных, но она пришла из кэша.
                                    if (mQueueRelated == null || !result.fromCache()) {
                                        //Или нет данных, или данные которые мы запрашиваем новее.
                                        putQueueRelated(queueContents, result.fromCache());
                                    }
                                });
                            }
                        })
                        .filter(result -> !ArrayUtils.isEmpty(result.get()))
                        .distinct(result -> result.get()[0].id)
                        .flatMap(result -> {
                            // Reached only for non-empty results whose top item id has not passed
                            // the distinct stage earlier in this subscription, so a top item that
                            // returns after being replaced does not trigger another related fetch.
                            final CardlistContent topItem = result.get()[0];
                            final boolean isMovie = topItem.isVideo();
                            // The related request is keyed by the top item's id and whether it is
                            // a video; its results follow the same cache rule as the other lists.
                            return mRepository.getQueueRelated(version, queueRelatedLimit, topItem.id, isMovie)
                                    .doOnNext(queueRelateResult -> {
                                        BaseUtils.runOnUiThread(() -> {
                                            final CardlistContent[] queueContents = queueRelateResult.get();
                                            if (mQueueRelated == null || !queueRelateResult.fromCache()) {
                                                putQueueRelated(queueContents, queueRelateResult.fromCache());
                                            }
                                        });
                                    });
                        })
                        .subscribe(Functions.emptyConsumer(),
                                throwable -> EventBus.getInst().sendViewMessage(1092, Boolean.FALSE));
            }
        });
    }


    /**
     * The base put methods only store the array; fromcache is unused here but passed so overrides
     * can act on it.
     */
    @Override
    public void putQueueRelated(final CardlistContent[] queueContents, final boolean fromcache) {
        mQueueRelated = queueContents;
    }

    @Override
    public void putLastWatched(final IContent[] lastWatchedContents, final boolean fromcache) {
        mLastWatched = lastWatchedContents;
    }

    @Override
    public void putQueue(final CardlistContent[] queueContents, final boolean fromcache) {
        mQueue = queueContents;
    }
}
