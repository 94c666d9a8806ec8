/*
 * Builds a two-page pager screen: a download fragment at index 0 and a saved-files fragment at
 * index 1, both held in the FragmentTabAdapter defined by Activity_Whatsapp. Two text tabs move
 * the pager through their click listeners. A page-change listener holding this activity reacts
 * when the user swipes between pages. The back and open-app buttons each get their own listener,
 * and every listener receives this activity.
 */
package video.downloader.freevideodownloader.twitter_module.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.twitter.BackPressClickListener;
import app.twitter.FirstTabClickListener;
import app.twitter.OpenTwitterAppClickListener;
import app.twitter.SecondTabClickListener;
import app.twitter.TabPageChangeListener;
import app.twitter.TwitterDownloadFragment;
import app.twitter.TwitterSavedFragment;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;

/**
 * The Twitter screen: page 0 downloads a tweet's media by link, page 1 shows the saved files. A
 * text shared into this screen reaches the download page through getIntent().
 */
public class Twitter_Activity extends AppCompatActivity {
    public ViewPager twitterPosts;
    public TextView downloadButton;
    public TextView storageButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_twitter);
        this.twitterPosts = findViewById(R.id.twitterPosts);
        this.downloadButton = findViewById(R.id.downloadTab);
        this.storageButton = findViewById(R.id.storageTab);
        // fragments and titles are parallel lists: every add to one must be matched by an add to
        // the other at the same index. Here that makes page 0 the download page titled
        // twitter_download and page 1 the saved page.
        Activity_Whatsapp.FragmentTabAdapter adapter = new Activity_Whatsapp.FragmentTabAdapter(getSupportFragmentManager());
        adapter.fragments.add(new TwitterDownloadFragment());
        adapter.titles.add(getString(R.string.twitter_download));
        adapter.fragments.add(new TwitterSavedFragment());
        adapter.titles.add(getString(R.string.saved));
        this.twitterPosts.setAdapter(adapter);
        // Registered after setAdapter, so the listener only sees changes between the two pages
        // already in place.
        this.twitterPosts.addOnPageChangeListener(new TabPageChangeListener(this));
        this.downloadButton.setOnClickListener(new FirstTabClickListener(this));
        this.storageButton.setOnClickListener(new SecondTabClickListener(this));
        findViewById(R.id.imBack).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.openTwitter).setOnClickListener(new OpenTwitterAppClickListener(this));
    }
}
