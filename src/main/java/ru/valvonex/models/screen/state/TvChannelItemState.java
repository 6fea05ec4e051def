/*
 * State for one TV channel list item: id, title, images, progress, current cast text, selection,
 * paid flag and category. equals and hashCode rely only on the superclass check, the id and the
 * selected flag. Items that differ only in title, progress or other fields therefore compare
 * equal.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class TvChannelItemState extends ScreenState {

    @Value public int id;
    @Value public String title;
    @Value public String imageUrl;
    @Value public int progress;
    @Value public String currentCastName;
    @Value public String currentCastTimeAndGenre;
    @Value public String logoUrl;
    @Value public boolean isSelected;
    @Value public boolean isPaid;
    @Value public int categoryId;

    public TvChannelItemState() {
    }

    public TvChannelItemState(final int id, final String title, final String imageUrl,
                              final int progress, final String currentCastName,
                              final String currentCastTimeAndGenre, final String logoUrl,
                              boolean isSelected, boolean isPaid, int categoryId) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.progress = progress;
        this.currentCastName = currentCastName;
        this.currentCastTimeAndGenre = currentCastTimeAndGenre;
        this.logoUrl = logoUrl;
        this.isSelected = isSelected;
        this.isPaid = isPaid;
        this.categoryId = categoryId;
    }

    /**
     * Requires an exact class match and a passing super.equals before comparing fields. Title,
     * progress, images, isPaid and categoryId never affect the result.
     */
    @Override
    public final boolean equals(final Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;

        final TvChannelItemState that = (TvChannelItemState) o;

        // Unequal ids give false; otherwise the result is whether both selected flags match.
        return id != that.id ? false : isSelected == that.isSelected;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. For example, id 5 and selected gives 31 * 5 + 1 =
        // 156, and unselected gives 155.
        int result = id;
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }
}
