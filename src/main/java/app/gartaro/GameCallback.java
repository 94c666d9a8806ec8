/*
 * Handles the game answer for HomeFragment. Only a 200 reply whose body has status true and data
 * flag true shows the ll_game block, stores the data URL in the owner's pendingUrl and loads the
 * data image into img_game with Glide. Any other reply leaves the view as it was.
 */
package app.gartaro;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.game.Game_Model;

public class GameCallback implements Callback<Game_Model> {

    public final HomeFragment owner;
    public final View view;

    public GameCallback(HomeFragment owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(Call<Game_Model> call, Response<Game_Model> response) {
        try {
            if (response.code() == 200) {
                if (response.body().isStatus()) {
                    if (response.body().getData().isFlage()) {
                        view.findViewById(R.id.ll_game).setVisibility(View.VISIBLE);
                        owner.pendingUrl = response.body().getData().getUrl();
                        Glide.with(owner.requireActivity()).load(response.body().getData().getImage()).into((ImageView) view.findViewById(R.id.img_game));
                    }
                }
            }
        } catch (Exception e) {
            // A null body or data, or a fragment with no activity in requireActivity, ends up
            // here, and the view is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * A network failure changes nothing, so the game block keeps whatever visibility it already
     * had.
     */
    @Override
    public void onFailure(Call<Game_Model> call, Throwable t) {

    }
}
