/*
 * Callbacks through which cast playback state reaches an implementing presenter: content
 * initialization, play state, playback stage, progress, titles, poster, ads, controller
 * connection, attachment, end screen and loader visibility.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.models.content.Video;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.PlaybackData;

public interface CastControllerDelegate {

    void onInitialize(InitializedContentData initializedContentData);

    void onPlayStateChanged$1(boolean playing);

    void handleAdvStage();

    void handleNoneStage$1();

    void handleContentStage(Video video, PlaybackType playbackType);

    void onVideoRefresh(int currentPosition, int duration);

    void onTitleRefresh(boolean isPlaying, Video video);

    void onImageRefresh(Video video);

    void applyCastTitle(String videoTitle, String deviceName);

    void onAdvRefresh();

    /**
     * Hands over the controller to use for playback commands; onControllerDisconnected withdraws
     * it again.
     */
    void onControllerConnected(IPlayerController controller);

    void onControllerDisconnected();

    void onAttached(PlaybackData playbackData);

    void showEndScreen();

    void showLoader();

    void hideLoader();
}
