package ru.evlatix.common.binderhelper.api;

public final class BuildConfig {
}
