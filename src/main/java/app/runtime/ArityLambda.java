package app.runtime;

import intrinsics.LambdaBase;

/** intrinsics.LambdaBase under the name the channel handlers use. */
public abstract class ArityLambda extends LambdaBase {

    protected ArityLambda(final int arity) {
        super(arity);
    }
}
