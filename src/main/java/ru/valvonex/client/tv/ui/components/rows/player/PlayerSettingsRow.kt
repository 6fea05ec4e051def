/*
 * Base row for one setting model; subclasses narrow the model type.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import androidx.leanback.widget.Row

open class PlayerSettingsRow<T>(open val model: T) : Row()
