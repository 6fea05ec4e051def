/*
 * Holds the texts of a who-is-watching screen and whether it shows a close button.
 */
package ru.valvonex.models.screen.state;

/**
 * WhoIsWatchingState as its object map (ru.valvonex.processor.WhoIsWatchingStateObjectMap) reads and writes it.
 */
public class WhoIsWatchingState extends ScreenState {
    public String extraTitle;
    public boolean isShowCloseButton;
    public String subTitle;
    public String title;

    public WhoIsWatchingState() {
    }

    /**
     * The flag comes first, then three Strings in a row, so a call that swaps title, subTitle or
     * extraTitle still compiles.
     */
    public WhoIsWatchingState(boolean isShowCloseButton, String title, String subTitle, String extraTitle) {
        this.isShowCloseButton = isShowCloseButton;
        this.title = title;
        this.subTitle = subTitle;
        this.extraTitle = extraTitle;
    }
}
