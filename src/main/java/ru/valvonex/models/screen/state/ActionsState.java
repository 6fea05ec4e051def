/*
 * Holds the state of a block of actions as public fields: the download caption, informer and
 * flags, the watch-later and series-notification checks, and visibility switches.
 */
package ru.valvonex.models.screen.state;

/**
 * ActionsState as its object map (ru.valvonex.processor.ActionsStateObjectMap) reads and writes it.
 */
public class ActionsState extends ScreenState {
    public String downloadCaption;
    public String downloadInformer;
    public int extraDownloadsStyle;
    public boolean isDownloadEnabled;
    public boolean isDownloadInformerVisible;
    public boolean isDownloadVisible;
    public boolean isUpcomingVisible;
    public boolean isVisible;
    public boolean notificationSeriesChecked;
    public boolean watchLaterChecked;
}
