package coordination;

/** Hands itself to each request; callers hold LOCK. */
public class Coordinator {

    public static final Object LOCK = new Object();

    public static void handle(Coordinator coordinator, CoordinatorRequest request) {
        request.apply(coordinator);
    }
}
