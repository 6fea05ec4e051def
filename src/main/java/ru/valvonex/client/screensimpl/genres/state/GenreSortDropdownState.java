/*
 * Builds the state of a sort dropdown from two parallel string-array resources, one holding item
 * titles and one holding sort keys. Item 0 is marked as a header row, so the default selection is
 * position 1. fromSortValue maps a sort key to its position and sets the selection from it. The
 * title field always holds the capitalized text of the item at selectedPos. sortOf converts a
 * position back into a key.
 */
package ru.valvonex.client.screensimpl.genres.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.screengenres.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.UiKitDropDownAdapter.UiKitDropDownItem;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class GenreSortDropdownState extends ScreenState {
    @Value public final UiKitDropDownItem[] items;
    @Value public String title;
    @Value public int selectedPos;
    @Value public boolean toHide;

    private GenreSortDropdownState(StringResourceWrapper resourceWrapper, UiKitDropDownItem[] items) {
        Assert.assertNotNull(resourceWrapper);
        Assert.assertNotNull(items);

        this.items = items;
        // Starts on position 1, the first item after the header row that fromSortValue marks as
        // title.
        this.selectedPos = 1;

        // Must run after items and selectedPos are set, because it reads items[selectedPos].
        applyTitle(resourceWrapper);
    }

    public static String sortOf(StringResourceWrapper resourceWrapper, int itemPos) {
        Assert.assertNotNull(resourceWrapper);
        Assert.assertTrue(itemPos >= 0);

        // Relies on the values array lining up index for index with the titles array; a position
        // past its end throws ArrayIndexOutOfBoundsException.
        return resourceWrapper.getStringArray(R.array.genres_screen_sort_dropdown_values)[itemPos];
    }

    public static GenreSortDropdownState fromSortValue(StringResourceWrapper resourceWrapper, String sortValue) {
        Assert.assertNotNull(resourceWrapper);
        Assert.assertNotNull(resourceWrapper);

        final String[] sortTitles = resourceWrapper.getStringArray(R.array.genres_screen_sort_dropdown_titles);
        final UiKitDropDownItem[] items = new UiKitDropDownItem[sortTitles.length];

        for (int i = 0; i < sortTitles.length; i++)
            items[i] = new UiKitDropDownItem(sortTitles[i]);

        // Assumes the titles array is non-empty; an empty array throws here.
        items[0].isTitle = true; /** Set first item to be the title **/
        final GenreSortDropdownState state = new GenreSortDropdownState(resourceWrapper, items);

        if (sortValue != null) {
            int position = ArrayUtils.indexOf(
                    resourceWrapper.getStringArray(R.array.genres_screen_sort_dropdown_values),
                    sortValue);

            // An unknown key falls back to the default. For example, a key missing from the values
            // array makes indexOf return a negative number, and the selection becomes 1.
            if (position < 0)
                position = 1;

            Assert.assertNotNull(resourceWrapper);
            Assert.assertTrue(position >= 0);
            state.selectedPos = position;
            // The constructor computed the title for position 1, so it is recomputed for the new
            // selection.
            state.applyTitle(resourceWrapper);
        }

        return state;
    }

    private void applyTitle(StringResourceWrapper resourceWrapper) {
        Assert.assertNotNull(resourceWrapper);

        // selectedPos has to be a valid index into items, or this line throws.
        title = StringUtils.capitalizeFirst(items[selectedPos].getText(resourceWrapper));
    }
}
