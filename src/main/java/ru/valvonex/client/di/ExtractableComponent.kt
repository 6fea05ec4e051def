package ru.valvonex.client.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * A component that is obtained from its [ComponentHolder] with [blockingGet] or [get].
 */
interface ExtractableComponent : DiComponent

@Suppress("UNCHECKED_CAST")
fun <C : DiComponent> ComponentHolder<C>.blockingGet(): C {
    val instigator = Instigator.Undefined
    return blockForComponent(instigator) as C
}

@Suppress("UNCHECKED_CAST")
suspend fun <C : DiComponent> ComponentHolder<C>.get(): C {
    val instigator = Instigator.Undefined
    return getComponent(instigator) as C
}

/** The component of holder, in the call form holders and workers use. */
@JvmName("getOf")
suspend fun <C : DiComponent> get(holder: ComponentHolder<C>): C = holder.get()

/** blockingGet in the call form that names the holder. */
@JvmName("blockingGetOf")
fun <C : DiComponent> blockingGet(holder: ComponentHolder<C>): C = holder.blockingGet()

fun providerProvision(
    compute: ExtractableComponent.() -> Any?,
    holder: ComponentHolder<*>

): Provider<Any?> = DoubleCheck.provider(object : Provider<Any?> {
    override fun get(): Any? {
        // Throws ClassCastException if the held component is not an ExtractableComponent.
        return compute(holder.blockingGet() as ExtractableComponent)
    }
})
