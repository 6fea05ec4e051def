/*
 * Every VigoPlaybackSession call has an empty body here, so nothing is recorded, sent or kept. The
 * class holds no state, and its calls may come in any order and any number of times with no
 * effect.
 */
package ru.valvonex.player.vigo;

/**
 * Session used when Vigo is off or content is being tested: it reports nothing.
 */
public final class FakeVigoPlaybackSession implements VigoPlaybackSession {

    @Override
    public void play() {
    }

    @Override
    public void play(final int videoPositionMs) {
    }

    @Override
    public void pause(final int videoPositionMs) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void seekTo(final int videoPositionMs) {
    }

    @Override
    public void setBufferPercentage(final int percent) {
    }

    @Override
    public void startBuffering() {
    }

    @Override
    public void endBuffering() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void stop(final int videoPositionMs) {
    }
}
