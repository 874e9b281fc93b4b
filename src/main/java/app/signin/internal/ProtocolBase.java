/*
 * Binder stub base for AccountStatus, built with a null first argument and VERSION 0.
 */
package app.signin.internal;

import app.binder.BinderStubBase;

public abstract class ProtocolBase extends BinderStubBase implements AccountStatus
{
    public static final int VERSION;

    protected ProtocolBase() {
        super(null, VERSION);
    }

    static {
        VERSION = 0;
    }
}
