package enums;

/** Enums kept as numbers 1..n; the ordinal of value v is v - 1. */
public final class IntEnums {

    public static int[] values(final int count) {
        final int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static int ordinal(final int value) {
        return value - 1;
    }
}
