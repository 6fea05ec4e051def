package ru.valvonex.client.tv.presentation.model.common;

public class LocalFakeModel {
}
