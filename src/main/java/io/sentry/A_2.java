/*
 * Bundles several callback implementations into one class, and the code p fixed in the constructor
 * picks which branch each interface method runs. apply either reads transport contexts from a
 * SQLite database or serializes a protobuf message into an exactly sized byte array. b edits a
 * scope, c creates one of three objects, and g hands a dependency container to one of two Firebase
 * registrars. p is the only state, and it never changes.
 */
package io.sentry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class A_2 implements M0_2, c0_2, io.sentry.util.b_2, tasks.FailureListener, persistence.StoreFunction, providers.ComponentProvider, persistence.StoreProducer {

	/**
	 * Chooses the branch in apply, b, c and g. Codes that no case matches run that method's
	 * default branch.
	 */
	public final int p;

    public A_2(int p) {
        this.p = p;
    }


/**
 * Every failure reported here is dropped without logging or rethrowing.
 */
@Override
		public void a(final Exception e) {
		    // Failures are ignored.
		}

  @Override
	public Object apply(final Object input) {
        switch(p) {

		case 12:

            final SQLiteDatabase db = (SQLiteDatabase) input;
            // The join with events keeps only contexts that at least one event refers to, and
            // distinct returns each of them once. Column 0, the id, is selected but never read.
            final Cursor cursor =
                db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[] {});
            try {
              final ArrayList<Object> transportContexts = new ArrayList<>();
              while (cursor.moveToNext()) {
                final shared.MultiHandler builder = transport.TransportEntry.builder();

                final String backendName = cursor.getString(1);
                builder.setName(backendName);

                final int priorityInt = cursor.getInt(2);
                builder.detail = priorities.PriorityMapping.fromValue(priorityInt);

                final String encodedBytes = cursor.getString(3);
                // Extras are stored as Base64 text. A null column leaves data null instead of
                // being decoded.
                builder.data = encodedBytes == null ? null : Base64.decode(encodedBytes, Base64.DEFAULT);

                transportContexts.add(builder.build());
              }
              return transportContexts;
            } finally {
              // Closing in finally releases the cursor even when decoding or build throws partway
              // through the rows.
              cursor.close();
            }

	default:

          final proto.ProtoMessage instance = (proto.ProtoMessage) input;

          try {
            // The size is computed first so the array has exactly the length that the message
            // should fill.
            int serializedSize = instance.h(null);
            byte[] flatArray = new byte[serializedSize];
            com.google.protobuf.f_2 output = new com.google.protobuf.f_2(serializedSize, flatArray);
            instance.i(output);
            // After writing, serializedSize minus output.f must be zero. Any other result means
            // fewer or more bytes were written than were sized, and the call fails.
            if (serializedSize - output.f != 0) {
              throw new IllegalStateException("Did not write as much data as expected.");
            }
            return flatArray;
          } catch (IOException e) {
            throw new RuntimeException(
                "Serializing " + proto.ProtoMessage.class.getName() + " to a byte array threw an"
                    + " IOException (should never happen).",
                e);
          }

    }
    }

@Override
		public void b(final L0_2 scope) {
        switch(p) {

				// Code 0 resets the scope in this order: three fields set to null, four
				// collections cleared, and the helper calls a and b run between the clears.
				case 0:
                scope.b = null;
                scope.d = null;
                scope.c = null;
                scope.e.clear();
                scope.a();
                scope.g.clear();
                scope.h.clear();
                scope.i.clear();
                scope.b();
                scope.p.clear();
                return;

				case 6:
     scope.c(io.sentry.protocol.t_2.q);
                return;

	default:


    // Every code other than 0 and 6 passes scope.e a ScopeAction built with code 22 and this same
    // scope.
    scope.e(new callbacks.ScopeAction(22, scope));
    return;
   }
  }

    @Override
    public Object c() {
        switch(p) {


    case 2:

        return new U0_2();

    case 3:
        return new io.sentry.metrics.b_2();


	default:

    // Every code other than 2 and 3 builds one counter per reason and category pair, each starting
    // at zero. For example, 3 reasons and 4 categories give 12 entries.
    final ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong> map = new ConcurrentHashMap<>();
    for (final io.sentry.clientreport.e_2 reason : io.sentry.clientreport.e_2.values()) {
      for (final h_2 category : h_2.values()) {
        map.put(new io.sentry.clientreport.c_2(reason.getReason(), category.getCategory()), new AtomicLong(0));
      }
    }
    // The wrapper stops keys being added or removed, but the AtomicLong values can still be
    // incremented in place.
    return Collections.unmodifiableMap(map);


        }
}

  @Override
	public Object g(final container.DependencyContainer dependencies) {
        // Code 9 goes to the installations registrar, and every other code goes to the perf
        // registrar.
        switch(p) {

		case 9:
		  return FirebaseInstallationsRegistrar.a(dependencies);

	default:

		return FirebasePerfRegistrar.a(dependencies);

        }
    }

    @Override
	public Object h() {
        switch(p) {


	default:
        // The switch has only a default, so h returns null for every p.
        return null;
    }
    }
}
