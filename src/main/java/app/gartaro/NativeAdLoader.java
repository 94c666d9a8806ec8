package app.gartaro;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import d.i.b.b.a.z.b.g1;
import d.i.b.b.g.a.ct;
import d.i.b.b.g.a.dt;
import d.i.b.b.g.a.hp;
import d.i.b.b.g.a.ir;
import d.i.b.b.g.a.j50;
import d.i.b.b.g.a.kq;
import d.i.b.b.g.a.n80;
import d.i.b.b.g.a.pp;
import d.i.b.b.g.a.pq;
import d.i.b.b.g.a.qt;
import d.i.b.b.g.a.rq;
import d.i.b.b.g.a.rt;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.game.Game_Interface;

/**
 * Fills R.id.adlty under rootView with a native ad. When AppUtils.lastState is "true", it also
 * requests game data.
 */
public final class NativeAdLoader implements Runnable {
    public final BaseFragment fragment;
    public final View rootView;
    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        View rootView = this.rootView;
        Objects.requireNonNull(fragment);
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.adlty);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView3);
        // Any exception during ad setup is printed and swallowed, so the game data request below
        // still runs.
        try {
            j.m.b.e context = fragment.s0();
            String adUnitId = MyApplicationClass.getNativeAdId();
            d.i.b.b.d.l_2.m(context, "context cannot be null");
            pq clientApi = rq.f.b;
            j50 adapterCreator = new j50();
            Objects.requireNonNull(clientApi);
            ir builder = (ir) new kq(clientApi, context, adUnitId, adapterCreator).d(context, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(fragment, frameLayout);
            // Each listener registration catches its own RemoteException. A failure in one still
            // lets the loader be built and the request sent.
            try {
                builder.B0(new n80(loadedListener));
            } catch (RemoteException e2) {
                g1.j("Failed to add google native ad listener", e2);
            }
            NativeAdEventListener adListener = new NativeAdEventListener(fragment, imageView);
            try {
                builder.Y2(new hp(adListener));
            } catch (RemoteException e3) {
                g1.j("Failed to set AdListener.", e3);
            }
            d.i.b.b.a.e adLoader;
            // If building fails, a substitute loader is built instead, so adLoader is always
            // assigned before the load call.
            try {
                adLoader = new d.i.b.b.a.e(context, builder.b(), pp.a);
            } catch (RemoteException e4) {
                g1.g("Failed to build AdLoader.", e4);
                rt fallbackLoader = new rt();
                adLoader = new d.i.b.b.a.e(context, new qt(fallbackLoader), pp.a);
            }
            ct builder1 = new ct();
            builder1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            dt build = new dt(builder1);
            try {
                adLoader.c.O1(adLoader.a.a(adLoader.b, build));
            } catch (RemoteException e5) {
                g1.g("Failed to load ad.", e5);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact string "true" triggers the request. This block sits outside the try, so
        // its exceptions propagate to the caller.
        if (AppUtils.lastState.equals("true")) {
            t.b0.b builder = new t.b0.b();
            builder.a("http://gameapi.example/api/");
            t.h0.a.a create = t.h0.a.a.c();
            builder.d.add(create);
            // The response is handled by GameDataCallback, which gets the same fragment and
            // rootView.
            builder.b().b(Game_Interface.class).gamedata().M(new GameDataCallback(fragment, rootView));
        }
    }

    public NativeAdLoader(BaseFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
