package valvovia.ru.ivi.client.screensimpl.supervpkquiz.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.arch.ScreenLocals;
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizAnswerOptionsKt;
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizSwitchKt;
import ru.valvonex.models.popupnotification.VpkSlide;
import ru.valvonex.uikit.compose.LoadableBmpPainter;

/**
 * $r8$classId 0 draws QuizSwitch and any other value draws QuizAnswerOptions. Both take the same
 * five captured values in the same order, so their parameter lists must stay aligned for this
 * shared class to compile.
 */
public final class QuizSwitchKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ VpkSlide f$0;
    public final /* synthetic */ ScreenLocals f$1;
    public final /* synthetic */ MutableState f$2;
    public final /* synthetic */ LoadableBmpPainter f$3;
    public final /* synthetic */ Modifier f$4;

    public /* synthetic */ QuizSwitchKt$$ExternalSyntheticLambda1(VpkSlide vpkSlide, ScreenLocals screenLocals, MutableState mutableState, LoadableBmpPainter loadableBmpPainter, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = vpkSlide;
        this.f$1 = screenLocals;
        this.f$2 = mutableState;
        this.f$3 = loadableBmpPainter;
        this.f$4 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                QuizSwitchKt.QuizSwitch(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                QuizAnswerOptionsKt.QuizAnswerOptions(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
