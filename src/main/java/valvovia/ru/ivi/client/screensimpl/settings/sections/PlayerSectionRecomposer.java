/*
 * Re-invokes the player settings section composable with eleven captured values: five State
 * holders, four callbacks and two floats. invoke receives a Composer and forwards each stored
 * value unchanged to PlayerSection_KQ5I5wA.
 */
package valvovia.ru.ivi.client.screensimpl.settings.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screensimpl.settings.sections.PlayerSectionKt;

public final class PlayerSectionRecomposer implements Function2 {
    public final float f$0;
    public final State f$1;
    public final float f$10;
    public final State f$2;
    public final State f$3;
    public final State f$4;
    public final State f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;

    /**
     * f2 is stored as f$10 and passed as the eleventh argument, after the four callbacks, which
     * keeps the composable's parameter order.
     */
    public PlayerSectionRecomposer(float f, State state, State state2, State state3, State state4, State state5, Function0 function0, Function0 function02, Function0 function03, Function0 function04, float f2, int i) {
        this.f$0 = f;
        this.f$1 = state;
        this.f$2 = state2;
        this.f$3 = state3;
        this.f$4 = state4;
        this.f$5 = state5;
        this.f$6 = function0;
        this.f$7 = function02;
        this.f$8 = function03;
        this.f$9 = function04;
        this.f$10 = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is always built from the constant 1, so every call through this object
        // passes the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerSectionKt.PlayerSection_KQ5I5wA(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
