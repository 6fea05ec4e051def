/*
 * Describes one row of the history list: either a real content item or a placeholder showing that
 * more items are loading. The content constructor fills every display field from the content and
 * the string wrapper.
 */
package ru.valvonex.client.screensimpl.history.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public final class HistoryItemState extends ScreenState {

    @Value public int uniqueId;
    @Value public CharSequence title;
    @Value public String imageUrl;
    @Value public CharSequence subtitle;
    @Value public CharSequence details;
    @Value public boolean isPreloading;
    @Value public boolean isEnabled;

    /**
     * Leaves every field at its default. HistoryRecyclerState then sets uniqueId and isPreloading
     * on the row itself.
     */
    public HistoryItemState() {
        //preloading item
    }

    /**
     * content must not be null. Its id becomes uniqueId, and isPreloading is false, which marks a
     * real row.
     */
    public HistoryItemState(IContent content, StringResourceWrapper resourcesWrapper, boolean isEnabled) {
        this.uniqueId = content.getId();
        this.title = content.getContentTitle();
        this.imageUrl = PosterUtils.getContentPosterUrl(content);
        this.subtitle = ContentUtils.getMetaInfoWithOneGenreString(resourcesWrapper, content);
        this.details = ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(resourcesWrapper, content);
        this.isEnabled = isEnabled;
        this.isPreloading = false;
    }
}
