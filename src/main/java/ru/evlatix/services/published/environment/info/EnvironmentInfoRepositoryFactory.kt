/*
 * Factory for an environment info repository that keeps coroutine dispatchers and a binder helper
 * factory as private properties; the context is only a constructor parameter and is not stored.
 */
package ru.evlatix.services.published.environment.info

import android.content.Context
import ru.evlatix.common.binderhelper.BinderHelperFactory2
import ru.evlatix.common.coroutines.CoroutineDispatchers

/**
 * Factory to create [EnvironmentInfoRepository]
 */
public class EnvironmentInfoRepositoryFactory(
    context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val binderHelperFactory2: BinderHelperFactory2,
) {
    public companion object
}
