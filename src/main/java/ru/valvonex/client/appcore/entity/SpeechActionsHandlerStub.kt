/*
 * Provides an injectable speech actions handler with no behaviour at all.
 */
package ru.valvonex.client.appcore.entity

import javax.inject.Inject

class SpeechActionsHandlerStub @Inject constructor(): SpeechActionsHandler
