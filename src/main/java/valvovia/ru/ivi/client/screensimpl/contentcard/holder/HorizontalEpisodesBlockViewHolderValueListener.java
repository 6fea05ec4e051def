/*
 * Handles an integer selection coming from the horizontal episodes block and fires the matching
 * event through the holder. With classId 0 the integer is a season tab: after firing
 * SeasonTabClickEvent, it drops the adapter's saved scroll entry for this holder's position,
 * creating the SparseArray first if it is missing. Any other classId fires EpisodeClickEvent with
 * the integer.
 */
package valvovia.ru.ivi.client.screensimpl.contentcard.holder;

import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter;
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter$setupHolder$1;
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent;
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent;
import ru.valvonex.client.screensimpl.contentcard.holder.HorizontalEpisodesBlockViewHolder;

public final class HorizontalEpisodesBlockViewHolderValueListener implements Function1 {
    public final int classId;
    public final HorizontalEpisodesBlockViewHolder holder;

    public HorizontalEpisodesBlockViewHolderValueListener(HorizontalEpisodesBlockViewHolder horizontalEpisodesBlockViewHolder, int i) {
        this.classId = i;
        this.holder = horizontalEpisodesBlockViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        HorizontalEpisodesBlockViewHolder horizontalEpisodesBlockViewHolder = this.holder;
        // The argument must be an Integer; a null value would throw when intValue() is called on
        // it.
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                horizontalEpisodesBlockViewHolder.fireEvent(new SeasonTabClickEvent(num.intValue()));
                // When the holder has no saved-position listener, only the event fires and no
                // scroll state is changed.
                ContentCardBlocksAdapter$setupHolder$1 onSavedPositionListener = horizontalEpisodesBlockViewHolder.mOnSavedPositionListener;
                if (onSavedPositionListener != null) {
                    // Clear the saved scroll position of this block after switching the season tab
                    int adapterPosition = horizontalEpisodesBlockViewHolder.getAdapterPosition();
                    ContentCardBlocksAdapter contentCardBlocksAdapter = onSavedPositionListener.this$0;
                    // The SparseArray is created on demand, so the first tab switch also allocates
                    // the adapter's store of saved positions.
                    if (contentCardBlocksAdapter.mSavedScrollPositions == null) {
                        contentCardBlocksAdapter.mSavedScrollPositions = new SparseArray<>();
                    }
                    SparseArray savedScrollPositions = contentCardBlocksAdapter.mSavedScrollPositions;
                    if (savedScrollPositions != null) {
                        // A null value is stored instead of removing the key. For example, after a
                        // tab switch on the block at position 4, get(4) returns null, just as it
                        // would for an absent key.
                        savedScrollPositions.put(adapterPosition, null);
                    }
                }
                return Unit.INSTANCE;
            default:
                // For classId other than 0, the integer goes straight into the episode event and
                // no scroll state is touched.
                horizontalEpisodesBlockViewHolder.fireEvent(new EpisodeClickEvent(num.intValue()));
                return Unit.INSTANCE;
        }
    }
}
