/*
 * Checks the cross-promotion interstitial activity by feeding it an ad directly. CONFIG is parsed
 * with Gson into ModelAds, and its first cross-promotion interstitial goes into the static
 * Activity_SplashScreen.interstitialAd, which the activity reads when it is set up. The test then
 * checks the headline, waits for the image to load, taps it to open a web page with the ad's
 * call-to-action URL, and closes the ad.
 */
package video.downloader.freevideodownloader;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Acitivity_Webview;
import video.downloader.freevideodownloader.activity.Activity_Qureka_Interstitial_Ads;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.model.ModelAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cross-promotion interstitial screen (no route reaches it): its ad, as the config's JSON names it. */
@RunWith(RobolectricTestRunner.class)
public class QurekaInterstitialTest {
    /**
     * Nested as publishers, then a cross_promotion array, then an interstitial object whose fields
     * become the headline, image, click target and information link.
     */
    static final String CONFIG = "{\"publishers\":{\"cross_promotion\":[{\"interstitial\":{"
            + "\"ad_headline\":\"Play the quiz\",\"ad_media\":\"https://www.instagram.com/media/photo.jpg\","
            + "\"ad_call_to_action_url\":\"https://www.instagram.com/quiz\",\"ad_information\":\"https://www.instagram.com/about-ads\"}}]}}";

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void reset() {
        // The ad sits in a static field, so it is cleared after each test to keep it from reaching
        // other tests.
        Activity_SplashScreen.interstitialAd = null;
    }

    @Test
    public void showsTheAdThenOpensItsPageAndCloses() throws Exception {
        ModelAds config = new Gson().fromJson(CONFIG, ModelAds.class);
        Activity_SplashScreen.interstitialAd = config.getPublishers().getCrossPromotion().get(0).getInterstial();
        Activity_Qureka_Interstitial_Ads ad = Robolectric.buildActivity(Activity_Qureka_Interstitial_Ads.class).setup().get();
        assertEquals("Play the quiz", ((TextView) ad.findViewById(R.id.tvAds)).getText().toString());
        ImageView image = ad.findViewById(R.id.interstitialImg);
        // The image is fetched over the network, so the loop polls up to 50×500 ms for a decoded
        // bitmap.
        for (int i = 0; i < 50 && !(image.getDrawable() instanceof BitmapDrawable); i++) TestSupport.runLooperFor(500);
        assertTrue(image.getDrawable() instanceof BitmapDrawable); // the ad's media, fetched from the stand-in

        image.performClick();
        Acitivity_Webview page = WhatsappTest.next(ad, Acitivity_Webview.class);
        // The page receives the call-to-action URL under "URL", not the information link.
        assertEquals("https://www.instagram.com/quiz", page.getIntent().getStringExtra("URL"));
        ad.findViewById(R.id.closeAds).performClick();
        assertTrue(ad.isFinishing());
    }
}
