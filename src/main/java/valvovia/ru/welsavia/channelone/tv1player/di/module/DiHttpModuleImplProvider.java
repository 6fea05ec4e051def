/*
 * Wraps four static factory methods of DiHttpModuleImpl as Function0 providers. The integer given
 * at construction picks the method that receives the stored module on each invoke. The object
 * returned comes from that method, and this class keeps no state beyond the id and the module.
 */
package valvovia.ru.welsavia.channelone.tv1player.di.module;

import kotlin.jvm.functions.Function0;

import ru.welsavia.channelone.tv1player.di.module.DiHttpModuleImpl;

public final class DiHttpModuleImplProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final DiHttpModuleImpl module;

    public /* synthetic */ DiHttpModuleImplProvider(DiHttpModuleImpl diHttpModuleImpl, int i) {
        this.$r8$classId = i;
        this.module = diHttpModuleImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        DiHttpModuleImpl diHttpModuleImpl = this.module;
        // Ids 0 to 2 select fixed methods, and every other id uses the default. For example, 3 and
        // 9 both reach the $r8$lambda$TdwTPIMlFZw_yU0Uqnqoj3sa4OE method.
        switch (i) {
            case 0:
                return DiHttpModuleImpl.$r8$lambda$J1QojtciwNtgeZERVd0yiPHDynY(diHttpModuleImpl);
            case 1:
                return DiHttpModuleImpl.$r8$lambda$b7haErY5JVfEoe2vCQwXplpwJRQ(diHttpModuleImpl);
            case 2:
                return DiHttpModuleImpl.$r8$lambda$BY8FLZ5il5hwQoWqXlKm6NLcz24(diHttpModuleImpl);
            default:
                return DiHttpModuleImpl.$r8$lambda$TdwTPIMlFZw_yU0Uqnqoj3sa4OE(diHttpModuleImpl);
        }
    }
}
