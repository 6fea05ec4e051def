/*
 * Wraps seven static factory methods of UseCasesModuleImpl as Function0 providers. The integer
 * given at construction picks the method that receives the stored module each time invoke runs.
 * Each call goes straight to the module's method with no caching here, so repeated invocations are
 * only as shared as that method makes them.
 */
package valvovia.ru.welsavia.channelone.tv1player.di.module;

import kotlin.jvm.functions.Function0;

import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl;

public final class UseCasesModuleImplProvider implements Function0 {
    /**
     * The id is fixed at construction, and it alone decides which factory method this provider
     * calls.
     */
    public final /* synthetic */ int $r8$classId;
    public final UseCasesModuleImpl module;

    public /* synthetic */ UseCasesModuleImplProvider(UseCasesModuleImpl useCasesModuleImpl, int i) {
        this.$r8$classId = i;
        this.module = useCasesModuleImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        UseCasesModuleImpl useCasesModuleImpl = this.module;
        // Ids 0 through 5 each have a dedicated method. Id 6, and any id outside 0 to 5 such as -1
        // or 12, reaches the $r8$lambda$SM8nxhKziuHJSMarbCnKC2yJgCY method, so an unknown id still
        // returns an object.
        switch (i) {
            case 0:
                return UseCasesModuleImpl.$r8$lambda$eyO0ZmWqq97iHLkQYpNnYmpgXpQ(useCasesModuleImpl);
            case 1:
                return UseCasesModuleImpl.$r8$lambda$c30wxW584GoNzwoCGyhATiFFfuY(useCasesModuleImpl);
            case 2:
                return UseCasesModuleImpl.$r8$lambda$qIhY7e94R3YMQeVwDKfMRNH2QmI(useCasesModuleImpl);
            case 3:
                return UseCasesModuleImpl.$r8$lambda$Hl1_fJ_p81S8vV0qashXK333rdA(useCasesModuleImpl);
            case 4:
                return UseCasesModuleImpl.$r8$lambda$c_g6mDZwLrgtVwAhakA3L7uaXRA(useCasesModuleImpl);
            case 5:
                return UseCasesModuleImpl.$r8$lambda$T9IkC8gQM0EdPUdS6uCCykYzrr0(useCasesModuleImpl);
            default:
                return UseCasesModuleImpl.$r8$lambda$SM8nxhKziuHJSMarbCnKC2yJgCY(useCasesModuleImpl);
        }
    }
}
