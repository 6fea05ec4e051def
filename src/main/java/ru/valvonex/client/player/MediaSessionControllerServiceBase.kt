/*
 * An empty abstract base with no members, so subclasses supply all state and behavior.
 */
package ru.valvonex.client.player

abstract class MediaSessionControllerServiceBase
