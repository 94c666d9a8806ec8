package app.gartaro;

/**
 * Each run starts a new AlbumLoadTask for the album fragment.
 */
public final class LoadFilesRunnable implements Runnable {
    public final AlbumFragment fragment;

    @Override
    public final void run() {
        fragment.new AlbumLoadTask().execute();
    }

    public LoadFilesRunnable(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
