/*
 * Four anchor modes: outside, anywhere, target view and self view.
 */
package app.ui.anchor;

public enum AnchorMode {
  outside,
  anywhere,
  targetView,
  selfView,
}
