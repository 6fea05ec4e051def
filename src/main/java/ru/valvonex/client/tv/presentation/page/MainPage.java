/*
 * Main catalog page with a history row, using the MAIN_PAGE scenario sorted by relevance.
 */
package ru.valvonex.client.tv.presentation.page;

public final class MainPage extends BaseContinueWatchPage {

    public MainPage(int itemCount) {
        super("MAIN_PAGE", itemCount, "relevance");
    }

}
