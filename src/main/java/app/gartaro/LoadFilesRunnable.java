package app.gartaro;

/**
 * Each run starts a new AlbumLoadTask for the album fragment.
 */
public final class LoadFilesRunnable implements Runnable {
    public final AlbumFragment adapter;

    @Override
    public final void run() {
        AlbumFragment adapter = this.adapter;
        adapter.new AlbumLoadTask().execute();
    }

    public LoadFilesRunnable(AlbumFragment adapter) {
        this.adapter = adapter;
    }
}
