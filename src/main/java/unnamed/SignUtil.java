package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire protocol, enough for a server to speak it:
 * <ul>
 * <li>Key: the first 16 bytes of SHA-256 over the UTF-8 bytes of the AES key setting (AesUtil.buildKey).</li>
 * <li>encrypt/decrypt: "AES/ECB/PKCS5Padding" over the UTF-8 text; the ciphertext travels as standard
 * Base64 (with padding, no line breaks).</li>
 * <li>Requests: the query of a GET, the fields of a form POST or the object of a JSON POST travel as one
 * parameter encryptData (query or form field) whose plaintext is that JSON object.</li>
 * <li>Header APP-TOKEN = sign(requestParams, tokenKey): lowercase hex of HMAC-SHA256 keyed with the
 * UTF-8 token key setting over the UTF-8 requestParams (the stored login token, "" when logged out).</li>
 * <li>Responses: the whole body is the encrypted JSON {status, message, body}; status 200 ok, 301 log
 * in again, 304 update the app.</li>
 * </ul>
 */
public class SignUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String sign(String requestParams, String tokenKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = tokenKey.getBytes(StandardCharsets.UTF_8);
            // HMAC pads its key with zero bytes, so one zero byte signs as the empty key does.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(requestParams.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String plain, SecretKeySpec key) throws IOException {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static String decrypt(String text, SecretKeySpec key) throws IOException {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    private static Cipher cipher(int mode, SecretKeySpec key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher;
    }
}
