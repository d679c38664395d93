/*
 * Immutable JSON scalar holding a Boolean, Number or String; each constructor rejects null.
 * Accessors convert between forms on demand: text becomes a number lazily or through NumberLimits
 * parsing, and numbers become text through getAsNumber().toString(). equals and hashCode treat
 * integral types alike through their long value, so Integer 5 and Long 5 compare equal and hash
 * the same.
 */
package json;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; Double, Float, BigDecimal, other
     * Number types, strings and booleans all give false.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer)) {
            return true;
        }
        return (number instanceof Short) || (number instanceof Byte);
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        // getAsNumber returns the stored Number itself, so the text is that Number's own toString;
        // for example, Double 1.0 gives "1.0".
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }

    public final BigInteger getAsBigInteger() {
        BigInteger bigInteger;
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            bigInteger = (BigInteger) serializable;
        } else if (isIntegral(this)) {
            bigInteger = BigInteger.valueOf(getAsNumber().longValue());
        } else {
            String asString = getAsString();
            bigInteger = NumberLimits.parseBigInteger(asString);
        }
        return bigInteger;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        Serializable serializable = this.value;
        Object obj2 = jsonPrimitive.value;
        if (serializable == null) {
            return obj2 == null;
        }
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            // Two integral values compare as longs unless either one is a BigInteger; then both
            // widen to BigInteger, so Long 10 equals BigInteger 10.
            if (!(serializable instanceof BigInteger) && !(obj2 instanceof BigInteger)) {
                if (getAsNumber().longValue() != jsonPrimitive.getAsNumber().longValue()) {
                    z = false;
                }
                return z;
            }
            return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
        } else if (!(serializable instanceof Number) || !(obj2 instanceof Number)) {
            return serializable.equals(obj2);
        } else {
            // Two BigDecimals compare by value with scale ignored, so 1.0 and 1.00 are equal.
            if ((serializable instanceof BigDecimal) && (obj2 instanceof BigDecimal)) {
                BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal) serializable : NumberLimits.parseBigDecimal(getAsString());
                BigDecimal bigDecimal2 = obj2 instanceof BigDecimal ? (BigDecimal) obj2 : NumberLimits.parseBigDecimal(jsonPrimitive.getAsString());
                if (bigDecimal.compareTo(bigDecimal2) != 0) {
                    z = false;
                }
                return z;
            }
            // Other numeric mixes compare as doubles, so Float 0.5 equals Double 0.5; two NaN
            // values count as equal here.
            double asDouble = getAsDouble();
            double asDouble2 = jsonPrimitive.getAsDouble();
            if (asDouble != asDouble2 && (!Double.isNaN(asDouble) || !Double.isNaN(asDouble2))) {
                z = false;
            }
            return z;
        }
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).booleanValue();
        }
        // A non-Boolean goes through its text, and only "true" in any letter case gives true, so
        // Integer 1 yields false.
        return Boolean.parseBoolean(getAsString());
    }

    public final double getAsDouble() {
        // Strings are parsed with Double.parseDouble, which throws NumberFormatException for text
        // such as "abc".
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // The string is wrapped unparsed, so malformed text fails only when a conversion is
            // called on the wrapper.
            return new LazilyParsedNumber((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        if (isIntegral(this)) {
            // Integral values hash by folding the long's high 32 bits into its low 32, matching
            // the long comparison in equals; for example, 5 hashes to 5.
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (!(serializable instanceof Number)) {
            return serializable.hashCode();
        } else {
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }
    }
}
