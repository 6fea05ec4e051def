/*
 * Stores the arguments of one LinearKt.Linear call so the Compose runtime can run it again as a
 * Function2 that takes a Composer. invoke passes every stored value on in the original order. Only
 * the first change mask is altered before the call.
 */
package valvovia.ru.ivi.uikit.compose.compat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.uikit.compose.compat.LinearKt;

public final class LinearKtLinearComposable implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Arrangement.HorizontalOrVertical $arrangement;
    public final /* synthetic */ Object $data;
    public final /* synthetic */ ComposableLambdaImpl $content;
    public final /* synthetic */ boolean $wrap;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ int $count;

    /**
     * The constructor parameters follow the order of LinearKt.Linear's parameters, so reordering
     * one side means reordering the other.
     */
    public LinearKtLinearComposable(int i, Modifier modifier, Arrangement.HorizontalOrVertical horizontalOrVertical, Object obj, boolean z, ComposableLambdaImpl composableLambdaImpl, int i2, int i3) {
        this.$count = i;
        this.$modifier = modifier;
        this.$arrangement = horizontalOrVertical;
        this.$data = obj;
        this.$wrap = z;
        this.$content = composableLambdaImpl;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // $changed gets bit 1 set and goes through RecomposeScopeImplKt.updateChangedFlags, while
        // $changed1 is passed as stored. For example, a stored $changed of 0 is sent as
        // updateChangedFlags(1).
        LinearKt.Linear(this.$count, this.$modifier, this.$arrangement, this.$data, this.$wrap, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        // Function2 has to return an object, so the call returns Unit.INSTANCE, which carries no
        // data.
        return Unit.INSTANCE;
    }
}
