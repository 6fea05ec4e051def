/*
 * Function1 that reports a click on one item of a collection block as a BlockItemClickEvent. The
 * Integer argument is the item index. It is combined with the holder's adapter position at the
 * moment of the call and fired on the holder's bus when that bus is non-null. Unit is returned
 * either way, and case 0 and the default branch behave identically.
 */
package valvovia.ru.ivi.pages.holder.modernpagesgrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.modernpagesgrid.BaseCollectionBlockViewHolder;

public final class BaseCollectionBlockViewHolderItemClick implements Function1 {
    public final int classId;
    public final BaseCollectionBlockViewHolder holder;

    public BaseCollectionBlockViewHolderItemClick(BaseCollectionBlockViewHolder baseCollectionBlockViewHolder, int i) {
        this.classId = i;
        this.holder = baseCollectionBlockViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Read once before the switch; both branches use this same holder.
        BaseCollectionBlockViewHolder baseCollectionBlockViewHolder = this.holder;
        switch (this.classId) {
            case 0:
                AutoSubscriptionBus bus = baseCollectionBlockViewHolder.getBus();
                if (bus != null) {
                    bus.fireEvent(new BlockItemClickEvent(baseCollectionBlockViewHolder.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
            default:
                AutoSubscriptionBus bus2 = baseCollectionBlockViewHolder.getBus();
                if (bus2 != null) {
                    bus2.fireEvent(new BlockItemClickEvent(baseCollectionBlockViewHolder.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
        }
    }
}
