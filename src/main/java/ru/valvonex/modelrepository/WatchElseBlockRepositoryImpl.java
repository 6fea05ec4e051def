/*
 * Loads the watch-else recommendation block for a video from the Hydra recommendations endpoint of
 * GENERAL_API with RxJava and delivers a Video array to the listener. Subscriptions are collected
 * in a CompositeDisposable that is created on demand. Only success results are mapped and
 * delivered, and stream errors reach the listener as null.
 */
package ru.valvonex.modelrepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.model.WatchElseBlockRepository;

public class WatchElseBlockRepositoryImpl implements WatchElseBlockRepository {

    public CompositeDisposable mDisposable;
    public final int mAppVersion;

    public WatchElseBlockRepositoryImpl(int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public final void loadWatchElse(Video content, WatchElseBlockRepository.OnWatchElseLoadedListener listener) {
        // A disposed CompositeDisposable disposes anything added to it, so a new one replaces it
        // before the request is added.
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = new CompositeDisposable();
        }
        // recommendations are requested for the whole compilation when the video belongs to one
        final int compilationId = content.isVideoFromCompilation() ? content.getCompilationId() : content.id;
        // Type 1 is used for a standalone video and 2 for one from a compilation, matching the id
        // chosen above.
        final int recommendationType = !content.isVideoFromCompilation() ? 1 : 2;
        final String fieldsParameter = JacksonJsoner.getFieldsParameter(Video.class);
        // A non-positive id is sent as null, so compilationId 0 passes no id value.
        final Integer id = compilationId > 0 ? Integer.valueOf(compilationId) : null;
        // Twenty items are requested. Non-success results are filtered out, so the listener is not
        // called for them at all, while a stream error calls it with null.
        mDisposable.add(MapiRequestShapes.withCallerFrames(MapiRequestShapes.requestArray(
                Requester.GENERAL_API.getHydraRecommendations("ITEM_PAGE", 20, recommendationType,
                        fieldsParameter, id, null, new DefaultParams(mAppVersion)), null, Video.class))
                .filter(result -> result instanceof SuccessResult)
                .map(new RequesterResultMapper(6))
                .subscribe(videos -> listener.onWatchElseLoaded((Video[]) videos),
                        throwable -> listener.onWatchElseLoaded(null),
                        Functions.EMPTY_ACTION));
    }
}
