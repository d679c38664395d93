package json;

public final class JsonObject extends JsonElement {
    public final internal.OrderedMap<String, JsonElement> members = new internal.OrderedMap<>(false);

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the member map, so two objects with the same members
        // match.
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
