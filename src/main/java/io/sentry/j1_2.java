/*
 * Gathers many unrelated roles into one class: each constructor stores a kind number in p and puts
 * role-specific objects into q and r, and every instance method casts one or both of those fields
 * to the types its role expects. Static helpers turn JSON values for device orientation, system UI
 * overlays, UI mode and bar styling into numbers and objects. Instance roles include answering
 * platform-channel calls for permissions and document thumbnails, filtering Sentry log calls by
 * level, trimming long stack traces, turning thread dumps into Sentry thread records, routing
 * analytics events, sending cached crash reports and reading Gservices values through a shared
 * cache. Calling a method on an instance built for a different role can end in a
 * ClassCastException or a null dereference, so the constructor and the methods used with it must
 * match.
 */
package io.sentry;

import analytics.EventReceiver;

import app.binding.BindingRegistry;
import app.channel.handlers.BitmapEncodeCoroutine;
import app.support.PermissionUtils;
import app.support.TaskHelpers;

import appsettings.AppSettingsManager;

import checks.Preconditions;

import client.ApiClient;
import client.ClientHandle;

import common.Checks;
import common.PermissionCompat;
import common.Property;
import common.PropertyValue;

import compat.PackageManagerCompat;

import config.ConfigSource;

import coroutines.CoroutineDispatchers;
import coroutines.Scopes;

import crash.CrashStore;

import data.Holder;

import encoding.Descriptor;

import enums.IntEnums;

import events.EventForwarder;

import flow.DataCollector;
import flow.DataFlow;

import flowops.TransformingCollector;

import frames.FrameFactory;

import gmsapi.ApiSettings;
import gmsapi.StatusException;

import app.signin.internal.StringKey;
import gmscommon.Guards;

import handlers.PlatformCallHandler;

import io.sentry.protocol.SentryPackage;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;

import location.LocationServices;

import messaging.MessageReply;
import messaging.Messenger;

import observers.ChangeObserver;
import observers.Coordinator;

import permissions.PermissionManager;

import platform.ResultHandler;
import platform.ResultWrapper;
import platform.SettingsConfiguration;
import platform.SystemUiOverlay;

import plugin.BinaryMessageHandler;
import plugin.MessageCodec;
import plugin.MessageHandler;
import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodChannel;
import plugin.MethodResult;
import plugin.PlatformCodec;
import plugin.ReplyCallback;

import plugins.PluginBinding;

import records.RecordBuilder;

import reporting.CrashController;

import reports.ReportManager;

import services.ServiceManager;

import stacktrace.DefaultTrimmer;

import state.StateMap;

import systemui.SystemUiStyle;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import text.Strings;

import textinput.MessageSource;

import transform.Transformer;

import trimming.StackTraceTrimmer;

import ui.Brightness;

import worker.InsertionAdapter;

import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.Status;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interface methods are meaningful depends on the constructor used: the logger methods need
 * the SentryOptions and logger constructor, trim needs the trimmer-array constructor, onMethodCall
 * needs the plugin or the permission constructor, and so on.
 */
public final class j1_2 implements MethodCallHandler, SuccessContinuation, BinaryMessageHandler, ReplyCallback,
        StackTraceTrimmer, com.google.android.gms.internal.measurement.C_2, DataFlow, ILogger {
    /**
     * Shared instance created lazily by p(); volatile is what lets the double-checked locking
     * there publish a fully constructed object to other threads.
     */
    public static volatile j1_2 s;
    public static j1_2 t;
    public static Coordinator u;
    /**
     * Kind tag written by every constructor; among the methods only onMethodCall branches on it,
     * choosing between the thumbnail role (6) and the permission role.
     */
    public final int p;
    /**
     * Role-specific payload, cast at each use; for example Resources for r(String), SentryOptions
     * for the logger methods, a StackTraceTrimmer array for trim.
     */
    public Object q;
    /**
     * Second role-specific payload; it may be null, which the log methods and v() allow for.
     */
    public Object r;

    /**
     * Only the kind is recorded; flag is not read and q and r stay null.
     */
    public j1_2(int kind, boolean flag) {
        p = kind;
    }

    /** Converts the requested device orientations into an Android screen orientation value. */
    public static int a(j1_2 handler, JSONArray array) {
        // The loop ORs one bit per recognised string into requested, and first keeps the bit of
        // the first recognised entry; the switch then maps the combined mask, and for mixed masks
        // the first entry breaks the tie.
        try {
            // Forces a NullPointerException when handler is null; the instance is otherwise not
            // used.
            handler.getClass();
            int result = 0;
            int index = 0;
            int requested = 0;
            int first = 0;
            // A labelled loop lets a match jump straight to the next array entry, so any string
            // that matches no name falls through to the exception below.
            outer: while (index < array.length()) {
                String string = array.getString(index);
                for (int value : IntEnums.values(4)) {
                    String name;
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    throw null;
                                }
                                name = "DeviceOrientation.landscapeRight";
                            } else {
                                name = "DeviceOrientation.landscapeLeft";
                            }
                        } else {
                            name = "DeviceOrientation.portraitDown";
                        }
                    } else {
                        name = "DeviceOrientation.portraitUp";
                    }
                    if (name.equals(string)) {
                        // Ordinal 0 sets bit 1, ordinal 1 sets bit 4, ordinal 2 sets bit 2 and
                        // ordinal 3 sets bit 8; a repeated string ORs the same bit again and
                        // leaves the mask unchanged.
                        int ordinal = IntEnums.ordinal(value);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        requested |= 8;
                                    }
                                } else {
                                    requested |= 2;
                                }
                            } else {
                                requested |= 4;
                            }
                        } else {
                            requested |= 1;
                        }
                        // Because requested is still 0 before the first match, first ends up
                        // holding exactly one bit, the one from the earliest recognised entry.
                        if (first == 0) {
                            first = requested;
                        }
                        index++;
                        continue outer;
                    }
                }
                // Reached only when no name matched; the checked exception passes through the
                // catch below unchanged.
                throw new NoSuchFieldException(Strings.concat("No such DeviceOrientation: ", string));
            }
            // An empty array leaves the mask at 0 and yields -1. Example: entries with ordinals 0
            // then 2 give mask 3 and first 1, so the mixed case returns 1; the same two in reverse
            // order give first 2 and return 0.
            if (requested != 0) {
                switch (requested) {
                    case 2:
                        return result;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // For mixed masks the result follows the first entry: first 2 returns 0,
                        // first 4 breaks out to return 9, first 8 returns 8, and first 1 returns
                        // 1.
                        if (first != 2) {
                            if (first != 4) {
                                if (first != 8) {
                                    return 1;
                                }
                                return 8;
                            }
                            break;
                        }
                        return result;
                    case 4:
                        break;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        return 1;
                }
                // Reached from mask 4 or from a mixed mask whose first entry had bit 4.
                result = 9;
            } else {
                result = -1;
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the very same Throwable, so NoSuchFieldException and JSONException leave
            // this method although it declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns overlays in array order; ordinal 0 adds TOP_OVERLAYS, ordinal 1 adds
     * BOTTOM_OVERLAYS, and other matching ordinals add nothing but still count as found. An empty
     * array gives an empty list, and a repeated string adds its overlay twice.
     */
    public static ArrayList b(j1_2 handler, JSONArray array) throws NoSuchFieldException, JSONException {
        handler.getClass();
        ArrayList list = new ArrayList();
        for (int index = 0; index < array.length(); index++) {
            String string = array.getString(index);
            boolean found = false;
            // The scan continues past a match over all values instead of stopping at the first, so
            // found only records that at least one encodedName was equal.
            for (SystemUiOverlay overlay : SystemUiOverlay.values()) {
                if (overlay.encodedName.equals(string)) {
                    int ordinal = overlay.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            list.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                        }
                    } else {
                        list.add(SystemUiOverlay.TOP_OVERLAYS);
                    }
                    found = true;
                }
            }
            // A string with no matching encodedName aborts the whole decode; entries already added
            // are discarded with the list.
            if (!found) {
                throw new NoSuchFieldException(Strings.concat("No such SystemUiOverlay: ", string));
            }
        }
        return list;
    }

    /** Maps a system UI mode name to its mode number. */
    public static int f(j1_2 handler, String name) {
        // Returns at the first matching name: ordinal 0 gives 1, ordinal 1 gives 2, ordinal 2
        // gives 3, and any other ordinal keeps the starting 4. Example: a name whose value has
        // ordinal 1 returns 2.
        try {
            handler.getClass();
            int mode = 4;
            for (int value : IntEnums.values(4)) {
                String encoded;
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                throw null;
                            }
                            encoded = "SystemUiMode.edgeToEdge";
                        } else {
                            encoded = "SystemUiMode.immersiveSticky";
                        }
                    } else {
                        encoded = "SystemUiMode.immersive";
                    }
                } else {
                    encoded = "SystemUiMode.leanBack";
                }
                if (encoded.equals(name)) {
                    int ordinal = IntEnums.ordinal(value);
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                mode = 3;
                            }
                        } else {
                            mode = 2;
                        }
                    } else {
                        mode = 1;
                    }
                    return mode;
                }
            }
            // Reached only when no known name equals the argument, including a null name.
            throw new NoSuchFieldException(Strings.concat("No such SystemUiMode: ", name));
        } catch (Throwable thrown) {
            // Same pass-through as in a, letting the checked NoSuchFieldException escape
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSONObject.isNull is true for both an absent key and an explicit JSON null, so each optional
     * colour or flag becomes a Java null and each missing brightness becomes 0; a present value of
     * the wrong type makes getInt, getBoolean or getString throw JSONException.
     */
    public static SystemUiStyle g(j1_2 handler, JSONObject object) throws JSONException {
        handler.getClass();
        Integer statusBarColor = object.isNull("statusBarColor") ? null : Integer.valueOf(object.getInt("statusBarColor"));
        int navigationIconBrightness = 0;
        int statusIconBrightness = !object.isNull("statusBarIconBrightness") ? Brightness.fromValue(object.getString("statusBarIconBrightness")) : 0;
        Boolean statusContrastEnforced = object.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced"));
        Integer navigationBarColor = object.isNull("systemNavigationBarColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarColor"));
        if (!object.isNull("systemNavigationBarIconBrightness")) {
            navigationIconBrightness = Brightness.fromValue(object.getString("systemNavigationBarIconBrightness"));
        }
        // Argument order is status bar colour, status icon brightness, status contrast flag,
        // navigation bar colour, navigation icon brightness, divider colour, navigation contrast
        // flag.
        return new SystemUiStyle(statusBarColor, statusIconBrightness, statusContrastEnforced, navigationBarColor, navigationIconBrightness, object.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarDividerColor")), object.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")));
    }

    /**
     * Double-checked locking: the unlocked read avoids taking the class lock once s is set, and
     * the second read inside the lock stops two threads from each creating an instance.
     */
    public static j1_2 p() {
        if (s == null) {
            synchronized (j1_2.class) {
                if (s == null) {
                    // Kind 0 goes to the default branch of the int constructor, so the shared
                    // instance holds two CopyOnWriteArraySets and h() adds to the second.
                    s = new j1_2(0);
                }
            }
        }
        return s;
    }

    /**
     * For size 1 or more this counts how many complete groups of size fit in count: position
     * cycles from 0 up to size minus 1, and each time it reaches size a group is counted and it
     * resets. Example: count 5, size 2 passes positions 1, 0, 1, 0, 1 with two resets and returns
     * 2.
     */
    public static int q(int count, int size) {
        int position = 0;
        int groups = 0;
        for (int index = 0; index < count; index++) {
            if (++position == size) {
                groups++;
                position = 0;
            } else if (position > size) {
                groups++;
                position = 1;
            }
        }
        // With size at least 1 the position here is below size, so the extra group is not added;
        // for size 0 or less every step counts a group and this adds one more, so count 3 gives 4.
        return position + 1 > size ? groups + 1 : groups;
    }

    @Override
    public Holder c(com.google.android.gms.internal.measurement.o_2 operation) {
        // Works on the Holder's copy() result rather than on q itself, then stores the operation
        // under the name held in r.
        Holder copy = ((Holder) q).copy();
        String name = (String) this.r;
        copy.put(name, operation);
        ((HashMap) copy.third).put(name, Boolean.TRUE);
        return copy;
    }

    @Override
    public boolean isEnabled(SentryLevel level) {
        // Requires the instance built by the SentryOptions and logger constructor.
        SentryOptions options = (SentryOptions) this.q;
        SentryLevel diagnosticLevel = options.getDiagnosticLevel();
        // A null level is never enabled; otherwise debug must be on and the level must rank at or
        // above the diagnostic level. Example: with a diagnostic level of ordinal 2, a level of
        // ordinal 1 is rejected and ordinal 3 passes.
        if (level == null) {
            return false;
        }
        return options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // Traces of 1024 frames or fewer come back as the same array object.
        if (elements.length <= 1024) {
            return elements;
        }
        // Needs the trimmer-array constructor; the loop reads index 0, so the array must have at
        // least one element once a trace exceeds 1024 frames.
        StackTraceTrimmer[] trimmers = (StackTraceTrimmer[]) this.q;
        StackTraceElement[] trimmed = elements;
        for (int index = 0; index < 1; index++) {
            StackTraceTrimmer trimmer = trimmers[index];
            if (trimmed.length <= 1024) {
                break;
            }
            // The trimmer receives the original elements, and only the first trimmer is consulted
            // before the size check that follows.
            trimmed = trimmer.trim(elements);
        }
        // The DefaultTrimmer created in the constructor is the fallback: if the first trimmer
        // leaves, say, 1500 of 2000 frames, those 1500 are passed to it.
        return trimmed.length > 1024 ? ((DefaultTrimmer) this.r).trim(trimmed) : trimmed;
    }

    /**
     * Both arguments are checked before anything is stored, so a null leaves the set untouched.
     */
    public void h(String name, String version) {
        Checks.requireNonNull("name is required.", name);
        Checks.requireNonNull("version is required.", version);
        ((CopyOnWriteArraySet) this.r).add(new SentryPackage(name, version));
    }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        // A null logger turns every log call into a no-op, and level filtering is delegated to
        // isEnabled.
        ILogger logger = (ILogger) this.r;
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, args);
        }
    }

    @Override
    public void onMessage(ByteBuffer buffer, MessageReply reply) {
        // The Holder's first value is used as the channel name in the log tag and its second value
        // is the codec that turns the raw buffer into a message.
        Holder channel = (Holder) this.r;
        try {
            ((MessageHandler) this.q).onMessage(((MessageCodec) channel.second).decodeMessage(buffer), new com.google.android.gms.internal.measurement.L1_2(this, 14, reply));
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; the sender still gets an answer, a null reply,
            // after a decode or handler failure.
            Log.e("BasicMessageChannel#" + channel.first, "Failed to handle message", e);
            reply.reply(null);
        }
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        ILogger logger = (ILogger) this.r;
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable);
        }
    }

    @Override
    public void reply(Object reply) {
        // The RecordBuilder queue holds configurations still waiting for an answer; the one
        // carried in q is removed when its reply arrives.
        RecordBuilder builder = (RecordBuilder) this.r;
        ConcurrentLinkedQueue queue = builder.queue;
        SettingsConfiguration configuration = (SettingsConfiguration) this.q;
        queue.remove(configuration);
        // The error is logged when other configurations are still queued after this one is
        // removed.
        if (!queue.isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + configuration.generation);
        }
    }

    /**
     * Expects the kind-22 instance: q holds the name and r the map filled by v().
     */
    public Descriptor m() {
        String name = (String) this.q;
        HashMap map = (HashMap) this.r;
        // The map is copied before being wrapped, so puts made later through v() do not show up in
        // a Descriptor already returned; a null map yields an empty one.
        return new Descriptor(name, map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(map)));
    }

    /**
     * Returns null, not an empty list, when the thread map is empty; otherwise one SentryThread
     * per map entry in the map's iteration order.
     */
    public ArrayList n(Map threads, ArrayList threadIds, boolean ignoreCurrent) {
        Thread currentThread = Thread.currentThread();
        ArrayList result;
        if (!threads.isEmpty()) {
            result = new ArrayList<>();
            // Adds the calling thread's own trace to the caller's map when absent, so that map is
            // changed by this call.
            if (!threads.containsKey(currentThread)) {
                threads.put(currentThread, currentThread.getStackTrace());
            }
            for (Map.Entry entry : (Set<Map.Entry>) threads.entrySet()) {
                Thread key = (Thread) entry.getKey();
                // An entry is flagged when it is the calling thread and ignoreCurrent is false, or
                // when its id appears in threadIds; ids are compared after boxing to Long.
                boolean flagged = key == currentThread && !ignoreCurrent || threadIds != null && threadIds.contains(key.getId());
                StackTraceElement[] stackTrace = (StackTraceElement[]) entry.getValue();
                Thread thread = (Thread) entry.getKey();
                SentryThread sentryThread = new SentryThread();
                sentryThread.name = thread.getName();
                sentryThread.priority = thread.getPriority();
                sentryThread.id = thread.getId();
                sentryThread.daemon = thread.isDaemon();
                sentryThread.state = thread.getState().name();
                sentryThread.t = flagged;
                // Needs the kind-29 instance, with a FrameFactory in q and SentryOptions in r.
                List frames = ((FrameFactory) this.q).createFrames(stackTrace, false);
                // A stack trace is attached only when the options ask for it and the factory
                // produced at least one frame; otherwise the thread record carries no stacktrace.
                if (((SentryOptions) this.r).isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    SentryStackTrace sentryStackTrace = new SentryStackTrace(frames);
                    sentryStackTrace.r = Boolean.TRUE;
                    sentryThread.stacktrace = sentryStackTrace;
                }
                result.add(sentryThread);
            }
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void log(SentryLevel level, String message, Object... args) {
        // Same guard as the other log overloads: nothing is forwarded without a logger or below
        // the enabled level.
        ILogger logger = (ILogger) this.r;
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, args);
        }
    }

    /** Kind 6 serves document thumbnails; the other kind answers permission handler calls. */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) throws FileNotFoundException {
        // Kind 6 comes from the PluginBinding constructor; every other kind lands in the
        // permission branch, which expects a Context in q and a PermissionManager in r as set by
        // the kind-26 constructor.
        switch (p) {
            case 6:
                Preconditions.checkNotNullParameter("call", call);
                // Any other method name returns without touching result.
                if (Preconditions.areEqual(call.method, "getDocumentThumbnail")) {
                    try {
                        Uri uri = Uri.parse((String) call.argument("uri"));
                        Object width = call.argument("width");
                        // Missing width or height throws NullPointerException, and a non-numeric
                        // value fails the cast to Number.
                        Preconditions.checkNotNull(width);
                        int widthValue = ((Number) width).intValue();
                        Object height = call.argument("height");
                        Preconditions.checkNotNull(height);
                        int heightValue = ((Number) height).intValue();
                        // The thumbnail is requested at the given pixel size through the
                        // application context's ContentResolver.
                        Bitmap documentThumbnail = DocumentsContract.getDocumentThumbnail(((PluginBinding) this.q).getApplicationContext()
                                .getContentResolver(), uri, new Point(widthValue, heightValue), null);
                        if (documentThumbnail != null) {
                            // Encoding runs in a coroutine launched on the worker dispatcher;
                            // result is passed along to it and is not answered here.
                            Scopes.launch(Scopes.create(CoroutineDispatchers.worker), null, new BitmapEncodeCoroutine(documentThumbnail, uri, (ResultHandler) result, null), 3);
                        } else {
                            ((ResultHandler) result).success(null);
                        }
                    } catch (IllegalArgumentException e) {
                        ((ResultHandler) result).success(null);
                    }
                }
                return;
            default:
                {
                    String method = call.method;
                    // Throws NullPointerException when the call carries no method name, before any
                    // argument is read.
                    method.getClass();
                    // Status codes sent back through result: 2 for not applicable, 1 for positive
                    // and 0 for negative.
                    Integer notApplicable = 2;
                    Integer positive = 1;
                    Integer negative = 0;
                    Context context = (Context) this.q;
                    PermissionManager permissionManager = (PermissionManager) this.r;
                    Object arguments = call.arguments;
                    switch (method) {
                        case "checkServiceStatus":
                            {
                                // The argument is parsed from its string form, so a value that is
                                // not an integer throws NumberFormatException.
                                int permission = Integer.parseInt(arguments.toString());
                                if (context == null) {
                                    Log.d("permissions_handler", "Context cannot be null.");
                                    ((ResultHandler) result)
                                            .error("PermissionHandler.ServiceManager",
                                            "Android context cannot be null.", null);
                                    break;
                                }
                                // Codes 3, 4 and 5 all share the location check after this block;
                                // every other code is answered inside it.
                                if (permission != 3 && permission != 4 && permission != 5) {
                                    if (permission == 21) {
                                        // Answers 1 when the Bluetooth adapter is on and 0 when it
                                        // is off.
                                        Integer status = ((BluetoothManager) context.getSystemService("bluetooth"))
                                                .getAdapter().isEnabled() ? 1 : 0;
                                        ((ResultHandler) result).success(status);
                                        break;
                                    }
                                    if (permission == 8) {
                                        PackageManager packageManager = context.getPackageManager();
                                        // A device without the telephony feature is answered with
                                        // 2 before any call handling is checked.
                                        if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                                            ((ResultHandler) result).success(notApplicable);
                                            break;
                                        }
                                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                                        if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                                            Intent intent = new Intent("android.intent.action.CALL");
                                            intent.setData(Uri.parse("tel:123123"));
                                            // Checks whether any activity can handle a call
                                            // intent; from Android 13 the overload taking a flags
                                            // object is used, earlier releases pass 0.
                                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                                    ? packageManager.queryIntentActivities(intent, PackageManagerCompat.resolveInfoFlags())
                                                    : packageManager.queryIntentActivities(intent, 0)).isEmpty()) {
                                                ((ResultHandler) result).success(notApplicable);
                                                break;
                                            }
                                            // A SIM that is not ready reports negative even when
                                            // a calling activity exists.
                                            if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                                                ((ResultHandler) result).success(negative);
                                                break;
                                            }
                                            ((ResultHandler) result).success(positive);
                                            break;
                                        }
                                        ((ResultHandler) result).success(notApplicable);
                                        break;
                                    }
                                    if (permission == 16) {
                                        // Answers 1 from Android 6 on and 2 on older releases.
                                        Integer status = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 1 : 2;
                                        ((ResultHandler) result).success(status);
                                        break;
                                    }
                                    ((ResultHandler) result).success(notApplicable);
                                    break;
                                }
                                int locationEnabled;
                                // From Android 9 LocationManager reports the switch directly; a
                                // null manager counts as off.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    LocationManager manager = (LocationManager) LocationServices.getLocationManager(context);
                                    if (manager != null) {
                                        locationEnabled = manager.isLocationEnabled() ? 1 : 0;
                                    } else {
                                        locationEnabled = 0;
                                    }
                                } else {
                                    try {
                                        // Older releases read the secure location_mode setting,
                                        // where any non-zero value counts as on and a missing
                                        // setting counts as off.
                                        if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                                            locationEnabled = 1;
                                        } else {
                                            locationEnabled = 0;
                                        }
                                    } catch (Settings.SettingNotFoundException e) {
                                        e.printStackTrace();
                                        locationEnabled = 0;
                                    }
                                }
                                ((ResultHandler) result).success(locationEnabled);
                                break;
                            }
                        case "shouldShowRequestPermissionRationale":
                            {
                                int permission = Integer.parseInt(arguments.toString());
                                // The rationale depends on an Activity, so a missing one is
                                // reported as an error instead of a boolean.
                                androidx.fragment.app.A_2 activity = permissionManager.activity;
                                if (activity == null) {
                                    Log.d("permissions_handler", "Unable to detect current Activity.");
                                    ((ResultHandler) result)
                                            .error("PermissionHandler.PermissionManager",
                                            "Unable to detect current Android Activity.", null);
                                    break;
                                }
                                // A null list and an empty list both answer false, with different
                                // log messages.
                                ArrayList names = PermissionUtils.getManifestNames(activity, permission);
                                if (names == null) {
                                    Log.d("permissions_handler",
                                            "No android specific permissions needed for: " + permission);
                                    ((ResultHandler) result).success(Boolean.FALSE);
                                    break;
                                }
                                if (names.isEmpty()) {
                                    Log.d("permissions_handler",
                                            "No permissions found in manifest for: " + permission
                                            + " no need to show request rationale");
                                    ((ResultHandler) result).success(Boolean.FALSE);
                                    break;
                                }
                                // Only the first manifest permission name decides the answer.
                                Boolean shouldShow = PermissionCompat.shouldShowRequestPermissionRationale(permissionManager.activity, (String) names.get(0));
                                ((ResultHandler) result).success(shouldShow);
                                break;
                            }
                        case "checkPermissionStatus":
                            {
                                // Delegates the status lookup to the permission manager and
                                // returns its value unchanged.
                                Integer status = permissionManager.checkStatus(Integer.parseInt(arguments.toString()));
                                ((ResultHandler) result).success(status);
                                break;
                            }
                        case "openAppSettings":
                            if (context == null) {
                                Log.d("permissions_handler", "Context cannot be null.");
                                ((ResultHandler) result)
                                        .error("PermissionHandler.AppSettingsManager",
                                        "Android context cannot be null.", null);
                                break;
                            }
                            try {
                                // Opens the application details settings screen for this package.
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a
                                // Context that may not be an Activity; the other two flags keep
                                // the screen out of history and recents.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent);
                                ((ResultHandler) result).success(Boolean.TRUE);
                                break;
                            } catch (Exception e) {
                                ((ResultHandler) result).success(Boolean.FALSE);
                                break;
                            }
                        case "requestPermissions":
                            {
                                List permissions = (List) arguments;
                                ResultHandler handler = (ResultHandler) result;
                                ResultWrapper wrapper = new ResultWrapper(handler, 9);
                                // Only one request may be in flight: a positive pending count
                                // means an earlier request has not finished.
                                if (permissionManager.pendingCount > 0) {
                                    handler.error("PermissionHandler.PermissionManager",
                                            "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                                            null);
                                    break;
                                }
                                if (permissionManager.activity == null) {
                                    Log.d("permissions_handler", "Unable to detect current Activity.");
                                    handler.error("PermissionHandler.PermissionManager",
                                            "Unable to detect current Android Activity.", null);
                                    break;
                                }
                                // Resets the shared state before the loop; the stored callback is
                                // how a request that has to wait for the system gets its answer
                                // later.
                                permissionManager.callback = wrapper;
                                permissionManager.results = new HashMap<>();
                                permissionManager.pendingCount = 0;
                                ArrayList toRequest = new ArrayList<>();
                                for (Integer requested : (List<Integer>) permissions) {
                                    // Permissions already granted are recorded as 1 and not
                                    // requested again; an earlier entry for the same code is kept.
                                    if (permissionManager.checkStatus(requested.intValue()) == 1) {
                                        if (!permissionManager.results.containsKey(requested)) {
                                            permissionManager.results.put(requested, positive);
                                        }
                                        continue;
                                    }
                                    ArrayList names = PermissionUtils.getManifestNames(permissionManager.activity, requested);
                                    if (names != null && !names.isEmpty()) {
                                        int sdk = Build.VERSION.SDK_INT;
                                        // Special permissions go through their own settings
                                        // screens with request codes 209 to 214, each only on the
                                        // Android release that supports that screen, and are left
                                        // out of the runtime request list.
                                        if (sdk >= Build.VERSION_CODES.M && requested.intValue() == 16) {
                                            permissionManager.requestSpecialPermission(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                            continue;
                                        }
                                        if (sdk >= Build.VERSION_CODES.R && requested.intValue() == 22) {
                                            permissionManager.requestSpecialPermission(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                            continue;
                                        }
                                        if (sdk >= Build.VERSION_CODES.M && requested.intValue() == 23) {
                                            permissionManager.requestSpecialPermission(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                            continue;
                                        }
                                        if (sdk >= Build.VERSION_CODES.O && requested.intValue() == 24) {
                                            permissionManager.requestSpecialPermission(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                            continue;
                                        }
                                        if (sdk >= Build.VERSION_CODES.M && requested.intValue() == 27) {
                                            permissionManager.requestSpecialPermission(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                                            continue;
                                        }
                                        if (sdk >= Build.VERSION_CODES.S && requested.intValue() == 34) {
                                            permissionManager.requestSpecialPermission(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                                            continue;
                                        }
                                        // Ordinary permissions add all their manifest names and
                                        // raise the pending count by that number, so one code with
                                        // two names waits for two answers.
                                        if (requested.intValue() != 37 && requested.intValue() != 0) {
                                            toRequest.addAll(names);
                                            permissionManager.pendingCount += names.size();
                                            continue;
                                        }
                                        // Codes 37 and 0 ask for both calendar permissions when
                                        // the manager says both are needed, raising the count by
                                        // 2; otherwise the code is recorded as 0.
                                        if (permissionManager.needsBothCalendarPermissions()) {
                                            toRequest.add("android.permission.WRITE_CALENDAR");
                                            toRequest.add("android.permission.READ_CALENDAR");
                                            permissionManager.pendingCount += 2;
                                            continue;
                                        }
                                        permissionManager.results.put(requested, negative);
                                        continue;
                                    }
                                    // Codes with no manifest names are recorded directly without
                                    // any system request.
                                    if (!permissionManager.results.containsKey(requested)) {
                                        if (requested.intValue() == 16 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            permissionManager.results.put(requested, notApplicable);
                                        } else {
                                            permissionManager.results.put(requested, negative);
                                        }
                                        if (requested.intValue() == 22 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                            permissionManager.results.put(requested, notApplicable);
                                            continue;
                                        }
                                        permissionManager.results.put(requested, negative);
                                    }
                                }
                                // All runtime permissions are asked for in one system dialog with
                                // request code 24.
                                if (toRequest.size() > 0) {
                                    String[] names = (String[]) toRequest.toArray(new String[0]);
                                    PermissionCompat.requestPermissions(permissionManager.activity, names, 24);
                                }
                                ResultWrapper pendingCallback = permissionManager.callback;
                                // When nothing is waiting, the results map is returned at once.
                                // Example: one already granted code and one code with two manifest
                                // names give a count of 2, so the answer waits for the callback.
                                if (pendingCallback != null && permissionManager.pendingCount == 0) {
                                    pendingCallback.result.success(permissionManager.results);
                                }
                                break;
                            }
                        default:
                            ((ResultHandler) result).notImplemented();
                            break;
                    }
                    return;
                }
        }
    }

    public String r(String name) {
        // Looks up a string resource by name in the package stored in r; an identifier of 0 means
        // no such resource and yields null.
        int identifier = ((Resources) this.q).getIdentifier(name, "string", (String) this.r);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.q).getString(identifier);
    }

    public void s() {
        ((SparseIntArray) this.q).clear();
    }

    @Override
    public Object collect(DataCollector collector, Continuation continuation) {
        // Each value from the upstream flow in q passes through the transformer in r before
        // reaching collector.
        Object outcome = ((DataFlow) this.q).collect(new TransformingCollector(collector, (Transformer) this.r, 1), continuation);
        // The suspension marker must be returned as is so the coroutine machinery can resume the
        // call; any other outcome is reported as Unit.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    public void u(int id, Bundle bundle) {
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        // The full message is only written when verbose logging is enabled for the
        // FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // A bundle without a name is ignored entirely.
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            EventReceiver receiver;
            // Events whose params carry an origin equal to "clx" go to the Holder in q, all others
            // to the forwarder in r; missing params count as an empty bundle.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (Holder) this.q;
            } else {
                receiver = (EventForwarder) this.r;
            }
            // A null receiver drops the event silently.
            if (receiver != null) {
                receiver.onEvent(string, params);
            }
        }
    }

    public void v(PropertyValue value) {
        // The map is created on first use, and each call replaces the previous value stored under
        // the Property class key.
        if (this.r == null) {
            this.r = new HashMap();
        }
        ((HashMap) this.r).put(Property.class, value);
    }

    public void w(boolean all, Status status) {
        HashMap pending;
        // Each synchronized map is copied while holding its own lock, the locking that
        // synchronizedMap needs for iteration, so later work runs on snapshots without holding
        // either lock.
        synchronized ((Map) this.q) {
            pending = new HashMap<>((Map) this.q);
        }
        HashMap sources;
        synchronized ((Map) this.r) {
            sources = new HashMap<>((Map) this.r);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // When all is false only entries whose value is true are failed; each such task completion
        // source gets a StatusException carrying the given status.
        for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).setException(new StatusException(status));
        }
    }

    @Override
    public Task then(Object settings) {
        Task task;
        // A null settings value still yields a completed task, so the chain continues without
        // sending cached reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = TaskHelpers.completed(null);
        } else {
            ReportManager manager = (ReportManager) this.r;
            // Checks the current thread before the reports are sent with the executor held in q.
            CrashController.checkBackgroundThread(manager.state.r);
            io.sentry.internal.debugmeta.c_2 state = manager.state;
            state.r.reportSender.sendReports((ExecutorService) this.q, null);
            // trySetResult is used because the unsent-reports source may already be complete, and
            // setting it a second time through this call does not throw.
            state.r.unsentReports.trySetResult(null);
            task = TaskHelpers.completed(null);
        }
        return task;
    }

    /** Reads a Gservices value for the stored key, caching what it finds. */
    public Object y() {
        com.google.android.gms.internal.measurement.L1_2 holder = (com.google.android.gms.internal.measurement.L1_2) this.q;
        String key = (String) this.r;
        // The content resolver comes from the Context inside the Holder in q, and the key to read
        // is in r.
        ContentResolver contentResolver = ((Context) holder.q).getContentResolver();
        com.google.android.gms.internal.measurement.D1_2 delegate = com.google.android.gms.internal.measurement.B1_2.a;
        if (contentResolver == null) {
            delegate.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object generation;
        String value;
        // All cache reads and updates happen under the delegate's lock.
        synchronized (delegate) {
            // On first use the delegate's maps are created, a new generation object is made and a
            // content observer is registered; later, a set flag clears every map and starts a new
            // generation.
            if (delegate.b == null) {
                delegate.a.set(false);
                delegate.b = new HashMap<>(16, 1.0F);
                delegate.g = new Object();
                contentResolver.registerContentObserver(com.google.android.gms.internal.measurement.A1_2.a, true,
                        new ChangeObserver(2, delegate));
            } else if (delegate.a.getAndSet(false)) {
                delegate.b.clear();
                delegate.c.clear();
                delegate.d.clear();
                delegate.e.clear();
                delegate.f.clear();
                delegate.g = new Object();
                delegate.h = false;
            }
            // The generation object taken here is compared again before caching the queried value,
            // so a value read while the cache was being reset is not stored.
            generation = delegate.g;
            boolean containsKey = delegate.b.containsKey(key);
            value = null;
            // A key already in delegate.b returns its stored value, even a stored null, without
            // querying again.
            if (containsKey) {
                String cached = (String) delegate.b.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            String[] prefixes = delegate.i;
            for (String prefix : prefixes) {
                // Keys with one of the prefixes are served only from the bulk read and never reach
                // the single-key query below.
                if (key.startsWith(prefix)) {
                    if (!delegate.h) {
                        String[] allPrefixes = delegate.i;
                        loadAll: {
                            HashMap map;
                            try {
                                delegate.j.getClass();
                                map = com.google.android.gms.internal.measurement.E1_2.a(contentResolver, allPrefixes);
                            } catch (com.google.android.gms.internal.measurement.G1_2 e) {
                                // A failed bulk read leaves delegate.h false, so a later call
                                // tries the bulk read again.
                                break loadAll;
                            }
                            if (!map.isEmpty()) {
                                // Keys already present in the four other maps are dropped from the
                                // bulk result before it is merged.
                                Set keys = map.keySet();
                                keys.removeAll(delegate.c.keySet());
                                keys.removeAll(delegate.d.keySet());
                                keys.removeAll(delegate.e.keySet());
                                keys.removeAll(delegate.f.keySet());
                            }
                            if (!map.isEmpty()) {
                                if (delegate.b.isEmpty()) {
                                    delegate.b = map;
                                } else {
                                    delegate.b.putAll(map);
                                }
                            }
                            // Marked true even when the bulk read returned nothing, so a prefixed
                            // key missing from it later returns null without another read.
                            delegate.h = true;
                        }
                        if (delegate.b.containsKey(key)) {
                            String loaded = (String) delegate.b.get(key);
                            if (loaded != null) {
                                value = loaded;
                            }
                            return value;
                        }
                    }
                    return value;
                }
            }
        }
        String string;
        queryValue: {
            try {
                delegate.j.getClass();
                // Queries the provider for this single key; column 1 of the first row holds the
                // value.
                Cursor cursor = contentResolver.query(com.google.android.gms.internal.measurement.A1_2.a, null, null,
                        new String[]{key}, null);
                noRow: {
                    try {
                        // A null cursor is turned into the same exception as a provider failure,
                        // which the outer catch answers with null and caches nothing.
                        if (cursor == null) {
                            throw new com.google.android.gms.internal.measurement.G1_2("Failed to connect to GservicesProvider");
                        }
                        // No row means the key has no value; null is then cached like any other
                        // result.
                        if (!cursor.moveToFirst()) {
                            break noRow;
                        }
                        string = cursor.getString(1);
                    } catch (Throwable e) {
                        // On any failure the cursor is closed first, with a close error attached
                        // as suppressed, and the original error is rethrown.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }
                        throw e;
                    }
                    cursor.close();
                    break queryValue;
                }
                cursor.close();
                string = null;
            } catch (com.google.android.gms.internal.measurement.G1_2 e) {
                return value;
            }
        }
        if (string != null && string.equals(null)) {
            string = null;
        }
        synchronized (delegate) {
            // Stores the value only if no reset has happened since the generation object was read.
            if (generation == delegate.g) {
                delegate.b.put(key, string);
            }
        }
        if (string != null) {
            value = string;
        }
        return value;
    }

    /**
     * Note the order: the first parameter goes to r and the last to q.
     */
    public j1_2(Object second, int kind, Object first) {
        p = kind;
        r = second;
        q = first;
    }

    /**
     * Here the first parameter goes to q and the second to r; flag is not read.
     */
    public j1_2(Object first, Object second, int kind, boolean flag) {
        p = kind;
        q = first;
        r = second;
    }

    public j1_2(RecordBuilder builder) {
        // Kind 18 keeps the builder in q and a new StateMap in r, then runs the registry
        // initialisation before the constructor ends.
        p = 18;
        r = new StateMap();
        this.q = builder;
        BindingRegistry.initialize();
    }

    public j1_2(Context context, int kind) {
        p = kind;
        // Kind 17 sets up an API client and an AtomicLong starting at -1; every other kind reads
        // the Resources and the package name used by r(String).
        switch (kind) {
            case 17:
                {
                    r = new AtomicLong(-1L);
                    StringKey options = new StringKey("mlkit:natural_language");
                    q = new ApiClient(context, ApiClient.API, options, ApiSettings.DEFAULT);
                    return;
                }
            default:
                {
                    Guards.checkNotNull(context);
                    Resources resources = context.getResources();
                    q = resources;
                    // The package name is the one owning this resource id, so r(String) looks
                    // strings up in that package.
                    r = resources.getResourcePackageName(2131820601);
                    return;
                }
        }
    }

    public j1_2(String name, ClientHandle handle, ConfigSource source) {
        // Only the name and handle are kept, in r and q; the ConfigSource is not stored.
        p = 2;
        this.r = name;
        this.q = handle;
    }

    public j1_2(WorkDatabase_Impl database) {
        p = 16;
        this.q = database;
        // The insertion adapter is built on the same database held in q.
        r = new InsertionAdapter(database, 3);
    }

    public j1_2(SentryOptions options, ILogger logger) {
        // Options are required for isEnabled; the logger may be null, which the log methods
        // tolerate.
        p = 27;
        Checks.requireNonNull("SentryOptions is required.", options);
        this.q = options;
        this.r = logger;
    }

    public j1_2(PluginBinding plugin) {
        p = 6;
        // Kind 6 is the thumbnail branch of onMethodCall, which reads the application context from
        // this binding.
        Preconditions.checkNotNullParameter("plugin", plugin);
        this.q = plugin;
    }

    public j1_2(Context context, AppSettingsManager appSettingsManager, PermissionManager permissionManager, ServiceManager serviceManager) {
        // Only the context and the permission manager are stored, matching the casts in the
        // permission branch of onMethodCall; the other two arguments are not kept.
        p = 26;
        this.q = context;
        this.r = permissionManager;
    }

    public j1_2(MessageSource source, FrameFactory factory) {
        p = 15;
        this.q = source;
        this.r = factory;
        // The factory's listener is set to a forwarder wrapping this instance before the
        // constructor returns.
        factory.listener = new EventForwarder(17, this);
    }

    public j1_2(StackTraceTrimmer[] trimmers) {
        // Kind 19 serves trim: the array in q is tried first and the DefaultTrimmer in r is the
        // fallback.
        p = 19;
        this.q = trimmers;
        r = new DefaultTrimmer();
    }

    public j1_2(FrameFactory factory, SentryOptions options) {
        // Kind 29 serves n(), and the options must not be null.
        p = 29;
        this.q = factory;
        Checks.requireNonNull("The SentryOptions is required", options);
        this.r = options;
    }

    public j1_2(int kind) {
        p = kind;
        // Each kind gets its own pair of containers: kind 3 the synchronized weak maps read by w,
        // kind 21 the SparseIntArrays cleared by s, and every other kind, including 0 from p(),
        // the CopyOnWriteArraySets used by h.
        switch (kind) {
            case 3:
                // Weak keys let task completion sources be dropped once nothing else refers to
                // them, and the synchronized wrappers guard the concurrent adds and the copies
                // made in w.
                q = Collections.synchronizedMap(new WeakHashMap<>());
                r = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 8:
                q = new LongSparseArray<>();
                r = new PriorityQueue<>();
                return;
            case 11:
                q = new AtomicInteger();
                r = new AtomicInteger();
                return;
            case 21:
                q = new SparseIntArray();
                r = new SparseIntArray();
                return;
            default:
                q = new CopyOnWriteArraySet<>();
                r = new CopyOnWriteArraySet<>();
                return;
        }
    }

    public j1_2(CrashStore store) {
        p = 4;
        // Kind 4 pairs the crash store in q with a synchronized map in r.
        r = Collections.synchronizedMap(new HashMap());
        this.q = store;
    }

    public j1_2(String name) {
        p = 22;
        // Kind 22 starts with no properties; v() creates the map on first use and m() treats null
        // as empty.
        r = null;
        this.q = name;
    }

    public j1_2(Messenger messenger) {
        p = 12;
        PlatformCallHandler handler = new PlatformCallHandler(10, this);
        // Calls on the "flutter/platform" channel are decoded with the platform codec and sent to
        // a handler wrapping this instance.
        MethodChannel channel = new MethodChannel(messenger, "flutter/platform", PlatformCodec.INSTANCE, null);
        q = channel;
        channel.setMethodCallHandler(handler);
    }

    public j1_2(ArrayList colors, ArrayList positions) {
        // Builds parallel arrays of colours and positions; positions must have at least as many
        // entries as colors, and a null entry in either list fails on unboxing.
        p = 1;
        int size = colors.size();
        this.q = new int[size];
        this.r = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.q)[index] = ((Integer) colors.get(index)).intValue();
            ((float[]) this.r)[index] = ((Float) positions.get(index)).floatValue();
        }
    }

    public j1_2(int start, int end) {
        p = 1;
        q = new int[]{start, end};
        // Two colours placed at the start and end, positions 0 and 1.
        r = new float[]{0.0F, 1.0F};
    }

    public j1_2(int start, int center, int end) {
        p = 1;
        this.q = new int[]{start, center, end};
        // Three colours at positions 0, 0.5 and 1, putting the centre colour exactly halfway.
        this.r = new float[]{0.0f, 0.5f, 1.0f};
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and any Throwable, checked or
        // not, is thrown as is; the RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
