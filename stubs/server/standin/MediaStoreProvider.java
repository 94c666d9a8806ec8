// Stand-in for the device's media provider (MediaStore, authority "media") over the primary volume, which Robolectric lacks.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Indexes the files of the primary volume (the app's Environment.getExternalStorageDirectory()) as
 * the device's media provider does: before each query the volume is scanned (new files get a row,
 * rows of removed files go; hidden folders are skipped), and the query runs in SQL over that index
 * with the caller's projection, selection and order. Collections: images/media, video/media,
 * audio/media, downloads (under Download/) and file, on volume "external" or "external_primary",
 * each with "/&lt;id&gt;" for one row. An insert makes the row and the empty file
 * RELATIVE_PATH/DISPLAY_NAME (the MIME type's extension added, " (n)" when taken); rows with
 * IS_PENDING 1 are left out of queries until updated. {@link #install} registers it.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaColumns.DATA, MediaColumns.DISPLAY_NAME, MediaColumns.RELATIVE_PATH,
            MediaColumns.MIME_TYPE, MediaColumns.SIZE, MediaColumns.DATE_ADDED, MediaColumns.DATE_MODIFIED,
            MediaColumns.DATE_TAKEN, MediaColumns.WIDTH, MediaColumns.HEIGHT, MediaColumns.ORIENTATION,
            MediaColumns.BUCKET_ID, MediaColumns.BUCKET_DISPLAY_NAME, MediaColumns.IS_PENDING,
            MediaStore.Files.FileColumns.MEDIA_TYPE};
    private SQLiteDatabase index;

    /** Registers the provider under authority "media" for the running test. */
    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
    }

    @Override
    public boolean onCreate() {
        index = SQLiteDatabase.create(null);
        StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) columns.append(", ").append(column).append(column.equals(MediaColumns.DATA)
                || column.endsWith("name") || column.endsWith("path") || column.equals(MediaColumns.MIME_TYPE) ? " TEXT" : " INTEGER");
        index.execSQL("CREATE TABLE files (" + columns + ")");
        return true;
    }

    private static File primary() {
        return Environment.getExternalStorageDirectory();
    }

    /** What a collection of the URI holds, as a condition on the index. */
    private static String collection(Uri uri) {
        List<String> path = uri.getPathSegments();
        // Only the external and external_primary volumes are known in this stub, and any other
        // volume throws; the device's provider also answers for the internal volume and other
        // attached volumes.
        if (path.size() < 2 || !path.get(0).equals(MediaStore.VOLUME_EXTERNAL) && !path.get(0).equals(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        switch (path.get(1)) {
            case "images": return "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video": return "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio": return "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            case "downloads": return "relative_path LIKE '" + Environment.DIRECTORY_DOWNLOADS + "/%'";
            case "file": return "1";
            default: throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /** The row id the URI names, or -1 for a whole collection. */
    private static long id(Uri uri) {
        List<String> path = uri.getPathSegments();
        String last = path.get(path.size() - 1);
        return path.size() > 2 && last.matches("[0-9]+") ? Long.parseLong(last) : -1;
    }

    private SQLiteQueryBuilder builder(Uri uri) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        builder.appendWhere(collection(uri));
        long id = id(uri);
        if (id >= 0) builder.appendWhere(" AND _id=" + id);
        return builder;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The whole volume is rescanned on every query in this stub, so a new file shows up at
        // once, unlike the device's provider, which keeps its index from the media scanner and
        // file change events.
        scan();
        SQLiteQueryBuilder builder = builder(uri);
        builder.appendWhere(" AND is_pending=0");
        return builder.query(index, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String kind = uri.getPathSegments().get(1);
        String mime = values.getAsString(MediaColumns.MIME_TYPE);
        String top = kind.equals("images") ? Environment.DIRECTORY_PICTURES : kind.equals("video") ? Environment.DIRECTORY_MOVIES
                : kind.equals("audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS;
        String relative = values.containsKey(MediaColumns.RELATIVE_PATH) ? values.getAsString(MediaColumns.RELATIVE_PATH) : top + "/";
        if (!relative.endsWith("/")) relative += "/";
        // Each collection allows only one primary folder in this stub, whereas the device's
        // provider also accepts others, for example DCIM for images and video.
        if (!kind.equals("file") && !relative.startsWith(top + "/")) {
            throw new IllegalArgumentException("Primary directory " + relative.split("/")[0] + " not allowed for " + uri + "; allowed directories are [" + top + "]");
        }
        String name = values.containsKey(MediaColumns.DISPLAY_NAME) ? values.getAsString(MediaColumns.DISPLAY_NAME) : String.valueOf(System.currentTimeMillis());
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension != null && MimeTypeMap.getFileExtensionFromUrl(name).isEmpty()) name += "." + extension;
        File folder = new File(primary(), relative);
        File file = new File(folder, name);
        int dot = name.lastIndexOf('.');
        for (int n = 1; file.exists(); n++) {
            file = new File(folder, dot < 0 ? name + " (" + n + ")" : name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        try {
            Files.createDirectories(folder.toPath());
            Files.createFile(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create " + file, e);
        }
        ContentValues row = describe(file);
        for (String column : COLUMNS) {
            if (values.containsKey(column) && !row.containsKey(column)) row.put(column, values.getAsString(column));
        }
        if (mime != null) row.put(MediaColumns.MIME_TYPE, mime);
        if (values.containsKey(MediaColumns.IS_PENDING)) row.put(MediaColumns.IS_PENDING, values.getAsInteger(MediaColumns.IS_PENDING));
        long id = index.insert("files", null, row);
        Uri base = id(uri) >= 0 ? uri.buildUpon().path(uri.getPath().substring(0, uri.getPath().lastIndexOf('/'))).build() : uri;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues();
        for (String column : COLUMNS) {
            if (values.containsKey(column)) row.put(column, values.getAsString(column));
        }
        int count = 0;
        try (Cursor rows = builder(uri).query(index, new String[]{"_id", MediaColumns.DATA}, selection, selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                ContentValues now = describe(new File(rows.getString(1)));
                now.remove(MediaColumns.DATE_ADDED);
                now.remove(MediaColumns.MIME_TYPE);
                now.putAll(row);
                count += index.update("files", now, "_id=?", new String[]{rows.getString(0)});
            }
        }
        return count;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor rows = builder(uri).query(index, new String[]{"_id", MediaColumns.DATA}, selection, selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(1)).delete();
                count += index.delete("files", "_id=?", new String[]{rows.getString(0)});
            }
        }
        return count;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = builder(uri).query(index, new String[]{MediaColumns.DATA}, null, null, null, null, null)) {
            if (id(uri) < 0 || !row.moveToFirst()) throw new FileNotFoundException("No item at " + uri);
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public synchronized String getType(Uri uri) {
        try (Cursor row = builder(uri).query(index, new String[]{MediaColumns.MIME_TYPE}, null, null, null, null, null)) {
            // A collection URI gives null here, unlike the device's provider, which answers a
            // directory MIME type for it.
            return id(uri) >= 0 && row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** Brings the index in line with the volume: rows for new files, none for removed ones (pending rows stay). */
    private void scan() {
        try (Cursor rows = index.query("files", new String[]{"_id", MediaColumns.DATA, MediaColumns.IS_PENDING}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (rows.getInt(2) == 0 && !new File(rows.getString(1)).isFile()) index.delete("files", "_id=?", new String[]{rows.getString(0)});
            }
        }
        Path root = primary().toPath();
        if (!Files.isDirectory(root)) return;
        List<Path> files;
        try (Stream<Path> all = Files.walk(root)) {
            // Only dot-named files and folders are skipped here; the device's scanner also leaves
            // out folders that hold a .nomedia file.
            files = all.filter(Files::isRegularFile).filter(p -> !root.relativize(p).toString().matches("(.*/)?\\..*")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Path p : files) {
            try (Cursor known = index.query("files", new String[]{"_id"}, MediaColumns.DATA + "=?", new String[]{p.toString()}, null, null, null)) {
                if (!known.moveToFirst()) index.insert("files", null, describe(p.toFile()));
            }
        }
    }

    /** The columns a file gives by itself: path, names, type, size and times. */
    private static ContentValues describe(File file) {
        ContentValues row = new ContentValues();
        String relative = primary().toPath().relativize(file.getParentFile().toPath()) + "/";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT));
        row.put(MediaColumns.DATA, file.getPath());
        row.put(MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaColumns.RELATIVE_PATH, relative.equals("/") ? "" : relative);
        row.put(MediaColumns.MIME_TYPE, mime);
        row.put(MediaColumns.SIZE, file.length());
        row.put(MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        row.put(MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(MediaColumns.DATE_TAKEN, file.lastModified());
        // Width and height stay unset, orientation is always 0 and DATE_TAKEN is the modification
        // time, whereas the device's provider reads these from the file's metadata, such as EXIF
        // for images.
        row.put(MediaColumns.ORIENTATION, 0);
        row.put(MediaColumns.BUCKET_ID, file.getParent().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaColumns.IS_PENDING, 0);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mime == null ? MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                : mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        return row;
    }
}
