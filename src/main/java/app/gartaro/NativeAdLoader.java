/*
 * Runnable for the home screen. It requests a native ad and, when the shared lastState flag is
 * "true", also fetches game data over HTTP. The ad loader gets a NativeAdLoadedListener that fills
 * the adlty frame and an ImageAdListener tied to imageView3. The game request hands its response
 * to a GameCallback. Both calls are asynchronous, so run() returns before either result arrives.
 */
package app.gartaro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.game.Game_Interface;

public final class NativeAdLoader implements Runnable {
    public final HomeFragment fragment;
    public final View rootView;
    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        View rootView = this.rootView;
        Objects.requireNonNull(fragment);
        // Both views must exist in rootView; the views found here are handed to the listeners.
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.adlty);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView3);
        try {
            FragmentActivity context = fragment.requireActivity();
            String adUnitId = MyApplicationClass.getNativeAdId();
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(fragment, frameLayout);
            builder.forNativeAd(loadedListener);
            // The fallback image shows while no ad is loaded.
            ImageAdListener adListener = new ImageAdListener(fragment, imageView);
            builder.withAdListener(adListener);
            AdLoader adLoader = builder.build();
            // loadAd returns at once, and the outcome is reported later to the two listeners.
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            // A failure while building or starting the ad request is only printed, and the game
            // request below still runs.
            e.printStackTrace();
        }
        // Only the exact text "true" enables the game request; any other value skips it.
        if (AppUtils.lastState.equals("true")) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The base URL ends in a slash, which Retrofit requires for base URLs that include a
            // path.
            builder.baseUrl("http://gameapi.example/api/");
            GsonConverterFactory create = GsonConverterFactory.create();
            // Gson converts the JSON response into the type that Game_Interface.gamedata()
            // declares.
            builder.addConverterFactory(create);
            // The response is handled by GameCallback, which gets the same fragment and
            // rootView.
            builder.build().create(Game_Interface.class).gamedata().enqueue(new GameCallback(fragment, rootView));
        }
    }

    public NativeAdLoader(HomeFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
