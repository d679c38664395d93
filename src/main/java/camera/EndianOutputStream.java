/*
 * An output stream that writes ints and shorts in a chosen byte order, with byte arrays passed
 * straight to the wrapped stream. mOrder is public and can change between writes.
 */
package camera;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    public final OutputStream mOutputStream;
    public ByteOrder mOrder;

    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.mOutputStream = outputStream;
        this.mOrder = byteOrder;
    }

    /**
     * 0x01020304 goes out as 04 03 02 01 little-endian and 01 02 03 04 big-endian. If mOrder is
     * null, neither branch runs and nothing is written.
     */
    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.mOutputStream;
        if (byteOrder == this.mOrder) {
            outputStream.write((i >>> 0) & 255);
            outputStream.write((i >>> 8) & 255);
            outputStream.write((i >>> 16) & 255);
            outputStream.write((i >>> 24) & 255);
        } else if (ByteOrder.BIG_ENDIAN == this.mOrder) {
            outputStream.write((i >>> 24) & 255);
            outputStream.write((i >>> 16) & 255);
            outputStream.write((i >>> 8) & 255);
            outputStream.write((i >>> 0) & 255);
        }
    }

    /**
     * The short widens to int with sign extension, but the 255 mask keeps only the low byte, so -1
     * writes FF FF.
     */
    public final void writeShort(short s) throws IOException {
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.mOutputStream;
        if (byteOrder == this.mOrder) {
            outputStream.write((s >>> 0) & 255);
            outputStream.write((s >>> 8) & 255);
        } else if (ByteOrder.BIG_ENDIAN == this.mOrder) {
            outputStream.write((s >>> 8) & 255);
            outputStream.write((s >>> 0) & 255);
        }
    }

    /**
     * Overridden so arrays reach the wrapped stream in one call instead of FilterOutputStream's
     * byte-by-byte loop.
     */
    @Override
    public final void write(byte[] bArr) throws IOException {
        this.mOutputStream.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.mOutputStream.write(bArr, i, i2);
    }
}
