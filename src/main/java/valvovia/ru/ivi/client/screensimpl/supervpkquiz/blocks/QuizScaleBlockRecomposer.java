/*
 * Stores the six values that a quiz scale composable needs and replays that composable on demand.
 * invoke casts its first argument to Composer and calls QuizEmodgi or QuizNumberScale through the
 * classId switch. The changed argument is dropped, so each replay computes its flags afresh from
 * updateChangedFlags(1) rather than keeping the flags from creation time.
 */
package valvovia.ru.ivi.client.screensimpl.supervpkquiz.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.arch.ScreenLocals;
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizEmotionsKt;
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizNumberScaleKt;
import ru.valvonex.models.popupnotification.VpkSlide;
import ru.valvonex.uikit.compose.LoadableBmpPainter;

/**
 * classId 0 draws QuizEmodgi and any other value draws QuizNumberScale. Both receive the same
 * six captured values in the same order, so this shared class works only while the two signatures
 * keep that order.
 */
public final class QuizScaleBlockRecomposer implements Function2 {
    public final int classId;
    public final VpkSlide slide;
    public final ScreenLocals locals;
    public final MutableState selectedIndex;
    public final LoadableBmpPainter painter;
    /**
     * dpState is a second MutableState, passed as the fifth argument after the painter. Swapping
     * it with selectedIndex would still compile, because both fields share the same type.
     */
    public final MutableState dpState;
    public final Modifier modifier;

    public QuizScaleBlockRecomposer(VpkSlide slide, ScreenLocals locals, MutableState selectedIndex, LoadableBmpPainter painter, MutableState dpState, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.slide = slide;
        this.locals = locals;
        this.selectedIndex = selectedIndex;
        this.painter = painter;
        this.dpState = dpState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not a non-null Integer throws here, before either composable
        // is called. Its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any id other than 0, such as 1 or 2, selects QuizNumberScale.
        switch (this.classId) {
            case 0:
                QuizEmotionsKt.QuizEmodgi(this.slide, this.locals, this.selectedIndex, this.painter, this.dpState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                QuizNumberScaleKt.QuizNumberScale(this.slide, this.locals, this.selectedIndex, this.painter, this.dpState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
