/*
 * Consumer whose action is picked by kind, and first, second and third mean different things for
 * each kind. Kind 0 is the per-emission check that fireUseCase attaches, holding the presenter,
 * the tag and the captured Error. Kind 1 spreads a flat OfflineFile array over a season-by-episode
 * grid, and any other kind stores a refreshed session for a user.
 */
package ru.valvonex.client.screens;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class PresenterConsumer implements Consumer {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public PresenterConsumer(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseScreenPresenter presenter = (BaseScreenPresenter) this.first;
                // An emission on the main thread fails an assertion that carries the stack
                // captured in fireUseCase; other emissions pass untouched.
                if (ThreadUtils.isOnMainThread()) {
                    String tag = (String) this.second;
                    Class presenterClass = presenter.getClass();
                    Error error = (Error) this.third;
                    Assert.assertFailWithMessage(tag, presenterClass, error, "Don't do things in presenter from MainThread. \n\nMaybe: replace just() with fromCallable()\n\n");
                    break;
                }
                break;
            case 1:
                OfflineFile[] offlineFiles = (OfflineFile[]) obj;
                DownloadStartSerialInteractor interactor = (DownloadStartSerialInteractor) this.first;
                // second holds the requested videos, and the file count must equal their count.
                Assert.assertEquals(((Video[]) this.second).length, offlineFiles.length);
                Season[] seasons = ((DownloadStartSerialInteractor.Parameters) this.third).seasons;
                // fileIndex walks the flat array in season-then-episode order: seasons of 2 and 3
                // episodes put files 0–1 in season 0 and files 2–4 in season 1 at positions 0–2.
                // Episodes must not outnumber files, or offlineFiles[fileIndex] goes out of
                // bounds.
                int fileIndex = 0;
                for (int seasonIndex = 0; seasonIndex < seasons.length; seasonIndex++) {
                    Video[] episodes = seasons[seasonIndex].episodes;
                    for (int episodeIndex = 0; episodeIndex < episodes.length; episodeIndex++) {
                        OfflineFile offlineFile = offlineFiles[fileIndex];
                        fileIndex++;
                        // grow the season list so that seasonIndex is a valid position
                        List filesBySeason = interactor.mResult.filesBySeason;
                        if (filesBySeason != null) {
                            // Pads with empty lists so that get(seasonIndex) below does not throw;
                            // with size 1 and seasonIndex 2 it adds two lists.
                            for (int count = filesBySeason.size(); count <= seasonIndex; count++) {
                                filesBySeason.add(new CopyOnWriteArrayList());
                            }
                        }
                        // grow the episode list so that episodeIndex is a valid position
                        List seasonFiles = (List) interactor.mResult.filesBySeason.get(seasonIndex);
                        if (seasonFiles != null) {
                            // Pads with nulls because List.set needs an existing index; the loop
                            // then fills positions in order.
                            for (int count = seasonFiles.size(); count <= episodeIndex; count++) {
                                seasonFiles.add(null);
                            }
                        }
                        ((List) interactor.mResult.filesBySeason.get(seasonIndex)).set(episodeIndex, offlineFile);
                    }
                }
                break;
            default:
                UserRepositoryImpl userRepository = (UserRepositoryImpl) this.first;
                ICacheManager cacheManager = (ICacheManager) this.second;
                User user = (User) this.third;
                RequestResult requestResult = (RequestResult) obj;
                // An empty result changes nothing. The old session's cache is cleared before
                // setSession overwrites the session, and then the new session is stored in prefs
                // under the user id as a string.
                if (requestResult.notEmpty()) {
                    cacheManager.clearSessionCache(user.session);
                    user.setSession((String) requestResult.get());
                    userRepository.mPrefs.put(Long.toString(user.id), (String) requestResult.get());
                    break;
                }
                break;
        }
    }
}
