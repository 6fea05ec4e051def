/*
 * Supplies the scaled touch slop for the held Context, in pixels, as a boxed Integer through
 * Function0.invoke.
 */
package valvovia.ru.ivi.client.screens.view.contentcard;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;

public final class NestedScrollableTouchSlopSupplier implements Function0 {
    public final int classId;
    public final Context context;

    public NestedScrollableTouchSlopSupplier(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.classId;
        Context context = this.context;
        // Every classId returns the same ViewConfiguration value. Cases 0 and 1 first read a
        // static field of the tabs or recycler view class, which makes the JVM initialize that
        // class if it is not initialized yet.
        switch (classId) {
            case 0: {
                int i = NestedScrollableInSameDirectionUiKitTabs.$r8$clinit;
                return Integer.valueOf(ViewConfiguration.get(context).getScaledTouchSlop());
            }
            case 1: {
                int i = NestedScrollableInSameDirectionRecyclerView.$r8$clinit;
                return Integer.valueOf(ViewConfiguration.get(context).getScaledTouchSlop());
            }
            default:
                return Integer.valueOf(ViewConfiguration.get(context).getScaledTouchSlop());
        }
    }
}
