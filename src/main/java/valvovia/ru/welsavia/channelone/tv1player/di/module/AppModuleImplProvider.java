/*
 * Wraps three static factory methods of AppModuleImpl as Function0 providers that share one class.
 * The integer given at construction picks the method that receives the stored module when invoke
 * runs. Each invoke calls that method again, and nothing is cached in this class.
 */
package valvovia.ru.welsavia.channelone.tv1player.di.module;

import kotlin.jvm.functions.Function0;

import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl;

public final class AppModuleImplProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * The module that is passed to whichever factory method the id selects.
     */
    public final AppModuleImpl module;

    public /* synthetic */ AppModuleImplProvider(AppModuleImpl appModuleImpl, int i) {
        this.$r8$classId = i;
        this.module = appModuleImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        AppModuleImpl appModuleImpl = this.module;
        // Ids 0 and 1 map to their own methods, and any other value, including negatives, falls to
        // the third one without failing.
        switch (i) {
            case 0:
                return AppModuleImpl.$r8$lambda$RHRMy7DOJ9WZXG3rTPTbibNy36A(appModuleImpl);
            case 1:
                return AppModuleImpl.$r8$lambda$sUGBzsafY99_H1ZR8VHDfaaw_AA(appModuleImpl);
            default:
                return AppModuleImpl.$r8$lambda$uXxFR197YfOwGRZeHexxqNgDA9E(appModuleImpl);
        }
    }
}
