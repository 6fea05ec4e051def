package ru.evlatix.common.binderhelper.impl;

public final class BuildConfig {
}
