package ru.valvonex.client.arch.screen

import java.io.Serializable
import ru.valvonex.client.appcore.entity.Navigator

/**
 * Serializable, so it can travel with serialized state; supplies the Navigator on demand.
 */
interface NavigatorProvider : Serializable {
    /** Null while no main component exists. */
    fun provideNavigator(): Navigator?
}
