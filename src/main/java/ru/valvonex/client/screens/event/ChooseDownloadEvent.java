/*
 * Data-free screen event whose class alone tells handlers what happened.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ChooseDownloadEvent extends ScreenEvent {}
