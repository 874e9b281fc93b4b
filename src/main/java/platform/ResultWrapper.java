package platform;

/** Holds the reply of a permission request until its last answer arrives. */
public final class ResultWrapper {

    public final ResultHandler result;

    public ResultWrapper(ResultHandler result, int kind) {
        this.result = result;
    }
}
