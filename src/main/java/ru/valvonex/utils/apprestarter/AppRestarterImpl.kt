package ru.valvonex.utils.apprestarter

import android.content.Context

/**
 * The restarter the component hands out, built on the application context; the restart itself is
 * done by the listener set in AppRestarter.
 */
class AppRestarterImpl(val context: Context)
