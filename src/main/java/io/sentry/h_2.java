/*
 * Data categories, each carrying the lowercase string that getCategory returns, such as
 * "transaction" for TRANSACTION.
 */
package io.sentry;

/** Data categories that client reports count. */
public enum h_2 {
    DEFAULT("default"), ERROR("error"), SESSION("session"), ATTACHMENT("attachment"), TRANSACTION("transaction");

    private final String category;

    h_2(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
