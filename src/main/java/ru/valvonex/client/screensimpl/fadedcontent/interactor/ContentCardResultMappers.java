/*
 * Maps the results of the content card requests into the values the card uses. classId chooses the
 * mapping, and captured holds the input it needs: an AdditionalDataInfo, a watch-time model, a
 * FilmSerialCardContent or a fallback Integer. A captured value of the wrong type for the chosen
 * case fails with ClassCastException.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;

import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Lang;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.utils.ArrayUtils;

public final class ContentCardResultMappers implements Function {
    public final int classId;
    public final Object captured;

    public ContentCardResultMappers(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                VideoDescriptor videoDescriptor = (VideoDescriptor) obj;
                ContentCardInteractor.TrailerData trailerData;
                // A null descriptor, or one with no non-null localization, gives a default
                // TrailerData with trailerId -1.
                if (videoDescriptor != null) {
                    trailerData = new ContentCardInteractor.TrailerData();
                    if (ArrayUtils.getFirstNotNull(videoDescriptor.localizations) == null) {
                        trailerData = new ContentCardInteractor.TrailerData();
                    } else {
                        DescriptorLocalization localization = ArrayUtils.getFirstNotNull(videoDescriptor.localizations);
                        ArrayList<MediaFile> files = new ArrayList<>();
                        if (ArrayUtils.notEmpty(localization.qualities)) {
                            // Files of all qualities are appended in order, so qualities with 2
                            // and 3 files give a trailer with 5 files. With no qualities, files is
                            // built from an empty list.
                            for (Quality quality : localization.qualities) {
                                files.addAll(Arrays.asList(quality.files));
                            }
                        }
                        trailerData.files = ArrayUtils.toArray(files);
                        trailerData.trailerDuration = localization.duration;
                        // The trailer id comes from the captured AdditionalDataInfo, not from the
                        // descriptor.
                        trailerData.trailerId = ((AdditionalDataInfo) this.captured).additional_data_id;
                        Lang lang = localization.getLang();
                        // Without a language, trailerLangShortName stays null.
                        if (lang != null) {
                            trailerData.trailerLangShortName = lang.name;
                        }
                    }
                } else {
                    trailerData = new ContentCardInteractor.TrailerData();
                }
                return trailerData;
            }
            case 1: {
                // watch_time is set on the object returned by Copier.cloneObject rather than on
                // the incoming video.
                Video video = Copier.cloneObject(Video.class, (Video) obj);
                video.watch_time = ((ContentWatchTimeInteractor.ContentWatchTimeModel) this.captured).watchTime;
                return video;
            }
            case 2: {
                ProductOptions productOptions = (ProductOptions) obj;
                // The captured content is paired with the loaded options, and
                // ContentWithProductOptionsData applies them to its own clone.
                return new ContentCardInteractor.ContentWithProductOptionsData((FilmSerialCardContent) this.captured, productOptions);
            }
            default: {
                // id of the first episode of the first season, or the captured id as fallback
                Season season = ArrayUtils.get(0, ((ContentCardInteractor.InfoWithSeasonsData) obj).seasons);
                // With captured 42 and a first episode id of 1001, the result is 1001. If the
                // first season or its first episode comes back null, the result is 42.
                Content episode = season != null ? season.getEpisode(0) : null;
                return episode != null ? episode.id : ((Integer) this.captured).intValue();
            }
        }
    }
}
