package ru.evlatix.services.published.environment.info.aidl;

public final class BuildConfig {
}
