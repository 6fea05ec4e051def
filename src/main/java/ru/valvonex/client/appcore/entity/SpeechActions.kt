/*
 * Declares an empty marker interface for speech actions, without members.
 */
package ru.valvonex.client.appcore.entity

interface SpeechActions
