/*
 * Declares SoundManager as a marker interface with no members.
 */
package ru.valvonex.tools.soundmanager

interface SoundManager
