/*
 * Stateless static helpers used across the app: Base64 strings become bitmaps, timestamps and
 * amounts become display text, views and bitmaps become PNG files exposed through a URI, and a
 * device descriptor is built from a persisted random id plus build and network data. No method
 * calls another or keeps state here; buildDeviceInfo alone reads and writes the session
 * preferences. Most failures are logged and turned into a null result or a placeholder string
 * rather than thrown.
 */
package alert.render;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import app.ui.clicks.BaseActivity;

import session.SessionStore;

import logging.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public final class EcarUtil {

    public static Bitmap base64ToBitmap(String base64String){
        Bitmap img = null;
        try {
            // A null input throws here and is caught, giving null; bytes that are not a decodable
            // image make decodeByteArray return null without throwing.
            byte[] imageBytes = Base64.decode(base64String.getBytes(), Base64.DEFAULT);
            img = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }catch (Exception e){
            Log.e("EcarUtil","base64ToBitmap: ",e);
        }
        return img;
    }

    public static Bitmap decodeBase64Image(String base64Image) {
        int i = 1;
        if (base64Image == null || base64Image.isEmpty()) {
            AppLogger.logger.warn("base64ToBitmap: Input Base64 string is null or empty");
            return null;
        }else {
            try {
                // Index 1 takes the text between the first comma and any second one, so a value
                // with a header before the payload decodes; input with no comma throws an index
                // exception, which is caught below and yields null.
                String encodedString = base64Image.split(",")[i];
                byte[] decodedBytes = Base64.decode(encodedString.getBytes(), 0);
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (Exception e) {
                AppLogger.logger.error(e);
                return null;
            }
        }
    }

    public static float getDensityScale(){
        // Divides 300 by the density factor (dpi over the 160 baseline) and rounds; for example
        // 480 dpi gives a factor of 3, so 300 / 3 = 100, while 420 dpi gives 2.625, so about
        // 114.29, rounded to 114.
        int rounded = Math.round((float)300 / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / (float)160));
        return (float)rounded;
    }

    public static String bearerToken(String token) {
        return "Bearer " + token;
    }

    public static String formatAmount(double number) {
        // Locale.ENGLISH fixes comma grouping and a dot decimal whatever the device locale, with
        // two places, so 1234567.891 becomes 1,234,567.89.
        return String.format(Locale.ENGLISH,  "%,."+2+"f", number, 2);
    }

    /**
     * Parses to the second with no zone suffix. Input that does not match, or none, yields the
     * placeholder text instead of an exception.
     */
    public static String formatIsoDate(String isoDate) {
        // Both formats use the default locale and time zone, so the parsed instant is only re-laid
        // out, not shifted; parse reads from the start and need not consume the whole string.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formattedDate = "Error de fecha";
        try {
            Date date = originalFormat.parse(isoDate);
            formattedDate = targetFormat.format(date);
        } catch (ParseException | NullPointerException e) {
            // An alert sent without a date (null) shows the placeholder too.
            Log.e("EcarUtil","formatDate: ",e);
        }
        return formattedDate;
    }

    public static String formatCompactDate(String compactDate) {
        // The two-digit year is placed by SimpleDateFormat within a century window around the
        // current time; unlike formatIsoDate, a null input is not caught and propagates as an
        // exception.
        DateFormat originalFormat = new SimpleDateFormat("yyMMddHHmmss");
        DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formattedDate = "Error de fecha";
        try {
            Date date = originalFormat.parse(compactDate);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            Log.e("EcarUtil","formatDate: ",e);
        }
        return formattedDate;
    }

    //Method to convert a view to a bitmap
    public static Bitmap viewToBitmap(View view){
        Drawable background = view.getBackground();
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null){
            // The background, or a plain gray fill when there is none, is painted first so
            // transparent parts of the view are not left empty in the image.
            background.draw(canvas);
        }else {
            canvas.drawColor(Color.GRAY);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static DeviceInfo buildDeviceInfo(SessionStore sessionStore) {
        String deviceId;
        // The id is generated once and stored through the shared editor; later calls read it back,
        // so it stays fixed until the preferences are cleared, and apply writes it asynchronously.
        if (SessionStore.preferences.getString("device_id", "").isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            SessionStore.editor.putString("device_id", deviceId);
            SessionStore.editor.apply();
        } else {
            deviceId = SessionStore.preferences.getString("device_id", "");
        }
        String deviceName = SessionStore.getAppName() + "-" + Build.BRAND;
        String deviceModel = Build.MODEL;

        String deviceOS = Build.VERSION.RELEASE; // Version of Android
        // This fixed value is kept when no interface has a qualifying address or enumeration
        // throws.
        String macAddress = "00:11:22:33:44"; // Begin value default
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            // Take the first non-loopback IPv4 address of any interface
            outer:
            while (nifs.hasMoreElements()) {
                NetworkInterface nif = nifs.nextElement();
                Enumeration<InetAddress> nifaddrs = nif.getInetAddresses();
                while (nifaddrs.hasMoreElements()) {
                    InetAddress nifaddr = nifaddrs.nextElement();
                    if (nifaddr.isLoopbackAddress() || !(nifaddr instanceof Inet4Address)) {
                        continue;
                    }
                    // The slot receives the textual IPv4 address, and the labelled break stops
                    // both loops at the first match.
                    macAddress = nifaddr.getHostAddress();
                    break outer;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Return an instance of DeviceInfo with the collected data
        return new DeviceInfo(deviceId, deviceName, deviceModel, deviceOS, macAddress);
    }
    public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
        Uri bmpUri = null;
        // A millisecond timestamp names each file, so every call writes a new image in the app's
        // external pictures directory and nothing here removes older ones.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ecar_image_" + System.currentTimeMillis() + ".png");
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bmpUri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the file URI is replaced by a FileProvider content URI; the
                // authority must match a provider declared for the app, otherwise getUriForFile
                // throws.
                bmpUri = FileProvider.getUriForFile(context, "com.centinel.ecar.provider", file);
            }
        } catch (FileNotFoundException e) {
            AppLogger.logger.errorWithMessage(e, "getLocalBitmapUri: ");
        }
        return bmpUri;
    }

    public static Uri saveBitmapToUri(BaseActivity activity, Bitmap finalBitmap, int imageQuality) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ecar_image_" + System.currentTimeMillis() + ".png");
        Uri uri = null;
        // Try-with-resources closes the stream on every path; an IOException from opening, writing
        // or flushing is logged and leaves the result null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores imageQuality.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, imageQuality, out);
            out.flush();
            uri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.centinel.ecar.provider", file);
            }
        } catch (IOException e) {
            AppLogger.logger.errorWithMessage(e, "Error saving bitmap to file");
        }
        return uri;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
