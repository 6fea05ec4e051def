/*
 * Function1 that turns a click on an item inside a quick-links block into a BlockItemClickEvent on
 * the holder's bus. invoke receives the clicked item's index as an Integer, pairs it with the
 * holder's adapter position, and fires the event only if a bus is present. It returns Unit either
 * way. classId picks a switch branch, but every value leads to the same event.
 */
package valvovia.ru.ivi.pages.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.QuickLinksBlockViewHolder;

public final class QuickLinksBlockViewHolderItemClick implements Function1 {
    public final int classId;
    public final QuickLinksBlockViewHolder holder;

    public QuickLinksBlockViewHolderItemClick(QuickLinksBlockViewHolder quickLinksBlockViewHolder, int i) {
        this.classId = i;
        this.holder = quickLinksBlockViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Integer argument throws here, before the bus is consulted.
        int intValue = ((Integer) obj).intValue();
        switch (this.classId) {
            case 0:
                QuickLinksBlockViewHolder quickLinksBlockViewHolder = this.holder;
                AutoSubscriptionBus bus = quickLinksBlockViewHolder.getBus();
                if (bus != null) {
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
