/*
 * Sends one HTTPS POST per send call to a configured URL, carrying either raw bytes (JOSE setup,
 * fixed 10-second timeouts) or a string (JSON setup, caller-chosen timeout), and passes the body
 * of an HTTP 200 reply to handleResponse. initJose or initJson must run first, because they set
 * the URL, body, format, header map and the five-thread pool that send submits to. The queued task
 * reaches the instance only through the static getters and setters. It then disconnects and closes
 * its reader, writer and stream, reports I/O-family errors to handleError and rethrows anything
 * else. Each method declared directly in this class also steps the two static counters that all
 * instances share.
 */
package com.solretix.shared;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * Posts a JSON or JOSE payload to the ACS over HTTPS on a background executor.
 */
public class AcsHttpClient {
    /**
     * Set by the send task through setConnection each time it opens a connection, and read by
     * every cleanup path to disconnect. No method here sets it back to null, so it keeps the last
     * connection after the task ends.
     */
    private HttpsURLConnection connection;
    /**
     * Target address, stored as plain text by initJose or initJson. The send task parses it with
     * new URL, so a bad value surfaces as MalformedURLException inside the task, not at init time.
     */
    private String url;
    /**
     * Milliseconds, used by the task for both the connect timeout and the read timeout. initJose
     * fixes it at 10000 and initJson takes its third argument. Under URLConnection's rules 0 means
     * no limit, and a negative value makes the setter throw IllegalArgumentException, which ends
     * on the task's rethrow path.
     */
    private int timeout;
    /**
     * Holds the DataOutputStream wrapped around the connection's output, assigned only on the JOSE
     * path. The cleanup code closes it whenever the field is non-null.
     */
    private DataOutputStream outputStream;
    /**
     * Header values keyed by header name. The task always copies Content-Type and Accept, and
     * copies charset only when that key exists. initJose replaces the whole map while initJson
     * adds to the current one, so a JOSE setup followed by a JSON setup keeps the charset entry.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * OutputStreamWriter assigned only on the JSON path. Cleanup closes it whenever it is
     * non-null, whatever format the current request used.
     */
    private OutputStreamWriter writer;
    /**
     * String body for the JSON path. The writer is built without a charset argument, so it encodes
     * with the platform default. A null value makes Writer.write throw NullPointerException, which
     * takes the rethrow path.
     */
    private String payload;
    /**
     * Raw body for the JOSE path, written byte for byte through the DataOutputStream with no
     * encoding step.
     */
    private byte[] bodyBytes;
    /**
     * Fixed pool of five threads, created anew by each init call. It must exist before send, which
     * calls execute on it directly, and shutdownExecutor stops it.
     */
    private ExecutorService executor;
    /**
     * JOSE selects the byte path in the task; any other value, null included, selects the writer
     * path.
     */
    private PayloadFormat format;
    // Counters that drive the parity checks throughout this class.
    private static int sequenceBase = 1;
    /**
     * Starts at 0, while sequenceBase starts at 1. The methods below read one counter and store
     * the result in the other, and sometimes in both. Every store is reduced modulo 128 from a
     * non-negative sum, so once updated both stay within 0..127.
     */
    private static int sequenceIndex = 0;

    /**
     * Reads the connection field of the given client between counter steps. The send task calls it
     * before nearly every connection operation, so each call moves sequenceBase again.
     */
    public static HttpsURLConnection getConnection(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex;
        int i1 = i & 0x1f;
        // This reduces to sequenceIndex + 31, because (i | 31) doubled minus (i ^ 31) is the sum.
        // Starting from 0: i1 is 0, the shifted term is 62 and ~-31 is 30, so i2 is 62 - 30 - 1 =
        // 31. sequenceBase becomes 31, and since that is odd, i3 is 1 and the field is returned.
        int i2 = ((i ^ 0x1f | i1) << 1) - ~-((i | 0x1f) & ~i1) - 1;
        sequenceBase = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        HttpsURLConnection httpsURLConnection = acsHttpClient.connection;
        if (i3 == 0) {
            throw null;
        }
        return httpsURLConnection;
    }

    /**
     * Returns the JOSE output stream of the client after two counter steps, both computed from the
     * sequenceIndex read at entry.
     */
    public static DataOutputStream getOutputStream(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex;
        // i1 is i + 10, since xor plus the doubled shared bits adds without losing carries. i2
        // subtracts one: (i1 | -1) << 1 is -2, and -2 - ~i1 is i1 - 1, so i2 is i + 9. From
        // sequenceIndex 0, sequenceBase becomes 9, which is odd, so i3 is 0.
        int i1 = (i ^ 0xa) + ((i & 0xa) << 1);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        sequenceBase = i2 % 128;
        int i3 = i2 % 2 == 0 ? 1 : 0;
        DataOutputStream dataOutputStream = acsHttpClient.outputStream;
        if (i3 == 1) {
            throw null;
        }
        // The second step also starts from the entry value i, not from the value just stored. It
        // adds 0x5f, so from 0 sequenceBase ends at 95 and the stream is returned.
        int i4 = i ^ 0x5f;
        int i5 = -(-((i & 0x5f) << 1));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        sequenceBase = i6 % 128;
        int i7 = i6 % 2;
        return dataOutputStream;
    }

    /**
     * Returns the JSON writer of the client after one counter step.
     */
    public static OutputStreamWriter getWriter(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex;
        int i1 = i & 0x55;
        // Or-ing with 0x55 and then masking out the shared bits leaves i ^ 0x55. Adding the
        // doubled shared bits in i4 gives i + 85. From sequenceIndex 0, sequenceBase becomes 85,
        // which is odd, so i5 is 52 and the writer is returned.
        int i2 = (i | 0x55) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sequenceBase = i4 % 128;
        int i5 = i4 % 2 == 0 ? 46 : 52;
        OutputStreamWriter outputStreamWriter = acsHttpClient.writer;
        if (i5 == 46) {
            throw null;
        }
        return outputStreamWriter;
    }

    /**
     * Unlike most getters here, it updates both counters. sequenceBase becomes (sequenceIndex +
     * 41) mod 128 and sequenceIndex becomes that value plus one, mod 128. From the initial 0: i is
     * 41, sequenceBase is 41, i5 is 42 and sequenceIndex is 42, and since 42 is even the first
     * return hands back the URL.
     */
    public static String getUrl(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex + 42 - 1;
        int i1 = i % 128;
        sequenceBase = i1;
        int i2 = i % 2;
        String str = acsHttpClient.url;
        int i3 = i1 & 1;
        int i4 = -(-(i1 | 1));
        // i3 plus i4 always equals i1 + 1. An odd i1 gives 1 + i1, and an even i1 gives 0 + (i1 +
        // 1).
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        sequenceIndex = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) != 1) {
            return str;
        }
        int i6 = 59 / 0;
        return str;
    }

    /**
     * Prepares a JOSE request: the body bytes go out unchanged, both timeouts are 10000 ms, and a
     * fresh header map with three entries replaces the old one, so no header from an earlier setup
     * survives. The executor created here is the one send submits to.
     */
    public final void initJose(String str, byte[] bArr) {
        this.url = str;
        this.bodyBytes = bArr;
        this.format = PayloadFormat.JOSE;
        this.timeout = 10000;
        this.headers = new HashMap<>();
        // The task copies the charset key to the connection as a request property literally named
        // charset, next to Content-Type and Accept.
        this.headers.put("Content-Type", "application/jose;charset=utf-8");
        this.headers.put("Accept", "application/jose");
        this.headers.put("charset", "UTF-8");
        this.executor = Executors.newFixedThreadPool(5);
        int i = sequenceBase;
        // i1 is sequenceBase + 7: xor plus the doubled shared bits is the sum, and subtracting ~x
        // and then 1 adds x. With the initial sequenceBase 1 the result is 8, so sequenceIndex
        // becomes 8, which is even, selects 13, and the method returns normally.
        int i1 = (i & ~7 | ~i & 7) - ~((i & 7) << 1) - 1;
        sequenceIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 61 : 13) != 13) {
            throw null;
        }
    }

    /**
     * Prepares a JSON request with a caller-set timeout in milliseconds. Content-Type and Accept
     * go into the existing map, so keys left by an earlier initJose, such as charset, stay and are
     * sent as well. bodyBytes keeps its old value, which the JSON path never reads.
     */
    public final void initJson(String str, String str2, int i) {
        int i1 = sequenceIndex;
        int i2 = i1 & 0x51;
        // (i & m) + (i | m) always equals i + m, so i3 is sequenceIndex + 81 and i7 below is
        // sequenceBase + 103. From sequenceIndex 0, sequenceBase becomes 81, then sequenceIndex
        // becomes 184 mod 128 = 56, which is even, so the method returns.
        int i3 = i2 + (i1 ^ 0x51 | i2);
        sequenceBase = i3 % 128;
        int i4 = i3 % 2;
        this.url = str;
        this.format = PayloadFormat.JSON;
        this.timeout = i;
        this.payload = str2;
        this.headers.put("Content-Type", "application/json");
        this.headers.put("Accept", "application/json");
        this.executor = Executors.newFixedThreadPool(5);
        int i5 = sequenceBase;
        int i6 = i5 & 0x67;
        int i7 = i6 + (i5 ^ 0x67 | i6);
        sequenceIndex = i7 % 128;
        if ((i7 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int i8 = 76 / 0;
    }

    /**
     * The task calls this with a message and the status code when the status is not 200. Its body
     * only sets sequenceIndex to (sequenceBase + 121) mod 128, because doubling (i | 0x7a),
     * subtracting (i ^ 0x7a) and then 1 gives i + 122 - 1.
     */
    public void logStatus(String str, int i) {
        int i1 = sequenceBase;
        int i2 = ((i1 | 0x7a) << 1) - (i1 ^ 0x7a) - 1;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Receives the full body of a 200 response, with a newline after each line. Lines "a" and "b"
     * arrive as "a\nb\n", and an empty body arrives as "". The counter step sets sequenceBase to
     * (sequenceIndex + 39) mod 128, since i3 sums i ^ 0x27 and the doubled shared bits.
     */
    public void handleResponse(String str) {
        int i = sequenceIndex;
        int i1 = i ^ 0x27;
        int i2 = -(-((i & 0x27) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        sequenceBase = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Receives each caught I/O-family error with its ConnectionErrorType, both the request error
     * and any failure closing the reader, writer or stream. It sets sequenceBase to sequenceIndex
     * + 63 mod 128, because (x & ~0) + (x | -1) is x - 1, and returns normally when that value is
     * odd. From 0 it stores 63. A throw from here inside a request handler sends the task to the
     * rethrow path.
     */
    public void handleError(Exception exception, ConnectionErrorType errorType) {
        int i = sequenceIndex + 65 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        sequenceBase = i1 % 128;
        if ((i1 % 2 == 0 ? 44 : 48) != 48) {
            throw null;
        }
    }

    /**
     * send calls this on the calling thread before queuing the task. It sets sequenceBase to
     * (sequenceIndex + 55) mod 128, because ~i + 2i equals i - 1. It clears no instance field, so
     * connection, writer and outputStream still hold whatever an earlier send stored.
     */
    public void resetState() {
        int i = sequenceIndex + 57 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        sequenceBase = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Both branches call shutdownNow, which tries to interrupt running tasks and drops queued ones
     * that have not started, so a pending send may never run. A later send is refused by execute
     * with RejectedExecutionException. The counter step stores sequenceIndex + 29 mod 128 in
     * sequenceBase, and the branch follows that value's parity.
     */
    public final void shutdownExecutor() {
        int i = sequenceIndex + 30;
        int i1 = ~i + ((i & ~0) << 1);
        sequenceBase = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            this.executor.shutdownNow();
            int i2 = 59 / 0;
        } else {
            this.executor.shutdownNow();
        }
    }

    /**
     * Reports the pool's isShutdown flag, which is true after shutdownExecutor even while
     * interrupted tasks are still finishing. sequenceBase becomes sequenceIndex + 109, and
     * sequenceIndex then becomes that + 87, each mod 128. From 0 that gives 109, then 196 mod 128
     * = 68.
     */
    public final boolean isExecutorShutdown() {
        int i = sequenceIndex;
        int i1 = (i & 0x6d) + (i | 0x6d);
        sequenceBase = i1 % 128;
        int i2 = i1 % 2;
        boolean isShutdown = this.executor.isShutdown();
        int i3 = sequenceBase;
        int i4 = (i3 ^ 0x57) + ((i3 & 0x57) << 1);
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return isShutdown;
    }

    /**
     * Stores the stream in the client and returns it, so the task can assign and use it in one
     * expression. The field is written before the parity test, so it is set whichever way the test
     * goes. i2 reduces to sequenceBase + 9. From sequenceBase 1, sequenceIndex becomes 10, which
     * is even, so i3 is 1.
     */
    public static DataOutputStream setOutputStream(AcsHttpClient acsHttpClient, DataOutputStream dataOutputStream) {
        int i = sequenceBase;
        int i1 = i & 9;
        int i2 = ((i ^ 9 | i1) << 1) - (~i1 & (i | 9));
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        acsHttpClient.outputStream = dataOutputStream;
        if (i3 != 1) {
            throw null;
        }
        int i4 = i & 0x69;
        // Here ~-(-x) is ~x, so i4 - ~x - 1 equals i4 + x: the and-mask plus the or-mask, which is
        // i + 0x69. It uses the entry value of sequenceBase again, so from 1 sequenceIndex ends at
        // 106.
        int i5 = i4 - ~-(-(i ^ 0x69 | i4)) - 1;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        return dataOutputStream;
    }

    /**
     * Mirrors setOutputStream for the JSON writer, and the field is likewise written before the
     * parity test. sequenceIndex becomes (sequenceBase + 123) mod 128. From sequenceBase 1 that is
     * 124, which is even, so i2 is 1 and the writer is returned.
     */
    public static OutputStreamWriter setWriter(AcsHttpClient acsHttpClient, OutputStreamWriter outputStreamWriter) {
        int i = sequenceBase;
        int i1 = ((i | 0x7b) << 1) - (i ^ 0x7b);
        sequenceIndex = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        acsHttpClient.writer = outputStreamWriter;
        if (i2 != 1) {
            throw null;
        }
        return outputStreamWriter;
    }

    /**
     * This is the only accessor here whose exit does not depend on parity. It stores the
     * connection, then sets sequenceBase to sequenceIndex + 109 and sequenceIndex to that + 11,
     * each mod 128. From sequenceIndex 0: i is 110, i1 is 109, sequenceBase is 109, i4 is 120 and
     * sequenceIndex is 120.
     */
    public static HttpsURLConnection setConnection(AcsHttpClient acsHttpClient, HttpsURLConnection httpsURLConnection) {
        int i = sequenceIndex + 111 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        int i2 = i1 % 128;
        sequenceBase = i2;
        int i3 = i1 % 2;
        acsHttpClient.connection = httpsURLConnection;
        // (x ^ m | x & m) is x | m, and the ~-(...) term is (x ^ m) - 1, so i4 = 2(x | m) - (x ^
        // m) = x + 11.
        int i4 = ((i2 ^ 0xb | i2 & 0xb) << 1) - ~-(~i2 & 0xb | i2 & ~0xb) - 1;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return httpsURLConnection;
    }

    /**
     * Reads the timeout between two counter steps: sequenceBase becomes sequenceIndex + 3, then
     * sequenceIndex becomes that + 75, both mod 128. The task calls this twice in a row, for the
     * read and connect timeouts, so each call starts from the counter the previous call left.
     */
    public static int getTimeout(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex;
        // Worked from sequenceIndex 0: i1 is 3, which is odd, so i3 is 91 and the method goes on.
        // i6 is 3 + 75 = 78, which is even, so 73 is chosen and the timeout is returned.
        int i1 = ((i | 3) << 1) - (i ^ 3);
        int i2 = i1 % 128;
        sequenceBase = i2;
        int i3 = i1 % 2 == 0 ? 10 : 91;
        int timeout = acsHttpClient.timeout;
        if (i3 != 91) {
            throw null;
        }
        int i4 = i2 & 0x4b;
        int i5 = -(-(i2 ^ 0x4b | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        sequenceIndex = i6 % 128;
        if ((i6 % 2 != 0 ? 29 : 73) == 29) {
            throw null;
        }
        return timeout;
    }

    /**
     * Both counter steps start from the sequenceBase read at entry, so the second store overwrites
     * the first and sequenceIndex ends as sequenceBase + 117 mod 128. From sequenceBase 1: i1 is
     * 82, which is even and selects 13, then i4 is 118, which is even and selects 89, and the
     * payload is returned.
     */
    public static String getPayload(AcsHttpClient acsHttpClient) {
        int i = sequenceBase;
        int i1 = (i & 0x51) + (i | 0x51);
        sequenceIndex = i1 % 128;
        int i2 = i1 % 2 != 0 ? 34 : 13;
        String str = acsHttpClient.payload;
        if (i2 != 13) {
            int i3 = 30 / 0;
        }
        int i3 = (i & 0x76) + (i | 0x76);
        // ~x + 2x is x - 1, so i4 is (i + 118) - 1.
        int i4 = ~i3 + ((i3 & ~0) << 1);
        sequenceIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 49 : 89) != 89) {
            throw null;
        }
        return str;
    }

    /**
     * sequenceIndex becomes (sequenceBase + 11) mod 128, since +12 is followed by (x & ~0) + (x |
     * -1), which is x - 1. sequenceBase then becomes that + 109, mod 128. From sequenceBase 1 that
     * is 12 and then 121, which is odd, so 25 is chosen and the bytes are returned.
     */
    public static byte[] getBodyBytes(AcsHttpClient acsHttpClient) {
        int i = sequenceBase;
        int i1 = (i & 0xc) + (i | 0xc);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        int i3 = i2 % 128;
        sequenceIndex = i3;
        int i4 = i2 % 2;
        byte[] bArr = acsHttpClient.bodyBytes;
        int i5 = (i3 & 0x6e) + (i3 | 0x6e);
        int i6 = ~i5 + ((i5 & ~0) << 1);
        sequenceBase = i6 % 128;
        if ((i6 % 2 == 0 ? 58 : 25) != 25) {
            throw null;
        }
        return bArr;
    }

    /**
     * sequenceBase becomes (sequenceIndex + 87) mod 128, because i2 = 2(i | 0x57) - (i ^ 0x57).
     * From 0 that is 87, which is odd, so i3 is 0 and the format is returned.
     */
    public static PayloadFormat getFormat(AcsHttpClient acsHttpClient) {
        int i = sequenceIndex;
        int i1 = i ^ 0x57;
        int i2 = ((i & 0x57 | i1) << 1) - i1;
        sequenceBase = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        PayloadFormat payloadFormat = acsHttpClient.format;
        if (i3 != 0) {
            throw null;
        }
        return payloadFormat;
    }

    /**
     * Returns the client's own map, raw-typed, which is why the task casts each get result to
     * String. Changes made through it reach the instance. sequenceIndex is set twice from the
     * entry value of sequenceBase, first + 77 and then + 31, mod 128. From 1 that gives 78, even
     * and selecting 29, and finally 32.
     */
    public static HashMap getHeaders(AcsHttpClient acsHttpClient) {
        int i = sequenceBase;
        int i1 = i & 0x4d;
        int i2 = i1 - ~(i ^ 0x4d | i1) - 1;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2 != 0 ? 64 : 29;
        HashMap<String, String> hashMap = acsHttpClient.headers;
        if (i3 == 64) {
            int i4 = 79 / 0;
        }
        int i4 = i & 0x1f;
        int i5 = i4 + (i ^ 0x1f | i4);
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        return hashMap;
    }

    /**
     * Sends the configured request on the executor, reads the response on HTTP 200
     * and closes the connection and streams afterwards.
     */
    public final void send() {
        // Runs on the calling thread before the task is queued, so its counter update comes before
        // any counter work the task does.
        resetState();
        // The task reaches the instance through this local and locks on it. It is the same object
        // whose fields the static helpers read and write.
        AcsHttpClient client = this;
        // execute returns at once and the request runs later on a pool thread, so send yields no
        // result. Outcomes reach the instance only through handleResponse, logStatus, handleError
        // or a Throwable thrown on the worker thread.
        this.executor.execute(new Runnable() {
            // Static counters of the task class, shared by every task whichever client queued it.
            // They start at 1 and 0 and, like the outer pair, are updated modulo 128.
            private static int runBase = 1;
            private static int runSequence = 0;

            // Runs the whole request on a pool thread: setup, body write, status check, body read
            // and cleanup. It ends either by returning after cleanup or by rethrowing a Throwable
            // through rethrowUnchecked.
            @Override
            public final void run() {
                // Tasks of one instance share its connection, writer and stream fields, so they run
                // one at a time.
                synchronized (client) {
                try {
                    // Fixed selector values used in the cleanup code. i2 (40) is used in the
                    // timeout handler's stream check, and i3 (92) in the rethrow path's stream
                    // close. i4 (0) is used in the timeout stream close and the rethrow path's
                    // reader close. i5 (1) is used in the stream close of the normal and URL-error
                    // paths.
                    int i2 = 40;
                    int i3 = 92;
                    int i4 = 0;
                    int i5 = 1;
                    // Each labeled block is a landing point: break X resumes just after block X.
                    // The I/O handler follows ioError, the timeout handler follows socketTimeout,
                    // the URL handler malformedUrl and the protocol handler protocolError. The
                    // rethrow path follows failed and failedWithReader, the stream-close report
                    // follows closeFailed, and the final counter step follows finished. break
                    // failed clears reader first; break failedWithReader keeps it so it still gets
                    // closed.
                    finished: {
                        IOException closeError;
                        closeFailed: {
                            BufferedReader reader;
                            Throwable failure;
                            failed: {
                                failedWithReader: {
                                    ProtocolException protocolException;
                                    protocolError: {
                                        MalformedURLException malformedUrlException;
                                        malformedUrl: {
                                            SocketTimeoutException timeoutException;
                                            socketTimeout: {
                                                IOException ioException;
                                                ioError: {
                                                    headersSet: {
                                                        try {
                                                            // new URL rejects text without a known protocol with
                                                            // MalformedURLException. The cast needs an https
                                                            // address, because openConnection on a plain http
                                                            // URL returns a connection that is not an
                                                            // HttpsURLConnection, and that ClassCastException
                                                            // takes the rethrow path. openConnection only builds
                                                            // the object; no network traffic happens yet.
                                                            URL url = new URL(AcsHttpClient.getUrl(client));
                                                            AcsHttpClient.setConnection(client,
                                                                    (HttpsURLConnection) url.openConnection());
                                                            // The method and request properties must be set
                                                            // before the connection is made, which happens when
                                                            // getOutputStream is first called below.
                                                            // setDoOutput(true) is what lets getOutputStream
                                                            // hand out a stream at all.
                                                            AcsHttpClient.getConnection(client)
                                                                    .setRequestMethod("POST");
                                                            AcsHttpClient.getConnection(client).setDoOutput(true);
                                                            AcsHttpClient.getConnection(client)
                                                                    .setRequestProperty("Content-Type",
                                                                    (String) AcsHttpClient.getHeaders(client)
                                                                    .get("Content-Type"));
                                                            AcsHttpClient.getConnection(client)
                                                                    .setRequestProperty("Accept",
                                                                    (String) AcsHttpClient.getHeaders(client)
                                                                    .get("Accept"));
                                                            // One value limits both the connect phase and each
                                                            // blocking read, including the wait for the status
                                                            // line. Expiry raises SocketTimeoutException, which
                                                            // goes to the timeout handler.
                                                            AcsHttpClient.getConnection(client)
                                                                    .setReadTimeout(AcsHttpClient.getTimeout(client));
                                                            AcsHttpClient.getConnection(client)
                                                                    .setConnectTimeout(AcsHttpClient.getTimeout(client));
                                                            // Without a charset key, break headersSet skips the
                                                            // property step. A JOSE setup always has the key; a
                                                            // JSON setup has it only if initJose ran earlier on
                                                            // the same instance.
                                                            if ((AcsHttpClient.getHeaders(client)
                                                                    .containsKey("charset") ? 52 : 40) == 40) {
                                                                break headersSet;
                                                            }
                                                        } catch (ProtocolException ex) {
                                                            protocolException = ex;
                                                            reader = null;
                                                            break protocolError;
                                                        } catch (MalformedURLException ex) {
                                                            malformedUrlException = ex;
                                                            reader = null;
                                                            break malformedUrl;
                                                        } catch (SocketTimeoutException ex) {
                                                            timeoutException = ex;
                                                            reader = null;
                                                            break socketTimeout;
                                                        } catch (IOException ex) {
                                                            ioException = ex;
                                                            reader = null;
                                                            break ioError;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            reader = null;
                                                            break failed;
                                                        }
                                                        // Parity step for the charset property: runSequence
                                                        // becomes runBase + 85 mod 128, because adding 86 is
                                                        // followed by an x - 1 step. Both branches set the
                                                        // charset property from the map. From the initial
                                                        // runBase 1 the value is 86, which is even, so the
                                                        // second branch runs.
                                                        int i6 = runBase + 87 - 1;
                                                        int i7 = (i6 & ~0) + (i6 | 0xffffffff);
                                                        runSequence = i7 % 128;
                                                        if ((i7 % 2 != 0 ? 1 : 0) != 0) {
                                                            try {
                                                                // These throws can never run, but they make the
                                                                // specific catch clauses below legal, because Java
                                                                // rejects a catch of a checked exception that its
                                                                // try block cannot throw.
                                                                if (false) {
                                                                    throw (ProtocolException) null;
                                                                }
                                                                if (false) {
                                                                    throw (MalformedURLException) null;
                                                                }
                                                                if (false) {
                                                                    throw (SocketTimeoutException) null;
                                                                }
                                                                AcsHttpClient.getConnection(client)
                                                                        .setRequestProperty("charset",
                                                                        (String) AcsHttpClient.getHeaders(client)
                                                                        .get("charset"));
                                                                int i8 = 3 / 0;
                                                            } catch (ProtocolException ex) {
                                                                protocolException = ex;
                                                                reader = null;
                                                                break protocolError;
                                                            } catch (MalformedURLException ex) {
                                                                malformedUrlException = ex;
                                                                reader = null;
                                                                break malformedUrl;
                                                            } catch (SocketTimeoutException ex) {
                                                                timeoutException = ex;
                                                                reader = null;
                                                                break socketTimeout;
                                                            } catch (IOException ex) {
                                                                ioException = ex;
                                                                reader = null;
                                                                break ioError;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                reader = null;
                                                                break failed;
                                                            }
                                                        } else {
                                                            try {
                                                                if (false) {
                                                                    throw (ProtocolException) null;
                                                                }
                                                                if (false) {
                                                                    throw (MalformedURLException) null;
                                                                }
                                                                if (false) {
                                                                    throw (SocketTimeoutException) null;
                                                                }
                                                                AcsHttpClient.getConnection(client)
                                                                        .setRequestProperty("charset",
                                                                        (String) AcsHttpClient.getHeaders(client)
                                                                        .get("charset"));
                                                            } catch (ProtocolException ex) {
                                                                protocolException = ex;
                                                                reader = null;
                                                                break protocolError;
                                                            } catch (MalformedURLException ex) {
                                                                malformedUrlException = ex;
                                                                reader = null;
                                                                break malformedUrl;
                                                            } catch (SocketTimeoutException ex) {
                                                                timeoutException = ex;
                                                                reader = null;
                                                                break socketTimeout;
                                                            } catch (IOException ex) {
                                                                ioException = ex;
                                                                reader = null;
                                                                break ioError;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                reader = null;
                                                                break failed;
                                                            }
                                                        }
                                                    }
                                                    requestDone: {
                                                        responseOk: {
                                                            try {
                                                                // JOSE bodies go out as raw bytes through a
                                                                // DataOutputStream. Every other format value, null
                                                                // included, writes payload through an
                                                                // OutputStreamWriter in the platform default
                                                                // charset. The first getOutputStream call is what
                                                                // opens the connection.
                                                                if (AcsHttpClient.getFormat(client)
                                                                        == PayloadFormat.JOSE) {
                                                                    AcsHttpClient.setOutputStream(client,
                                                                            new DataOutputStream(AcsHttpClient.getConnection(client)
                                                                            .getOutputStream()));
                                                                    // The stream is stored in the field first, so
                                                                    // cleanup can close it even if the write fails.
                                                                    // flush pushes buffered bytes to the connection
                                                                    // before the status is requested.
                                                                    AcsHttpClient.getOutputStream(client)
                                                                            .write(AcsHttpClient.getBodyBytes(client));
                                                                    AcsHttpClient.getOutputStream(client)
                                                                            .flush();
                                                                } else {
                                                                    AcsHttpClient.setWriter(client,
                                                                            new OutputStreamWriter(AcsHttpClient.getConnection(client)
                                                                            .getOutputStream()));
                                                                    // The writer buffers encoded characters, so without
                                                                    // the flush below part of the payload might not
                                                                    // reach the connection before getResponseCode.
                                                                    AcsHttpClient.getWriter(client)
                                                                            .write(AcsHttpClient.getPayload(client));
                                                                    AcsHttpClient.getWriter(client)
                                                                            .flush();
                                                                }
                                                                // getResponseCode sends the request and waits for
                                                                // the status line. Only 200 counts as success, so
                                                                // 201, 204 or a redirect status ends at logStatus
                                                                // just like an error status. For 200, a
                                                                // BufferedReader in the platform default charset is
                                                                // opened over the body and the break jumps to the
                                                                // reading code.
                                                                if (AcsHttpClient.getConnection(client)
                                                                        .getResponseCode() == 200) {
                                                                    reader = new BufferedReader(new InputStreamReader(AcsHttpClient.getConnection(client)
                                                                            .getInputStream()));
                                                                    break responseOk;
                                                                }
                                                                // The second getResponseCode call returns the status
                                                                // already read instead of sending anything again.
                                                                AcsHttpClient target = client;
                                                                target.logStatus("ACS not reachable",
                                                                        AcsHttpClient.getConnection(target)
                                                                        .getResponseCode());
                                                            } catch (ProtocolException ex) {
                                                                protocolException = ex;
                                                                reader = null;
                                                                break protocolError;
                                                            } catch (MalformedURLException ex) {
                                                                malformedUrlException = ex;
                                                                reader = null;
                                                                break malformedUrl;
                                                            } catch (SocketTimeoutException ex) {
                                                                timeoutException = ex;
                                                                reader = null;
                                                                break socketTimeout;
                                                            } catch (IOException ex) {
                                                                ioException = ex;
                                                                reader = null;
                                                                break ioError;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                reader = null;
                                                                break failed;
                                                            }
                                                            // Non-200 path: reader stays null so cleanup skips
                                                            // it, and break requestDone goes straight to cleanup
                                                            // without reading a body. runBase becomes
                                                            // runSequence + 39 mod 128.
                                                            int seq = runSequence;
                                                            int i6 = seq & 0x27;
                                                            int i7 = i6 + (seq ^ 0x27 | i6);
                                                            runBase = i7 % 128;
                                                            int i8 = i7 % 2;
                                                            reader = null;
                                                            break requestDone;
                                                        }
                                                        readProtocolError: {
                                                            readMalformedUrl: {
                                                                readSocketTimeout: {
                                                                    readIoError: {
                                                                        StringBuilder builder;
                                                                        try {
                                                                            try {
                                                                                if (false) {
                                                                                    throw (ProtocolException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (MalformedURLException) null;
                                                                                }
                                                                                if (false) {
                                                                                    throw (SocketTimeoutException) null;
                                                                                }
                                                                                // A fresh builder per request, so text from an
                                                                                // earlier response never mixes into this one.
                                                                                builder = new StringBuilder();
                                                                            } catch (ProtocolException ex) {
                                                                                protocolException = ex;
                                                                                break readProtocolError;
                                                                            } catch (MalformedURLException ex) {
                                                                                malformedUrlException = ex;
                                                                                break readMalformedUrl;
                                                                            } catch (SocketTimeoutException ex) {
                                                                                timeoutException = ex;
                                                                                break readSocketTimeout;
                                                                            } catch (IOException ex) {
                                                                                ioException = ex;
                                                                                break readIoError;
                                                                            }
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                            break failedWithReader;
                                                                        }
                                                                        while (true) {
                                                                            String line;
                                                                            lineRead: {
                                                                                try {
                                                                                    try {
                                                                                        // readLine strips each line terminator, so the loop
                                                                                        // appends "\n" itself. A null return means end of
                                                                                        // stream: the collected text goes to handleResponse,
                                                                                        // and then cleanup runs.
                                                                                        line = reader.readLine();
                                                                                        if ((line != null ? 1 : 0) != 0) {
                                                                                            break lineRead;
                                                                                        }
                                                                                        // Called while the client lock is held and before
                                                                                        // the connection is closed. If it throws, the
                                                                                        // rethrow path keeps reader set and closes it.
                                                                                        client.handleResponse(builder.toString());
                                                                                    } catch (ProtocolException ex) {
                                                                                        protocolException = ex;
                                                                                        break readProtocolError;
                                                                                    } catch (MalformedURLException ex) {
                                                                                        malformedUrlException = ex;
                                                                                        break readMalformedUrl;
                                                                                    } catch (SocketTimeoutException ex) {
                                                                                        timeoutException = ex;
                                                                                        break readSocketTimeout;
                                                                                    } catch (IOException ex) {
                                                                                        ioException = ex;
                                                                                        // An IOException mid-read leaves the loop. Control
                                                                                        // falls out of the read blocks to break ioError with
                                                                                        // reader still set, so the I/O handler closes it.
                                                                                        break;
                                                                                    }
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    break failedWithReader;
                                                                                }
                                                                                // i6 is a subset of i7, so (i6 & i7) + (i7 | i6) is
                                                                                // i6 + i7, and runSequence becomes runBase + 43 mod
                                                                                // 128 before the jump to cleanup.
                                                                                int base = runBase;
                                                                                int i6 = base & 0x2b;
                                                                                int i7 = base ^ 0x2b | i6;
                                                                                int i8 = (i6 & i7) + (i7 | i6);
                                                                                runSequence = i8 % 128;
                                                                                int i9 = i8 % 2;
                                                                                break requestDone;
                                                                            }
                                                                            // Each line read moves runBase to runSequence + 87
                                                                            // mod 128 before the line is appended.
                                                                            int i6 = runSequence + 87;
                                                                            runBase = i6 % 128;
                                                                            int i7 = i6 % 2;
                                                                            try {
                                                                                try {
                                                                                    if (false) {
                                                                                        throw (ProtocolException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (MalformedURLException) null;
                                                                                    }
                                                                                    if (false) {
                                                                                        throw (SocketTimeoutException) null;
                                                                                    }
                                                                                    builder.append(line);
                                                                                    builder.append("\n");
                                                                                } catch (ProtocolException ex) {
                                                                                    protocolException = ex;
                                                                                    break readProtocolError;
                                                                                } catch (MalformedURLException ex) {
                                                                                    malformedUrlException = ex;
                                                                                    break readMalformedUrl;
                                                                                } catch (SocketTimeoutException ex) {
                                                                                    timeoutException = ex;
                                                                                    break readSocketTimeout;
                                                                                } catch (IOException ex) {
                                                                                    ioException = ex;
                                                                                    // Same as a failed read: leaving the loop leads to
                                                                                    // the I/O handler with reader kept.
                                                                                    break;
                                                                                }
                                                                            } catch (Throwable ex) {
                                                                                failure = ex;
                                                                                break failedWithReader;
                                                                            }
                                                                        }
                                                                    }
                                                                    // These breaks forward a read-stage error to the
                                                                    // matching request-stage handler. A timeout while
                                                                    // reading is therefore handled like one while
                                                                    // sending, except that reader is non-null and gets
                                                                    // closed.
                                                                    try {
                                                                        break ioError;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break failedWithReader;
                                                                    }
                                                                }
                                                                try {
                                                                    break socketTimeout;
                                                                } catch (Throwable ex) {
                                                                    failure = ex;
                                                                    break failedWithReader;
                                                                }
                                                            }
                                                            try {
                                                                break malformedUrl;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break failedWithReader;
                                                            }
                                                        }
                                                        try {
                                                            break protocolError;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break failedWithReader;
                                                        }
                                                    }
                                                    // Cleanup after success or a non-200 status:
                                                    // disconnect first, then close the reader, the
                                                    // writer and the output stream in that order, each
                                                    // behind a null check. Both writer and outputStream
                                                    // are checked, whatever format this request used.
                                                    if ((AcsHttpClient.getConnection(client) != null ? 0
                                                            : 1) != 1) {
                                                        // i6 + i7 here is runSequence + 41, stored in
                                                        // runBase. After the disconnect, runBase becomes
                                                        // runSequence + 95.
                                                        int seq = runSequence;
                                                        int i6 = seq & 0x29;
                                                        int i7 = seq | 0x29;
                                                        int i8 = (i6 & i7) + (i7 | i6);
                                                        runBase = i8 % 128;
                                                        int i9 = i8 % 2;
                                                        AcsHttpClient.getConnection(client).disconnect();
                                                        int seq2 = runSequence;
                                                        int i10 = (seq2 ^ 0x5f) + ((seq2 & 0x5f) << 1);
                                                        runBase = i10 % 128;
                                                        int i11 = i10 % 2;
                                                    }
                                                    readerClosed: {
                                                        // i10 follows the parity of runBase + 11, and both
                                                        // branches close the reader. A close failure goes to
                                                        // handleError as IO_EXCEPTION, and cleanup moves on
                                                        // to the writer.
                                                        if ((reader != null ? 32 : 92) != 92) {
                                                            int base = runBase;
                                                            int i6 = base & 0xb;
                                                            int i7 = (base | 0xb) & ~i6;
                                                            int i8 = i6 << 1;
                                                            int i9 = (i7 & i8) + (i7 | i8);
                                                            runSequence = i9 % 128;
                                                            int i10 = i9 % 2 != 0 ? 26 : 23;
                                                            try {
                                                                if (i10 != 26) {
                                                                    reader.close();
                                                                    break readerClosed;
                                                                }
                                                                reader.close();
                                                            } catch (IOException ex) {
                                                                client.handleError(ex,
                                                                        ConnectionErrorType.IO_EXCEPTION);
                                                                break readerClosed;
                                                            }
                                                            throw null;
                                                        }
                                                    }
                                                    writerClosed: {
                                                        // A failed writer close is reported to handleError
                                                        // and does not stop the stream check below.
                                                        // runSequence becomes runBase + 11, and runBase + 81
                                                        // after a clean close.
                                                        if ((AcsHttpClient.getWriter(client)
                                                                != null ? 0 : 1) != 1) {
                                                            int base = runBase;
                                                            int i6 = (base & 0xb) + (base | 0xb);
                                                            runSequence = i6 % 128;
                                                            int i7 = i6 % 2;
                                                            try {
                                                                AcsHttpClient.getWriter(client)
                                                                        .close();
                                                            } catch (IOException ex) {
                                                                client.handleError(ex,
                                                                        ConnectionErrorType.IO_EXCEPTION);
                                                                break writerClosed;
                                                            }
                                                            int base2 = runBase;
                                                            int i8 = (base2 & 0x51) + (base2 | 0x51);
                                                            runSequence = i8 % 128;
                                                            int i9 = i8 % 2;
                                                        }
                                                    }
                                                    // Both branches close the stream. On the even parity
                                                    // of runBase + 77, where i5 gives 1, run returns
                                                    // right away and skips the final counter step under
                                                    // finished. A close failure jumps to closeFailed,
                                                    // which reports it and returns.
                                                    if ((AcsHttpClient.getOutputStream(client) != null ? 8
                                                            : 0) != 0) {
                                                        int base = runBase;
                                                        int i6 = base & 0x4d;
                                                        int i7 = base ^ 0x4d | i6;
                                                        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                                                        runSequence = i8 % 128;
                                                        int i9 = i8 % 2;
                                                        try {
                                                            if ((i9 != 0 ? 0 : i5) != 0) {
                                                                AcsHttpClient.getOutputStream(client)
                                                                        .close();
                                                                return;
                                                            }
                                                            AcsHttpClient.getOutputStream(client).close();
                                                        } catch (IOException ex) {
                                                            closeError = ex;
                                                            break closeFailed;
                                                        }
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (IOException) null;
                                                                }
                                                                int i10 = 98 / 0;
                                                                return;
                                                            } catch (IOException ex) {
                                                                closeError = ex;
                                                                break closeFailed;
                                                            }
                                                        } catch (Throwable ex) {
                                                            throw ex;
                                                        }
                                                    }
                                                    // Reached when no output stream is stored, as on the
                                                    // JSON path of an instance that never ran a JOSE
                                                    // request.
                                                    break finished;
                                                }
                                                // I/O handler: the error is reported first, then the
                                                // same disconnect-and-close sequence runs. If
                                                // handleError itself throws, that Throwable takes
                                                // the rethrow path with reader kept, and the cleanup
                                                // runs there again.
                                                try {
                                                    client.handleError(ioException, ConnectionErrorType.IO_EXCEPTION);
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break failedWithReader;
                                                }
                                                if (AcsHttpClient.getConnection(client) != null) {
                                                    AcsHttpClient.getConnection(client).disconnect();
                                                    // i6 is runSequence + 118, and ((x | -1) << 1) - ~x
                                                    // is x - 1, so runBase becomes runSequence + 117 mod
                                                    // 128.
                                                    int i6 = runSequence + 118;
                                                    int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
                                                    runBase = i7 % 128;
                                                    int i8 = i7 % 2;
                                                }
                                                ioReaderClosed: {
                                                    // runSequence becomes runBase + 35 mod 128, and both
                                                    // branches close the reader. A close failure is
                                                    // reported and cleanup continues.
                                                    if ((reader != null ? 13 : 5) == 13) {
                                                        int base = runBase;
                                                        int i6 = (base & ~0x23 | ~base & 0x23)
                                                                + ((base & 0x23) << 1);
                                                        runSequence = i6 % 128;
                                                        int i7 = i6 % 2 != 0 ? 0 : 1;
                                                        try {
                                                            if (i7 == 1) {
                                                                reader.close();
                                                                break ioReaderClosed;
                                                            }
                                                            reader.close();
                                                        } catch (IOException ex) {
                                                            client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                            break ioReaderClosed;
                                                        }
                                                        throw null;
                                                    }
                                                }
                                                // runSequence becomes runBase + 81: the sum with
                                                // 0x52 is followed by an x - 1 step. A writer close
                                                // failure is reported, and the stream check still
                                                // follows.
                                                if ((AcsHttpClient.getWriter(client) != null ? 1
                                                        : 0) == 1) {
                                                    int base = runBase;
                                                    int i6 = (base ^ 0x52) + ((base & 0x52) << 1);
                                                    int i7 = (i6 & ~0) + (i6 | 0xffffffff);
                                                    runSequence = i7 % 128;
                                                    int i8 = i7 % 2;
                                                    try {
                                                        AcsHttpClient.getWriter(client).close();
                                                    } catch (IOException ex) {
                                                        client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                    }
                                                }
                                                // With no stream stored the handler ends at
                                                // finished. Otherwise it closes the stream on either
                                                // parity of runBase + 83 and returns at once on the
                                                // even one.
                                                if ((AcsHttpClient.getOutputStream(client) != null ? 0 : 1)
                                                        != 0) {
                                                    break finished;
                                                }
                                                int base = runBase;
                                                int i6 = base & 0x53;
                                                int i7 = i6 - ~(base ^ 0x53 | i6) - 1;
                                                runSequence = i7 % 128;
                                                int i8 = i7 % 2;
                                                try {
                                                    if ((i8 != 0 ? 27 : 18) != 27) {
                                                        AcsHttpClient.getOutputStream(client).close();
                                                        return;
                                                    }
                                                    AcsHttpClient.getOutputStream(client).close();
                                                } catch (IOException ex) {
                                                    closeError = ex;
                                                    break closeFailed;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        int i9 = 97 / 0;
                                                        return;
                                                    } catch (IOException ex) {
                                                        closeError = ex;
                                                        break closeFailed;
                                                    }
                                                } catch (Throwable ex) {
                                                    throw ex;
                                                }
                                            }
                                            // Reported as SOCKET_TIMEOUT_EXCEPTION rather than
                                            // IO_EXCEPTION, because its catch comes before the
                                            // broader IOException catch. The cleanup sequence that
                                            // follows matches the other handlers.
                                            try {
                                                client.handleError(timeoutException, ConnectionErrorType.SOCKET_TIMEOUT_EXCEPTION);
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break failedWithReader;
                                            }
                                            if (AcsHttpClient.getConnection(client) != null) {
                                                AcsHttpClient.getConnection(client).disconnect();
                                                // runBase becomes runSequence + 41 mod 128, since i8
                                                // adds the shared bits to the or-mask.
                                                int seq = runSequence;
                                                int i6 = seq & 0x29;
                                                int i7 = -(-(seq ^ 0x29 | i6));
                                                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                                                runBase = i8 % 128;
                                                int i9 = i8 % 2;
                                            }
                                            timeoutReaderClosed: {
                                                // runBase becomes runSequence + 45 mod 128; ~-(-z)
                                                // reduces to ~z, so subtracting it and 1 adds z.
                                                // Both branches close the reader.
                                                if ((reader != null ? 0 : 1) != 1) {
                                                    int seq = runSequence;
                                                    int i6 = (seq ^ 0x2d) - ~-(-((seq & 0x2d) << 1)) - 1;
                                                    runBase = i6 % 128;
                                                    int i7 = i6 % 2 == 0 ? 0 : 1;
                                                    try {
                                                        if (i7 == 1) {
                                                            reader.close();
                                                            break timeoutReaderClosed;
                                                        }
                                                        reader.close();
                                                    } catch (IOException ex) {
                                                        client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                        break timeoutReaderClosed;
                                                    }
                                                    throw null;
                                                }
                                            }
                                            // The parity of runSequence + 97 picks the branch. The
                                            // odd branch closes the writer and then sets
                                            // runSequence to runBase + 57 mod 128. A close failure
                                            // is reported through handleError, and cleanup moves
                                            // on to the stream.
                                            timeoutWriterClosed: {
                                                if ((AcsHttpClient.getWriter(client) != null ? 1
                                                        : 0) == 1) {
                                                    int seq = runSequence;
                                                    int i6 = seq & 0x61;
                                                    int i7 = ((seq ^ 0x61 | i6) << 1)
                                                            - ((seq | 0x61) & ~i6);
                                                    runBase = i7 % 128;
                                                    int i8 = i7 % 2 == 0 ? 64 : 91;
                                                    timeoutWriterDone: {
                                                        IOException writerCloseError;
                                                        timeoutWriterFailed: {
                                                            try {
                                                                if (i8 != 64) {
                                                                    AcsHttpClient.getWriter(client)
                                                                            .close();
                                                                    break timeoutWriterDone;
                                                                }
                                                                AcsHttpClient.getWriter(client)
                                                                        .close();
                                                            } catch (IOException ex) {
                                                                writerCloseError = ex;
                                                                break timeoutWriterFailed;
                                                            }
                                                            try {
                                                                try {
                                                                    if (false) {
                                                                        throw (IOException) null;
                                                                    }
                                                                    int i9 = 91 / 0;
                                                                    break timeoutWriterDone;
                                                                } catch (IOException ex) {
                                                                    writerCloseError = ex;
                                                                }
                                                            } catch (Throwable ex) {
                                                                throw ex;
                                                            }
                                                        }
                                                        client.handleError(writerCloseError, ConnectionErrorType.IO_EXCEPTION);
                                                        break timeoutWriterClosed;
                                                    }
                                                    int base = runBase;
                                                    int i9 = ((base ^ 0x39 | base & 0x39) << 1)
                                                            - (~base & 0x39 | base & ~0x39);
                                                    runSequence = i9 % 128;
                                                    int i10 = i9 % 2;
                                                }
                                            }
                                            // i2 holds 40, never 68, so any stored stream takes
                                            // the close branch. Closing it on the odd parity of
                                            // runSequence + 73 leads to a return with runSequence
                                            // set to runBase + 123.
                                            if ((AcsHttpClient.getOutputStream(client) == null ? 68 : i2)
                                                    != 68) {
                                                int seq = runSequence;
                                                int i6 = seq & 0x49;
                                                int i7 = -(-(seq | 0x49));
                                                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                                                runBase = i8 % 128;
                                                int i9 = i8 % 2;
                                                timeoutStreamClosed: {
                                                    try {
                                                        if ((i9 != 0 ? 1 : i4) == 1) {
                                                            AcsHttpClient.getOutputStream(client).close();
                                                            break timeoutStreamClosed;
                                                        }
                                                        AcsHttpClient.getOutputStream(client).close();
                                                    } catch (IOException ex) {
                                                        closeError = ex;
                                                        break closeFailed;
                                                    }
                                                    throw null;
                                                }
                                                int base = runBase;
                                                int i10 = (base & ~0x7b | ~base & 0x7b)
                                                        + ((base & 0x7b) << 1);
                                                runSequence = i10 % 128;
                                                int i11 = i10 % 2;
                                                return;
                                            }
                                            // No stream stored: the handler ends at finished.
                                            break finished;
                                        }
                                        // Reported as MALFORMED_URL_EXCEPTION. The connection
                                        // field is checked rather than assumed, because new URL
                                        // fails before setConnection runs, so any connection it
                                        // still holds came from an earlier send.
                                        try {
                                            client.handleError(malformedUrlException, ConnectionErrorType.MALFORMED_URL_EXCEPTION);
                                        } catch (Throwable ex) {
                                            failure = ex;
                                            break failedWithReader;
                                        }
                                        if (AcsHttpClient.getConnection(client) != null) {
                                            AcsHttpClient.getConnection(client).disconnect();
                                            // runSequence becomes runBase + 39, because adding 40
                                            // is followed by ~x + 2x, which is x - 1.
                                            int i6 = runBase + 40;
                                            int i7 = ~i6 + ((i6 & ~0) << 1);
                                            runSequence = i7 % 128;
                                            int i8 = i7 % 2;
                                        }
                                        malformedReaderClosed: {
                                            // runSequence becomes runBase + 123 before the close,
                                            // and runBase + 9 after a clean close, since i9 + i10
                                            // is 2(x | 9) - (x ^ 9). A close failure is reported
                                            // and skips that update.
                                            if ((reader != null ? 92 : 10) == 92) {
                                                int base = runBase;
                                                int i6 = (base & 0x7b) + (base | 0x7b);
                                                runSequence = i6 % 128;
                                                int i7 = i6 % 2;
                                                try {
                                                    reader.close();
                                                } catch (IOException ex) {
                                                    client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                    break malformedReaderClosed;
                                                }
                                                int base2 = runBase;
                                                int i8 = base2 & 9;
                                                int i9 = (base2 ^ 9 | i8) << 1;
                                                int i10 = -((base2 | 9) & ~i8);
                                                int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                                                runSequence = i11 % 128;
                                                int i12 = i11 % 2;
                                            }
                                        }
                                        malformedWriterClosed: {
                                            // The parity of runBase + 13 picks the branch, and
                                            // both close the writer. The even branch leaves at
                                            // once, and close failures are reported.
                                            if ((AcsHttpClient.getWriter(client) != null ? 91 : 30)
                                                    != 30) {
                                                int base = runBase;
                                                int i6 = (base ^ 0xd | base & 0xd) << 1;
                                                int i7 = -(~base & 0xd | base & ~0xd);
                                                int i8 = (i6 & i7) + (i7 | i6);
                                                runSequence = i8 % 128;
                                                int i9 = i8 % 2 != 0 ? 91 : 94;
                                                try {
                                                    if (i9 == 94) {
                                                        AcsHttpClient.getWriter(client).close();
                                                        break malformedWriterClosed;
                                                    }
                                                    AcsHttpClient.getWriter(client).close();
                                                } catch (IOException ex) {
                                                    client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                    break malformedWriterClosed;
                                                }
                                                throw null;
                                            }
                                        }
                                        // With no stream stored the handler ends at finished.
                                        // Otherwise the parity of runBase + 73 decides, and on the
                                        // even one the stream is closed and run returns.
                                        if ((AcsHttpClient.getOutputStream(client) != null ? 94 : 44) != 94) {
                                            break finished;
                                        }
                                        int base = runBase;
                                        int i6 = base & 0x49;
                                        int i7 = ((base | 0x49) & ~i6) + (i6 << 1);
                                        runSequence = i7 % 128;
                                        int i8 = i7 % 2;
                                        try {
                                            if ((i8 == 0 ? 0 : i5) == 0) {
                                                AcsHttpClient.getOutputStream(client).close();
                                                return;
                                            }
                                            AcsHttpClient.getOutputStream(client).close();
                                        } catch (IOException ex) {
                                            closeError = ex;
                                            break closeFailed;
                                        }
                                        try {
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                int i9 = 20 / 0;
                                                return;
                                            } catch (IOException ex) {
                                                closeError = ex;
                                                break closeFailed;
                                            }
                                        } catch (Throwable ex) {
                                            throw ex;
                                        }
                                    }
                                    // ProtocolException comes from calls such as setRequestMethod
                                    // rejecting the method. It is reported as PROTOCOL_EXCEPTION,
                                    // and the same cleanup sequence follows.
                                    try {
                                        client.handleError(protocolException, ConnectionErrorType.PROTOCOL_EXCEPTION);
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        break failedWithReader;
                                    }
                                    if (AcsHttpClient.getConnection(client) != null) {
                                        AcsHttpClient.getConnection(client).disconnect();
                                        // runBase becomes runSequence + 123, because i7 = 2(x |
                                        // 0x7b) - (x ^ 0x7b).
                                        int seq = runSequence;
                                        int i6 = seq & 0x7b;
                                        int i7 = ((seq ^ 0x7b | i6) << 1) - ((seq | 0x7b) & ~i6);
                                        runBase = i7 % 128;
                                        int i8 = i7 % 2;
                                    }
                                    protocolReaderClosed: {
                                        // The parity of runSequence + 83 picks the branch, both
                                        // branches close the reader, and the odd branch leaves at
                                        // once.
                                        if ((reader != null ? 60 : 78) == 60) {
                                            int seq = runSequence;
                                            int i6 = seq & 0x53;
                                            int i7 = i6 - ~(seq ^ 0x53 | i6) - 1;
                                            runBase = i7 % 128;
                                            int i8 = i7 % 2 == 0 ? 0 : 1;
                                            try {
                                                if (i8 != 0) {
                                                    reader.close();
                                                    break protocolReaderClosed;
                                                }
                                                reader.close();
                                            } catch (IOException ex) {
                                                client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                                break protocolReaderClosed;
                                            }
                                            throw null;
                                        }
                                    }
                                    // runSequence becomes runBase + 69 before the close. A writer
                                    // close failure is reported and does not stop the stream
                                    // check.
                                    if ((AcsHttpClient.getWriter(client) != null ? 1 : 0) == 1) {
                                        int base = runBase;
                                        int i6 = ((base | 0x45) << 1) - (base ^ 0x45);
                                        runSequence = i6 % 128;
                                        int i7 = i6 % 2;
                                        try {
                                            AcsHttpClient.getWriter(client).close();
                                        } catch (IOException ex) {
                                            client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                        }
                                    }
                                    // Here the stream is closed on one path with no parity branch,
                                    // after runBase is set to runSequence + 61, and run returns at
                                    // once.
                                    if ((AcsHttpClient.getOutputStream(client) != null ? 1 : 0) != 0) {
                                        int seq = runSequence;
                                        int i6 = seq ^ 0x3d;
                                        int i7 = (seq & 0x3d) << 1;
                                        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                                        runBase = i8 % 128;
                                        int i9 = i8 % 2;
                                        try {
                                            AcsHttpClient.getOutputStream(client).close();
                                            return;
                                        } catch (IOException ex) {
                                            closeError = ex;
                                            break closeFailed;
                                        }
                                    }
                                    break finished;
                                }
                            }
                            // Rethrow path, entered for any Throwable other than the handled I/O
                            // kinds, and for throws from handleError, handleResponse or logStatus.
                            // It disconnects and closes like the handlers, but close failures only
                            // go to handleError and never end the sequence. The original Throwable
                            // itself is never passed to handleError.
                            if (AcsHttpClient.getConnection(client) != null) {
                                AcsHttpClient.getConnection(client).disconnect();
                                int base = runBase;
                                // runSequence becomes runBase + 27 mod 128: adding 28 is followed
                                // by ~x + 2x, which is x - 1.
                                int i6 = (base ^ 0x1c) + ((base & 0x1c) << 1);
                                int i7 = ~i6 + ((i6 & ~0) << 1);
                                runSequence = i7 % 128;
                                int i8 = i7 % 2;
                            }
                            failedReaderClosed: {
                                if ((reader != null ? 89 : 86) == 89) {
                                    // runSequence becomes runBase + 21, and an even result, which
                                    // sets i8 to 1, closes the reader and then sets runBase to
                                    // runSequence + 99. A close failure is reported and skips that
                                    // update.
                                    int i6 = runBase + 23 - 1;
                                    int i7 = ~i6 + ((i6 & ~0) << 1);
                                    runSequence = i7 % 128;
                                    int i8 = i7 % 2 == 0 ? 1 : i4;
                                    failedReaderDone: {
                                        try {
                                            if (i8 == 1) {
                                                reader.close();
                                                break failedReaderDone;
                                            }
                                            reader.close();
                                        } catch (IOException ex) {
                                            client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                            break failedReaderClosed;
                                        }
                                        throw null;
                                    }
                                    int seq = runSequence;
                                    int i9 = (seq ^ 0x63 | seq & 0x63) << 1;
                                    int i10 = -(~seq & 0x63 | seq & ~0x63);
                                    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                                    runBase = i11 % 128;
                                    int i12 = i11 % 2;
                                }
                            }
                            failedWriterClosed: {
                                // runSequence becomes runBase + 63 before the writer close, and
                                // runBase becomes runSequence + 15 after a clean close.
                                if ((AcsHttpClient.getWriter(client) != null ? 3 : 61) != 61) {
                                    int base = runBase;
                                    int i6 = (base & ~0x3f | ~base & 0x3f)
                                            + ((base & 0x3f) << 1);
                                    runSequence = i6 % 128;
                                    int i7 = i6 % 2;
                                    try {
                                        AcsHttpClient.getWriter(client).close();
                                    } catch (IOException ex) {
                                        client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                        break failedWriterClosed;
                                    }
                                    int seq = runSequence;
                                    int i8 = (seq & 0xf) + (seq | 0xf);
                                    runBase = i8 % 128;
                                    int i9 = i8 % 2;
                                }
                            }
                            failedStreamClosed: {
                                // The parity of runBase + 37 picks the branch. i3 holds 92, so the
                                // even branch closes the stream and leaves, and a close failure is
                                // reported and cleanup ends.
                                if ((AcsHttpClient.getOutputStream(client) != null ? 26 : 32) == 26) {
                                    int base = runBase;
                                    int i6 = (base | 0x25) << 1;
                                    int i7 = -(~base & 0x25 | base & ~0x25);
                                    int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                                    runSequence = i8 % 128;
                                    int i9 = i8 % 2 != 0 ? 72 : i3;
                                    try {
                                        if (i9 != 72) {
                                            AcsHttpClient.getOutputStream(client).close();
                                            break failedStreamClosed;
                                        }
                                        AcsHttpClient.getOutputStream(client).close();
                                    } catch (IOException ex) {
                                        client.handleError(ex, ConnectionErrorType.IO_EXCEPTION);
                                        break failedStreamClosed;
                                    }
                                    throw null;
                                }
                            }
                            // Thrown after cleanup and rethrown unchanged out of run by the catch
                            // below. The pool's worker thread ends with it, and the executor
                            // starts a new worker for later tasks.
                            throw failure;
                        }
                        // Reached only when closing the output stream fails in the normal path or
                        // a request handler. The error is reported as IO_EXCEPTION, and the task
                        // ends without the finished counter step.
                        client.handleError(closeError, ConnectionErrorType.IO_EXCEPTION);
                        return;
                    }
                    // Normal end: runSequence becomes runBase + 13 mod 128, and an even value
                    // returns.
                    int base = runBase;
                    int i6 = (base ^ 0xd) + ((base & 0xd) << 1);
                    runSequence = i6 % 128;
                    if ((i6 % 2 != 0 ? 33 : 21) != 33) {
                        return;
                    }
                    int i7 = 59 / 0;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
                }
            }

            // Throws its argument as it is. The cast to T is unchecked and erased, and at the call
            // site T is inferred as RuntimeException, so run can throw checked exceptions without
            // declaring them. The RuntimeException return type only lets the caller write throw
            // before the call; no value is ever returned.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // Runs on the calling thread after execute returns, independent of when the task starts.
        // It sets sequenceBase to sequenceIndex + 19 mod 128.
        int i = sequenceIndex + 19;
        sequenceBase = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            int i1 = 9 / 0;
        }
    }
}
