package app.media.actions;

public final class DownloadProgressListener implements d.f.d_2 {
    public final StoryAdapter adapter;

    @Override // d.f.d_2
    public final void a(d.f.g_2 progressEvent) {
        StoryAdapter adapter = this.adapter;
        // Integer percentage, e.g. n=250 and o=1000 give 25. Multiplying first keeps small ratios
        // from truncating to 0.
        long percent = progressEvent.n * 100L / progressEvent.o;
        adapter.progressDialog.setMessage("Downloading..." + percent + "%");
    }

    public DownloadProgressListener(StoryAdapter storyAdapter) {
        this.adapter = storyAdapter;
    }
}
