package ru.evlatix.services.appstate.impl;

public final class BuildConfig {
}
