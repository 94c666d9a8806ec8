/*
 * Two alignment choices, auto and center, named in lowercase.
 */
package app.ui.anchor;

public enum Alignment {
  auto,
  center,
}
