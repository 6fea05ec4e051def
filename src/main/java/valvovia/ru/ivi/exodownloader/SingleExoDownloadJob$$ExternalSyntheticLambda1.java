package valvovia.ru.ivi.exodownloader;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Function0 to Callable. Both ids behave the same, and the Unit result only signals
 * completion.
 */
public final /* synthetic */ class SingleExoDownloadJob$$ExternalSyntheticLambda1 implements Callable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ SingleExoDownloadJob$$ExternalSyntheticLambda1(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke();
                return Unit.INSTANCE;
            default:
                this.f$0.invoke();
                return Unit.INSTANCE;
        }
    }
}
