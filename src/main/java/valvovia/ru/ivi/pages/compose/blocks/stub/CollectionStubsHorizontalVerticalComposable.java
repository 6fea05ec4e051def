/*
 * Holds the arguments of one CollectionStubsHorizontalVertical call so Compose can run that call
 * again when its scope recomposes. invoke receives the Composer and an integer, and replays the
 * call with the stored state, sizes, count, modifier and flags.
 */
package valvovia.ru.ivi.pages.compose.blocks.stub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.pages.compose.blocks.stub.CollectionStubsHorizontalVerticalKt;

public final class CollectionStubsHorizontalVerticalComposable implements Function2 {
    /**
     * Changed-parameter bit flags from the first call; they are reused unchanged on every replay.
     */
    public final int $$changed;
    public final int $count;
    public final float $horizontalPadding;
    public final Modifier $modifier;
    public final float $spacing;
    public final BlockState $state;
    public final float $widthDp;

    public CollectionStubsHorizontalVerticalComposable(BlockState blockState, float f, int i, float f2, float f3, Modifier modifier, int i2) {
        this.$state = blockState;
        this.$widthDp = f;
        this.$count = i;
        this.$spacing = f2;
        this.$horizontalPadding = f3;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags processes the value, e.g. a
        // stored 6 becomes 7 and a stored 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Passing the same Composer the scope supplied keeps the replay inside the recomposing
        // group.
        CollectionStubsHorizontalVerticalKt.CollectionStubsHorizontalVertical_LahhKvo(this.$state, this.$widthDp, this.$count, this.$spacing, this.$horizontalPadding, this.$modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
