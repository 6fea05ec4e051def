/*
 * Describes one season as an expandable list parent whose children are row types: an optional
 * purchase-options row followed by episode rows. The generate methods build these lists from
 * seasons, and in two-span mode each row covers two episodes.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;

public final class SeasonAdapterItem implements ExpandableRecyclerAdapter.Parent<SeasonAdapterItem.ChildType> {

    /**
     * Returned as is by getChildList, so any change to this list changes the adapter's children.
     */
    final List<ChildType> mItems = new ArrayList<>();

    private SeasonAdapterItem(Collection<ChildType> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    @Override
    public final boolean isInitiallyExpanded() {
        // Every season starts collapsed.
        return false;
    }

    @Override
    public final List<ChildType> getChildList() {
        return mItems;
    }

    public static SeasonAdapterItem generate(Season season, boolean isTwoSpan) {
        List<ChildType> items = new ArrayList<>();
        if (season.isPaid) {
            items.add(ChildType.TYPE_PRODUCT_OPTIONS);
        }
        Video[] episodes = season.episodes;
        // Counting by two rounds up: five episodes give rows at k = 0, 2 and 4, so three double
        // rows, and a paid season adds one options row for four children in all.
        if (isTwoSpan) {
            // one row holds two episodes
            for (int k = 0; k < episodes.length; k += 2) {
                items.add(ChildType.TYPE_DOUBLE_EPISODE);
            }
        } else {
            for (int k = 0; k < episodes.length; k++) {
                items.add(ChildType.TYPE_SINGLE_EPISODE);
            }
        }
        return new SeasonAdapterItem(items);
    }

    public static List<SeasonAdapterItem> generate(List<Season> seasons, boolean isTwoSpan) {
        final List<SeasonAdapterItem> adapterItems = new ArrayList<>(seasons.size());
        for (int i = 0; i < seasons.size(); i++) {
            adapterItems.add(generate(seasons.get(i), isTwoSpan));
        }
        return adapterItems;
    }

    public enum ChildType {
        TYPE_PRODUCT_OPTIONS,
        TYPE_SINGLE_EPISODE,
        TYPE_DOUBLE_EPISODE
    }
}
