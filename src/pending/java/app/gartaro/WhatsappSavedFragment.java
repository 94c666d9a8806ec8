// Placeholder until the WhatsApp issue (5) brings in the real class; no behaviour.
package app.gartaro;

public class WhatsappSavedFragment extends androidx.fragment.app.Fragment {
    public static boolean shouldRefresh;
}
