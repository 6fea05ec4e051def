/*
 * Loads the user's queue, up to 100 entries starting at index 0, and turns it into
 * LocalWatchLaterModel items. Each entry is marked enabled when enableItems is -1 or its index is
 * below enableItems. A non-empty result shorter than three is padded with placeholder models, and
 * when enableItems is not -1 a result of three or more is cut to three. When ArrayUtils.isEmpty
 * reports the queue empty, the list stays empty with no placeholders.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class GetFavoritesUseCase extends UseCase {
    private final VersionInfoProvider.Runner mRunner;
    final UserRepository mUserRepository;

    GetFavoritesUseCase(PostExecutionThread postExecutionThread, UserRepository userRepository, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mUserRepository = userRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        Params params = (Params) o;
        Assert.assertNotNull(params);
        return mRunner.fromVersion()
                .flatMap(version -> mUserRepository.getQueue(version.first, 0,
                        100)
                .map(contents -> {
                    int enableItems = params.enableItems;
                    List<LocalWatchLaterModel> result = new ArrayList<>();
                    if (!ArrayUtils.isEmpty(contents)) {
                        for (int i = 0; i < contents.length; i++) {
                            UserlistContent content = contents[i];
                            // With enableItems 1 and three entries, only index 0 is enabled; -1
                            // enables every entry.
                            result.add(new LocalWatchLaterModel(enableItems == -1 || i < enableItems, content));
                        }
                        // pad with placeholders up to three items
                        if (result.size() < 3) {
                            int diff = 3 - result.size();
                            for (int i = 0; i < diff; i++) {
                                // The placeholder constructor gets the padding index, which starts
                                // at 0; one real entry adds placeholders with 0 and 1.
                                result.add(new LocalWatchLaterModel(i));
                            }
                        } else if (enableItems != -1) {
                            // subList returns a view of the list; five entries with enableItems 2
                            // keep the first three, two of them enabled.
                            result = result.subList(0, 3);
                        }
                    }
                    return result;
                }));
    }

    public final static class Params {
        final int enableItems;

        public Params(int enableItems) {
            this.enableItems = enableItems;
        }
    }

}
