/*
 * Kotlin Function1 callback that UseCaseShowDialogsOnAppStart hands to the super VPK controller;
 * it keeps a reference to that use case, and invoke always returns null.
 */
package ru.valvonex.client.appcore.usecase;

import kotlin.jvm.functions.Function1;

import ru.valvonex.client.SuperVpkResultType;
import ru.valvonex.models.VersionInfo;

public final class SuperVpkResultFunction implements Function1<SuperVpkResultType, Object> {
    final UseCaseShowDialogsOnAppStart start;

    public SuperVpkResultFunction(UseCaseShowDialogsOnAppStart start, VersionInfo versionInfo) {
        this.start = start;
    }

    @Override
    public final Object invoke(SuperVpkResultType vpkResultType) {
        // результат проверки не используется
        return null;
    }
}
