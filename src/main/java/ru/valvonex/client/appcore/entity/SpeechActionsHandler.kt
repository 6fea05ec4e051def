/*
 * Declares an empty marker interface for speech action handlers, without members.
 */
package ru.valvonex.client.appcore.entity

interface SpeechActionsHandler
