package ru.evlatix.services.assistant.aidl;

public final class BuildConfig {
}
