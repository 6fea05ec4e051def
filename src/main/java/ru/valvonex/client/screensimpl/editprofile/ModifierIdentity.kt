/*
 * Modifier mapping that returns its input unchanged and adds no behaviour.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.ui.Modifier

private val ModifierIdentity = { modifier: Modifier -> modifier }
