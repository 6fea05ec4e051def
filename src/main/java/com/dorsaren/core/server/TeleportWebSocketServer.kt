/*
 * Declares an empty marker interface for the WebSocket server.
 */
package com.dorsaren.core.server

internal interface TeleportWebSocketServer
