/*
 * Wraps the supplied Context in a ContextComponent; other holders extract it to reach the context.
 */
package ru.valvonex.appcontext

import android.content.Context
import ru.valvonex.client.di.EnvelopeComponentHolder

object AppContextComponentHolder : EnvelopeComponentHolder<Context, ContextComponent>() {

    override suspend fun initialize_2(param: Context): Any {
        return ContextComponent(param)
    }

}
