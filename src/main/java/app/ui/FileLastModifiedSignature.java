/*
 * Glide cache key made of one long. updateDiskCacheKey feeds its 8 bytes into the digest, and
 * equals and hashCode use the same value, so memory-cache and disk-cache lookups agree on what
 * counts as the same key.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide signature over a file's last-modified time, so a file rewritten under the same name is
 * loaded anew instead of from the cache.
 */
public class FileLastModifiedSignature implements Key {
    public final long lastModified;

    public FileLastModifiedSignature(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ByteBuffer is big-endian by default, so a value of 1 adds seven zero bytes followed by
        // 0x01.
        messageDigest.update(ByteBuffer.allocate(8).putLong(lastModified).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileLastModifiedSignature && ((FileLastModifiedSignature) o).lastModified == lastModified;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(lastModified);
    }
}
