/*
 * One Function class serves two flatMap steps, selected by mode. Mode 0 receives the VersionData
 * and content. A compilation is sent to getContent, and its result is fed into a new instance in
 * mode 1 with the VersionData as argument. Other content is loaded as a video together with its
 * watch time. Mode 1 picks the first available season and asks for that compilation's videos.
 */
package ru.valvonex.client.player;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

public final class PlayContentRedirectInteractor$RedirectFunction implements Function {
    // 0: resolves the content for a version; any other value: loads a compilation's video from its first available season
    public final int mode;
    /**
     * In mode 0 this is the IContent to play; in mode 1 it is the VersionData from the mode-0
     * step.
     */
    public final Object argument;
    public final PlayContentRedirectInteractor interactor;

    public PlayContentRedirectInteractor$RedirectFunction(PlayContentRedirectInteractor playContentRedirectInteractor, Object argument, int mode) {
        this.mode = mode;
        this.interactor = playContentRedirectInteractor;
        this.argument = argument;
    }

    public final Object apply(Object value) {
        Observable result;
        switch (this.mode) {
            case 0:
                VersionData versionData = (VersionData) value;
                PlayContentRedirectInteractor playContentRedirectInteractor = this.interactor;
                IContent content = (IContent) this.argument;
                if (content.isCompilation()) {
                    result = playContentRedirectInteractor.mMovieDetailsRepository.getContent(versionData.first, content.getId()).flatMap(new PlayContentRedirectInteractor$RedirectFunction(playContentRedirectInteractor, versionData, 1));
                } else {
                    // zip pairs each video emission with a watch-time emission in order, both
                    // fetched for the same version and id.
                    result = Observable.zip(playContentRedirectInteractor.mMovieDetailsRepository.getVideo(versionData.first, content.getId()), playContentRedirectInteractor.mMovieDetailsRepository.getVideoWatchTime(versionData.first, content.getId()), (video, watchtime) -> {
                                // The video starts from its saved watch time, or from the
                                // beginning once finished.
                                video.watch_time = watchtime.finished ? 0 : watchtime.watch_time;
                                return video;
                            });
                }
                return result;
            default:
                FilmSerialCardContent filmSerialCardContent = (FilmSerialCardContent) value;
                PlayContentRedirectInteractor owner = this.interactor;
                VersionData compilationVersion = (VersionData) this.argument;
                SeasonExtraInfo[] seasons = filmSerialCardContent.seasons;
                // Stays -1 when the seasons array is empty or holds no available season, and -1 is
                // then passed on as the season number.
                int seasonNumber = -1;
                if (ArrayUtils.notEmpty(seasons)) {
                    int length = seasons.length;
                    int index = 0;
                    // Takes the first non-null available season. For seasons [null, unavailable,
                    // number 3 available], seasonNumber becomes 3.
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        SeasonExtraInfo seasonExtraInfo = seasons[index];
                        if (seasonExtraInfo == null || !seasonExtraInfo.isAvailable()) {
                            index++;
                        } else {
                            seasonNumber = seasonExtraInfo.number;
                            break;
                        }
                    }
                }
                // Empty video lists are filtered out, so a compilation without videos emits
                // nothing past this step.
                return owner.mMovieDetailsRepository.videosFromCompilationRx(compilationVersion.first, filmSerialCardContent.id, seasonNumber, 0, 1, false, true).filter(videos -> !videos.isEmpty()).map(new AuthImplLambda7(14));
        }
    }
}
