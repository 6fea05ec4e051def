/*
 * Creates screen presenters by building a new DaggerScreenPresenterComponent on the app's
 * MainComponent and obtaining the presenter from it through ReflectUtils.
 */
package ru.valvonex.client.screens.di;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.PresenterFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils;

public class PresenterFactoryImpl implements PresenterFactory {

    @Override
    public final <T extends BaseScreenPresenter> T create(Class<T> clz) {

        final DaggerScreenPresenterComponent.Builder builder = DaggerScreenPresenterComponent.builder();
        // Read straight from the holder singleton, so the main component must be set before the
        // first create call.
        final MainComponent mainComponent = AppComponentHolder.getInstance().mMainComponent;
        builder.mainComponent(mainComponent);
        // A new component is built per call, so unscoped dependencies are not shared between
        // presenters.
        final T presenter = ReflectUtils.invokeMethodWithReturnType(
                clz, builder.build()
        );

        // On null, Assert.fail is called; if that call returns, null is still returned.
        if (presenter == null) {
            Assert.fail("No presenter, presenter class: " + clz + ", don't forget to create method in interface " + ScreenPresenterComponent.class);
        }

        return presenter;
    }
}
