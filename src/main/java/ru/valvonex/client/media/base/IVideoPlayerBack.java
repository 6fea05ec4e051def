/*
 * Contract for the player's view layer: layout and surface sizing, switching between ad, video and
 * empty view modes, and showing or hiding the video control panel.
 */
package ru.valvonex.client.media.base;

public interface IVideoPlayerBack {
    /**
     * setViewMode and getViewMode work with these three mode values.
     */
    public final int VIEW_MODE_AVD = 1;
    public final int VIEW_MODE_VIDEO = 2;
    public final int VIEW_MODE_EMPTY = 3;

    public void requestLayout();
    public void processSurface(int width, int height);
    public boolean setViewMode(int viewMode);
    public int getViewMode();
    // Для видео
    public boolean canHideVideoPanel();
    public void showPanel();
    public void hidePanel();
    public void initialize();
    public boolean isPanelShow();
}
