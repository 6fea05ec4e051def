/*
 * Turns a clicked item index from a FakeCollectionWithButton block into a bus event. classId 0
 * fires BlockItemActionClickEvent, any other value fires BlockItemClickEvent, each with the
 * holder's current adapter position and the index.
 */
package valvovia.ru.ivi.pages.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.pages.event.BlockItemActionClickEvent;
import ru.valvonex.pages.event.BlockItemClickEvent;
import ru.valvonex.pages.holder.FakeCollectionWithButtonBlockViewHolder;

public final class FakeCollectionWithButtonBlockClickFunction implements Function1 {
    public final int classId;
    public final FakeCollectionWithButtonBlockViewHolder holder;

    public FakeCollectionWithButtonBlockClickFunction(FakeCollectionWithButtonBlockViewHolder fakeCollectionWithButtonBlockViewHolder, int i) {
        this.classId = i;
        this.holder = fakeCollectionWithButtonBlockViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                int i = FakeCollectionWithButtonBlockViewHolder.$r8$clinit;
                int intValue = ((Integer) obj).intValue();
                AutoSubscriptionBus bus = this.holder.getBus();
                // If the holder has no bus, the click is dropped, yet Unit is still returned.
                if (bus != null) {
                    // Under Kotlin's default-argument calling form, the 4 flags the third
                    // parameter as defaulted, so the null passed there is not the value the event
                    // keeps.
                    bus.fireEvent(new BlockItemActionClickEvent(this.holder.getAdapterPosition(), intValue, null, 4, null));
                }
                return Unit.INSTANCE;
            }
            // Every classId other than 0, e.g. 1, sends the plain click event instead of the
            // action variant.
            default: {
                int i = FakeCollectionWithButtonBlockViewHolder.$r8$clinit;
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
