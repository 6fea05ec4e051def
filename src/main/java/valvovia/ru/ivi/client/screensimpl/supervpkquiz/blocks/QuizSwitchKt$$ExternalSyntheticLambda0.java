package valvovia.ru.ivi.client.screensimpl.supervpkquiz.blocks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizSwitchKt$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ QuizSwitchKt$$ExternalSyntheticLambda0(MutableState mutableState, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = mutableState;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // This toggles the selection. Choosing the index that is already selected clears
                // it to -1, and choosing anything else selects it. For example, with f$1 = 2, a
                // current value of 2 becomes -1 and a current value of -1 becomes 2. The state
                // must hold a Number.
                this.f$0.setValue(Integer.valueOf(((Number) this.f$0.getValue()).intValue() == this.f$1 ? -1 : this.f$1));
                return Unit.INSTANCE;
            default:
                // This branch always sets f$1, so selecting the same index twice keeps it
                // selected.
                this.f$0.setValue(Integer.valueOf(this.f$1));
                return Unit.INSTANCE;
        }
    }
}
