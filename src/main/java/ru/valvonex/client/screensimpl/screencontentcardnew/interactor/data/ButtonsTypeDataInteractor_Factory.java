/*
 * Builds ButtonsTypeDataInteractor, which takes no constructor inputs, so the factory holds no
 * providers and one shared factory instance serves every caller.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class ButtonsTypeDataInteractor_Factory implements Factory<ButtonsTypeDataInteractor> {
    @Override
    public ButtonsTypeDataInteractor get() {
        return new ButtonsTypeDataInteractor();
    }

    // Returns the same held instance on every call; only get makes new interactors.
    public static ButtonsTypeDataInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    // The JVM initializes this nested class on first access, so INSTANCE is created lazily and
    // exactly once.
    public static final class InstanceHolder {
        public static final ButtonsTypeDataInteractor_Factory INSTANCE = new ButtonsTypeDataInteractor_Factory();

        private InstanceHolder() {}
    }
}
