package ru.valvonex.player.cast;

/**
 * Changes the cast receiver made on its own side.
 */
public interface ReceiverListener {

    void onSubtitlesChanged(int subtitlesId);

    void onLocalizationChanged(int localizationId);

    void onQualityChanged(String qualityKey);
}
