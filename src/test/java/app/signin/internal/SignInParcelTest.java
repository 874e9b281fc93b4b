/*
 * Round-trips sign-in request objects through an android.os.Parcel and checks the raw words they
 * write, how their equality is decided, a broker proxy hand-off, a pending task's release and
 * string-key equality. The written helper serializes a Parcelable and rewinds the parcel, so a
 * test can either read raw ints from it or hand the same parcel to a CREATOR.
 */
package app.signin.internal;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Binder;
import android.os.Parcel;

import app.common.StatusResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is required because writeToParcel leaves the position at the end, so any read
        // or createFromParcel would start past the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void h1_requestsReadBackThroughCreator() {
        Account account = new Account("ann@example.org", "com.example");
        Parcel parcel = written(new AccountRequest(2, account, 5, new GoogleSignInAccount("ann@example.org")));
        // The expected layout starts with an object header word. Next comes the length of
        // everything after those first two ints, which is why it equals dataSize() - 8. Then the
        // header word 0x00040001 for field 1 is followed by the version 2, and field 2 opens with
        // a long-form header of 0xFFFF in the high half and id 2 in the low half.
        assertEquals(0xFFFF4F45, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(0x00040001, parcel.readInt());
        assertEquals(2, parcel.readInt());
        assertEquals(0xFFFF0002, parcel.readInt());
        // Rewinds a second time so the CREATOR starts at the object header that the raw reads
        // above already consumed.
        parcel.setDataPosition(0);
        AccountRequest back = AccountRequest.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.version);
        assertEquals(account, back.account);
        assertEquals(5, back.flags);
        assertEquals("ann@example.org", back.signInAccount.email);
        // An absent field reads back as null.
        assertNull(AccountRequest.CREATOR.createFromParcel(written(new AccountRequest(1, account, 0, null))).signInAccount);

        ResolveAccountRequest resolve = new ResolveAccountRequest(3, null, new StatusResult(8, "busy"), true, false);
        ResolveAccountRequest copy = ResolveAccountRequest.CREATOR.createFromParcel(written(resolve));
        assertEquals(resolve, copy);
        // The booleans are checked one by one because the equality test below shows that equals
        // ignores both flags and the version.
        assertTrue(copy.allowReuse);
        assertFalse(copy.fromServiceBinder);
    }

    @Test(expected = IllegalArgumentException.class)
    public void h1_parcelWithoutObjectHeaderIsRefused() {
        // The parcel starts directly with a field header and has no object header word, so the
        // CREATOR must throw.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x00040001);
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        AccountRequest.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void h2_equalityFollowsCallbacksAndAccessors() {
        StatusResult ok = new StatusResult(0, null);
        // Requests that differ only in version and both flags are still equal, while a different
        // StatusResult message makes them unequal.
        assertEquals(new ResolveAccountRequest(1, null, ok, false, false), new ResolveAccountRequest(2, null, new StatusResult(0, null), true, true));
        assertNotEquals(new ResolveAccountRequest(1, null, ok, false, false), new ResolveAccountRequest(1, null, new StatusResult(0, "x"), false, false));
        // A binder resolves to its local accessor, so only requests over the same accessor match.
        Binder binder = new Binder();
        AccountAccessor local = () -> binder;
        // Attaching the lambda as the binder's local interface under this descriptor gives each
        // request built on this binder the same accessor to compare.
        binder.attachInterface(local, "com.google.android.gms.common.internal.IAccountAccessor");
        ResolveAccountRequest withBinder = new ResolveAccountRequest(1, binder, ok, false, false);
        assertEquals(withBinder, new ResolveAccountRequest(1, binder, ok, false, false));
        // A request that holds a binder is never equal to one without.
        assertNotEquals(withBinder, new ResolveAccountRequest(1, null, ok, false, false));
    }

    @Test
    public void h3_h4_brokerReceivesRequest_andAnswersStatus() throws Exception {
        ServiceBroker broker = new ServiceBroker("app.AccountStatus");
        BrokerCallbacks callbacks = new BrokerCallbacks();
        // The proxy must pass the broker the very same callbacks object and a request whose
        // service id and calling package are unchanged.
        new ServiceBrokerProxy(broker).getService(callbacks, new ServiceRequest(93, "com.example.app"));
        assertSame(callbacks, broker.callbacks);
        assertEquals(93, broker.request.serviceId);
        assertEquals("com.example.app", broker.request.callingPackage);

        AccountStatusProxy status = new AccountStatusProxy(broker, "app.AccountStatus", 0);
        // isEnabled reflects broker.enabled at the time of each call, so setting the field without
        // rebuilding the proxy changes the answer.
        assertFalse(status.isEnabled());
        broker.enabled = true;
        assertTrue(status.isEnabled());
    }

    @Test
    public void h5_releaseLeavesClient() {
        TaskClient client = new TaskClient();
        // The task always reports ready and ignores delivery, since only release is under test.
        PendingTask task = new PendingTask(client, 1, null) {
            public void deliver(StatusResult result) {}
            public boolean isReady() { return true; }
        };
        client.pendingTasks.add(task);
        // release must both take the task out of the client's pendingTasks and clear its ready
        // field.
        task.release();
        assertTrue(client.pendingTasks.isEmpty());
        assertNull(task.ready);
    }

    @Test
    public void h6_stringKeyEqualityFollowsValue() {
        assertEquals(new StringKey("mlkit:natural_language"), new StringKey("mlkit:natural_language"));
        assertEquals(new StringKey("a").hashCode(), new StringKey("a").hashCode());
        assertNotEquals(new StringKey("a"), new StringKey("b"));
        // A null value is equal to EMPTY, while any non-empty key differs from it.
        assertEquals(StringKey.EMPTY, new StringKey(null));
        assertNotEquals(StringKey.EMPTY, new StringKey("a"));
    }
}
