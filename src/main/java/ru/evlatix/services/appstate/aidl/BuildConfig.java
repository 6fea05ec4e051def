package ru.evlatix.services.appstate.aidl;

public final class BuildConfig {
}
