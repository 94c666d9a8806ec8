/*
 * Decrypts hex-encoded ciphertext with a fixed key and IV whose bytes, along with the algorithm
 * and transformation names, come from Base64 constants decoded in the constructor. decrypt
 * re-inits the one shared cipher on every call, turns hex pairs into bytes, runs doFinal and then
 * shortens the result. Failures inside the try come back as an Exception whose message starts with
 * "[decrypt] ". Since init mutates the shared cipher, calls on one instance should not overlap.
 */
package app.ui.dialog;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    public Cipher cipher;
    public final String ivString;
    public final IvParameterSpec ivSpec;
    public final String keyString;
    public final SecretKeySpec keySpec;

    public Decryptor() {
        this.keyString = new String(Base64.decode("cDF0MzQkNjc4ZWFiQGRlZg", 0));
        this.ivString = new String(Base64.decode("ZmVkQGJhZTg3NiQ0M3QxcA", 0));
        // getBytes uses the platform default charset, so key and IV bytes depend on it.
        this.ivSpec = new IvParameterSpec(this.ivString.getBytes());
        this.keySpec = new SecretKeySpec(this.keyString.getBytes(), new String(Base64.decode("QUVT", 0)));
        try {
            // If the transformation is unavailable, the error is only printed and cipher stays
            // null, so decrypt later fails at init with a wrapped NullPointerException.
            this.cipher = Cipher.getInstance(new String(Base64.decode("QUVTL0NCQy9Ob1BhZGRpbmc", 0)));
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        } catch (NoSuchPaddingException e3) {
            e3.printStackTrace();
        }
    }

    public byte[] decrypt(String hex) throws Exception {
        if (hex == null || hex.length() == 0) {
            // Thrown outside the try, so this message has no "[decrypt] " prefix.
            throw new Exception("Empty string");
        }
        try {
            // Re-initialising each call resets the cipher, so every decrypt starts fresh with the
            // same IV.
            this.cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
            // hex string to bytes
            byte[] encrypted;
            if (hex.length() < 2) {
                encrypted = null;
            } else {
                // An odd-length string drops its last character; "0a1" yields the single byte
                // 0x0a.
                int length = hex.length() / 2;
                encrypted = new byte[length];
                for (int i = 0; i < length; i++) {
                    int offset = i * 2;
                    // A non-hex pair throws NumberFormatException, which the catch below wraps.
                    encrypted[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
                }
            }
            byte[] decrypted = this.cipher.doFinal(encrypted);
            if (decrypted.length <= 0) {
                return decrypted;
            }
            // cuts as many bytes from the end as there are zero bytes in the result
            int zeroCount = 0;
            for (int i = decrypted.length - 1; i >= 0; i--) {
                if (decrypted[i] == 0) {
                    zeroCount++;
                }
            }
            if (zeroCount <= 0) {
                return decrypted;
            }
            byte[] trimmed = new byte[decrypted.length - zeroCount];
            System.arraycopy(decrypted, 0, trimmed, 0, decrypted.length - zeroCount);
            return trimmed;
        } catch (Exception e) {
            throw new Exception(new StringBuilder("[decrypt] ").append(e.getMessage()).toString());
        }
    }
}
