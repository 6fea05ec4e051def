/*
 * Person tabs state: the no-argument constructor marks it as loading, and the other two
 * constructors set the tabs or page position and clear loading.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class PersonTabsAndContent extends ScreenState {

    public PersonTabsAndContent() {
        isLoading = true;
    }

    public PersonTabsAndContent(PersonTabState[] tabs, Integer tabPosition) {
        tabsContent = tabs;
        // A null tab position falls back to the first page, 0.
        currentPagePos = tabPosition != null ? tabPosition : 0;
        isLoading = false;
    }

    /**
     * Leaves tabsContent as the empty array given at its declaration, so the field is not null.
     */
    public PersonTabsAndContent(Integer tabPosition) {
        currentPagePos = tabPosition != null ? tabPosition : 0;
        isLoading = false;
    }

    @Value
    public PersonTabState[] tabsContent = ArrayUtils.emptyArray(PersonTabState.class);

    @Value
    public int currentPagePos = 0;

    @Value
    public boolean isLoading;

    /**
     * Nested tab holding a title and its slim poster items; unlike the outer class, it does not
     * extend ScreenState.
     */
    public static class Tab {
        public Tab(String title, SlimPosterBlockState[] items) {
            this.title = title;
            this.items = items;
        }

        @Value
        public String title;

        @Value
        public SlimPosterBlockState[] items;
    }
}
