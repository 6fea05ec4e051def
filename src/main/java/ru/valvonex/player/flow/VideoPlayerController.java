package ru.valvonex.player.flow;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;

/**
 * The content commands the player service hands to its flow controller: which content plays, the
 * next and previous one, and a reload of the current one.
 */
public interface VideoPlayerController {

    void playContent(int contentId, int section, int component, Video video, boolean rewind);

    void playNextContent();

    void playPrevContent();

    void continuePlayContent();

    void reloadCurrentVideo(int contentQuality, int section, int component, boolean forceError, boolean fromUser);

    VhsNextVideo getNextVideo();
}
