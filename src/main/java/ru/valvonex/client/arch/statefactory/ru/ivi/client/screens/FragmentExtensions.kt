package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens

import androidx.fragment.app.Fragment
import ru.valvonex.client.arch.fragment.ComposeScreenFragment
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.utils.Assert

/**
 * Returns null for other fragment types and for no fragment. Before the screen exists, the class comes from the
 * factory stored under "key_screen_factory"; a missing factory throws.
 */
internal fun getScreenCls(fragment: Fragment?): Class<*>? {
  return if (fragment is ScreenFragment) {
    fragment.screenCls
  } else if (fragment is CoroutineScreenFragment) {
    val screen = fragment.mScreen
    if (screen == null) {
      val arguments = fragment.arguments
      Assert.assertNotNull(arguments)
      val screenFactory = arguments?.getSerializable("key_screen_factory") as ScreenFactory<*>?
      screenFactory!!.screenCls
    } else {
      screen.javaClass
    }
  } else if (fragment is ComposeScreenFragment) {
    val screen = fragment.mScreen
    if (screen == null) {
      val arguments = fragment.arguments
      Assert.assertNotNull(arguments)
      val screenFactory = arguments?.getSerializable("key_screen_factory") as ScreenFactory<*>?
      screenFactory!!.screenCls
    } else {
      screen.javaClass
    }
  } else {
    null
  }
}
