/*
 * Wraps a context and remembers the last configuration applied to it. Each getResources call puts
 * those locales back onto the base resources if they changed, and keeps the JVM default locale
 * equal to the first of them.
 */
package ru.valvonex.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

class LockedConfigurationContext constructor(base: Context) : ContextWrapper(base) {

	// эта переменаая нужна для запоминания последнего сеттенного извне конфигурейсшна
	var _configuration: Configuration = Configuration(base.resources.configuration)
	
	var _locale: Locale? = _configuration.locales[0]
	
	override fun createConfigurationContext(configuration: Configuration): Context {
		// Wrapping the derived context keeps the locale lock for configuration contexts made from
		// this one.
		return LockedConfigurationContext(super.createConfigurationContext(configuration))
	}

	override fun getResources(): Resources {
		val resources = baseContext.resources
		val configuration = resources.configuration
		if (configuration.locales != _configuration.locales) {
			configuration.setLocales(_configuration.locales)
			_configuration = Configuration(configuration)
			_locale = _configuration.locales[0]
			resources.updateConfiguration(configuration, resources.displayMetrics)
		}
		if (Locale.getDefault() != _locale) {
			Locale.setDefault(_locale)
		}
		return resources
	}

	companion object
}
