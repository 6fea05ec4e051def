/*
 * Adapts a Kotlin no-argument action to a Callable: call runs the action once and returns
 * Unit.INSTANCE, and every classId value takes that same path, so the id does not change the
 * result.
 */
package valvovia.ru.ivi.exodownloader;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExoJobCallableAdapter implements Callable {
    public final int classId;
    public final Function0 action;

    public ExoJobCallableAdapter(int classId, Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
