/*
 * Carries one download's status, progress, error flag and tab and item positions, with three
 * change flags paired with footer text, footer style and subtitle; it has no logic of its own.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.DownloadStatusType;

/**
 * DownloadProgressState as its object map (ru.valvonex.processor.DownloadProgressStateObjectMap) reads and writes it.
 */
public class DownloadProgressState extends ScreenState {
    public boolean changeFooterStyle;
    public boolean changeFooterText;
    public boolean changeSubtitle;
    public String footerText;
    public boolean isError;
    public int itemPos;
    public int progress;
    public DownloadStatusType statusType;
    public String subtitle;
    public int tabPos;
    public String uniqId;
}
