/*
 * Factory that yields the content held by ChooseQualityModule, reading it from the module each
 * time get() is called.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.IContent;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseQualityModule_ProvideIContentFactory implements Factory<IContent> {
    private final ChooseQualityModule module;

    public ChooseQualityModule_ProvideIContentFactory(ChooseQualityModule module) {
        this.module = module;
    }

    @Override
    public IContent get() {
        return provideIContent(module);
    }

    public static ChooseQualityModule_ProvideIContentFactory create(ChooseQualityModule module) {
        return new ChooseQualityModule_ProvideIContentFactory(module);
    }

    public static IContent provideIContent(ChooseQualityModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // module built with null content fails here at injection time rather than later in the
        // presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideIContent());
    }
}
