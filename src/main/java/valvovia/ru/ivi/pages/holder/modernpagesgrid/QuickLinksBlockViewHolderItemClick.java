/*
 * Function1 for the grid variant of the quick-links holder. Given the clicked item's index, it
 * fires a BlockItemClickEvent carrying the holder's adapter position and that index on the
 * holder's bus, then returns Unit. When getBus returns null nothing is fired. The classId chosen
 * at construction selects case 0 or the default, which run the same steps.
 */
package valvovia.ru.ivi.pages.holder.modernpagesgrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.modernpagesgrid.QuickLinksBlockViewHolder;

public final class QuickLinksBlockViewHolderItemClick implements Function1 {
    public final int classId;
    public final QuickLinksBlockViewHolder holder;

    public QuickLinksBlockViewHolderItemClick(QuickLinksBlockViewHolder quickLinksBlockViewHolder, int i) {
        this.classId = i;
        this.holder = quickLinksBlockViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        switch (this.classId) {
            case 0:
                QuickLinksBlockViewHolder quickLinksBlockViewHolder = this.holder;
                AutoSubscriptionBus bus = quickLinksBlockViewHolder.getBus();
                if (bus != null) {
                    // The position is read each time invoke runs, not stored when this object was
                    // built.
                    bus.fireEvent(new BlockItemClickEvent(quickLinksBlockViewHolder.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
            default:
                QuickLinksBlockViewHolder quickLinksBlockViewHolder2 = this.holder;
                AutoSubscriptionBus bus2 = quickLinksBlockViewHolder2.getBus();
                if (bus2 != null) {
                    bus2.fireEvent(new BlockItemClickEvent(quickLinksBlockViewHolder2.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
        }
    }
}
