/*
 * Keeps one device key pair in a key store and uses it to sign caller messages. buildResult is the
 * entry point: it calls initialize, which loads the store and reuses a stored private key that
 * passes isKeyUsable and isKeyBound, or else asks generateKeyPair for a new pair, trying two
 * parameter sets. A successful initialize caches the pair, a capped creation time and a lowercased
 * key type label in static fields. signData then signs a nonce-prefixed string with the cached
 * private key, and buildResult packs the encoded signature, nonce, creation time, label and public
 * key into a DeviceKeyResult. All state is static and shared by every caller.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

/**
 * Static-only holder: the private constructor stops instances, so every caller reads and writes
 * the same cached key state.
 */
public class DeviceKeyStore {

    /**
     * Upper bound in milliseconds since the epoch for certCreationTime; initialize takes the
     * smaller of this and the store's creation date, so a later store date is reported as this
     * value.
     */
    private static final long creationDateCap = 1656633600000L;
    // Counters that are only touched by the arithmetic checks spread over this class
    public static int checkDivisor = 2;
    public static int checkFactor;
    private static final String providerPrefix;
    public static int stateLimit;
    public static int stateCounter;
    private static final String defaultPrefix;
    private static final String aliasSuffix;
    /**
     * Tag passed to every log call in this class, derived from the class itself in the static
     * block.
     */
    private static final String logTag;
    /**
     * Stays 0 until initialize reaches its creation-date step; it is then both appended to the
     * signed data and returned, encoded, as the result's creation time.
     */
    public static long certCreationTime;
    @Nullable
    private static String keyAlias;
    @Nullable
    private static PublicKey publicKey;
    @Nullable
    public static PrivateKey privateKey;
    /**
     * Set to true only when a reused or generated key fails isKeyBound; nothing in this class sets
     * it back, so isAvailable, initialize and buildResult stop trying for the rest of the process.
     */
    private static boolean disabled;
    /**
     * Set when a stored private key failed isKeyUsable and was deleted; buildResult then puts a
     * decoded marker in the result's fallbackFlag instead of an empty string.
     */
    private static boolean usesFallback;

    static {
        stateLimit = 32;
        checkFactor = 1;
        providerPrefix = StringDecoder.decodeWithThreeKeys("",
                (char) (XorKeySourceA.key() ^ 0x7818506c),
                (char) (XorKeySourceB.key() ^ 0x35ca6927), (char) (XorKeySourceC.key() ^ 0x3445fbdc));
        int keyB = XorKeySourceB.key();
        int limit = stateLimit;
        if ((getOne() + limit) * limit % checkDivisor != 0) {
            stateLimit = 7;
            stateCounter = 10;
        }
        defaultPrefix = StringDecoder.decodeWithTwoKeys("", (char) (keyB ^ 0x35ca698d),
                (char) (XorKeySourceB.key() ^ 0x35ca6900));
        aliasSuffix = StringDecoder.decodeWithThreeKeys("",
                (char) (XorKeySourceB.key() ^ 0x35ca6937), (char) (XorKeySourceD.key() ^ 0x3416d138),
                (char) (XorKeySourceD.key() ^ 0x3416d1aa));
        // Log tag is taken from the class, so messages from this class share one tag.
        logTag = Logger.tagFor(DeviceKeyStore.class);
        certCreationTime = 0L;
        keyAlias = null;
        publicKey = null;
        privateKey = null;
        disabled = false;
        usesFallback = false;
    }

    /**
     * With the helper flag on, the decision is delegated to LegacyKeyHelper; otherwise any key,
     * null included, counts as usable. initialize deletes a stored private key only when this
     * returns false.
     */
    public static boolean isKeyUsable(@Nullable PrivateKey privateKey, String type) {
        if (FeatureFlags.Support.useKeyHelper()) {
            return LegacyKeyHelper.isKeyUsable(privateKey, type);
        }
        return true;
    }

    /**
     * A null store is ignored. The entry under a decoded alias is deleted; a KeyStoreException is
     * logged as a warning and swallowed so initialize can still go on to generate a new pair.
     */
    private static void deleteKeyEntry(KeyStore keyStore) {
        if (keyStore == null) {
            return;
        }
        int limit = stateLimit;
        if ((checkFactor + limit) * limit % getCheckDivisor() != 0) {
            stateLimit = getDefaultStateLimit();
            stateCounter = getDefaultStateLimit();
        }
        try {
            keyStore.deleteEntry(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceC.key() ^ 0x3445fb19),
                    (char) (XorKeySourceB.key() ^ 0x35ca6978),
                    (char) (XorKeySourceA.key() ^ 0x78185078)));
        } catch (KeyStoreException e) {
            String str = logTag;
            int keyD = XorKeySourceD.key();
            int limit1 = stateLimit;
            if ((checkFactor + limit1) * limit1 % checkDivisor != 0) {
                stateLimit = 52;
                stateCounter = 60;
            }
            Logger.Debug.warning(str,
                    StringDecoder.decodeWithTwoKeys("",
                    (char) (keyD ^ 0x3416d18d), (char) (XorKeySourceC.key() ^ 0x3445fbd2)),
                    e.toString());
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Returns true once a key pair is cached or has been established, false on any failure.
     * Failures caught here return false without setting disabled, so a later call tries again;
     * only a key that fails isKeyBound sets disabled.
     */
    private static boolean initialize(@Nonnull Context context) {
        // The support check comes first and changes no state, so a device without support gets
        // false on every call.
        if (!FeatureFlags.Support.isKeyStoreSupported()) {
            Logger.Debug.log(logTag, StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceB.key() ^ 0x35ca69f8),
                    (char) (XorKeySourceC.key() ^ 0x3445fbb7),
                    (char) (0x3445fbdb ^ XorKeySourceC.key())));
            return false;
        } else if (disabled) {
            Logger.Debug.log(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceA.key() ^ 0x78185009),
                    (char) (0x3416d1ab ^ XorKeySourceD.key())));
            return false;
        } else if (privateKey != null && publicKey != null) {
            Logger.Debug.log(logTag, StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceC.key() ^ 0x3445fbb9),
                    (char) (XorKeySourceC.key() ^ 0x3445fb76),
                    (char) (XorKeySourceA.key() ^ 0x78185079)));
            return true;
        } else {
            try {
                KeyStore androidKeyStore = KeyStore.getInstance(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceA.key() ^ 0x7818503f),
                        (char) (0x3416d1ab ^ XorKeySourceD.key())));
                Key entry = null;
                // A KeyStore must be loaded before getKey, or it throws KeyStoreException; the
                // null parameter loads it without a stream or password.
                androidKeyStore.load(null);
                // getKey with a null password returns null when no entry exists under the decoded
                // alias, which leads to the generation branch.
                Key storedKey = androidKeyStore.getKey(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceD.key() ^ 0x3416d1a3),
                        (char) (XorKeySourceC.key() ^ 0x3445fbdf)), null);
                // Result of this test is reused in the next condition to pick one of three cases.
                boolean isPrivKey = storedKey instanceof PrivateKey;
                int limit = stateLimit;
                if ((getOne() + limit) * limit % checkDivisor != 0) {
                    stateLimit = getDefaultStateLimit();
                    stateCounter = 98;
                }
                // entry keeps the stored key when it is not a PrivateKey (including null) or when
                // it is a usable PrivateKey. An unusable private key is deleted and entry stays
                // null. A non-private or null entry then fails the instanceof test below, so in
                // both cases a new pair is generated.
                if (!isPrivKey || isKeyUsable((PrivateKey) storedKey,
                        StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceA.key() ^ 0x781850fd),
                        (char) (XorKeySourceC.key() ^ 0x3445fb90),
                        (char) (XorKeySourceC.key() ^ 0x3445fbde)))) {
                    entry = storedKey;
                } else {
                    Logger.Debug.notice(logTag, StringDecoder.decodeWithThreeKeys("",
                            (char) (XorKeySourceD.key() ^ 0x3416d191),
                            (char) (XorKeySourceB.key() ^ 0x35ca694d),
                            (char) (XorKeySourceB.key() ^ 0x35ca6903)));
                    usesFallback = true;
                    int limit1 = stateLimit;
                    if ((checkFactor + limit1) * limit1 % checkDivisor != 0) {
                        stateLimit = getDefaultStateLimit();
                        stateCounter = getDefaultStateLimit();
                    }
                    // The stored key is not usable, so it is removed and a new pair is generated below
                    deleteKeyEntry(androidKeyStore);
                }
                // Reuse path: only a stored PrivateKey that passed isKeyUsable gets here.
                if (entry instanceof PrivateKey) {
                    String logStr = logTag;
                    Logger.Debug.log(logStr, StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceB.key() ^ 0x35ca69b9),
                            (char) (XorKeySourceA.key() ^ 0x7818507f)));
                    PrivateKey storedPrivateKey = (PrivateKey) entry;
                    // A reused key that is not bound disables the class at once; unlike the
                    // generation path there is no second attempt.
                    if (!isKeyBound(storedPrivateKey, StringDecoder.decodeWithThreeKeys("",
                            (char) (XorKeySourceA.key() ^ 0x781850c6),
                            (char) (XorKeySourceA.key() ^ 0x7818502e),
                            (char) (XorKeySourceD.key() ^ 0x3416d1ad)))) {
                        Logger.Debug.log(logStr, StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceC.key() ^ 0x3445fb66),
                                (char) (XorKeySourceB.key() ^ 0x35ca6901)));
                        disabled = true;
                        return false;
                    }
                    // The public key comes from the certificate under a decoded alias; if
                    // getCertificate returns null, getPublicKey throws a NullPointerException that
                    // the Throwable handler turns into false.
                    publicKey = androidKeyStore.getCertificate(StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceC.key() ^ 0x3445fbc8),
                            (char) (XorKeySourceA.key() ^ 0x7818507b))).getPublicKey();
                    privateKey = storedPrivateKey;
                } else {
                    String str3 = logTag;
                    Logger.Debug.log(str3, StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceB.key() ^ 0x35ca6940),
                            (char) (XorKeySourceC.key() ^ 0x3445fbdf)));
                    // First generation attempt, with its own decoded algorithm, provider and alias
                    // strings.
                    KeyPair keyPair = generateKeyPair(StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceA.key() ^ 0x78185013),
                            (char) (XorKeySourceB.key() ^ 0x35ca6905)), context,
                            StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceD.key() ^ 0x3416d1bf),
                            (char) (XorKeySourceD.key() ^ 0x3416d1a2)),
                            StringDecoder.decodeWithThreeKeys("",
                            (char) (XorKeySourceA.key() ^ 0x78185089),
                            (char) (XorKeySourceD.key() ^ 0x3416d19f),
                            (char) (XorKeySourceB.key() ^ 0x35ca6903)));
                    // A null pair or an unbound private key moves on to the second parameter set
                    // below.
                    if (keyPair == null || !isKeyBound(keyPair.getPrivate(),
                            StringDecoder.decodeWithTwoKeys("",
                            (char) (XorKeySourceD.key() ^ 0x3416d108),
                            (char) (XorKeySourceA.key() ^ 0x78185076)))) {
                        Logger.Debug.log(str3, StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceC.key() ^ 0x3445fba9),
                                (char) (XorKeySourceD.key() ^ 0x3416d1af)));
                        // Second attempt with different decoded parameters; if it also fails, the
                        // class is disabled and false is returned.
                        keyPair = generateKeyPair(StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceC.key() ^ 0x3445fb51),
                                (char) (XorKeySourceA.key() ^ 0x7818507c)), context,
                                StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceD.key() ^ 0x3416d132),
                                (char) (XorKeySourceC.key() ^ 0x3445fbdb)),
                                StringDecoder.decodeWithThreeKeys("",
                                (char) (XorKeySourceA.key() ^ 0x781850e0),
                                (char) (XorKeySourceB.key() ^ 0x35ca696a),
                                (char) (XorKeySourceC.key() ^ 0x3445fbdb)));
                        if (keyPair == null || !isKeyBound(keyPair.getPrivate(),
                                StringDecoder.decodeWithThreeKeys("",
                                (char) (XorKeySourceC.key() ^ 0x3445fb1a),
                                (char) (XorKeySourceB.key() ^ 0x35ca6970),
                                (char) (0x3445fbdf ^ XorKeySourceC.key())))) {
                            Logger.Debug.log(str3, StringDecoder.decodeWithThreeKeys("",
                                    (char) (XorKeySourceD.key() ^ 0x3416d18e),
                                    (char) (XorKeySourceC.key() ^ 0x3445fbdd),
                                    (char) (0x3445fbdb ^ XorKeySourceC.key())));
                            disabled = true;
                            return false;
                        }
                    }
                    // keyPair is non-null here: each failing branch above has already returned.
                    privateKey = keyPair.getPrivate();
                    publicKey = keyPair.getPublic();
                }
                // Guards against a pair whose getPrivate returned null; no label or creation time
                // is set in that case.
                if (privateKey == null) {
                    return false;
                }
                // getCreationDate returns null for an absent alias, which throws here and is
                // caught as Throwable; by then privateKey and publicKey are already set, so the
                // next call takes the cached branch with keyAlias still null and buildResult
                // reports its missing-field error. Example: a date later than creationDateCap
                // yields creationDateCap.
                certCreationTime = Math.min(androidKeyStore.getCreationDate(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceA.key() ^ 0x781850b0),
                        (char) (XorKeySourceD.key() ^ 0x3416d15d),
                        (char) (XorKeySourceA.key() ^ 0x7818507a))).getTime(), creationDateCap);
                // Label = decoded prefix + (decoded short name if the key's algorithm matches a
                // decoded name ignoring case, else the algorithm name itself). Lowercasing with
                // Locale.US keeps the result independent of the device locale, such as the Turkish
                // dotted and dotless i.
                keyAlias = StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceB.key() ^ 0x35ca69ee),
                        (char) (XorKeySourceB.key() ^ 0x35ca6901))
                        .concat(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceA.key() ^ 0x78185057),
                        (char) (XorKeySourceB.key() ^ 0x35ca6961),
                        (char) (XorKeySourceA.key() ^ 0x7818507b))
                        .equalsIgnoreCase(privateKey.getAlgorithm())
                        ? StringDecoder.decodeWithThreeKeys("", (char) (XorKeySourceC.key() ^ 0x3445fbdc),
                        (char) (XorKeySourceD.key() ^ 0x3416d182),
                        (char) (XorKeySourceC.key() ^ 0x3445fbd8)) : privateKey.getAlgorithm())
                        .toLowerCase(Locale.US);
                return true;
            } catch (IOException | CertificateException e) {
                String logStr = logTag;
                int keyB = XorKeySourceB.key();
                int limit = stateLimit;
                if ((checkFactor + limit) * limit % checkDivisor != stateCounter) {
                    stateLimit = 97;
                    stateCounter = 99;
                }
                Logger.error(logStr, StringDecoder.decodeWithThreeKeys("",
                        (char) (keyB ^ 0x35ca698a), (char) (XorKeySourceB.key() ^ 0x35ca69ba),
                        (char) (XorKeySourceA.key() ^ 0x78185078)), e.toString());
                int limit1 = stateLimit;
                if ((getOne() + limit1) * limit1 % checkDivisor != stateCounter) {
                    stateLimit = getDefaultStateLimit();
                    stateCounter = 76;
                }
                return false;
            } catch (NoSuchAlgorithmException | KeyStoreException e2) {
                Logger.error(logTag, StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceB.key() ^ 0x35ca69f5),
                        (char) (0x7818507a ^ XorKeySourceA.key())), e2.toString());
                return false;
            } catch (Throwable th) {
                Logger.unexpected(logTag, StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceA.key() ^ 0x78185036),
                        (char) (XorKeySourceB.key() ^ 0x35ca6953),
                        (char) (XorKeySourceC.key() ^ 0x3445fbd9)), th.toString());
                return false;
            }
        }
    }

    /**
     * Returns a new KeyPair or null. A null return comes from an algorithm that KeyChain does not
     * support, a platform at or above the legacy threshold without the helper, or any exception
     * caught below. initialize checks the result with isKeyBound.
     */
    public static KeyPair generateKeyPair(@Nonnull String algorithm, @Nonnull Context context, String provider, String alias) {
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }
        try {
            // With the helper flag on, generation is delegated and the spec-based path below is
            // not used.
            if (FeatureFlags.Support.useKeyHelper()) {
                return LegacyKeyHelper.generateKeyPair(algorithm, provider, alias);
            }
            // The KeyPairGeneratorSpec path runs only below the version threshold and only when
            // the legacy generator is reported as supported.
            if (FeatureFlags.Platform.Version.current >= FeatureFlags.Platform.Thresholds.legacyGeneratorLimit
                    || !FeatureFlags.Support.isLegacyGeneratorSupported()) {
                return null;
            }
            // Start of validity is the current time.
            Calendar startCal = Calendar.getInstance();
            int limit = stateLimit;
            if ((checkFactor + limit) * limit % getCheckDivisor() != 0) {
                stateLimit = 1;
                stateCounter = getDefaultStateLimit();
            }
            Calendar endCal = Calendar.getInstance();
            // Calendar field 1 is Calendar.YEAR, so the validity ends 99 years after now; for
            // example, a start in year N gets an end in year N + 99.
            endCal.add(1, 99);
            // The spec binds the new pair to the alias passed in, with a decoded subject name and
            // serial number 10, so reads under the same alias find it.
            KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias)
                    .setSubject(new X500Principal(StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceB.key() ^ 0x35ca6930),
                    (char) (XorKeySourceA.key() ^ 0x78185026),
                    (char) (XorKeySourceC.key() ^ 0x3445fbdb)))).setSerialNumber(BigInteger.TEN)
                    .setStartDate(startCal.getTime()).setEndDate(endCal.getTime()).setKeyType(algorithm);
            // An unknown provider name raises NoSuchProviderException, logged below as an error
            // and returned as null.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);
            keyPairGenerator.initialize(builder.build());
            return keyPairGenerator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            Logger.error(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceA.key() ^ 0x781850cb),
                    (char) (XorKeySourceD.key() ^ 0x3416d1a8)), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e2) {
            Logger.Debug.failure(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceB.key() ^ 0x35ca6990),
                    (char) (XorKeySourceB.key() ^ 0x35ca6905)), e2.toString());
            return null;
        } catch (Throwable th) {
            String str6 = logTag;
            int limit = stateLimit;
            if ((checkFactor + limit) * limit % checkDivisor != stateCounter) {
                stateLimit = 60;
                stateCounter = getDefaultStateLimit();
            }
            Logger.unexpected(str6, StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceC.key() ^ 0x3445fbc9), (char) (XorKeySourceD.key() ^ 0x3416d1b0),
                    (char) (XorKeySourceD.key() ^ 0x3416d1ad)), th.toString());
            return null;
        }
    }

    /**
     * Returns the raw signature bytes of data, or null when signing is not supported, when no
     * private key entry can be found, or when any exception is thrown; callers treat null as a
     * signing error.
     */
    @Nullable
    private static byte[] signData(@Nonnull String data) {
        try {
            if (!FeatureFlags.Support.isSigningSupported()) {
                Logger.Debug.log(logTag, StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceA.key() ^ 0x781850a0),
                        (char) (XorKeySourceA.key() ^ 0x78185098),
                        (char) (XorKeySourceC.key() ^ 0x3445fbdb)));
                return null;
            }
            // Only when no key is cached is the store opened; the private key of the entry is then
            // cached for later calls.
            if (privateKey == null) {
                KeyStore androidKeyStore = KeyStore.getInstance(StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceD.key() ^ 0x3416d101),
                        (char) (XorKeySourceC.key() ^ 0x3445fbde)));
                androidKeyStore.load(null);
                KeyStore.Entry entry = androidKeyStore.getEntry(StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceD.key() ^ 0x3416d189),
                        (char) (XorKeySourceB.key() ^ 0x35ca692c),
                        (char) (XorKeySourceB.key() ^ 0x35ca6907)), null);
                // A missing entry (null) or an entry of another kind makes signData return null
                // without caching anything.
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    return null;
                }
                int limit = stateLimit;
                if ((checkFactor + limit) * limit % checkDivisor != 0) {
                    stateLimit = 86;
                    stateCounter = 36;
                }
                privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }
            char firstChar = (char) (XorKeySourceA.key() ^ 0x781850f2);
            int keyD = XorKeySourceD.key();
            char secondChar = (char) (keyD ^ 0x3416d12c);
            int limit = stateLimit;
            if ((checkFactor + limit) * limit % checkDivisor != stateCounter) {
                stateLimit = getDefaultStateLimit();
                stateCounter = getDefaultStateLimit();
            }
            // The signature algorithm is one of two decoded names, picked by comparing the key's
            // algorithm, ignoring case, with a decoded name; an algorithm that does not fit the
            // key fails at initSign with InvalidKeyException.
            Signature privateSignature = Signature.getInstance(StringDecoder.decodeWithThreeKeys("", firstChar, secondChar,
                    (char) (XorKeySourceC.key() ^ 0x3445fbdd)).equalsIgnoreCase(privateKey.getAlgorithm())
                    ? StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceC.key() ^ 0x3445fb92),
                    (char) (XorKeySourceA.key() ^ 0x7818507e))
                    : StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceB.key() ^ 0x35ca691a),
                    (char) (XorKeySourceC.key() ^ 0x3445fbd9)));
            privateSignature.initSign(privateKey);
            // getBytes uses the platform default charset, so a verifier must encode the same
            // string the same way to check the signature.
            privateSignature.update(data.getBytes());
            return privateSignature.sign();
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {
            Logger.error(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceC.key() ^ 0x3445fb0b),
                    (char) (0x3416d1a3 ^ XorKeySourceD.key())), e.toString());
            return null;
        } catch (Throwable th) {
            Logger.unexpected(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceB.key() ^ 0x35ca6942), (char) (0x3416d1a3 ^ XorKeySourceD.key())),
                    th.toString());
            return null;
        }
    }

    /**
     * Returns a new DeviceKeyResult on every return path. error stays null only when a signature
     * was made; otherwise one of four decoded error strings is set, for bad input, an unavailable
     * key, a missing cached field, or a failed signature.
     */
    public static DeviceKeyResult buildResult(@Nonnull String message, @Nullable ProfileConfig profileConfig, @Nonnull String suffix) {
        DeviceKeyResult keyResult = new DeviceKeyResult();
        // A null config or an empty message skips all key work and goes to the last error.
        if (profileConfig != null && !StringUtils.isEmpty(message)) {
            // disabled is checked first so initialize is not run once the class has given up.
            if (!disabled && initialize(profileConfig.context)) {
                // initialize can return true with keyAlias null after a creation-date failure, so
                // all three fields are checked again here.
                if (privateKey != null && publicKey != null && keyAlias != null) {
                    // Signed data is nonce + message + decimal creation time + label + suffix in
                    // that order. Example: nonce N, message "m", time 1000, label "k", suffix "s"
                    // give N + "m1000ks". The result returns nonce, time and label, but not
                    // message or suffix.
                    String nonce = StringUtils.randomString(10);
                    String dataStr = nonce.concat(message).concat(String.valueOf(certCreationTime)).concat(keyAlias)
                            .concat(suffix);
                    byte[] signature = signData(dataStr);
                    int limit = stateLimit;
                    if ((checkFactor + limit) * limit % checkDivisor != 0) {
                        stateLimit = 18;
                        stateCounter = getDefaultStateLimit();
                    }
                    String str7;
                    if (signature != null) {
                        String sig = StringUtils.encodeBytes(signature);
                        String tag = logTag;
                        StringBuilder builder = new StringBuilder();
                        int limit1 = stateLimit;
                        if ((checkFactor + limit1) * limit1 % checkDivisor != stateCounter) {
                            stateLimit = 5;
                            stateCounter = 42;
                        }
                        // The signed string and its encoded signature are written to the debug
                        // log.
                        Logger.Debug.log(tag,
                                builder.append(StringDecoder.decodeWithThreeKeys("",
                                (char) (XorKeySourceD.key() ^ 0x3416d15a),
                                (char) (XorKeySourceA.key() ^ 0x781850db),
                                (char) (XorKeySourceD.key() ^ 0x3416d1af))).append(dataStr)
                                .append(StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceC.key() ^ 0x3445fb5d),
                                (char) (XorKeySourceC.key() ^ 0x3445fbd2))).append(sig).toString());
                        // Fields are encoded with StringUtils; the public key is its encoded byte
                        // form.
                        keyResult.signature = sig;
                        keyResult.nonce = StringUtils.encodeString(nonce);
                        keyResult.creationTime = StringUtils.encodeString(String.valueOf(certCreationTime));
                        keyResult.keyType = StringUtils.encodeString(keyAlias);
                        keyResult.publicKey = StringUtils.encodeBytes(publicKey.getEncoded());
                        keyResult.fallbackFlag = usesFallback
                                ? StringDecoder.decodeWithTwoKeys("", (char) (XorKeySourceD.key() ^ 0x3416d1c1),
                                (char) (XorKeySourceB.key() ^ 0x35ca6904)) : "";
                        // A null error marks success for callers.
                        str7 = null;
                    } else {
                        // signData returned null, so only the error is set and the other result
                        // fields stay unset.
                        str7 = StringDecoder.decodeWithTwoKeys("",
                                (char) (XorKeySourceB.key() ^ 0x35ca6922),
                                (char) (XorKeySourceC.key() ^ 0x3445fbdd));
                    }
                    keyResult.error = str7;
                    return keyResult;
                }
                // Reached when initialize succeeded but a cached field is null.
                Logger.Debug.log(logTag, StringDecoder.decodeWithThreeKeys("",
                        (char) (XorKeySourceB.key() ^ 0x35ca69da),
                        (char) (XorKeySourceA.key() ^ 0x7818502b),
                        (char) (XorKeySourceB.key() ^ 0x35ca6902)));
                keyResult.error = StringDecoder.decodeWithTwoKeys("",
                        (char) (XorKeySourceC.key() ^ 0x3445fb82),
                        (char) (XorKeySourceC.key() ^ 0x3445fbdc));
                return keyResult;
            }
            // Reached when disabled is set or initialize returned false.
            Logger.Debug.log(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceD.key() ^ 0x3416d1bd),
                    (char) (XorKeySourceB.key() ^ 0x35ca6904)));
            keyResult.error = StringDecoder.decodeWithThreeKeys("",
                    (char) (XorKeySourceA.key() ^ 0x78185042),
                    (char) (XorKeySourceD.key() ^ 0x3416d179),
                    (char) (XorKeySourceD.key() ^ 0x3416d1ad));
            return keyResult;
        }
        // Reached for a null config or an empty message.
        keyResult.error = StringDecoder.decodeWithThreeKeys("",
                (char) (XorKeySourceA.key() ^ 0x78185074),
                (char) (XorKeySourceB.key() ^ 0x35ca6915),
                (char) (XorKeySourceB.key() ^ 0x35ca6906));
        return keyResult;
    }

    /**
     * Returns false for a null key or any Throwable. With the helper flag on, the alias is passed
     * to LegacyKeyHelper; otherwise, below the version threshold with legacy support, it reports
     * whether the key's algorithm is a bound algorithm on this device and ignores the alias. In
     * all other cases it returns false, which makes initialize disable the class.
     */
    public static boolean isKeyBound(@Nullable PrivateKey privateKey, String alias) {
        if (privateKey == null) {
            return false;
        }
        boolean legacyKeystore;
        // Reading the flag is wrapped separately so a failure there is logged and reported as not
        // bound.
        try {
            legacyKeystore = FeatureFlags.Support.useKeyHelper();
        } catch (Throwable e) {
            Logger.unexpected(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceD.key() ^ 0x3416d13b),
                    (char) (XorKeySourceC.key() ^ 0x3445fbde)), e.toString());
            return false;
        }
        int limit = stateLimit;
        if ((checkFactor + limit) * limit % checkDivisor != stateCounter) {
            stateLimit = 11;
            stateCounter = 38;
        }
        try {
            if (legacyKeystore) {
                return LegacyKeyHelper.isKeyBound(privateKey, alias);
            }
            if (FeatureFlags.Platform.Version.current < FeatureFlags.Platform.Thresholds.legacyGeneratorLimit
                    && FeatureFlags.Support.isLegacyGeneratorSupported()) {
                return KeyChain.isBoundKeyAlgorithm(privateKey.getAlgorithm());
            }
            return false;
        } catch (Throwable e) {
            Logger.unexpected(logTag, StringDecoder.decodeWithTwoKeys("",
                    (char) (XorKeySourceD.key() ^ 0x3416d13b), (char) (XorKeySourceC.key() ^ 0x3445fbde)),
                    e.toString());
            return false;
        }
    }

    /**
     * Returns false without touching the store once disabled is set; otherwise it runs the full
     * initialize, which may load, delete or generate a key as a side effect.
     */
    public static boolean isAvailable(@Nonnull Context context) {
        boolean isDisabled = disabled;
        int limit = stateLimit;
        if ((checkFactor + limit) * limit % checkDivisor != getZero()) {
            stateLimit = 71;
            stateCounter = getDefaultStateLimit();
        }
        if (isDisabled) {
            return false;
        }
        int limit1 = stateLimit;
        if (limit1 * (checkFactor + limit1) % checkDivisor != 0) {
            stateLimit = getDefaultStateLimit();
            stateCounter = 37;
        }
        return initialize(context);
    }

    /**
     * Reset value that the arithmetic checks assign to stateLimit and stateCounter.
     */
    public static int getDefaultStateLimit() {
        return 43;
    }

    public static int getCheckDivisor() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Private so no instance is made; every member is static.
     */
    private DeviceKeyStore() {}
}
