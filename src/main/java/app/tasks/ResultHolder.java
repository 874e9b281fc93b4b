package app.tasks;

/** Takes a value posted to it, null when there is none. */
public interface ResultHolder {

    void setResult(Object value);
}
