/*
 * Holds two composable lambdas as static fields, created once when the class loads, so every
 * caller gets the same instances. Each receives the composer and a change mask and either skips to
 * its group end or runs its body. The first has no body, and the second calls DsKitKnob with fixed
 * arguments.
 */
package ru.valvonex.client.screensimpl.watchlater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.uikit.compose.ds.DsKitKnobKt;

public final class ComposableSingletons$WatchLaterComposeScreenKt {
    public static final ComposableSingletons$WatchLaterComposeScreenKt INSTANCE = new ComposableSingletons$WatchLaterComposeScreenKt();

    /**
     * Both branches return Unit without emitting anything, so this lambda renders nothing whether
     * or not it skips.
     */
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-20593736, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // nothing changed since the last composition: skip the group
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });

    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(-1250016217, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // This runs only when the skip test fails. The composer is passed through so the
                // knob joins the current composition, and the other arguments are fixed values.
                DsKitKnobKt.DsKitKnob(2132019127, 2131232324, null, null, composer, 0, 12);
            }
            return Unit.INSTANCE;
        }
    });
}
