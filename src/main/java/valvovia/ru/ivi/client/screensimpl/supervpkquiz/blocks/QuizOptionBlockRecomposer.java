/*
 * Captures a slide, screen locals, a mutable selected-index state, a painter and a modifier. It
 * replays one of two quiz composables with them whenever invoke receives a Composer. The changed
 * argument is not stored, and each call builds fresh flags with
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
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
 * classId 0 draws QuizSwitch and any other value draws QuizAnswerOptions. Both take the same
 * five captured values in the same order, so their parameter lists must stay aligned for this
 * shared class to compile.
 */
public final class QuizOptionBlockRecomposer implements Function2 {
    public final int classId;
    public final VpkSlide slide;
    public final ScreenLocals locals;
    /**
     * The same MutableState instance goes to the composable on every replay, so a value written to
     * it stays in place for later calls.
     */
    public final MutableState selectedIndex;
    public final LoadableBmpPainter painter;
    public final Modifier modifier;

    public QuizOptionBlockRecomposer(VpkSlide slide, ScreenLocals locals, MutableState selectedIndex, LoadableBmpPainter painter, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.slide = slide;
        this.locals = locals;
        this.selectedIndex = selectedIndex;
        this.painter = painter;
        this.modifier = modifier;
    }

    /**
     * obj2 must be a non-null Integer. Its value is read and dropped, so a null or another type
     * fails before anything is drawn.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is matched exactly, so 1, -1 or any other id falls into the QuizAnswerOptions
        // branch.
        switch (this.classId) {
            case 0:
                QuizSwitchKt.QuizSwitch(this.slide, this.locals, this.selectedIndex, this.painter, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                QuizAnswerOptionsKt.QuizAnswerOptions(this.slide, this.locals, this.selectedIndex, this.painter, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
