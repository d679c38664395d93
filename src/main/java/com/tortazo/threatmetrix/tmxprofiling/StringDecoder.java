package com.tortazo.threatmetrix.tmxprofiling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// Decodes obfuscated strings with one of several decoders, picked by index from lists shuffled with a fixed seed.
// The guard fields and the checks on them only update each other; they never change a decoded result.
public class StringDecoder {
    private static List<KeyDecoder> keyDecoders;
    private static List<TwoKeyDecoder> twoKeyDecoders;
    public static boolean initialized;
    private static char[] table;
    public static int guardBase = 1;
    public static int guardModulus;
    public static int guardValue;
    public static int guardRemainder;
    private static int seed = 30;

    static {
        initialized = true;
        guardValue = 53;
        guardModulus = 2;
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != 0) {
            int fallback = guardFallback();
            guardValue = fallback;
            guardRemainder = 97;
            if ((guardBase + fallback) * fallback % guardModulus != 0) {
                guardValue = guardFallback();
                guardRemainder = guardFallback();
            }
        }
    }
    public static void setSeed(int value) {
        if (value > 128 || value < 0) {
            int sum = guardFallback() + guardBase;
            int fallback = guardFallback();
            int current = guardValue;
            if ((guardBase + current) * current % guardModulus != 0) {
                guardValue = 58;
                guardRemainder = guardFallback();
            }
            if (sum * fallback % guardModulus != guardRemainder) {
                guardRemainder = 66;
            }
            value = 0;
        }
        seed = value;
    }
    private static synchronized void init() {
        if (!initialized) {
            return;
        }
        initialized = false;
        table = new char[]{'\u0000', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77', '\u5c29', '\u59d1', '\u5957', '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d', '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed', '\u486d', '\u4813', '\u47bf', '\u475d', '\u440b', '\u43bd', '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb', '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f', '\u36bb', '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1'};
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = 1;
            guardRemainder = guardFallback();
        }
        value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = guardFallback();
            guardRemainder = guardFallback();
        }
        keyDecoders = new ArrayList<>(10);
        twoKeyDecoders = new ArrayList<>(8);

        keyDecoders.add(new KeySubtractDecoder());
        keyDecoders.add(new DoubleKeySubtractDecoder());
        keyDecoders.add(new TripleKeySubtractDecoder());
        keyDecoders.add(new KeyAddDecoder());
        keyDecoders.add(new DoubleKeyAddDecoder());
        keyDecoders.add(new TripleKeyAddDecoder());
        keyDecoders.add(new KeyXorAddDecoder());
        keyDecoders.add(new KeyXorSubtractDecoder());
        keyDecoders.add(new KeyTableSubtractDecoder());
        keyDecoders.add(new KeyTableAddDecoder());
        twoKeyDecoders.add(new SubtractFirstAddSecondDecoder());
        twoKeyDecoders.add(new AddFirstSubtractSecondDecoder());
        twoKeyDecoders.add(new SubtractBothDecoder());
        twoKeyDecoders.add(new AddBothDecoder());
        twoKeyDecoders.add(new XorAddDecoder());
        twoKeyDecoders.add(new XorSubtractDecoder());
        value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = 23;
            guardRemainder = guardFallback();
        }
        twoKeyDecoders.add(new TableSubtractDecoder());
        twoKeyDecoders.add(new TableAddDecoder());

        Collections.shuffle(keyDecoders, new Random(seed));
        Collections.shuffle(twoKeyDecoders, new Random(seed));
    }
    private static String decodeSelected(String s, char p1, char p2, char keyDecoderIdx2) {
        init();
        String decodedStr = "";
        TwoKeyDecoder decoder;
        try {
            decoder = twoKeyDecoders.get(keyDecoderIdx2);
        } catch (Exception ignore) {
            return decodedStr;
        }
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != 0) {
            guardValue = 33;
            guardRemainder = guardFallback();
        }
        value = guardValue;
        if ((guardBase + value) * value % guardModulus != 0) {
            guardValue = 90;
            guardRemainder = 31;
        }
        try {
            return decoder.decode(s, p1, p2);
        } catch (Exception ignore) {
        }
        return decodedStr;
    }

    private static String decodeKeyed(String s, char p1, char keyDecoderIdx) {
        init();
        String decodedStr = "";
        KeyDecoder decoder;
        try {
            decoder = keyDecoders.get(keyDecoderIdx);
        } catch (Exception ignore) {
            return decodedStr;
        }
        int value = guardValue;
        if ((guardOne() + value) * value % guardModulus != 0) {
            guardValue = 69;
            guardRemainder = 32;
        }
        try {
            return decoder.decode(s, p1);
        } catch (Exception ignore) {
        }
        return decodedStr;
    }
    public static String decode(String s, char p1, char keyDecoderIdx) {
        String str = decodeKeyed(s, p1, keyDecoderIdx);
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = guardFallback();
            guardRemainder = guardFallback();
        }
        int fallback = guardFallback();
        if ((guardBase + fallback) * fallback % guardModulus != 0) {
            guardValue = guardFallback();
            guardRemainder = 92;
        }
        return str.intern();
    }
    public static String decodeAll(String s, char p1, char p2, char keyDecoderIdx2) {
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = 78;
            guardRemainder = guardFallback();
        }
        value = guardValue;
        if ((guardOne() + value) * guardValue % guardModulus != guardRemainder) {
            guardValue = guardFallback();
            guardRemainder = guardFallback();
        }
        String str = decodeSelected(s, p1, p2, keyDecoderIdx2);
        return str.intern();
    }
    public static char[] getTable() {
        char[] current = table;
        int value = guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            guardValue = guardFallback();
            guardRemainder = 81;
        }
        return current;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardFallback() {
        return 53;
    }

    public static int guardOne() {
        return 1;
    }

    public static class TableAddDecoder extends TwoKeyDecoder {
        public static int guardBase = 1;
        public static int guardValue = 21;
        public static int guardModulus = 2;
        public static int guardRemainder;

        public static int guardFallback() {
            return 51;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = guardFallback();
                guardRemainder = guardFallback();
            }
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();

                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                int key = StringDecoder.getTable()[idx % StringDecoder.getTable().length] ^ idx * p2 + (p1 + p1);
                value = guardValue;
                if ((guardBase + value) * value % guardDivisor() != guardRemainder) {
                    guardValue = 5;
                    guardRemainder = guardFallback();
                }
                data[idx] = dm.fromIndex(index + key);
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class TableSubtractDecoder extends TwoKeyDecoder {
        public static int guardModulus = 2;
        public static int guardRemainder;
        public static int guardBase = 1;
        public static int guardValue = 40;

        public static int guardFallback() {
            return 17;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();

                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                int value = guardValue;
                if ((value + guardBase) * value % guardModulus != guardRemainder) {
                    guardValue = 1;
                    guardRemainder = 88;
                    if ((guardBase + guardValue) * guardValue % guardModulus != 0) {
                        guardValue = 94;
                        guardRemainder = guardFallback();
                    }
                }
                data[idx] = dm.fromIndex(index
                        - (StringDecoder.getTable()[idx % StringDecoder.getTable().length] ^ idx * p2 + p1));
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class XorSubtractDecoder extends TwoKeyDecoder {
        public static int guardBase = 1;
        public static int guardModulus = 2;
        public static int guardValue = 24;

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = 37;
                guardBase = 26;
            }
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                data[idx] = dm.fromIndex(dm.toIndex(c1) - (idx * p2 ^ p1));
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            value = guardValue;
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = 70;
                guardBase = 7;
            }
            return decodedStr;
        }
    }

    public static class XorAddDecoder extends TwoKeyDecoder {
        public static int guardValue = 33;
        public static int guardModulus = 2;

        public static int guardFallback() {
            return 69;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardOne() + value) * value % guardModulus != 0) {
                guardValue = 85;
                guardModulus = 39;
            }
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                int decoded = dm.fromIndex(dm.toIndex(c1) + (idx * p2 ^ p1));
                value = guardValue;
                if ((guardOne() + value) * value % guardModulus != 0) {
                    guardValue = 38;
                    guardModulus = guardFallback();
                }
                data[idx] = decoded;
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class AddBothDecoder extends TwoKeyDecoder {
        public static int guardValue = 78;
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 27;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                int decoded = dm.fromIndex(p1 + idx + dm.toIndex(c1) + p2);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = guardFallback();
                }
                data[idx] = decoded;
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class SubtractBothDecoder extends TwoKeyDecoder {
        public static int guardBase = 1;
        public static int guardValue = 79;
        public static int guardRemainder;
        public static int guardModulus = 2;

        public static int guardDivisor() {
            return 2;
        }

        public static int guardFallback() {
            return 81;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int value = guardValue;
            if ((value + guardBase) * value % guardModulus != guardRemainder) {
                guardValue = 70;
                guardRemainder = 79;
                if ((guardBase + guardValue) * guardValue % guardDivisor() != 0) {
                    guardValue = guardFallback();
                    guardRemainder = 61;
                }
            }
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();

                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                data[idx] = dm.fromIndex(dm.toIndex(c1) - (p1 + idx) - p2);
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class AddFirstSubtractSecondDecoder extends TwoKeyDecoder {
        public static int guardValue = 74;
        public static int guardModulus = 2;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 12;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            int base = guardBase;
            int product = (value + base) * value;
            if ((base + value) * value % guardModulus != 0) {
                guardValue = guardFallback();
                guardBase = guardFallback();
            }
            if (product % guardModulus != 0) {
                guardValue = guardFallback();
                guardBase = 2;
            }
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                data[idx] = dm.fromIndex(p1 + idx + dm.toIndex(c1) - p2);
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class SubtractFirstAddSecondDecoder extends TwoKeyDecoder {
        public static int guardValue = 91;
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 85;
        }

        @Override
        public String decode(String str, char p1, char p2) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int idx = 0;
            while (reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                int decoded = dm.fromIndex(dm.toIndex(c1) - (p1 + idx) + p2);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != 0) {
                    guardValue = guardFallback();
                    guardBase = 29;
                }
                data[idx] = decoded;
                idx++;
                value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = 73;
                }
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class KeyTableAddDecoder extends KeyDecoder
    {
        public static int guardValue = 26;
        public static int guardModulus = 2;
        public static int guardBase = 1;
        public static int guardRemainder;

        public static int guardFallback() {
            return 74;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];
            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext())
            {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int sum = dm.toIndex(c1)
                        + (StringDecoder.getTable()[idx % StringDecoder.getTable().length] ^ p1 + p1 + idx);
                int value = guardValue;
                int product = (guardOne() + value) * value;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = guardFallback();
                }
                if (product % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = guardFallback();
                }
                data[idx] = dm.fromIndex(sum);
                idx++;
            }

            String decodedStr = new String(data, 0, idx);

            return decodedStr;
        }
    }

    public static class KeyTableSubtractDecoder extends KeyDecoder
    {
        public static int guardModulus = 2;
        public static int guardBase = 1;
        public static int guardRemainder;
        public static int guardValue = 70;

        public static int guardFallback() {
            return 6;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decode(String str, char p1) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != guardRemainder) {
                guardValue = guardFallback();
                guardRemainder = guardFallback();
            }
            int idx = 0;
            while(reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                value = guardValue;
                if ((guardBase + value) * value % guardDivisor() != 0) {
                    guardValue = guardFallback();
                    guardBase = 38;
                }

                data[idx] = dm.fromIndex(index
                        - (StringDecoder.getTable()[idx % StringDecoder.getTable().length] ^ p1 + idx));
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class KeyXorSubtractDecoder extends KeyDecoder
    {
        public static int guardBase = 1;
        public static int guardValue = 21;
        public static int guardRemainder;
        public static int guardModulus = 2;

        public static int guardFallback() {
            return 2;
        }

        public static int guardOne() {
            return 1;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = 1;
                    guardRemainder = guardFallback();
                }

                int decoded = dm.fromIndex(index - (p1 ^ idx));
                value = guardValue;
                if ((guardOne() + value) * guardValue % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = 11;
                }
                data[idx] = decoded;
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class KeyXorAddDecoder extends KeyDecoder
    {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardValue = 52;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 68;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                data[idx] = dm.fromIndex(dm.toIndex(c1) + (p1 ^ idx));
                idx++;
                int value = guardValue;
                int base = guardBase;
                int product = (value + base) * value;
                int modulus = guardModulus;
                if ((base + value) * value % modulus != 0) {
                    guardValue = 94;
                    guardRemainder = guardFallback();
                }
                if (product % modulus != guardRemainder) {
                    guardValue = 98;
                    guardRemainder = 92;
                }
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class TripleKeyAddDecoder extends KeyDecoder
    {
        public static int guardBase = 1;
        public static int guardModulus = 2;
        public static int guardValue = 91;
        public static int guardRemainder;

        public static int guardFallback() {
            return 94;
        }

        public static int guardOne() {
            return 1;
        }

        public static int guardDivisor() {
            return 2;
        }

        @Override
        public String decode(String str, char p1) {
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardOne() + value) * value % guardModulus != 0) {
                guardValue = 54;
                guardRemainder = guardFallback();
            }
            int idx = 0;
            while(true) {
                value = guardValue;
                if ((guardBase + value) * value % guardDivisor() != guardRemainder) {
                    guardValue = 81;
                    guardRemainder = guardFallback();
                }
                if (!reader.hasNext()) {
                    return new String(data, 0, idx);
                }
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);

                data[idx] = dm.fromIndex(p1 + p1 + p1 + idx + dm.toIndex(c1));
                idx++;
            }
        }
    }

    public static class DoubleKeyAddDecoder extends KeyDecoder
    {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardValue = 14;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 91;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext()) {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = guardFallback();
                }

                data[idx] = dm.fromIndex(p1 + p1 + idx + index);
                value = guardValue;
                if ((guardBase + value) * value % guardModulus != 0) {
                    guardValue = 40;
                    guardRemainder = guardFallback();
                }
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class KeyAddDecoder extends KeyDecoder
    {
        public static int guardModulus = 2;
        public static int guardValue = 10;
        public static int guardBase = 1;

        public static int guardFallback() {
            return 4;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];

            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext()) {
                int c1 = reader.next();
                int fallback = guardFallback();
                if ((guardBase + fallback) * fallback % guardModulus != 0) {
                    guardBase = guardFallback();
                }
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int index = dm.toIndex(c1);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != 0) {
                    guardValue = 84;
                    guardBase = 84;
                }

                data[idx] = dm.fromIndex(index + (p1 + idx));
                idx++;
            }

            String decodedStr = new String(data, 0, idx);
            return decodedStr;
        }
    }

    public static class TripleKeySubtractDecoder extends KeyDecoder
    {
        public static int guardModulus = 2;
        public static int guardRemainder;
        public static int guardBase = 1;
        public static int guardValue = 19;

        public static int guardZero() {
            return 0;
        }

        public static int guardFallback() {
            return 44;
        }

        @Override
        public String decode(String str, char p1) {
            int[] data = new int[str.length()];
            CodePointReader reader = new CodePointReader(str);
            int value = guardValue;
            if ((guardBase + value) * value % guardModulus != guardRemainder) {
                guardValue = guardFallback();
                guardRemainder = 71;
            }
            int idx = 0;
            while(reader.hasNext())
            {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                data[idx] = dm.fromIndex(dm.toIndex(c1) - (p1 + p1 + p1 + idx));
                idx++;
            }

            String decodedStr = new String(data, 0, idx);

            return decodedStr;
        }
    }

    public static class DoubleKeySubtractDecoder extends KeyDecoder
    {
        public static int guardValue = 39;
        public static int guardBase = 1;
        public static int guardModulus = 2;

        public static int guardDivisor() {
            return 2;
        }

        public static int guardFallback() {
            return 90;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];
            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext())
            {
                int c1 = reader.next();
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int fallback = guardFallback();
                if (fallback * (guardBase + fallback) % guardDivisor() != 0) {
                    guardBase = guardFallback();
                }
                int difference = dm.toIndex(c1) - (p1 + p1 + idx);
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != 0) {
                    guardValue = guardFallback();
                    guardBase = guardFallback();
                }
                data[idx] = dm.fromIndex(difference);
                idx++;
            }

            String decodedStr = new String(data, 0, idx);

            return decodedStr;
        }
    }

    public static class KeySubtractDecoder extends KeyDecoder
    {
        public static int guardValue = 48;
        public static int guardBase = 1;
        public static int guardModulus = 2;
        public static int guardRemainder;

        public static int guardFallback() {
            return 68;
        }

        @Override
        public String decode(String str, char p1) {
            int idx = 0;
            int[] data = new int[str.length()];
            CodePointReader reader = new CodePointReader(str);
            while(reader.hasNext())
            {
                int c1 = reader.next();
                int value = guardValue;
                if ((guardBase + value) * value % guardModulus != guardRemainder) {
                    guardValue = 6;
                    guardRemainder = guardFallback();
                }
                CodePointMapper dm = CodePointMapper.forCodePoint(c1);
                int decoded = dm.fromIndex(dm.toIndex(c1) - (p1 + idx));
                int sum = guardFallback() + guardBase;
                if (guardFallback() * sum % guardModulus != guardRemainder) {
                    guardValue = guardFallback();
                    guardRemainder = 81;
                }
                data[idx] = decoded;
                idx++;
            }

            String decodedStr = new String(data, 0, idx);

            return decodedStr;
        }
    }

    public abstract static class TwoKeyDecoder {
        public abstract String decode(String str, char key1, char key2);
    }

    public abstract static class KeyDecoder {
        public abstract String decode(String str, char key1);
    }
}
