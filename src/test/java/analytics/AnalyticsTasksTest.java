/*
 * Robolectric tests that drive measurement, upload, job, content-provider, transport-store and
 * registrar code through TaskRunnable, whose int argument picks the job. Results are checked in
 * the SQLite database, stub services and captured lists. JUnit builds a fresh instance per test,
 * so each test gets its own MeasurementImpl, database and seen list. onWorker posts a runnable to
 * the measurement scheduler and waits, so worker-thread steps run there and in order.
 */
package analytics;

import static org.junit.Assert.*;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.tasks.TaskRunnable;

import com.google.android.gms.internal.measurement.*;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.protobuf.StringValue;
import com.google.protobuf.UnknownFieldSet;
import com.sun.net.httpserver.HttpServer;

import container.DependencyContainer;
import data.Holder;
import io.sentry.A_2;
import io.sentry.j1_2;
import jobs.JobCallback;
import priorities.PriorityMapping;
import proto.ProtoMessage;
import transport.TransportEntry;
import upload.UploadCallback;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTasksTest {

    final Context context = RuntimeEnvironment.getApplication();
    final MeasurementImpl m = new MeasurementImpl();
    final MeasurementDatabase db = new MeasurementDatabase(context, m);
    final List<String> seen = new ArrayList<>();
    /**
     * The dispatcher records each event as its name followed by the Bundle's toString. For
     * example, event e with empty params becomes eBundle[{}], which is the form every seen
     * assertion compares against.
     */
    final EventProcessor processor = new EventProcessor(new ServiceContainer(db, (name, params) -> seen.add(name + params)));
    /**
     * The tests key evaluator configs by the package com.example and stored rows and services by
     * the app id app1.
     */
    final AppInfo app = new AppInfo("com.example", "app1");

    /**
     * Waiting with a ten-second limit keeps a stuck worker from hanging the test; kind selects
     * what the runnable does.
     */
    void onWorker(Object second, Object primary, Object extra, int kind) throws Exception {
        m.scheduler.post(new TaskRunnable(second, primary, extra, kind)).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void defaultParamsAreStoredPerApp() throws Exception {
        Bundle params = new Bundle();
        params.putString("a", "x");
        params.putInt("b", 3);
        // A null string value is dropped with a Param value can't be null log line, so only a and
        // b are stored.
        params.putString("c", null);
        onWorker(params, processor, "app1", 9);
        // The parameters blob is parsed as raw protobuf fields. Field 1 repeats one message per
        // parameter, holding its name in field 1 and its value in field 2 for strings or field 3
        // for varints. So the int 3 comes back as varint 3L.
        Cursor row = db.getReadableDatabase().rawQuery("SELECT parameters FROM default_event_params WHERE app_id = ?", new String[]{"app1"});
        assertTrue(row.moveToFirst());
        Map<String, UnknownFieldSet.Field> stored = new HashMap<>();
        for (com.google.protobuf.ByteString p : UnknownFieldSet.parseFrom(row.getBlob(0)).getField(1).getLengthDelimitedList()) {
            UnknownFieldSet param = UnknownFieldSet.parseFrom(p);
            stored.put(param.getField(1).getLengthDelimitedList().get(0).toStringUtf8(), param.hasField(2) ? param.getField(2) : param.getField(3));
        }
        assertEquals("x", stored.get("a").getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(3L), stored.get("b").getVarintList());
        assertEquals(2, stored.size());
        assertTrue(ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.startsWith("Param value can't be null")));
        // Storing an empty Bundle for the same app replaces the row instead of adding one: one row
        // remains, and it has no field 1.
        onWorker(new Bundle(), processor, "app1", 9);
        row = db.getReadableDatabase().rawQuery("SELECT parameters FROM default_event_params", null);
        assertTrue(row.moveToFirst() && row.getCount() == 1);
        assertFalse(UnknownFieldSet.parseFrom(row.getBlob(0)).hasField(1));
    }

    @Test
    public void deferredEventsAndRegistrationsAreStoredOrRemoved() throws Exception {
        ServiceContainer service = processor.service;
        // Kind 10 stores a deferred event and kind 13 a registration, each keyed by the list of
        // app id and name. The later calls with null values remove those entries rather than
        // storing null.
        onWorker(processor, new DeferredEvent(new ListenerRegistration("d", 1L)), app, 10);
        onWorker(processor, new ListenerRegistration("r", "v"), app, 13);
        assertEquals(1L, service.deferredEvents.get(List.of("app1", "d")).payload.getValue());
        assertEquals("v", service.registrations.get(List.of("app1", "r")).getValue());
        onWorker(processor, new DeferredEvent(new ListenerRegistration("d", null)), app, 10);
        onWorker(processor, new ListenerRegistration("r", null), app, 13);
        assertTrue(service.deferredEvents.isEmpty() && service.registrations.isEmpty());
    }

    @Test
    public void eventReachesProcessingOnWorkerOnly() throws Exception {
        MeasurementEvent event = new MeasurementEvent("e", new ParamsBundle(new Bundle()), "app", 1L);
        onWorker(processor, event, "app1", 11);
        assertEquals(List.of("eBundle[{}]"), seen);
        // The same task run directly on the test thread is expected to throw, because that thread
        // is not the worker.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(processor, event, "app1", 11).run());
    }

    /**
     * Builds an event whose only parameter is _cis set to the given text, with the fixed value 5L.
     */
    MeasurementEvent event(String name, String cis) {
        Bundle params = new Bundle();
        params.putString("_cis", cis);
        return new MeasurementEvent(name, new ParamsBundle(params), "app", 5L);
    }

    @Test
    public void evaluatorRenamesEditsAndCreatesEvents() throws Exception {
        // A _cmp event whose _cis is referrer API is dispatched renamed to _cmpx; with any other
        // _cis it keeps its name, as the first two expected entries show.
        onWorker(processor, event("_cmp", "referrer API"), app, 12);
        onWorker(processor, event("_cmp", "other"), app, 12);
        R0_2 config = new R0_2(List.of(c -> {
            c.b.c.put("v", 2L);
            // The rule adds v=2 to the event's params and appends a new event named campaign. That
            // event is dispatched after the edited buy as _cmp with empty params.
            c.c.add(new d_2("campaign", 7L, new HashMap<>()));
            return true;
        }));
        // A config placed only in eesConfigs changes nothing, so the next buy goes out unedited.
        // The rule runs only once the evaluator cache holds a w_2 for the package.
        m.configStore.eesConfigs.put("com.example", config);
        onWorker(processor, event("buy", "x"), app, 12);
        m.configStore.evaluatorCache.put("com.example", new w_2(config));
        onWorker(processor, event("buy", "x"), app, 12);
        assertEquals(List.of("_cmpxBundle[{_cis=referrer API}]", "_cmpBundle[{_cis=other}]", "buyBundle[{_cis=x}]",
                "buyBundle[{v=2, _cis=x}]", "_cmpBundle[{}]"), seen);
        seen.clear();
        // A rule that throws leaves the event dispatched unedited and adds no event.
        m.configStore.evaluatorCache.put("com.example", new w_2(new R0_2(List.of(c -> { throw new RuntimeException(); }))));
        onWorker(processor, event("buy", "y"), app, 12);
        assertEquals(List.of("buyBundle[{_cis=y}]"), seen);
    }

    static Bundle item(String id, long quantity) {
        Bundle item = new Bundle();
        item.putString("item_id", id);
        item.putLong("quantity", quantity);
        return item;
    }

    @Test
    public void editedEventKeepsNestedParameters() throws Exception {
        List<Bundle> dispatched = new ArrayList<>();
        EventProcessor capturing = new EventProcessor(new ServiceContainer(db, (name, params) -> dispatched.add(params)));
        R0_2 config = new R0_2(List.of(c -> { c.b.c.put("value", 9L); return true; }));
        m.configStore.eesConfigs.put("com.example", config);
        m.configStore.evaluatorCache.put("com.example", new w_2(config));
        Bundle params = new Bundle();
        params.putLong("value", 1L);
        params.putBundle("first_item", item("sku-1", 2L));
        // The nested Bundle and the Bundle array must survive the rule's edit of the top-level
        // value from 1 to 9.
        params.putParcelableArray("items", new Bundle[]{item("sku-1", 2L), item("sku-2", 5L)});
        onWorker(capturing, new MeasurementEvent("buy", new ParamsBundle(params), "app", 5L), app, 12);
        Bundle edited = dispatched.get(0);
        assertEquals(9L, edited.getLong("value"));
        assertEquals("sku-1", edited.getBundle("first_item").getString("item_id"));
        assertEquals(2L, edited.getBundle("first_item").getLong("quantity"));
        Bundle[] items = (Bundle[]) edited.getParcelableArray("items");
        assertEquals(2, items.length);
        assertEquals("sku-2", items[1].getString("item_id"));
        assertEquals(5L, items[1].getLong("quantity"));
    }

    @Test
    public void uploadReportsResponseOrFailure() throws Exception {
        // Port 0 lets the system pick a free loopback port. The handler answers every path with
        // 200 and the two-byte body ok.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Object[] ok = upload(new URL("http", "127.0.0.1", server.getAddress().getPort(), "/up"));
            assertEquals(200, ok[0]);
            assertNull(ok[1]);
            assertEquals("ok", new String((byte[]) ok[2]));
        } finally {
            server.stop(0);
        }
        // Binding and then closing a socket leaves a port with nothing listening. The connection
        // is refused, so the callback gets an IOException and a null body.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        Object[] failed = upload(new URL("http", "127.0.0.1", closed.getLocalPort(), "/up"));
        assertTrue(failed[1] instanceof java.io.IOException);
        assertNull(failed[2]);
    }

    /**
     * Waits on the callback rather than on the posted task, because the callback carries the
     * response code, exception and body.
     */
    Object[] upload(URL url) throws Exception {
        CompletableFuture<Object[]> result = new CompletableFuture<>();
        UploadCallback callback = (code, e, body) -> result.complete(new Object[]{code, e, body});
        m.scheduler.post(new TaskRunnable(new ServiceHost(m), "app1", url, callback));
        return result.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void appInstanceIdFollowsConsent() throws Exception {
        MeasurementServiceStub stub = new MeasurementServiceStub();
        MeasurementClient client = new MeasurementClient(m, stub);
        AtomicReference<String> delivered = new AtomicReference<>("none");
        // With analytics-storage consent granted, kind 15 fetches the id from the stub and
        // delivers it to the callback, to m.appInstanceId and to the config store. Kind 16 then
        // writes that same id into the slot.
        m.configStore.consent.granted.add(ConsentType.ANALYTICS_STORAGE);
        new TaskRunnable(client, app, (W_2) delivered::set, 15).run();
        String id = stub.instanceIds.get("app1");
        assertNotNull(id);
        assertEquals(List.of(id, id, id), List.of(delivered.get(), m.appInstanceId, m.configStore.appInstanceId.get()));
        AtomicReference<String> slot = new AtomicReference<>();
        new TaskRunnable(client, slot, app, 16).run();
        assertEquals(id, slot.get());
        // After consent is withdrawn, both kinds yield null and both stored copies of the id are
        // cleared.
        m.configStore.consent.granted.clear();
        new TaskRunnable(client, app, (W_2) delivered::set, 15).run();
        new TaskRunnable(client, slot, app, 16).run();
        assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(delivered.get(), slot.get(), m.appInstanceId, m.configStore.appInstanceId.get()));
    }

    @Test
    public void defaultParamsReachService() {
        MeasurementServiceStub stub = new MeasurementServiceStub();
        Bundle params = new Bundle();
        params.putString("a", "x");
        // Kind 17 is expected to hand the Bundle to the stub under the app id.
        new TaskRunnable(new MeasurementClient(m, stub), app, params, 17).run();
        assertEquals("x", stub.defaultParameters.get("app1").getString("a"));
    }

    @Test
    public void uploadJobIsFinished() {
        UploadJobService service = Robolectric.buildService(UploadJobService.class).create().get();
        // Even with null job parameters, kind 18 must mark the job finished on the service.
        new TaskRunnable((JobParameters) null, new JobCallback(service), m.logger, 18).run();
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void gservicesValuesAreQueriedCachedAndBulkLoaded() {
        GservicesProvider provider = Robolectric.setupContentProvider(GservicesProvider.class, "gservices");
        provider.values.put("k", "v1");
        provider.values.put("measurement:a", "1");
        // The first lookup of k caches v1, and the provider's later change to v2 is not seen. The
        // cache clears only when a change notification on A1_2.a arrives.
        assertEquals("v1", lookup("k"));
        provider.values.put("k", "v2");
        assertEquals("v1", lookup("k"));
        assertNull(lookup("unknown"));
        assertEquals("1", lookup("measurement:a"));
        provider.values.put("measurement:b", "2");
        // measurement:b was added after the measurement: keys were bulk-loaded, so it reads null
        // until the notification reloads them.
        assertNull(lookup("measurement:b"));
        context.getContentResolver().notifyChange(A1_2.a, null);
        assertEquals("v2", lookup("k"));
        assertEquals("2", lookup("measurement:b"));
    }

    Object lookup(String key) {
        // A new j1_2 and L1_2 are built for every lookup, so the caching the test sees is held
        // outside these per-call objects.
        return new j1_2(key, 0, new L1_2(context, 0, null)).y();
    }

    @Test
    public void transportContextsWithEventsAndMessageBytes() {
        SQLiteDatabase sql = db.getWritableDatabase();
        for (String name : new String[]{"one", "two"}) {
            ContentValues row = new ContentValues();
            row.put("backend_name", name);
            row.put("priority", 2);
            // extras is stored as Base64 text, and the entry is expected to return AQI= as the
            // bytes 1, 2.
            row.put("extras", name.equals("two") ? "AQI=" : null);
            long id = sql.insert("transport_contexts", null, row);
            if (name.equals("two")) {
                ContentValues event = new ContentValues();
                event.put("context_id", id);
                sql.insert("events", null, event);
                sql.insert("events", null, event);
            }
        }
        // Kind 12 returns only contexts that have events. Context one has none and is left out;
        // context two has two events but still appears once.
        List<?> contexts = (List<?>) new A_2(12).apply(sql);
        assertEquals(1, contexts.size());
        TransportEntry entry = (TransportEntry) contexts.get(0);
        assertEquals("two", entry.name);
        // Stored priority 2 becomes HIGH, the third constant, matching the ordinal rule of
        // PriorityMapping.fromValue.
        assertEquals(PriorityMapping.HIGH, entry.priority);
        assertArrayEquals(new byte[]{1, 2}, entry.extras);
        StringValue message = StringValue.of("payload");
        // Applied to a ProtoMessage, kind 0 yields exactly the bytes toByteArray gives for the
        // same message.
        assertArrayEquals(message.toByteArray(), (byte[]) new A_2(0).apply(new ProtoMessage(message)));
    }

    @Test
    public void registrarsBuildComponentsAndScopeCopiesHoldOperation() {
        DependencyContainer deps = new DependencyContainer();
        deps.instances.put(Context.class, context);
        deps.providers.put(FirebaseInstallationsRegistrar.Component.class, new A_2(9));
        // Used as a ComponentProvider, A_2 kind 0 builds the perf component. Its installations
        // part comes from the kind 9 provider registered above and carries the context from
        // instances.
        FirebasePerfRegistrar.Component perf = (FirebasePerfRegistrar.Component) new A_2(0).g(deps);
        assertSame(context, perf.installations.context);
        Holder scope = new Holder(null, new HashMap<>(), new HashMap<>());
        o_2 op = new o_2();
        // c returns a copy of the scope holding op under the key op in second and TRUE in third,
        // while the original scope's map stays empty.
        Holder copy = new j1_2(scope, "op", 0, false).c(op);
        assertSame(op, ((Map<?, ?>) copy.second).get("op"));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) copy.third).get("op"));
        assertTrue(((Map<?, ?>) scope.second).isEmpty());
    }
}
