package valvovia.ru.ivi.client.screens.view.contentcard;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;

/**
 * Returns the system touch slop for the context, already scaled to screen density. Every case
 * returns the same value and differs only in which owner class's static field it reads first.
 */
public final /* synthetic */ class NestedScrollableInSameDirectionUiKitTabs$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Context f$0;

    public /* synthetic */ NestedScrollableInSameDirectionUiKitTabs$$ExternalSyntheticLambda0(Context context, int i) {
        this.$r8$classId = i;
        this.f$0 = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.$r8$classId;
        Context context = this.f$0;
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
