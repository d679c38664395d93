/*
 * Collects unrelated static helpers: host and IPv6 canonicalization, byte range checks, text span
 * styling, matrix conversion, walks over coordinate and node chains, a FIPS check, stream copying
 * and a coroutine starter, plus three one-line interface methods. parseIpv6Literal and its ipv4
 * helper feed canonicalizeHost. The four span helpers add their spans through applySpan, which
 * fixes one span flag for all of them.
 */
package app.update;

import a0.u_2;

import a9.m_2;

import android.graphics.Matrix;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import cf.o_2;

import cg.y_2;

import com.google.android.gms.internal.ads.a12;
import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.fn0;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.ow0;
import com.google.android.gms.internal.ads.p52;
import com.google.android.gms.internal.ads.u02;
import com.google.android.gms.internal.measurement.ma_2;

import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;

import l2.n_2;
import l2.s0_2;

import nf.p_2;

import of.x_2;

import sa.y1_2;

import t.o0_2;

import tasks.Task;

import x1.q_2;

import xf.l1_2;
import xf.s_2;

public class Utils implements fn0, wa.b_2, y1_2 {
    /**
     * Attribute IDs for a vector root element; when this array or one of the three below is used
     * with obtainStyledAttributes, each attribute's position in the array is its index in the
     * result.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] simplePathAttrs = {android.R.attr.name, android.R.attr.pathData};
    public static final kf0 defaultAdsFactory = new kf0(0);
    public static final Utils instance = new Utils();
    public static final ow0 defaultAdsProvider = new ow0(0);
    public static final Utils sharedInstance = new Utils();
    public static final Utils defaultInstance = new Utils();
    public static Applier applier;

    /**
     * Sneaky throw: the unchecked cast to T lets a checked Throwable escape without being declared
     * or wrapped, and the RuntimeException return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mode 1 returns the negation of p52.a(). Any other mode returns true when p52.a() is false;
     * when it is true, the result is whether Conscrypt reports a FIPS BoringSSL build, looked up
     * by reflection.
     */
    public static boolean isFipsMode(int mode) {
        if (mode - 1 != 0) {
            if (!p52.a()) return true;
            Boolean conscryptIsBoringSsl;
            try {
                // Reflection keeps Conscrypt optional: a missing class or method, or any failed
                // invocation, lands in the catch and counts as false.
                conscryptIsBoringSsl = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
            } catch (Exception e) {
                p52.a.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                conscryptIsBoringSsl = false;
            }
            if (!conscryptIsBoringSsl) return false;
        } else if (p52.a()) {
            return false;
        }
        return true;
    }

    /**
     * Separators go only between items, never before the first or after the last, and an empty
     * iterable leaves builder unchanged. CharSequences are appended directly and other items
     * through toString, so a null item throws NullPointerException. Example: a, b, c with ", "
     * gives "a, b, c".
     */
    public static final void joinTo(StringBuilder builder, Iterable items, String separator) {
        Iterator iterator = items.iterator();
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(separator);
                    Object next = iterator.next();
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException; the Appendable cast only forces
            // this catch, so reaching it counts as impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * Adds entry.d() only when it is neither null nor empty, as TextUtils.isEmpty decides.
     */
    public static void addNonEmptyString(ArrayList list, lm entry) {
        String str = (String) entry.d();
        if (!TextUtils.isEmpty(str)) list.add(str);
    }

    /**
     * Starts at the J link of owner.l() and returns null at once when that node is null or its H
     * flags share no bit with mask. It then walks J links, stopping at the first node whose G
     * flags have bit 2 set and otherwise returning the first node whose G flags share a bit with
     * mask. Because the bit-2 test comes first, a node carrying bit 2 is never returned, even when
     * mask contains 2. Example: mask 4 over G flags 1 then 4 returns the second node.
     */
    public static final s1.h.c_2 findMatchingNode(l2.g_2 owner, int mask) {
        s1.h.c_2 current = owner.l().J;
        if (current == null || (current.H & mask) == 0) return null;
        while (current != null) {
            int currentMask = current.G;
            if ((currentMask & 2) != 0) break;
            if ((currentMask & mask) != 0) return current;
            current = current.J;
        }
        return null;
    }

    /**
     * Compares byteCount bytes of inputA from offsetA with inputB from offsetB and returns false
     * on the first difference. Only the arrays' own bounds are checked, so an out-of-range offset
     * throws ArrayIndexOutOfBoundsException, and a byteCount of zero or less returns true.
     */
    public static final boolean regionMatches(int offsetA, byte[] inputA, int offsetB, byte[] inputB, int byteCount) {
        of.j_2.f(inputA, "a");
        of.j_2.f(inputB, "b");
        for (int index = 0; index < byteCount; ++index) {
            if (inputA[index + offsetA] != inputB[index + offsetB]) return false;
        }
        return true;
    }

    /**
     * Rounds up before a.a_2.j converts to int, so 2.1f becomes 3.0f first.
     */
    public static final int ceilToInt(float f) {
        return a.a_2.j((float) Math.ceil(f));
    }

    /**
     * With parent coordinates the bounds come from the parent's N0 with flag true. Otherwise the
     * rectangle starts at the origin, its width is the high 32 bits of H and its height is
     * d3.g_2.a(H).
     */
    public static final w1.d_2 getBoundsOfNode(n_2 node) {
        of.j_2.f(node, "<this>");
        s0_2 parentCoordinates = node.E0();
        return parentCoordinates != null ? parentCoordinates.N0(node, true) : new w1.d_2(0.0f, 0.0f, (int) (node.H >> 32), d3.g_2.a(node.H));
    }

    /**
     * The root from getRootCoordinates computes these coordinates' bounds through N0 with flag
     * true.
     */
    public static final w1.d_2 getRootBounds(s0_2 coordinates) {
        of.j_2.f(coordinates, "<this>");
        return ((s0_2) getRootCoordinates(coordinates)).N0(coordinates, true);
    }

    /**
     * Climbs E0 parents to the topmost coordinates, then follows N links from there to the last
     * one. That last one is cast to j2.j_2, so any other type throws ClassCastException.
     */
    public static final j2.j_2 getRootCoordinates(s0_2 coordinates) {
        of.j_2.f(coordinates, "<this>");
        s0_2 currentCoordinates = coordinates;
        for (s0_2 parentCoordinates = coordinates.E0(); parentCoordinates != null; parentCoordinates = parentCoordinates.E0()) {
            currentCoordinates = parentCoordinates;
        }
        for (s0_2 wrapped = currentCoordinates.N; wrapped != null; wrapped = wrapped.N) {
            currentCoordinates = wrapped;
        }
        return (j2.j_2) currentCoordinates;
    }

    /**
     * OR-ing offset and byteCount is negative if either one is, so one test rejects both. Writing
     * size - offset < byteCount avoids the overflow that offset + byteCount could hit. Example:
     * size 10, offset 8 and byteCount 3 throws, because 2 < 3.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Maps 0 to 8 onto 1 to 9; any other value, including 9 and negatives, gives 0.
     */
    public static final int toOneBasedOrZero(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }

    public static void failWithMessage(a12 future, String message) {
        u02.v(future, new x.e_2(message), g50.f);
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; a read of 0 bytes just loops again.
     * Neither stream is flushed or closed here, so the caller keeps both.
     */
    public static void copyStream(InputStream input, FileOutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
        }
    }

    public static u_2 createDelegate(u.a_2 source) {
        return new u_2(source);
    }

    /**
     * Parses host from start to limit as an IPv6 literal into 16 bytes, or returns null when it is
     * malformed. Groups of one to four hex digits are written left to right, with at most one "::"
     * and optionally a dotted IPv4 tail. After a "::" the bytes written later are shifted to the
     * end and the gap is filled with zeros. Exceptions, including checked ones from InetAddress,
     * propagate unwrapped through rethrow.
     */
    public static final InetAddress parseIpv6Literal(int start, int limit, String host) {
        try {
            byte[] address = new byte[16];
            int addressOffset = 0;
            int compressAddressOffset = -1;
            int groupOffset = -1;
            int end = start;
            while (end < limit) {
                // Sixteen bytes are already filled but input remains, so there are too many
                // groups.
                if (addressOffset == address.length) {
                    return null;
                }
                int afterColons = end + 2;
                if (afterColons <= limit && wf.i_2.z(host, end, "::", false)) {
                    // A second "::" would make the zero run ambiguous.
                    if (compressAddressOffset != -1) {
                        return null;
                    }
                    // "::" stands for at least one zero group, so two bytes are reserved before
                    // the point where compression begins is recorded.
                    addressOffset += 2;
                    // A trailing "::", as in "1::", leaves no group to read.
                    if (afterColons == limit) {
                        compressAddressOffset = addressOffset;
                        break;
                    }
                    compressAddressOffset = addressOffset;
                    groupOffset = afterColons;
                } else {
                    // After the first group, each group must follow a single ':'. A '.' instead
                    // means the last group read was really the first IPv4 octet, so ipv4 rewrites
                    // from two bytes back over that group, and the net gain is four bytes.
                    if (addressOffset != 0) {
                        if (!wf.i_2.z(host, end, ":", false)) {
                            if (!wf.i_2.z(host, end, ".", false) ||
                                    !ipv4(address, addressOffset - 2, host, groupOffset, limit))
                                return null;
                            addressOffset += 2;
                            break;
                        }
                        end++;
                    }
                    groupOffset = end;
                }
                // read one group of hex digits
                int groupValue = 0;
                // Hex digits accumulate until a character that is not hex (q gives -1) or until
                // limit; the length check then rejects an empty group or one such as "12345".
                for (end = groupOffset; end < limit; end++) {
                    int digit = gg.b_2.q(host.charAt(end));
                    if (digit == -1) {
                        break;
                    }
                    groupValue = (groupValue << 4) + digit;
                }
                int groupLength = end - groupOffset;
                if (groupLength != 0 && groupLength <= 4) {
                    int next = addressOffset + 1;
                    address[addressOffset] = (byte) ((groupValue >>> 8) & 0xFF);
                    addressOffset = next + 1;
                    address[next] = (byte) (groupValue & 0xFF);
                } else {
                    return null;
                }
            }
            // Example "1::2": bytes 0-1 hold 1, compression starts at 4, bytes 4-5 hold 2 and
            // addressOffset is 6. Those two bytes move to 14-15, and bytes 4 to 13 become zero.
            if (addressOffset != address.length) {
                // Fewer than 16 bytes with no "::" is an incomplete address.
                if (compressAddressOffset == -1) return null;
                groupOffset = addressOffset - compressAddressOffset;
                System.arraycopy(address, compressAddressOffset, address, address.length - groupOffset,
                        groupOffset);
                Arrays.fill(address, compressAddressOffset, compressAddressOffset + (address.length - addressOffset)
                        , (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // decodes a dotted IPv4 suffix into the last four bytes of the address
    private static boolean ipv4(byte[] address, int addressOffset, String host, int groupOffset, int limit) {
        int n;
        // Each pass reads one octet. The first starts at groupOffset and later ones must follow a
        // '.'. Success needs exactly four octets ending at limit.
        for (int i = addressOffset; ; i = n) {
            if (groupOffset < limit) {
                int j;
                // Refuses to write past the 16-byte array.
                if (i == address.length) return false;
                if (i == addressOffset) j = groupOffset;
                else {
                    if (host.charAt(groupOffset) != '.') return false;
                    j = groupOffset + 1;
                }
                n = 0;
                for (groupOffset = j; groupOffset < limit && of.j_2.h(host.charAt(groupOffset), 48) >= 0 && of.j_2.h(host.charAt(groupOffset), 57) <= 0; ++groupOffset) {
                    // A digit after a leading zero fails, so "01" is rejected while "0" alone is
                    // allowed; characters 48 to 57 are the ASCII digits, and values above 255 also
                    // fail.
                    if (n == 0 && j != groupOffset) return false;
                    n = n * 10 + host.charAt(groupOffset) - 48;
                    if (n > 255) return false;
                }
                // An empty octet, as in "1..2" or a trailing '.', fails.
                if (groupOffset - j == 0) return false;
                address[i] = (byte) n;
                n = i + 1;
            } else {
                // At the end of input, only exactly four octets succeed, so "1.2.3" returns false.
                if (i == addressOffset + 4) return true;
                return false;
            }
        }
    }

    public static final void throwInvalidApplierError() {
        throw new IllegalStateException("Invalid applier".toString());
    }

    /**
     * At most the first 64 bytes go into a separate prefix buffer, and at most 16 code points are
     * decoded from it. Any ISO control character that is not whitespace means the data is not
     * text. An empty or fully read prefix returns true, and an EOFException, such as a character
     * cut off at the 64-byte limit, returns false.
     */
    public static final boolean isProbablyUtf8(sg.d_2 buffer) {
        of.j_2.f(buffer, "<this>");
        try {
            sg.d_2 prefix = new sg.d_2();
            long byteCount = buffer.G;
            buffer.F(prefix, 0L, byteCount > 64L ? 64L : byteCount);
            int i = 0;
            while (i < 16) {
                ++i;
                if (prefix.y()) break;
                int codePoint = prefix.h0();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false;
            }
            return true;
        } catch (EOFException ignored) {
            return false;
        }
    }

    /**
     * The mode is fixed at 3, so the branch depends only on the index o0_2.b(3) returns; an index
     * outside 0 to 2 throws cf.e_2.
     */
    public static final cf.d_2 createCipherForMode(nf.a_2 callback) {
        com.solretix.a.c_2.e(3, "mode");
        int modeIndex = o0_2.b(3);
        switch (modeIndex) {
            case 0: {
                return new cf.j_2(callback);
            }
            case 1: {
                return new cf.i_2(callback);
            }
            case 2: {
                return new o_2(callback);
            }
            default: {
                throw new cf.e_2();
            }
        }
    }

    /**
     * The unit type from d3.i_2.b is compared with 1L << 32 (4294967296) and 2L << 32
     * (8589934592). The first converts through density.Y, and the second scales d3.i_2.c(textSize)
     * by f. Any other type gives NaN.
     */
    public static final float convertTextUnitToPx(long textSize, float f, d3.b_2 density) {
        long textSizeType = d3.i_2.b(textSize);
        if (d3.j_2.a(textSizeType, 4294967296L)) return density.Y(textSize);
        else if (d3.j_2.a(textSizeType, 8589934592L)) return d3.i_2.c(textSize) * f;
        return Float.NaN;
    }

    /**
     * Without an N layout it returns null before direction is checked. With one, directions 1 to 6
     * all yield layout.a(), and any other value throws IllegalStateException.
     */
    public static final Object findNextFocusBeyondBounds(v1.g_2 target, int direction, nf.l_2 block) {
        j2.c_2 layout = target.N;
        if (layout != null) {
            boolean z = direction == 5;
            boolean z2 = direction == 6;
            boolean z3 = direction == 3;
            boolean z4 = direction == 4;
            boolean z5 = direction == 1;
            boolean z6 = direction == 2;
            if (z || z2 || z3 || z4 || z5 || z6) return layout.a();
            throw new IllegalStateException("Unsupported direction for beyond bounds layout".toString());
        }
        return null;
    }

    /**
     * NaN leaves the paint untouched. Otherwise f is bounded by 0 and 1 through b9.b_2.g and
     * scaled by 255, so 0.5 gives 127.5 before a.a_2.j converts it to an int.
     */
    public static final void applyAlpha(TextPaint textPaint, float f) {
        of.j_2.f(textPaint, "<this>");
        if (!Float.isNaN(f)) {
            textPaint.setAlpha(a.a_2.j(b9.b_2.g(f, 0.0f, 1.0f) * 255));
        }
    }

    public static final void applyBackgroundSpan(SpannableString spannableString, long color, int start, int end) {
        // A color equal to q_2.f adds no span.
        boolean isSpecified = color != q_2.f;
        if (isSpecified) applySpan(spannableString, new BackgroundColorSpan(m_2.E(color)), start, end);
    }

    public static final void applyForegroundSpan(SpannableString spannableString, long color, int start, int end) {
        // A color equal to q_2.f adds no span here either.
        boolean isSpecified = color != q_2.f;
        if (isSpecified) applySpan(spannableString, new ForegroundColorSpan(m_2.E(color)), start, end);
    }

    /**
     * Uses the same unit tags as convertTextUnitToPx. Type 1L << 32 becomes an AbsoluteSizeSpan in
     * pixels (dip flag false) from density.Y converted to int, and type 2L << 32 becomes a
     * RelativeSizeSpan of the scale. Any other type adds nothing.
     */
    public static final void applyFontSizeSpan(SpannableString spannableString, long fontSize, d3.b_2 density, int start, int end) {
        of.j_2.f(density, "density");
        long type = d3.i_2.b(fontSize);
        if (d3.j_2.a(type, 4294967296L)) {
            applySpan(spannableString, new AbsoluteSizeSpan(a.a_2.j(density.Y(fontSize)), false), start, end);
        } else if (d3.j_2.a(type, 8589934592L)) applySpan(spannableString, new RelativeSizeSpan(d3.i_2.c(fontSize)), start, end);
    }

    /**
     * Reads the 3x3 values into the first nine slots, then rewrites the array as a column-major
     * 4x4. Columns 0, 1 and 2 of the 3x3 go to columns 0, 1 and 3, and its row 2 goes to row 3,
     * with the z row and column left as identity. outMatrix needs at least 16 floats, and the
     * temporaries are read first because input and output share the array.
     */
    public static final void matrixToFloat4x4(Matrix matrix, float[] outMatrix) {
        of.j_2.f(outMatrix, "$this$setFrom");
        of.j_2.f(matrix, "matrix");
        matrix.getValues(outMatrix);
        float x0 = outMatrix[0];
        float x1 = outMatrix[0 + 1];
        float x2 = outMatrix[0 + 2];
        float y0 = outMatrix[3];
        float y1 = outMatrix[3 + 1];
        float y2 = outMatrix[3 + 2];
        float w0 = outMatrix[6];
        float w1 = outMatrix[6 + 1];
        float w2 = outMatrix[6 + 2];
        outMatrix[0] = x0;
        outMatrix[0 + 1] = y0;
        outMatrix[0 + 2] = 0.0f;
        outMatrix[0 + 3] = w0;
        outMatrix[4] = x1;
        outMatrix[4 + 1] = y1;
        outMatrix[4 + 2] = 0.0f;
        outMatrix[4 + 3] = w1;
        outMatrix[8] = 0.0f;
        outMatrix[8 + 1] = 0.0f;
        outMatrix[8 + 2] = 1.0f;
        outMatrix[8 + 3] = 0.0f;
        outMatrix[12] = x2;
        outMatrix[12 + 1] = y2;
        outMatrix[12 + 2] = 0.0f;
        outMatrix[12 + 3] = w2;
    }

    /**
     * A null list adds nothing. From API 24 a3.d_2.a builds the span from the whole list. Before
     * that LocaleSpan takes a single Locale, so only the first entry is used, falling back to the
     * first entry of y2.f_2.a.a() when the list is empty.
     */
    public static final void applyLocaleSpan(SpannableString spannableString, y2.c_2 localeList, int start, int end) {
        if (localeList != null) {
            Object localeSpan;
            if (Build.VERSION.SDK_INT >= 24) localeSpan = a3.d_2.a.a(localeList);
            else {
                y2.b_2 selectedLocale;
                if (localeList.isEmpty()) {
                    selectedLocale = new y2.b_2((y2.d_2) y2.f_2.a.a().get(0));
                } else selectedLocale = localeList.F.get(0);
                localeSpan = new LocaleSpan(m_2.F(selectedLocale));
            }
            applySpan(spannableString, localeSpan, start, end);
        }
    }

    public static final void applySpan(Spannable spannable, Object span, int start, int end) {
        of.j_2.f(spannable, "<this>");
        of.j_2.f(span, "span");
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range is not covered by the span.
        spannable.setSpan(span, start, end, 33);
    }

    /**
     * Runs block at once on the calling thread with receiver and coroutine as its continuation,
     * and a throw from block becomes an s_2 failure result instead. A suspended block returns
     * COROUTINE_SUSPENDED. Otherwise the result goes to coroutine.P: l1_2.b also gives
     * COROUTINE_SUSPENDED, an s_2 state rethrows its exception, and any other state is unwrapped
     * by l1_2.a.
     */
    public static final Object runSuspendBlock(y_2 coroutine, y_2 receiver, p_2 block) {
        try {
            Object result;
            try {
                x_2.c(2, block);
                result = block.L(receiver, coroutine);
            } catch (Throwable th) {
                result = new s_2(th, false);
            }
            Object obj = hf.a_2.COROUTINE_SUSPENDED;
            if (result != obj) {
                Object state = coroutine.P(result);
                if (state != l1_2.b) {
                    if (state instanceof s_2) throw ((s_2) state).a;
                    else obj = l1_2.a(state);
                }
            }
            return obj;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * A host with ':' is treated as an IPv6 literal, with optional surrounding brackets stripped
     * before parsing, and is printed back in compressed form without them. Other hosts are
     * converted with IDN.toASCII and lowercased in Locale.US so the device locale cannot change
     * letters. Any invalid input returns null.
     */
    public static final String canonicalizeHost(String host) {
        of.j_2.f(host, "<this>");
        if (wf.m_2.B(host, ":", false)) {
            InetAddress inetAddress;
            if (!wf.i_2.A(host, "[", false) || !host.endsWith("]")) {
                inetAddress = parseIpv6Literal(0, host.length(), host);
            } else inetAddress = parseIpv6Literal(1, host.length() - 1, host);
            if (inetAddress == null) return null;
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // find the longest run of zero groups (at least two) to collapse into "::"
                int longestRunOffset = -1;
                int longestRunLength = 0;
                int runEnd;
                // Only runs of at least two zero groups (4 bytes) qualify. An equal later run is
                // not strictly longer, so the first wins: 2001:db8:0:0:1:0:0:1 collapses its first
                // run.
                for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                    runEnd = runStart;
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                }

                sg.d_2 buffer = new sg.d_2();
                int index = 0;
                // Each 58 written is a ':'. A leading run gives "::" because the next group adds
                // its own colon. A run in the middle gives "1::2", and a run reaching byte 16
                // writes a second colon, as in "1::".
                while (index < address.length) {
                    if (index == longestRunOffset) {
                        buffer.w0(58);
                        index += longestRunLength;
                        if (index == 16) {
                            buffer.w0(58);
                        }
                    } else {
                        if (index > 0) {
                            buffer.w0(58);
                        }
                        buffer.z0((((address[index] & 255) << 8) | (address[index + 1] & 255)));
                        index += 2;
                    }
                }

                return buffer.f0();
            } else if (address.length != 4)
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            else return inetAddress.getHostAddress();
        } else {
            try {
                String ascii = IDN.toASCII(host);
                of.j_2.e(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                of.j_2.e(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                of.j_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (lowerCase.length() == 0) {
                    return null;
                } else {
                    boolean invalid = false;
                    int length = lowerCase.length();
                    for (int index = 0; index < length; index++) {
                        char c = lowerCase.charAt(index);
                        // Rejects characters at or below 31 or at or above 127, and space, #, %,
                        // /, :, ?, @, [, \ or ], so nothing outside a plain ASCII host survives.
                        if (of.j_2.h(c, 31) <= 0 || of.j_2.h(c, 127) >= 0 ||
                                wf.m_2.H(" #%/:?@[\\]", c, 0, false, 6) != -1) {
                            invalid = true;
                            break;
                        }
                    }
                    if (invalid) {
                        return null;
                    } else return lowerCase;
                }
            } catch (IllegalArgumentException ignored) {
                // IDN.toASCII throws IllegalArgumentException for input it cannot convert, and
                // this returns null for it as for other invalid hosts.
                return null;
            }

        }
    }

    /**
     * As a task continuation it passes on whatever task.o() yields, so failures behave as o()
     * makes them.
     */
    @Override
    public Object then(Task task) {
        return task.o();
    }

    /**
     * Reads through the shared ma_2.G provider on each call; nothing is kept here.
     */
    @Override
    public Object zza() {
        return ma_2.G.zza_5().n();
    }

    /**
     * obj must be an ek0, or the cast throws ClassCastException.
     */
    @Override
    public void zza_3(Object obj) {
        ((ek0) obj).j();
    }
}
