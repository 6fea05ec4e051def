/*
 * Maps the user's last-watched videos into list items for a row of at least three entries. The
 * subscription state is read once when the observable is built. Without a subscription, at most
 * three videos are shown and only the first gets true as the first constructor argument. With a
 * subscription, every video is shown with true. Short non-empty lists are padded with placeholder
 * items.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.LastWatchedVideo;

public final class GetContinueWatchUseCase extends UseCase {

    /**
     * Sets both the cap on videos without a subscription and the minimum length of a non-empty
     * row.
     */
    private static final int CONTINUE_WATCHING_SMALL = 3;

    private final UserController mUserController;
    private final UserRepository mUserRepository;

    GetContinueWatchUseCase(PostExecutionThread postExecutionThread,
                            UserController userController,
                            UserRepository userRepository) {
        super(postExecutionThread);
        mUserController = userController;
        mUserRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        final Params params = (Params) data;

        // This is read at build time, not on each emission, so a subscription change after
        // subscribing is not seen by this stream.
        final boolean subscriptionIsActive = mUserController.hasActiveSubscription();

        return mUserRepository
                .getLastWatched(params.appVersion)
                .map(lastWatchedVideos -> {
                    final List<Object> items = new ArrayList<Object>();

                    // An empty array yields an empty list with no placeholders.
                    if (lastWatchedVideos.length != 0) {
                        if (!subscriptionIsActive) {
                            // Example: five videos without a subscription give min = 3, and the
                            // items are indices 0..2 with true, false, false.
                            int min = Math.min(lastWatchedVideos.length, CONTINUE_WATCHING_SMALL);

                            for (int i = 0; i < min; i++) {
                                items.add(new LocalLastWatchedModel(i == 0, lastWatchedVideos[i]));
                            }

                        } else {
                            for (final LastWatchedVideo lastWatchedVideo : lastWatchedVideos) {
                                items.add(new LocalLastWatchedModel(true, lastWatchedVideo));
                            }
                        }

                        // This can only be true when there are fewer than three videos. With a
                        // subscription and ten videos, no padding happens.
                        if (items.size() < CONTINUE_WATCHING_SMALL) {
                            // добавим плейсхолдеры
                            int placeholdersSize = CONTINUE_WATCHING_SMALL - items.size();
                            for (int i = 0; i < placeholdersSize; i++) {
                                // Placeholders are numbered from 0. For example, one video gives
                                // two placeholders with indices 0 and 1.
                                items.add(new LocalLastWatchedModel(i));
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
