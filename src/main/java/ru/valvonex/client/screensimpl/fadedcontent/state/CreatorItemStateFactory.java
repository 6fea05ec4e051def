/*
 * Empty class with no fields, constructors or methods declared.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

public class CreatorItemStateFactory {
}
