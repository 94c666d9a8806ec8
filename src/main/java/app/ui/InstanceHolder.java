/*
 * Holds one static reference, null until assigned elsewhere.
 */
package app.ui;

public class InstanceHolder {
    public static InstanceHolder instance = null;
}
