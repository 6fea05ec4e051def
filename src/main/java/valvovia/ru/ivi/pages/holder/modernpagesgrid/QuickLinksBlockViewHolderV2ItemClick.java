/*
 * Function1 wired to QuickLinksBlockViewHolderV2 items. It unboxes the Integer index it is called
 * with and, if the holder has a bus, fires a BlockItemClickEvent built from the holder's adapter
 * position and that index. It returns Unit whether or not an event went out, and both switch
 * branches do the same work.
 */
package valvovia.ru.ivi.pages.holder.modernpagesgrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.modernpagesgrid.QuickLinksBlockViewHolderV2;

public final class QuickLinksBlockViewHolderV2ItemClick implements Function1 {
    public final int classId;
    public final QuickLinksBlockViewHolderV2 holder;

    public QuickLinksBlockViewHolderV2ItemClick(QuickLinksBlockViewHolderV2 quickLinksBlockViewHolderV2, int i) {
        this.classId = i;
        this.holder = quickLinksBlockViewHolderV2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Integer one.
        int intValue = ((Integer) obj).intValue();
        switch (this.classId) {
            case 0:
                QuickLinksBlockViewHolderV2 quickLinksBlockViewHolderV2 = this.holder;
                AutoSubscriptionBus bus = quickLinksBlockViewHolderV2.getBus();
                if (bus != null) {
                    bus.fireEvent(new BlockItemClickEvent(quickLinksBlockViewHolderV2.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
            default:
                QuickLinksBlockViewHolderV2 quickLinksBlockViewHolderV22 = this.holder;
                AutoSubscriptionBus bus2 = quickLinksBlockViewHolderV22.getBus();
                // A null bus skips the event without error.
                if (bus2 != null) {
                    bus2.fireEvent(new BlockItemClickEvent(quickLinksBlockViewHolderV22.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
        }
    }
}
