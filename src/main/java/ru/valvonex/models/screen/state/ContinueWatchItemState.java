/*
 * Screen state for a continue-watching item with image, texts, badge and progress.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.NonNull;

import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.processor.Value;

public final class ContinueWatchItemState extends SectionItemScreenState implements Comparable<SectionItemScreenState> {
    @Value
    public String imageUrl;

    @Value
    public String title;

    @Value
    public String subtitle;

    @Value
    public String footer;

    @Value
    public TextBadge textBadge;

    @Value
    public int progress;

    /**
     * Sums the id difference and the progress difference, and the argument must be a
     * ContinueWatchItemState because of the cast. Example: id 5 with progress 30 against id 3 with
     * progress 40 gives 2 + 30 - 40 = -8.
     */
    @Override
    public int compareTo(@NonNull SectionItemScreenState object) {
        int result = this.id - object.id;
        return result + this.progress - ((ContinueWatchItemState) object).progress;
    }
}
