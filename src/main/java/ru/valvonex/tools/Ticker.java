package ru.valvonex.tools;

/**
 * Calls its listener every 500 ms on the thread it runs on, until that thread is no longer
 * mThread (its owner clears mThread and interrupts the thread to stop it) or the listener is
 * cleared. The tick carries no position: the listener reads the player itself.
 */
public class Ticker implements Runnable {

    public static final long TICK_MS = 500;

    public interface OnTickListener {
        void onTick(int token, int controllerPositionMs, boolean afterSeekCond, boolean isAtTail, boolean isBuffering);
    }

    public volatile NamedThreadFactory.NamedThread mThread;
    public volatile OnTickListener mOnTickListener;

    public Ticker(final OnTickListener onTickListener) {
        mOnTickListener = onTickListener;
    }

    @Override
    public void run() {
        final Thread current = Thread.currentThread();
        while (!current.isInterrupted() && (mThread == null || mThread == current)) {
            final OnTickListener listener = mOnTickListener;
            if (listener == null) {
                return;
            }
            listener.onTick(0, 0, false, false, false);
            try {
                Thread.sleep(TICK_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
