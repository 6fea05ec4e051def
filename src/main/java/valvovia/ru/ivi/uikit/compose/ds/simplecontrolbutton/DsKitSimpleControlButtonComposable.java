/*
 * Stores the arguments of one DsKitSimpleControlButtonKt.DsKitSimpleControlButton call, including
 * its click and long-click callbacks and enabled flag, so the Compose runtime can run it again
 * through invoke with a fresh Composer. The stored item, style, size, texts, modifier and
 * callbacks are passed through unchanged on each call. The three trailing integers are each
 * handled differently before the call.
 */
package valvovia.ru.ivi.uikit.compose.ds.simplecontrolbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.valvonex.dskt.generated.organism.DsSimpleControlButton;
import ru.valvonex.dskt.generated.solea.SoleaTypedItem;
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButtonKt;

public final class DsKitSimpleControlButtonComposable implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ SoleaTypedItem $item;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;
    public final /* synthetic */ DsSimpleControlButton.Size.BaseSize $size;
    public final /* synthetic */ DsSimpleControlButton.Style.BaseStyle $style;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function0 $onLongClick;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    /**
     * The defaults mask is passed to DsKitSimpleControlButton as stored, unlike the two change
     * masks.
     */
    public final /* synthetic */ int $defaults;

    /**
     * The parameter order matches the call in invoke (item, style, size, title, modifier,
     * subtitle, onClick, onLongClick, enabled, then the three masks), so a change in either place
     * must be mirrored in the other.
     */
    public DsKitSimpleControlButtonComposable(SoleaTypedItem soleaTypedItem, DsSimpleControlButton.Style.BaseStyle baseStyle, DsSimpleControlButton.Size.BaseSize baseSize, String str, Modifier modifier, String str2, Function0 function0, Function0 function02, boolean z, int i, int i2, int i3) {
        this.$item = soleaTypedItem;
        this.$style = baseStyle;
        this.$size = baseSize;
        this.$title = str;
        this.$modifier = modifier;
        this.$subtitle = str2;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$enabled = z;
        this.$changed = i;
        this.$changed1 = i2;
        this.$defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // $changed is ORed with 1 before updateChangedFlags, $changed1 goes through
        // updateChangedFlags without the OR, and $defaults goes in raw. With stored values 4, 0
        // and 2, the call receives updateChangedFlags(5), updateChangedFlags(0) and 2.
        DsKitSimpleControlButtonKt.DsKitSimpleControlButton(this.$item, this.$style, this.$size, this.$title, this.$modifier, this.$subtitle, this.$onClick, this.$onLongClick, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$defaults);
        return Unit.INSTANCE;
    }
}
