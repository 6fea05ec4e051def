/*
 * Chooses the fragment class for a screen class and packs into its arguments everything that
 * fragment needs to build the screen. BaseScreen classes get a ScreenFragment with a class-based
 * screen factory and the presenter factory. Coroutine and Compose screens get their own fragments
 * with a ScreenFactoryImpl, the coroutine presenter factory and the navigator provider. Every
 * branch stores the init data's class under one key and writes the data itself through
 * PersistCache under another, so the fragment reads the data back by its class. The key strings
 * must match the ones the fragments read.
 */
package ru.valvonex.client.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.valvonex.client.arch.fragment.ComposeScreenFragment
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.client.arch.screen.NavigatorProvider
import ru.valvonex.client.screens.di.ScreenFactoryImpl
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.storage.PersistCache
import ru.valvonex.utils.Assert

/**
 * Фабрика, создающая фрагменты
 *
 */
class ScreenFragmentFactory(//зависимости
    val mPresenterFactory: PresenterFactory,
    val mCoroutinePresenterFactory: CoroutinePresenterFactory,
    val mNavigatorProvider: NavigatorProvider
) {

    /**
     * Branches are tried in order, and the first base type the class is assignable to wins. A
     * class extending both BaseScreen and a coroutine base therefore gets a ScreenFragment.
     */
    fun create(
        initData: ScreenInitData?,
        screenClass: Class<*>,
    ): Fragment {
        var fragment: Fragment
        // isAssignableFrom is true for BaseScreen itself and for any subclass or implementor.
        if (BaseScreen::class.java.isAssignableFrom(screenClass)) {
            Assert.assertNotNull(initData)
            val args = Bundle()
            Assert.assertNotNull(initData)
            // Every branch needs non-null init data, because its class and contents go into the
            // arguments.
            args.putSerializable("key_init_data_class", initData!!.javaClass)
            PersistCache.writeToArgs(args, initData.javaClass, initData, "key_init_data")
            // The screen class is cast unchecked. Only the isAssignableFrom test above guards the
            // cast.
            args.putSerializable(
                "key_screen_factory",
                ScreenFragment.ClassScreenFactory<BaseScreenPresenter<*>>(screenClass as Class<out BaseScreen<*>>)
            )
            // putSerializable requires these factories to be Serializable. Unlike the other two
            // branches, this one puts no navigator provider in the arguments.
            args.putSerializable("key_presenter_factory", mPresenterFactory)

            fragment = ScreenFragment()
            fragment.setArguments(args)
        } else if (BaseCoroutineScreen::class.java.isAssignableFrom(screenClass)) {
            val screenFactory = ScreenFactoryImpl(screenClass)

            fragment = CoroutineScreenFragment()
            val args = Bundle()
            Assert.assertNotNull(initData)
            args.putSerializable("key_init_data_class", initData!!.javaClass)
            PersistCache.writeToArgs(args, initData.javaClass, initData, "key_init_data")
            args.putSerializable("key_screen_factory", screenFactory)
            args.putSerializable("key_presenter_factory", mCoroutinePresenterFactory)
            args.putSerializable("key_navigator_provider", mNavigatorProvider)

            fragment.setArguments(args)
        } else if (BaseComposeScreen::class.java.isAssignableFrom(screenClass)) {
            val screenFactory = ScreenFactoryImpl(screenClass)

            fragment = ComposeScreenFragment()
            val args = Bundle()
            Assert.assertNotNull(initData)
            args.putSerializable("key_init_data_class", initData!!.javaClass)
            PersistCache.writeToArgs(args, initData.javaClass, initData, "key_init_data")
            args.putSerializable("key_screen_factory", screenFactory)
            args.putSerializable("key_presenter_factory", mCoroutinePresenterFactory)
            args.putSerializable("key_navigator_provider", mNavigatorProvider)

            fragment.setArguments(args)
        } else {
            // If Assert.fail returns, the caller gets a plain Fragment with no arguments.
            Assert.fail("unable to determine suitable fragment for screen $screenClass")
            fragment = Fragment()
        }

        return fragment
    }
}
