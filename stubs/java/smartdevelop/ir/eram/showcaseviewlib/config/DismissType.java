// Stand-in for the GuideView showcase library (not served by the registry): which touch closes the tip.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside,
    anywhere,
    targetView,
    selfView
}
