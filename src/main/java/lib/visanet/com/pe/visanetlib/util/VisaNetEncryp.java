/*
 * AES helpers whose keys and IVs arrive as hex text: decodeHexString turns them into bytes through
 * hexToByte and toDigit, and encrypt and decrypt feed those bytes to a Cipher. Ciphertext moves as
 * Base64 with no line breaks. Encryption always uses AES/CBC/PKCS5Padding. Decryption uses the
 * transformation returned by VisaNetUtil.getProperty(context, "cipher_decrypt"), so the two only
 * pair up when that property names the same mode. Both return null and log instead of throwing
 * when anything fails.
 */
package lib.visanet.com.pe.visanetlib.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VisaNetEncryp {


    private static final String TAG = "VisaNetEncryp";

    private VisaNetEncryp() {
        //Do nothing
    }

    //Decodifica valores hexadecimales
    public static byte[] decodeHexString(String key) {
        // Two hex characters make one byte, so an odd length is rejected; for example "0a1b" gives
        // the two bytes 10 and 27.
        if (key.length() % 2 == 1) {
            throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
        }

        byte[] bytes = new byte[key.length() / 2];
        for (int i = 0; i < key.length(); i += 2) {
            bytes[i / 2] = hexToByte(key.substring(i, i + 2));
        }
        return bytes;
    }

    //Decripta en base a keys
    public static String decrypt(Context context, String key, String iv,
                                 String encrypted) {
        try {
            byte[] rawIV = decodeHexString(iv);
            byte[] rawKey = decodeHexString(key);
            IvParameterSpec ivSpec = new IvParameterSpec(rawIV);

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher c = Cipher.getInstance(
                    VisaNetUtil.getProperty(context, "cipher_decrypt"));

            c.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // The input must be Base64 of the raw ciphertext; bad Base64, a wrong key or a padding
            // mismatch throws, and the catch turns that into null.
            byte[] encryptedValue64 = Base64.decode(encrypted, Base64.NO_WRAP);
            byte[] decryptedByteValue = c.doFinal(encryptedValue64);
            // The bytes are turned into text with the platform default charset, the same one
            // getBytes() uses in encrypt.
            String decryptedValue = new String(decryptedByteValue);

            return decryptedValue;
        } catch (Exception e) {
            Log.i(TAG, "Error while decrypting: " + e.toString());
            return null;
        }
    }

    //Encripta en base a keys
    public static String encrypt( String key, String iv,
                                 String cleartext) {
        try {

            byte[] rawIV = decodeHexString(iv);
            // AES needs a 16, 24 or 32 byte key (32, 48 or 64 hex characters) and CBC needs a 16
            // byte IV; any other size fails in init and ends in the catch.
            byte[] rawKey = decodeHexString(key);
            IvParameterSpec ivSpec = new IvParameterSpec(rawIV);

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

            c.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] encryptedValue = c.doFinal(cleartext.getBytes());
            String encryptedValue64 = Base64.encodeToString(encryptedValue, Base64.NO_WRAP);

            return encryptedValue64;
        } catch (Exception e) {
            Log.e(TAG, "encrypt: ",e );
            return null;
        }
    }

    //Convierte Hexadecimal a Bytes
    public static byte hexToByte(String hexString) {
        int firstDigit = toDigit(hexString.charAt(0));
        int secondDigit = toDigit(hexString.charAt(1));
        // Only the first two characters are read. For example "4f": 4 shifted left by 4 is 64,
        // plus 15 gives 79; values above 127 wrap to negative bytes, so "ff" gives -1.
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    //Digito
    private static int toDigit(char hexChar) {
        // Character.digit accepts upper and lower case hex and returns -1 for anything else, which
        // is turned into an exception.
        int digit = Character.digit(hexChar, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Invalid Hexadecimal Character: " + hexChar);
        }
        return digit;
    }

}
