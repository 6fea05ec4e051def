package valvovia.ru.ivi.client.screensimpl.supervpkquiz.blocks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizIndexSelector implements Function0 {
    public final int classId;
    public final MutableState selectedIndex;
    public final int index;

    public QuizIndexSelector(MutableState selectedIndex, int index, int classId) {
        this.classId = classId;
        this.selectedIndex = selectedIndex;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // This toggles the selection. Choosing the index that is already selected clears
                // it to -1, and choosing anything else selects it. For example, with index = 2, a
                // current value of 2 becomes -1 and a current value of -1 becomes 2. The state
                // must hold a Number.
                this.selectedIndex.setValue(Integer.valueOf(((Number) this.selectedIndex.getValue()).intValue() == this.index ? -1 : this.index));
                return Unit.INSTANCE;
            default:
                // This branch always sets index, so selecting the same index twice keeps it
                // selected.
                this.selectedIndex.setValue(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
