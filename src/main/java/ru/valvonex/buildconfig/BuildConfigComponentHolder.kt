/*
 * Holder that builds a BuildConfigComponent by wrapping the BuildConfigProvider it is given as its
 * parameter.
 */
package ru.valvonex.buildconfig

import ru.valvonex.client.di.EnvelopeComponentHolder

object BuildConfigComponentHolder :
    EnvelopeComponentHolder<BuildConfigProvider, BuildConfigComponent>() {
    override suspend fun initialize_2(param: BuildConfigProvider): Any = BuildConfigComponent(param)
}
