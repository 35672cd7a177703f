/*
 * Empty final class that declares no fields, methods or behavior.
 */
package app.weather.ui;

public final class PlaceholderStub {
}
