package coordination;

/** Work done with the coordinator while its lock is held. */
public interface CoordinatorRequest {

    void apply(Coordinator coordinator);
}
