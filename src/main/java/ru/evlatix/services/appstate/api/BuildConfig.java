package ru.evlatix.services.appstate.api;

public final class BuildConfig {
}
