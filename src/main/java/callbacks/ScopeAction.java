package callbacks;

import io.sentry.L0_2;
import io.sentry.U0_2;

/** Work done on a scope; kind 22 gives the scope a new propagation context. */
public final class ScopeAction implements Runnable {

    public final L0_2 scope;

    public ScopeAction(int kind, L0_2 scope) {
        this.scope = scope;
    }

    @Override
    public void run() {
        scope.d = new U0_2();
    }
}
