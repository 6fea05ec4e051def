/*
 * Creates SecureIdComponent on demand: initialize suspends until the app context component has
 * been extracted.
 */
package ru.valvonex.tools.secure.component

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object SecureIdComponentHolder : LazyComponentHolder<SecureIdComponent>() {
    override suspend fun initialize(site: ExtractionSite): SecureIdComponent {
        val context = site.asyncExtract(AppContextComponentHolder).await().context
        // It then hands the application context, not the extracted context itself, to the
        // component.
        return SecureIdComponent(context.applicationContext)
    }
}
