/*
 * Holds one tag's name and detail, which are sent as extras to the details screen.
 */
package app.hashtag;

public class TagItem {
    public String name;
    public String detail;
}
