/*
 * Turns a favourite toggle into one add or remove request. It picks the id to send from the kind
 * of content and sets a video flag only for standalone videos. isSubscribed chooses the
 * repository, and the RequestResult is unwrapped to its Boolean. Both repositories drop
 * non-success results, so the returned stream can complete without emitting anything.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.content.repository.AddToFavouriteRepository;
import ru.valvonex.client.screensimpl.content.repository.RemoveFromFavouriteRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.IContent;

public final class AddOrRemoveFavouriteInteractor {
    private final AddToFavouriteRepository mAddToFavouriteRepository;
    private final RemoveFromFavouriteRepository mRemoveFromFavouriteRepository;

    public AddOrRemoveFavouriteInteractor(
            AddToFavouriteRepository addToFavouriteRepository,
            RemoveFromFavouriteRepository removeFromFavouriteRepository) {
        mAddToFavouriteRepository = addToFavouriteRepository;
        mRemoveFromFavouriteRepository = removeFromFavouriteRepository;
    }

    public final Observable<Boolean> doBusinessLogic(Parameters parameters) {
        // This flag is sent as the repositories' isVideo. A video inside a compilation gets false,
        // so its request is sent as a compilation request.
        final boolean isVideoFromCompilationQuery = parameters.content.isVideo() && !parameters.content.isVideoFromCompilation();

        // -1 stays only when the content is neither a video nor a compilation. Example: a video
        // with id 42 in compilation 7 sends id 7 with flag false, and a standalone video 42 sends
        // 42 with flag true.
        int id = -1;

        if (parameters.content.isVideo()) {
            if (parameters.content.isVideoFromCompilation()) {
                // в этой ветке isVideoFromCompilationQuery == false
                id = parameters.content.getCompilationId();
            } else {
                id = parameters.content.getId();
            }
        } else if (parameters.content.isCompilation()) {
            id = parameters.content.getId();
        }

        // isSubscribed true means the item is already a favourite, so it is removed; false means
        // it is added.
        return parameters.isSubscribed
                ? mRemoveFromFavouriteRepository.request(new RemoveFromFavouriteRepository.Parameters(id, isVideoFromCompilationQuery, parameters.fromQueue)).map(RequestResult::get)
                : mAddToFavouriteRepository.request(new AddToFavouriteRepository.Parameters(id, isVideoFromCompilationQuery, parameters.fromQueue)).map(RequestResult::get);
    }

    public static final class Parameters {
        public IContent content;
        public boolean fromQueue;
        public boolean isSubscribed;

        public Parameters(IContent content, boolean fromQueue, boolean isSubscribed) {
            this.content = content;
            this.fromQueue = fromQueue;
            this.isSubscribed = isSubscribed;
        }
    }
}
