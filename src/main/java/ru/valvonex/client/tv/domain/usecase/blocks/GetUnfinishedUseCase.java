/*
 * Builds the last-watched row. It loads videos from UserRepository for the first value of the pair
 * from the runner's fromVersion(), wraps each one as a LocalLastWatchedModel with an enabled flag,
 * and shapes the list into a row of three. Params.enableItems sets how many leading entries are
 * enabled; -1 enables all of them and also turns off the trim.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class GetUnfinishedUseCase extends UseCase {

    private final VersionInfoProvider.Runner mRunner;
    final UserRepository mUserRepository;

    public static final class Params {
        /**
         * -1 enables every item and keeps the full list. Any other value enables that many leading
         * items and cuts a longer row to three.
         */
        final int enableItems;

        public Params(int enableItems) {
            this.enableItems = enableItems;
        }
    }

    GetUnfinishedUseCase(PostExecutionThread postExecutionThread, UserRepository userRepository,
                         VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mUserRepository = userRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object params) {
        // params must be a Params, since it is cast below without a type check.
        Assert.assertNotNull(params);
        return mRunner.fromVersion()
                .flatMap(pair -> mUserRepository.getLastWatched(pair.first)
                        .map(videos -> {
                            final int enableItems = ((Params) params).enableItems;
                            List<LocalLastWatchedModel> result = new ArrayList<>();
                            // When there are no videos, the empty list is returned as is, without
                            // placeholders.
                            if (!ArrayUtils.isEmpty(videos)) {
                                for (int i = 0; i < videos.length; i++) {
                                    // With enableItems 2 and four videos, items 0 and 1 are
                                    // enabled and items 2 and 3 are not.
                                    result.add(new LocalLastWatchedModel((enableItems == -1 || i < enableItems), videos[i]));
                                }
                                // если элементов в списке меньше трех
                                if (result.size() < 3) {
                                    // Pads the row to three entries: with one video, placeholders
                                    // built with indices 0 and 1 are appended.
                                    int n = 3 - result.size();
                                    for (int i = 0; i < n; i++) {
                                        result.add(new LocalLastWatchedModel(i));
                                    }
                                } else if (enableItems != -1) {
                                    // subList gives a view backed by the full list. With
                                    // enableItems -1 every video is kept.
                                    result = result.subList(0, 3);
                                }
                            }
                            return result;
                        })
                );
    }
}
