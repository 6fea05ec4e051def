package valvovia.ru.ivi.client.screensimpl.settings.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screensimpl.settings.sections.DownloadSectionKt;

/**
 * Replays DownloadSection_PBTpf3Q with the six captured arguments and the Composer it is given.
 * Both $r8$classId branches make the identical call, so the id does not change the outcome.
 */
public final class DownloadSectionKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ float f$0;
    public final /* synthetic */ State f$1;
    public final /* synthetic */ State f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function0 f$5;

    public /* synthetic */ DownloadSectionKt$$ExternalSyntheticLambda0(float f, State state, State state2, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = f;
        this.f$1 = state;
        this.f$2 = state2;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$5 = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // The changed flags come from the constant 1, not from the incoming int, so every
                // replay starts from the same flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadSectionKt.DownloadSection_PBTpf3Q(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadSectionKt.DownloadSection_PBTpf3Q(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
