package observers;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.D1_2;

/** Marks the Gservices cache stale when the provider's content changes. */
public final class ChangeObserver extends ContentObserver {

    public final D1_2 delegate;

    public ChangeObserver(final int kind, final D1_2 delegate) {
        super(null);
        this.delegate = delegate;
    }

    @Override
    public void onChange(final boolean selfChange) {
        delegate.a.set(true);
    }
}
