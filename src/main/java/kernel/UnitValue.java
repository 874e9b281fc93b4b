package kernel;

/** Kotlin's Unit value, under the name io.sentry.j1_2 uses. */
public final class UnitValue {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
