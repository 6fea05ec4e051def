package ru.valvonex.player.adapter.adaptermodel;

import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;

/**
 * What a media adapter is initialized with: the file and its checked url, the content, and the
 * subtitles with the selected position (-1 for none).
 */
public final class PlayerContentData {

    public final MediaFile file;
    public final VideoUrl url;
    public final int contentId;
    public final String title;
    public final String posterUrl;
    public final String thumbUrl;
    public final int selectedSubtitle;
    public final Subtitle[] subtitles;

    public PlayerContentData(final MediaFile file, final VideoUrl url, final int contentId,
                             final String title, final String posterUrl, final String thumbUrl,
                             final int selectedSubtitle, final Subtitle[] subtitles) {
        this.file = file;
        this.url = url;
        this.contentId = contentId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.thumbUrl = thumbUrl;
        this.selectedSubtitle = selectedSubtitle;
        this.subtitles = subtitles;
    }
}
