// Stand-in for the AltBeacon library (no registry serves it here): one beacon identifier, compared by value.
package org.altbeacon.beacon;

import java.util.UUID;

public class Identifier {
    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    public static Identifier fromUuid(UUID uuid) {
        return new Identifier(uuid.toString());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(String.valueOf(intValue));
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Identifier && ((Identifier) that).value.equalsIgnoreCase(value);
    }

    @Override
    public int hashCode() {
        return value.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
