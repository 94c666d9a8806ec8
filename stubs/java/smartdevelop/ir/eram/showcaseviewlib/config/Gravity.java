// Stand-in for the GuideView showcase library (not served by the registry): where the tip sits.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto,
    center
}
