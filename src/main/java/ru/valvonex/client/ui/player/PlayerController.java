/*
 * Interface through which the player panels and the analytics code read player state and issue
 * playback commands. The analytics code reads the video, quality, ad, positions, durations,
 * network type and ad type from it to build its reports.
 */
package ru.valvonex.client.ui.player;

import ru.valvonex.client.data.Adv;
import ru.valvonex.client.data.Video;

public interface PlayerController {
    
    boolean canPause();
    boolean canSeekBackward();
    boolean canSeekForward();
    boolean canPlay();
    boolean isPlaying();
    
    int getDuration();
    int getCurrentPosition();
    int getCurrentBuffer();
    int getCurrentVolume();
    /**
     * Read together with getAdvDuration, their difference being the remaining ad time that the ad
     * panel turns into a countdown.
     */
    int getAdvCurrentPosition();
    int getAdvDuration();
    int getMaxVolume();

    
    void playNext();    
    void playBack();
    void switchQuality(Quality newQuality);
    
        
    Video getVideo();
    Quality getQuality();
    Adv getAdv();

    void seekTo(int pos);
    void setVolume(int volume);

    void play();    
    void playWithSavedPos();
    void pause();
    void pauseWithSavePos();
    void stop();
    void finish();
    
    
    void startSeek();
    void stopSeek();
    
    void quality();
    
    /**
     * The analytics code reports "wifi" when true and "3g" otherwise.
     */
    boolean isWifi();
    
    /**
     * Sent as the type_adv parameter of the ad report.
     */
    String getAdvType();
    
    
}
