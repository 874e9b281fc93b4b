package request;

/** The type of option a client logs under; name is the client tag. */
public final class OptionType {

    public final String name;

    public OptionType(String name) {
        this.name = name;
    }
}
