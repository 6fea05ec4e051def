package ru.evlatix.services.published.environment.info.impl;

public final class BuildConfig {
}
