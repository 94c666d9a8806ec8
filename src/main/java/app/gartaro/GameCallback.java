package app.gartaro;

import android.view.View;
import android.widget.ImageView;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.game.Game_Model;

public class GameCallback implements t.f<Game_Model> {

    public final HomeFragment owner;
    public final View view;

    public GameCallback(HomeFragment owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(t.d_2<Game_Model> call, t.a0<Game_Model> response) {
        try {
            if (response.a.r == 200) {
                if (response.b.isStatus()) {
                    if (response.b.getData().isFlage()) {
                        view.findViewById(R.id.ll_game).setVisibility(View.VISIBLE);
                        // The URL is stored on the fragment for later use. Any exception in here
                        // is logged and swallowed.
                        owner.pendingUrl = response.b.getData().getUrl();
                        d.e.a.b.h(owner.s0()).o(response.b.getData().getImage()).D((ImageView) view.findViewById(R.id.img_game));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(t.d_2<Game_Model> call, Throwable t) {

    }
}
