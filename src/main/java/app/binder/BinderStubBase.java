package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Service side of a remote interface, found by queryLocalInterface(descriptor) in-process. */
public class BinderStubBase extends Binder implements IInterface {

    public BinderStubBase(String descriptor, int version) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
