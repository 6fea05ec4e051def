/*
 * Empty marker interface that declares no methods, so implementing it requires nothing.
 */
package ru.valvonex.client.tv.presentation.controller;

public interface TrailersCallback {}
