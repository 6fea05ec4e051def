package ru.valvonex.protomodels;

import java.util.LinkedHashMap;

public final class BuildConfig {
	static {
		new LinkedHashMap<String, Object>() {};
	}
}
