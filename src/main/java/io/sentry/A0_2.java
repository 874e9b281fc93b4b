/*
 * Declares an interface whose methods, all but o, return A0_2, so calls on one implementation can
 * be chained.
 */
package io.sentry;

public interface A0_2 {

    A0_2 a(ILogger logger, Object value);

    A0_2 b(Boolean value);

    A0_2 d(long value);

    A0_2 e(Number value);

    A0_2 f(double value);

    A0_2 g(String value);

    A0_2 h(boolean value);

    A0_2 k();

    A0_2 l(String value);

    A0_2 m();

    A0_2 n();

    void o(boolean value);
}
