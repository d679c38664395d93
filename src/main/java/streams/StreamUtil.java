package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {
    /** Lee todo el contenido del [InputStream] devolviendo un byte[]. */
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at end of stream, so a zero-length read just loops again. Any
        // IOException passes to the caller, and the bytes read so far are dropped.
        while ((len = input.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Lee exactamente [length] bytes (o el maximo posible) al inicio de [buffer].
     * Devuelve el numero real de bytes leidos.
     */
    public static int readFully(InputStream input, byte[] buffer, int length) throws IOException {
        int totalRead = 0;
        while (totalRead < length) {
            // Each read may return fewer bytes than asked, so the offset and the remaining count
            // both move by what actually arrived.
            int read = input.read(buffer, 0 + totalRead, length - totalRead);
            if (read < 0) {
                // If the stream ends early, the count returned is less than length and the rest of
                // buffer is left untouched.
                break;
            }
            totalRead += read;
        }
        return totalRead;
    }
}
