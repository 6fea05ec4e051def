/*
 * Builds a Video from a ShortContentInfo by copying fields one to one; the poster is the only
 * field that gets converted.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.value.Image;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public class VideoCreator {

    /**
     * Returns a new Video on each call; any field it does not copy keeps the value set by new
     * Video().
     */
    public static Video create(ShortContentInfo contentInfo) {

        Video video = new Video();

        video.id = contentInfo.id;
        video.title = contentInfo.title;
        video.description = contentInfo.description;
        video.isVideo = contentInfo.isVideo;
        video.ivi_rating = contentInfo.ivi_rating;
        video.kp_rating = contentInfo.kp_rating;
        video.imdb_rating = contentInfo.imdb_rating;

        // With no poster, poster_originals stays as new Video() left it. Only the first size-like
        // segment, such as /300x450/, is removed, and a poster without one keeps its path
        // unchanged.
        if (contentInfo.poster !=null){
            video.poster_originals = new Image();
            // strip the size segment to get the original poster path
            video.poster_originals.path = contentInfo.poster.replaceFirst("/\\d+x\\d+/","");
        }

        video.titleString = contentInfo.titleString;
        video.episode = contentInfo.episode;

        video.duration_minutes = contentInfo.duration_minutes;

        video.compilation = contentInfo.compilation;
        video.content_paid_type = contentInfo.content_paid_type;

        video.fake = contentInfo.fake;

        return video;
    }

}
