/*
 * The constructor ignores both arguments, so instances carry no data.
 */
package app.facebook;

public class ItemInfo {
  public ItemInfo(String title, int duration) {
  }
}
