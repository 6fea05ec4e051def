package ru.valvonex.models.screen.initdata;

/** A screen opened without parameters; only its type tells what to open. */
public class EmptyScreenInitData extends ScreenInitData {
}
