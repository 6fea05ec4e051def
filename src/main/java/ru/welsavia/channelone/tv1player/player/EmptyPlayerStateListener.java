/*
 * Player state listener whose callback ignores every state change.
 */
package ru.welsavia.channelone.tv1player.player;

public class EmptyPlayerStateListener implements VideoPlayer.OnStateChangedListener {

    @Override
    public void onStateChanged(VideoPlayer.State state, VideoPlayer.ContentType contentType) {
        //empty implementation
    }
}
