/*
 * Builds the internal dependency graph: it creates one instance of each module, passes every
 * module the full list during construction, and gives the fragment a view-model factory taken from
 * the view-model module's provider table.
 */
package ru.welsavia.channelone.tv1player.di.component

import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiHttpModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiModule
import ru.welsavia.channelone.tv1player.di.module.RepositoryModuleImpl
import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl
import ru.welsavia.channelone.tv1player.di.module.ViewModelModuleImpl
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

/**
 * Внутренний компонент зависимостей. Из этого класса запрашиваем зависимости.
 */
internal class ValvoroDIAppComponent : AppComponent {

    /**
     * The lookups below use first(), which throws NoSuchElementException if a module type is
     * missing from this list.
     */
    private val modules = listOf<DiModule>(
        AppModuleImpl(),
        DiHttpModuleImpl(),
        RepositoryModuleImpl(),
        ViewModelModuleImpl(),
        UseCasesModuleImpl(),
    )

    /**
     * Created once on first read, normally inside inject, then cached.
     */
    override val viewModelFactory: ViewModelFactory by lazy {
        modules
            .filterIsInstance<ViewModelModuleImpl>()
            .first()
            .getProvider(ViewModelFactory::class)
            .invoke()
    }

    /**
     * Runs after modules is set, and every module gets the same list, in this order.
     */
    init {
        modules
            .filterIsInstance<AppModuleImpl>()
            .first()
            .initModules(modules)
        modules
            .filterIsInstance<DiHttpModuleImpl>()
            .first()
            .initModules(modules)
        modules
            .filterIsInstance<RepositoryModuleImpl>()
            .first()
            .initModules(modules)
        modules
            .filterIsInstance<ViewModelModuleImpl>()
            .first()
            .initModules(modules)
        modules
            .filterIsInstance<UseCasesModuleImpl>()
            .first()
            .initModules(modules)
    }

    /**
     * Every target receives the same cached factory instance.
     */
    override fun inject(target: ValvoroTVPlayerFragment) {
        target.viewModelFactory = viewModelFactory
    }
}
