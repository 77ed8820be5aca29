package com.ch.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Triple-DES (CBC, PKCS5 padding) of share codes, as Base64 text. */
public class DES3 {

    /** The app's share-code key (24 bytes) and IV (8 bytes); the real values are not in the sources. */
    private static final String SECRET_KEY = "YOUR_DES3_SECRET_KEY_24B";
    private static final String IV = "YOUR_IV8";
    private static final String ENCODING = "UTF-8";

    private DES3() {
    }

    /** The text encrypted and Base64-encoded (no line breaks). */
    public static String encode(String plainText) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(ENCODING)), Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING)));
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(IV.getBytes(ENCODING)));
        return cipher;
    }
}
