// Stand-in for the device's external-storage documents provider and its primary volume (/storage/emulated/0), which Robolectric lacks.
package standin;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Serves the primary volume's real folders as document trees, as the device's provider does:
 * document id "primary:&lt;path under the volume&gt;", children with document_id, _display_name and
 * last_modified, documents opened for reading or writing. {@link #install} registers it and the
 * primary volume; {@link #statusesFolder} makes the WhatsApp statuses folder on this machine.
 */
public class ExternalStorageProvider extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final File PRIMARY = new File("/storage/emulated/0");
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};
    /** The topmost folders this JVM created, removed again by {@link #removeCreated}. */
    private static final List<Path> CREATED = new ArrayList<>();

    /** Registers the provider and the primary emulated volume for the running test. */
    public static void install() {
        MediaStoreProvider.install();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
        Robolectric.buildContentProvider(ResolverTransport.class).create(AUTHORITY);
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0", PRIMARY, "Internal shared storage",
                Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
    }

    /**
     * Makes /storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses (empty). The
     * device's shared storage ignores letter case, so the spellings "Android/Media" and
     * "com.whatsapp/Whatsapp" reach the same folder there; links give them here.
     */
    public static File statusesFolder() throws IOException {
        Path media = PRIMARY.toPath().resolve("Android/media");
        Path statuses = media.resolve("com.whatsapp/WhatsApp/Media/.Statuses");
        Path top = statuses;
        while (!Files.exists(top.getParent())) top = top.getParent();
        if (!Files.exists(top)) CREATED.add(0, top);
        Files.createDirectories(statuses);
        alias(media.resolveSibling("Media"), "media");
        alias(media.resolve("com.whatsapp/Whatsapp"), "WhatsApp");
        try (Stream<Path> old = Files.list(statuses)) {
            for (Path p : (Iterable<Path>) old::iterator) Files.delete(p);
        }
        return statuses.toFile();
    }

    private static void alias(Path link, String target) throws IOException {
        if (!Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, Paths.get(target));
    }

    /** Deletes the folders {@link #statusesFolder} created (links are removed, not followed). */
    public static void removeCreated() throws IOException {
        for (Path top : CREATED) {
            if (!Files.exists(top, java.nio.file.LinkOption.NOFOLLOW_LINKS)) continue;
            try (Stream<Path> all = Files.walk(top)) {
                for (Path p : (Iterable<Path>) all.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        CREATED.clear();
    }

    private static ExternalStorageProvider current;

    @Override
    public boolean onCreate() {
        current = this;
        return true;
    }

    /**
     * Robolectric's resolver calls a provider's pre-O query form, which a DocumentsProvider refuses;
     * a device's resolver passes the Bundle form. Registered over the provider, this hands each
     * call on in the device's form.
     */
    public static class ResolverTransport extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return current.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return current.openFile(uri, mode);
        }

        @Override
        public String getType(Uri uri) {
            return current.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("insert");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("delete");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("update");
        }
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                : new String[]{Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
        cursor.newRow().add(Root.COLUMN_ROOT_ID, "primary").add(Root.COLUMN_DOCUMENT_ID, "primary:")
                .add(Root.COLUMN_TITLE, "Internal shared storage").add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_IS_CHILD);
        return cursor;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File file = file(documentId);
        if (!file.exists()) throw new FileNotFoundException(documentId);
        row(cursor, documentId, file);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File[] children = file(parentDocumentId).listFiles();
        if (children == null) throw new FileNotFoundException(parentDocumentId);
        String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
        for (File child : children) row(cursor, prefix + child.getName(), child);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/");
    }

    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:") || documentId.contains("..")) throw new FileNotFoundException(documentId);
        return new File(PRIMARY, documentId.substring("primary:".length()));
    }

    private static void row(MatrixCursor cursor, String documentId, File file) {
        String type = file.isDirectory() ? Document.MIME_TYPE_DIR : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified()).add(Document.COLUMN_MIME_TYPE, type)
                .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_FLAGS, 0);
    }
}
