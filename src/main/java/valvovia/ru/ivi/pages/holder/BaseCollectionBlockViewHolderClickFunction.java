/*
 * Turns a clicked item index into a BlockItemClickEvent on the holder's bus. The event pairs the
 * holder's current adapter position with the index, and Unit is returned whether or not anything
 * was fired.
 */
package valvovia.ru.ivi.pages.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.BaseCollectionBlockViewHolder;

public final class BaseCollectionBlockViewHolderClickFunction implements Function1 {
    public final int classId;
    public final BaseCollectionBlockViewHolder holder;

    public BaseCollectionBlockViewHolderClickFunction(BaseCollectionBlockViewHolder baseCollectionBlockViewHolder, int i) {
        this.classId = i;
        this.holder = baseCollectionBlockViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches send the same event, so any classId gives the same result.
        switch (this.classId) {
            case 0: {
                int i = BaseCollectionBlockViewHolder.$r8$clinit;
                // The argument must be an Integer; a different type fails the cast.
                int intValue = ((Integer) obj).intValue();
                AutoSubscriptionBus bus = this.holder.getBus();
                // With no bus attached, the click is dropped and nothing else happens.
                if (bus != null) {
                    // Adapter position is read at click time, so a holder at position 3 whose item
                    // 5 is clicked fires an event carrying 3 and 5.
                    bus.fireEvent(new BlockItemClickEvent(this.holder.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
            }
            default: {
                int i = BaseCollectionBlockViewHolder.$r8$clinit;
                int intValue = ((Integer) obj).intValue();
                AutoSubscriptionBus bus = this.holder.getBus();
                if (bus != null) {
                    bus.fireEvent(new BlockItemClickEvent(this.holder.getAdapterPosition(), intValue));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
