/*
 * Holds the coroutine dispatchers and binder-helper factory it is built with as read-only
 * properties; the context is taken but not kept.
 */
package ru.evlatix.services.paylib

import android.content.Context

import ru.evlatix.common.binderhelper.BinderHelperFactory2
import ru.evlatix.common.coroutines.CoroutineDispatchers

class PayLibFactory(
    context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val binderHelperFactory2: BinderHelperFactory2
)
