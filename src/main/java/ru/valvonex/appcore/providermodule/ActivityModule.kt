/*
 * Exposes one Activity to a Dagger graph under several keys and wires resource and view-controller
 * interfaces to their implementations. The outer module keeps the activity passed to its
 * constructor and returns it as both Activity and Context. The nested ResourcesWrapperModule
 * narrows the single ResourcesWrapper into per-kind wrapper interfaces. Because that nested
 * interface is a separate module, a component has to include it alongside ActivityModule for those
 * bindings to exist.
 */
package ru.valvonex.appcore.providermodule

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import ru.valvonex.appcore.entity.Cleanable
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.client.activity.ActivityViewController
import ru.valvonex.client.activity.ActivityViewControllerImpl
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.DrawableResourceWrapper
import ru.valvonex.tools.IntegerResourceWrapper
import ru.valvonex.tools.RawResourceWrapper
import ru.valvonex.tools.StringResourceWrapper

@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    @Singleton
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        // Context resolves to the activity itself, so anything injecting Context gets the
        // activity's context rather than the application's.
        return activity
    }

    @Provides
    @Singleton
    fun provideResources(): Resources {
        return activity.resources
    }

    @Provides
    @Singleton
    fun provideResourcesWrapper(impl: ResourcesWrapperImpl): ResourcesWrapper {
        return impl
    }

    @Provides
    @Singleton
    fun provideActivityViewController(impl: ActivityViewControllerImpl): ActivityViewController {
        return impl
    }

    @Module
    interface ResourcesWrapperModule {
        @Binds
        fun stringWrapper(resourcesWrapper: ResourcesWrapper): StringResourceWrapper

        @Binds
        fun rawWrapper(resourcesWrapper: ResourcesWrapper): RawResourceWrapper

        @Binds
        fun booleanWrapper(resourcesWrapper: ResourcesWrapper): BooleanResourceWrapper

        @Binds
        fun integerWrapper(resourcesWrapper: ResourcesWrapper): IntegerResourceWrapper

        @Binds
        fun drawableWrapper(resourcesWrapper: ResourcesWrapper): DrawableResourceWrapper

        @Binds
        fun colorWrapper(resourcesWrapper: ResourcesWrapper): ColorResourceWrapper

        /**
         * Adds the same ResourcesWrapper to the injected Set<Cleanable>, so code that iterates
         * that set reaches it along with the other cleanables.
         */
        @Binds
        @IntoSet
        fun provideCleanableResourcesWrapper(resourcesWrapper: ResourcesWrapper): Cleanable
    }
}
