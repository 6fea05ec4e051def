package ru.valvonex.nonsdkutils;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

}
