/*
 * Quote-category home screen. onCreate stores the app's version code in the "version" preferences,
 * shows a progress view and enqueues an asynchronous GetCaption request whose result goes to a
 * QuoteCategoryCallback holding this activity. Both the popup menu (opened from ivMenu) and the
 * options menu route to either the quote-of-the-day screen, with its extras read from the same
 * preferences, or the favourites list.
 */
package video.downloader.freevideodownloader.captions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;
import app.ui.CategoryAdapter;
import app.ui.HomeBackClickListener;
import app.ui.InstanceHolder;
import app.ui.QuoteCategoryCallback;
import app.ui.QuotesDbHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;
import video.downloader.freevideodownloader.captions.Model.ModelCaption;

public class Activity_Home_Caption extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Static, so every instance of this activity shares it and it outlives activity recreation;
     * this class only declares it.
     */
    public static ArrayList<ModelCaption.Data> captions = new ArrayList<>();
    public CategoryAdapter adapter;

    public RecyclerView recyclerView;


    /**
     * Returns the package's versionCode, or 0 if the package manager cannot find this package.
     */
    public final int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Anchors the popup to the tapped view and inflates the same menu_main used by the options
        // menu; item clicks come back to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_caption_home);
        // Creates the shared holder only the first time, so later screens reuse the same instance.
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        // Mode 0 is MODE_PRIVATE. The same "version" file also supplies the pref_* quote values
        // read in the menu handlers.
        SharedPreferences sharedPreferences = getSharedPreferences("version", 0);
        getVersionCode();
        sharedPreferences.getInt("pref_version", 0);
        // Overwrites pref_version with the current version code; apply() writes to disk
        // asynchronously.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("pref_version", getVersionCode());
        edit.apply();
        new QuotesDbHelper(this);
        // The progress view is made visible before the request is enqueued, so it shows while the
        // response is pending.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // A fresh Retrofit instance is built against mCaptionAPI with the Gson converter, so the
        // response is parsed into ModelCaption. enqueue() returns at once, and the callback
        // receives the result or the failure later.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(APIInterFace.mCaptionAPI);
        GsonConverterFactory factory = GsonConverterFactory.create();
        builder.addConverterFactory(factory);
        builder.build().create(APIInterFace.class).GetCaption("YOUR_AUTHORIZATION_KEY").enqueue(new QuoteCategoryCallback(this));
        findViewById(R.id.ivMenu).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        // Html.fromHtml colours only the word "Quotes" red.
        textView.setText(Html.fromHtml("Life <font color='#EE0000'>Quotes</font>"));
        findViewById(R.id.back).setOnClickListener(new HomeBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any item other than action_day_quote opens the Favourites list with CategoryID "0". For
        // quote of the day, each extra falls back to a default when the preference is unset;
        // before any quote is stored, for example, "quote" is "No quote for the Day" and the other
        // values are "no_quote".
        if (menuItem.getItemId() == R.id.action_day_quote) {
            SharedPreferences sharedPreferences = getSharedPreferences("version", 0);
            Intent intent = new Intent(this, Activity_ImageSet_Caption.class);
            intent.putExtra("category_id", sharedPreferences.getString("pref_category_id", "no_quote"));
            intent.putExtra("category_name", "Quote of the Day");
            intent.putExtra("id", sharedPreferences.getString("pref_quote_id", "no_quote"));
            intent.putExtra("quote", sharedPreferences.getString("pref_quote", "No quote for the Day"));
            intent.putExtra("liked", sharedPreferences.getString("pref_liked", "no_quote"));
            intent.putExtra("utp", sharedPreferences.getString("pref_utp", "no_quote"));
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(this, Activity_List_Caption.class);
            intent2.putExtra("CategoryName", "Favourites");
            intent2.putExtra("CategoryID", "0");
            startActivity(intent2);
        }
        return false;
    }

    /**
     * Same routing as onMenuItemClick, except that both branches also increment
     * AppUtils.adClickCount. Any other item id, such as a home button, also opens Favourites and
     * counts; two selections, for example, raise the counter by 2.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_day_quote) {
            AppUtils.adClickCount++;
            SharedPreferences sharedPreferences = getSharedPreferences("version", 0);
            Intent intent = new Intent(this, Activity_ImageSet_Caption.class);
            intent.putExtra("category_id", sharedPreferences.getString("pref_category_id", "no_quote"));
            intent.putExtra("category_name", "Quote of the Day");
            intent.putExtra("id", sharedPreferences.getString("pref_quote_id", "no_quote"));
            intent.putExtra("quote", sharedPreferences.getString("pref_quote", "No quote for the Day"));
            intent.putExtra("liked", sharedPreferences.getString("pref_liked", "no_quote"));
            intent.putExtra("utp", sharedPreferences.getString("pref_utp", "no_quote"));
            startActivity(intent);
        } else {
            AppUtils.adClickCount++;
            Intent intent2 = new Intent(this, Activity_List_Caption.class);
            intent2.putExtra("CategoryName", "Favourites");
            intent2.putExtra("CategoryID", "0");
            startActivity(intent2);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, an empty result array (which Android delivers when the request is
        // cancelled) closes the screen; a first result of 0 equals
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1) {
            if (grantResults.length <= 0) {
                finish();
            } else if (grantResults[0] == 0) {
                int secondGrantResult = grantResults[1];
            }
        }
    }
}
