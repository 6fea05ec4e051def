/*
 * Loads the first page of the user's watch-later queue and maps it into list items for a row of at
 * least three entries. The subscription state is read once at build time. Without a subscription,
 * only the first three entries are shown and only the first gets true. With one, all entries get
 * true. A short non-empty list is padded with placeholders.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.UserlistContent;

public final class GetWatchLaterUseCase extends UseCase {

    /**
     * Sets both the cap without a subscription and the minimum length of a non-empty row.
     */
    private static final int NEXT_WATCHING_SMALL = 3;

    private final UserController mUserController;
    private final UserRepository mUserRepository;

    GetWatchLaterUseCase(PostExecutionThread postExecutionThread,
                         UserController userController,
                         UserRepository userRepository) {
        super(postExecutionThread);
        mUserController = userController;
        mUserRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        final Params params = (Params) data;

        // This is captured once, so a later subscription change does not affect an observable that
        // was already built.
        final boolean subscriptionIsActive = mUserController.hasActiveSubscription();

        // The first page of 100, as the favourites use cases ask for the whole queue.
        return mUserRepository.getQueue(params.appVersion, 1, 100)
                .map(nextWatchList -> {
                    final List<Object> items = new ArrayList<>();

                    // An empty queue gives an empty list with no placeholders.
                    if (nextWatchList.length != 0) {
                        if (!subscriptionIsActive) {
                            // Example: two entries without a subscription give min = 2, so the
                            // items are true and false, followed by one placeholder.
                            int min = Math.min(nextWatchList.length, NEXT_WATCHING_SMALL);

                            for (int i = 0; i < min; i++) {
                                items.add(new LocalWatchLaterModel(i == 0, nextWatchList[i]));
                            }

                        } else {
                            for (final UserlistContent userlistContent : nextWatchList) {
                                items.add(new LocalWatchLaterModel(true, userlistContent));
                            }
                        }

                        if (items.size() < NEXT_WATCHING_SMALL) {
                            // добавим плейсхолдеры
                            int placeholdersSize = NEXT_WATCHING_SMALL - items.size();
                            // Placeholders are numbered from 0 up to the shortfall minus one.
                            for (int i = 0; i < placeholdersSize; i++) {
                                items.add(new LocalWatchLaterModel(i));
                            }
                        }
                    }
                    return items;
                });
    }

    public static final class Params {

        final int appVersion;

        public Params(int appVersion) {
            this.appVersion = appVersion;
        }
    }
}
