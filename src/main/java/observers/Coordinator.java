package observers;

/** The shared coordinator held by j1_2.u. */
public class Coordinator extends coordination.Coordinator {
}
