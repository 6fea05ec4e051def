package ru.evlatix.services.assistant.impl;

public final class BuildConfig {
}
