/*
 * Runs one of many unrelated background jobs, chosen by the integer kind fixed at construction,
 * with that job's inputs held in three untyped slots. Each constructor fills primaryArg, extraArg
 * and secondaryArg, and run() casts them back to the types its branch expects, so the slots must
 * match the kind before run() is called. The branches cover worker start and finish handling,
 * constraint proxy toggling, a paced crash-report send, measurement event storage and dispatch, an
 * HTTP fetch, app instance id lookup, and document creation or caching for a channel call. Some
 * branches hand work to private helpers, and serviceCall reports its outcome through
 * dispatchResult onto the host's scheduler.
 */
package app.tasks;

import work.ResultCallback;
import work.WorkManagerCore;
import work.WorkerWrapper;

import worker.WorkLogger;
import worker.WorkResult;

import futures.ResultFuture;

import foreground.ForegroundDispatcher;

import workmodel.WorkSpecEntry;

import components.ComponentSwitch;

import runtime.WorkerExtras;

import options.OptionsBuilder;

import app.support.ConfigurationLocales;

import localelist.LocaleListWrapper;

import common.Validation;

import files.StreamUtils;
import files.DocumentUtils;

import request.RequestContext;
import request.LocaleStrings;
import request.ProcessingMode;
import request.OptionType;

import records.RecordBuilder;

import analytics.MeasurementClient;
import analytics.ServiceContainer;
import analytics.EventProcessor;
import analytics.MeasurementDatabase;
import analytics.MeasurementEvent;
import analytics.MeasurementImpl;
import analytics.ConsentType;
import analytics.AppInfo;
import analytics.ParamsBundle;
import analytics.ListenerRegistration;
import analytics.DeferredEvent;
import analytics.ConfigStore;
import analytics.TaskQueue;
import analytics.AppLogger;
import analytics.LogEntry;
import analytics.MeasurementService;
import analytics.ServiceHost;
import analytics.EventUtils;
import analytics.EventNames;
import analytics.ParamHelper;
import analytics.DispatchTask;
import analytics.UploadJobService;

import posting.ResultPoster;

import reports.ReportSender;

import crash.CrashReport;

import completion.CompletionSource;

import upload.UploadCallback;

import jobs.JobCallback;

import channel.ChannelCall;

import results.ChannelResult;

import caching.FileUtil;

import checks.NullChecks;

import coordination.Coordinator;
import coordination.CoordinatorRequest;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.w_2;

import io.sentry.j1_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single Runnable type serves every job so callers can post any of them to the same executor or
 * handler; the kind value alone decides the behaviour.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 to 20 match explicit cases and any other value falls to the
     * coordinator branch.
     */
    public final int kind;
    /**
     * The meaning of each of the three slots depends on kind; for example, for kind 4 it holds the
     * Intent, for kind 14 the URL, and for kinds 19 and 20 the ChannelCall.
     */
    public Object primaryArg;
    public Object extraArg;
    public Object secondaryArg;

    /**
     * Leaves all three slots null, so a caller using this form must assign the public fields
     * before run() or the matching branch fails on a null cast target.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 7 task, which run() sends to buildLocaleRequest with the string used as the
     * app key.
     */
    public TaskRunnable(RequestContext requestContext, j1_2 pluginHandler, String string) {
        kind = 7;
        this.primaryArg = requestContext;
        this.extraArg = pluginHandler;
        this.secondaryArg = string;
    }

    /**
     * Does no network work itself; it packs the outcome into a DispatchTask and posts it to the
     * host's scheduler, so whatever handles the response runs there rather than on this thread.
     */
    public void dispatchResult(int responseCode, IOException exception, byte[] body, Map headers) {
         // secondaryArg must hold the ServiceHost here, which only the kind 14 constructor
         // guarantees.
         TaskQueue taskQueue = ((ServiceHost) this.secondaryArg).getScheduler();
         DispatchTask dispatchTask = new DispatchTask(0);
         dispatchTask.source = this;
         dispatchTask.responseCode = responseCode;
         dispatchTask.exception = exception;
         dispatchTask.body = body;
         taskQueue.post(dispatchTask);
    }


    /**
     * Builds a kind 4 task; the PendingResult lets the broadcast stay open until run() finishes
     * toggling the proxies.
     */
    public TaskRunnable(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult) {
        kind = 4;
        this.primaryArg = intent;
        this.extraArg = context;
        this.secondaryArg = pendingResult;
    }


    /**
     * Builds a kind 14 task that serviceCall runs; the host goes in secondaryArg because both
     * serviceCall and dispatchResult read it from there.
     */
    public TaskRunnable(ServiceHost host, String appId, URL url, UploadCallback callback) {
        kind = 14;
        this.secondaryArg = host;
        // The app id is only checked as non-empty and is not kept in any slot.
        Validation.checkNotEmpty(appId);
        this.primaryArg = url;
        this.extraArg = callback;
    }

    /**
     * The argument order differs from the field order: the first argument becomes secondaryArg,
     * the second primaryArg, and the third extraArg.
     */
    public TaskRunnable(Object secondary, Object primary, Object extra, int kind) {
        this.kind = kind;
        secondaryArg = secondary;
        this.primaryArg = primary;
        this.extraArg = extra;
    }

    /**
     * Builds a kind 20 task that caches a document; the call and util are checked non-null up
     * front, while result may still be null.
     */
    public TaskRunnable(ChannelCall methodCall, ChannelResult result, FileUtil util) {
        kind = 20;
        NullChecks.checkParameterNotNull("call", methodCall);
        NullChecks.checkParameterNotNull("util", util);
        this.primaryArg = methodCall;
        this.extraArg = result;
        this.secondaryArg = util;
    }
    /**
     * Builds a kind 19 task that creates a document and copies a file into it; only the call is
     * checked up front.
     */
    public TaskRunnable(ChannelCall methodCall, ChannelResult result, Context context ) {
        kind = 19;
        NullChecks.checkParameterNotNull("call", methodCall);
        this.primaryArg = methodCall;
        this.extraArg = result;
        this.secondaryArg = context;
    }

    @Override
    public void run() {
        W_2 w;

        Bundle bundle;
        ParamsBundle paramsBundle;

        // Each case reads its slots by fixed position, so adding a kind means choosing a
        // constructor that puts each input in the slot the new case will cast.
        switch (kind) {
            case 0:
                Object callResult = null;
                try {
                   // Any exception from call() is swallowed and leaves callResult null. The holder
                   // is still always posted a result, null on failure.
                   callResult =  ((Callable) primaryArg).call();
                } catch (Exception ignored) {
                }
                // Posting to the Handler in secondaryArg delivers the result on that Handler's
                // thread, not on the thread running this task.
                ResultPoster request = new ResultPoster((ResultHolder)extraArg, 4, callResult);
                ((Handler)secondaryArg).post(request);
                return;
            case 1:
                boolean reschedule;
                try {
                    // Blocks until the future completes, then passes its Boolean to onExecuted
                    // along with the id string from extraArg.
                    reschedule = ((Boolean) ((ResultFuture) secondaryArg).get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // A failed or interrupted wait counts as needing a reschedule, so the work is
                    // not dropped.
                    reschedule = true;
                }
                ((ResultCallback) primaryArg).onExecuted(((String) extraArg), reschedule);
                return;
            case 2:
                ResultFuture resultFuture = (ResultFuture) extraArg;
                WorkerWrapper workerWrapper = (WorkerWrapper) secondaryArg;
                try {
                    ((ResultFuture) primaryArg).get();
                    WorkLogger.get().debug(WorkerWrapper.TAG, "Starting work for " + workerWrapper.workSpec.workerClassName);
                    // The inner future is stored on the wrapper before resultFuture is linked to
                    // it, so the wrapper can reach the running work directly.
                    workerWrapper.innerFuture = workerWrapper.worker.startWork();
                    resultFuture.setFuture(workerWrapper.innerFuture);
                    return;
                } catch (Throwable thrown) {
                    // Catching Throwable means any failure, whether from the wait or from
                    // startWork, is reported through resultFuture instead of escaping run().
                    resultFuture.setException(thrown);
                    return;
                }
            case 3:
                String workDescription = (String) extraArg;
                WorkerWrapper finishedWrapper = (WorkerWrapper) secondaryArg;
                try {
                    // The cast expects the finished future to produce a WorkResult, or null.
                    WorkResult workResult = (WorkResult) ((ResultFuture) primaryArg).get();
                    // A null result is only logged; finishedWrapper.result keeps whatever value it
                    // had before.
                    if (workResult == null) {
                        WorkLogger.get().error(WorkerWrapper.TAG, finishedWrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        WorkLogger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", finishedWrapper.workSpec.workerClassName, workResult));
                        finishedWrapper.result = workResult;
                    }
                } catch (CancellationException e) {
                    WorkLogger.get().warning(WorkerWrapper.TAG, workDescription + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e) {
                    WorkLogger.get().errorWithCause(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", e);
                } finally {
                    // onWorkFinished runs on every path: success, null result, cancellation, or an
                    // exception.
                    finishedWrapper.onWorkFinished();
                }
                return;

            case 4:
                Intent intent = (Intent) primaryArg;
                Context context = (Context) extraArg;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) secondaryArg;
                try {
                    // Each extra defaults to false, so an intent missing a key disables that proxy
                    // receiver rather than leaving it as it was.
                    boolean batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.TAG,
                                "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLowEnabled + "), BatteryChargingProxy enabled (" + batteryChargingEnabled + "), StorageNotLowProxy (" + storageNotLowEnabled + "), NetworkStateProxy enabled (" + networkStateEnabled + ")");

                    // The four calls map one flag to one receiver class each, in the same order as
                    // the extras read above.
                    ComponentSwitch.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowEnabled);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingEnabled);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowEnabled);
                    ComponentSwitch.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateEnabled);

                    return;
                } finally {
                    // Finishing in a finally block closes the broadcast even if a setEnabled call
                    // throws.
                    pendingResult.finish();
                }
            case 5:
               // notifyWorkCompleted expects the WorkDatabase in primaryArg, the work spec id in
               // extraArg, and the ForegroundDispatcher in secondaryArg.
               notifyWorkCompleted();
               return;
            case 6:
                ((WorkManagerCore) primaryArg).processor.startWork((String) extraArg, (WorkerExtras) secondaryArg);
                return;
            case 7:
                 // Reads its three slots as set by the kind 7 constructor.
                 buildLocaleRequest();
            return;
            case 8:
                 ReportSender reportSender = (ReportSender) secondaryArg;
                 CrashReport crashReport = (CrashReport) primaryArg;
                 // The report is sent first, and the pause computed below is taken after it.
                 reportSender.send(crashReport, (CompletionSource) extraArg);
               reportSender.stats.value.set(0);
                 // Spreads sends across a minute; with ratePerMinute 10 each event gets 60000 / 10
                 // = 6000 ms.
                 double delayPerEvent = 60000.0d / reportSender.ratePerMinute;
              StringBuilder sb = new StringBuilder();
                 sb.append("Delay for: ");
                 double attempts = reportSender.attemptCount();
                 // Backs off exponentially and caps at 3600000 ms; with 6000 ms, retryBase 2 and 3
                 // attempts, delay = 6000 * 8 = 48000 ms, logged as 48.00 s.
                 double delay = Math.min(3600000.0d, delayPerEvent * Math.pow(reportSender.retryBase, attempts));
                 sb.append(String.format(Locale.US, "%.2f", delay/1000.0d));
                 sb.append(" s for report: ");
                 sb.append(crashReport.reportId);
                 // The message is only logged when debug logging is on for this tag.
                 if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)){

                     Log.d("FirebaseCrashlytics", sb.toString(), null);
                 }
                   try {
                       // Sleeps on the calling thread for the computed delay, which holds back
                       // whatever runs next on that thread; an interruption simply ends the pause
                       // early.
                       Thread.sleep((long) delay);
           } catch (InterruptedException ignored) {
           }
                return;
            case 9:
                // The database checks confirm initialization and the expected thread before
                // anything is read or written.
                MeasurementDatabase database = ((EventProcessor) primaryArg).service.database;
                ServiceContainer.ensureInitialized(database);
                database.verifyThread();
                database.verifyInitialized();
                String appId = (String) extraArg;
                Validation.checkNotEmpty(appId);

                MeasurementImpl measurement = database.measurement;
                // A null or empty bundle yields an empty one, so an app id with no parameters
                // still gets a row with an empty parameter set.
                if (secondaryArg == null || ((Bundle)secondaryArg).isEmpty()) {
                    bundle = new Bundle();
                } else {
                    // Works on a copy, so entries removed or rewritten below do not change the
                    // caller's bundle.
                    Bundle cleaned = new Bundle((Bundle)secondaryArg);
                    Iterator<String> it = cleaned.keySet().iterator();
                    while (it.hasNext()) {
                        String name = it.next();
                        // Removing through the iterator is what allows entries to be dropped
                        // during the walk without a concurrent modification error.
                        if (name == null) {
                            AppLogger logger = measurement.logger;
                            MeasurementImpl.requireInitialized(logger);
                            logger.error.message("Param name can't be null");
                            it.remove();
                        } else {
                            ParamHelper helper = measurement.paramHelper;
                            MeasurementImpl.requireNonNull(helper);
                            // A value that sanitizes to null is logged and dropped; any other
                            // value is written back under the same key, replacing the original.
                            Object value = helper.sanitizeValue(name, cleaned.get(name));
                            if (value == null) {
                                AppLogger logger = measurement.logger;
                                MeasurementImpl.requireInitialized(logger);
                                String paramName = measurement.logFormatter.formatParamName(name);
                                logger.warning.messageWithArg("Param value can't be null", paramName);
                                it.remove();
                            } else  {
                                helper.putValue(cleaned, name, value);
                            }
                        }
                    }
                    bundle = cleaned;
                }
                // Only the cleaned bundle is wrapped, so every key reaching the loop below has a
                // non-null name and value.
                paramsBundle = new ParamsBundle(bundle);

                EventUtils eventUtils = database.eventUtils();
                e1_2 payloadBuilder = f1_2.C();
                payloadBuilder.c();
                f1_2.z(0L, ((f1_2) payloadBuilder.q));
                // Each cleaned parameter becomes one paramBuilder entry named by its key, with its
                // value set through eventUtils.setParamValue before being added to payloadBuilder.
                for (String key : paramsBundle.params.keySet()) {
                    h1_2 paramBuilder = i1_2.D();
                    paramBuilder.g(key);
                    Object paramValue = paramsBundle.params.get(key);
                    Validation.checkNotNull(paramValue);
                    eventUtils.setParamValue(paramBuilder, paramValue);
                    payloadBuilder.f(paramBuilder);
                }
                // The built payload becomes the byte array stored in the parameters column; its
                // length is the data size logged next.
                byte[] payloadBytes = ((f1_2) payloadBuilder.a()).c();
                AppLogger dbLogger = database.logger();
                String formattedAppId = measurement.logFormatter.formatName(appId);
                dbLogger.verbose.messageWithArgs(formattedAppId, payloadBytes.length, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                // app_id and parameters form the row; because of CONFLICT_REPLACE, saving again
                // for an app id whose row conflicts on a unique key replaces the earlier
                // parameters instead of failing.
                contentValues.put("app_id", appId);
                contentValues.put("parameters", payloadBytes);
                try {
                    // A row that conflicts on a unique key is replaced, not kept. A return of -1
                    // means nothing was written.
                    if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                        // Only logged; the task ends either way, so a failed insert is not retried
                        // here.
                        database.logger().error.messageWithArg("Failed to insert default event parameters (got -1). appId", AppLogger.formatAppId(appId));
                        return;
                    }
                    return;
                } catch (SQLiteException e) {
                    AppLogger errorLogger = database.logger();
                    LogEntry entry = AppLogger.formatAppId(appId);
                    // SQLite errors are caught and logged with the app id rather than propagated
                    // out of run().
                    errorLogger.error.messageWithArgs(entry, e, "Error storing default event parameters. appId");
                    return;
                }
            case 10:
                EventProcessor deferredProcessor = (EventProcessor) secondaryArg;
                deferredProcessor.service.ensureReady();
                DeferredEvent deferredEvent = (DeferredEvent)primaryArg;
                // A null payload value means removal; any other value is stored, both for the
                // AppInfo in extraArg.
                if (deferredEvent.payload.getValue() == null) {
                    deferredProcessor.service.removeDeferredEvent(deferredEvent, ((AppInfo) extraArg));
                    return;
                } else {
                    deferredProcessor.service.storeDeferredEvent(deferredEvent, ((AppInfo) extraArg));
                    return;
                }
            case 11:
                EventProcessor eventProcessor = (EventProcessor) secondaryArg;
                eventProcessor.service.ensureReady();
                eventProcessor.service.processEvent(((MeasurementEvent)primaryArg), ((String) extraArg));
                return;

            case 12:
                EventProcessor processor = (EventProcessor) secondaryArg;
                MeasurementEvent originalEvent = (MeasurementEvent) primaryArg;
                // Only events named _cmp are checked for filtering; all other events go straight
                // to the config lookup below.
                boolean campaignEvent = "_cmp".equals(originalEvent.name);
                ServiceContainer serviceContainer = processor.service;
                MeasurementEvent measurementEvent = originalEvent;

                if (campaignEvent) {
                    ParamsBundle eventParams = originalEvent.params;
                    if (eventParams != null) {
                        if (eventParams.params.size() != 0) {
                            String string = eventParams.params.getString("_cis");
                            // A _cis value of referrer broadcast or referrer API marks the
                            // campaign event for renaming.
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                serviceContainer.logger().debug.messageWithArg("Event has been filtered ", originalEvent.toString());
                                // The replacement keeps the params, origin and timestamp and
                                // changes only the name to _cmpx, so the filtered event is still
                                // dispatched under that name.
                                measurementEvent = new MeasurementEvent("_cmpx", eventParams, originalEvent.origin, originalEvent.timestamp);
                            }
                        }
                    }  }
                String eventName = measurementEvent.name;
                ConfigStore configStore = serviceContainer.configStore;
                EventUtils eventUtils2 = serviceContainer.eventUtils;

                ServiceContainer.ensureInitialized(configStore);
                AppInfo appInfo2 = (AppInfo)extraArg;
                String packageName = appInfo2.packageName;
                boolean applied = false;
                // With no package name there is no config to look up, so the event is dispatched
                // unchanged.
                if (TextUtils.isEmpty(packageName)) {
                    processor.dispatchEvent(measurementEvent, appInfo2);
                    return;
                }
                R0_2 localConfig = (R0_2) configStore.eesConfigs.getOrDefault(packageName, null);
                // A missing config, or one whose p() is 0, skips the evaluator and dispatches the
                // event as is.
                if (localConfig == null || localConfig.p() == 0) {
                    processor.dispatchEvent(measurementEvent, appInfo2);
                    return;
                }

                serviceContainer.logger().verbose.messageWithArg("EES config found for", packageName);

                w_2 evaluator = (w_2) configStore.evaluatorCache.get(packageName);
                // A config without a cached evaluator also falls back to plain dispatch.
                if (evaluator == null) {
                    serviceContainer.logger().verbose.messageWithArg("EES not loaded for", packageName);
                    processor.dispatchEvent(measurementEvent, appInfo2);
                    return;
                }
                try {
                    ServiceContainer.ensureInitialized(eventUtils2);
                    HashMap paramMap = EventUtils.toMap(true, measurementEvent.params.toBundle());
                    // When translate finds a mapping the translated name is passed to the
                    // evaluator; otherwise the original event name is used.
                    String translatedName = EventNames.translate(eventName, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES);
                    // If the evaluator throws J_2, applied stays false and the error is logged, so
                    // the event falls through to the unchanged dispatch below.
                    applied = evaluator.b(new com.google.android.gms.internal.measurement.d_2(translatedName == null ? eventName : translatedName, measurementEvent.timestamp, paramMap));
                } catch (J_2 e) {
                    serviceContainer.logger().error.messageWithArgs(appInfo2.appId, eventName, "EES error. appId, eventName");
                }
                // An event the evaluator did not apply is dispatched exactly once, unchanged, and
                // no created events are sent.
                if (!applied) {
                    serviceContainer.logger().verbose.messageWithArg("EES was not applied to event", eventName);
                    processor.dispatchEvent(measurementEvent, appInfo2);
                    return;
                }
                com.google.android.gms.internal.measurement.c_2 evaluation = evaluator.c;

                // When evaluation.b differs from evaluation.a, the converted evaluation.b is
                // dispatched instead of the original; otherwise the original goes out.
                if (!evaluation.b.equals(evaluation.a)) {
                    serviceContainer.logger().verbose.messageWithArg("EES edited event", eventName);
                    ServiceContainer.ensureInitialized(eventUtils2);
                    processor.dispatchEvent(EventUtils.toEvent(evaluation.b), appInfo2);

                } else {
                    processor.dispatchEvent(measurementEvent, appInfo2);
                }
                // Any events in evaluation.c are dispatched after the main event, in iteration
                // order, each with the same AppInfo.
                Iterator createdEvents = evaluation.c.iterator();
                while (createdEvents.hasNext()) {
                    com.google.android.gms.internal.measurement.d_2 createdEvent = (com.google.android.gms.internal.measurement.d_2) createdEvents.next();
                    serviceContainer.logger().verbose.messageWithArg("EES logging created event", createdEvent.a);
                    ServiceContainer.ensureInitialized(eventUtils2);
                    processor.dispatchEvent(EventUtils.toEvent(createdEvent), appInfo2);
                }
                return;
            case 13:
                EventProcessor registrationProcessor = (EventProcessor) secondaryArg;
                registrationProcessor.service.ensureReady();
                ListenerRegistration listenerRegistration = (ListenerRegistration)primaryArg;
                // A null value removes the registration by name; any other value stores the whole
                // registration.
                if (listenerRegistration.getValue() == null) {
                    registrationProcessor.service.removeRegistration(listenerRegistration.name, ((AppInfo) extraArg));
                    return;
                } else {
                    registrationProcessor.service.storeRegistration(listenerRegistration, ((AppInfo) extraArg));
                    return;
                }
            case 14:
                serviceCall();
                return;
            case 15:
                w = (W_2) extraArg;
                AppInfo appInfo = (AppInfo)primaryArg;
                MeasurementClient client = (MeasurementClient) secondaryArg;
                String appInstanceId = null;
                try {
                    try {
                        // The id is only fetched when analytics storage consent is granted;
                        // otherwise the stored id is cleared in both app state and preferences.
                        if (client.preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {

                            MeasurementService measurementService = client.service;
                            if (measurementService == null) {
                                client.logger().error.message("Failed to get app instance id");
                            } else {
                                appInstanceId  = measurementService.getAppInstanceId(appInfo);
                                if (appInstanceId  != null) {
                                    client.appState().setAppInstanceId(appInstanceId);
                                    client.preferences().appInstanceId.set(appInstanceId);
                                }
                                // onServiceCallCompleted runs after a successful call even when
                                // the returned id is null, but not when the service is missing.
                                client.onServiceCallCompleted();
                            }
                        } else {
                            client.logger().info.message("Analytics storage consent denied; will not get app instance id");
                            client.appState().setAppInstanceId(null);
                            client.preferences().appInstanceId.set(null);

                        }
                    } catch (RemoteException e) {
                        client.logger().error.messageWithArg("Failed to get app instance id", e);
                    }
                } finally {
                    // Delivered in finally, so the receiver in w always gets an answer: the id, or
                    // null after denial, a missing service, or a RemoteException.
                    client.results().deliverString(appInstanceId , w);

                 }
                return;
            case 16:
                fetchAppInstanceId();
                return;
            case 17:
                AppInfo appInfo1 = (AppInfo)primaryArg;
                Bundle parameters = (Bundle)extraArg;
                MeasurementClient client2 = (MeasurementClient) secondaryArg;
                MeasurementService measurementService2 = client2.service;

            // Without a bound service the parameters are not sent; the failure is only logged,
            // with no retry.
            if (measurementService2 == null) {
                client2.logger().error.message("Failed to send default event parameters to service");

            } else {
                try {
                    // RemoteException is the only failure caught here; the parameters are passed
                    // to the service as given.
                    measurementService2.setDefaultEventParameters(appInfo1, parameters);

                } catch (RemoteException e) {
                    client2.logger().error.messageWithArg("Failed to send default event parameters to service", e);

                }
            }
            return;
            case 18:
                // Logs that the last upload request was processed, then finishes the job with the
                // JobParameters from secondaryArg.
                JobCallback jobCallback = (JobCallback) primaryArg;
                ((AppLogger) extraArg).verbose.message("AppMeasurementJobService processed last upload request.");
                ((UploadJobService) jobCallback.service).finishJob((JobParameters) secondaryArg);
                return;

            case 19:
            Context appContext = (Context) secondaryArg;
                ChannelCall call = (ChannelCall) primaryArg;
                try {
                    // All four arguments are read as strings; the parent URI, MIME type, display
                    // name and source path are checked before each is used.
                    String sourceFilePath = (String) call.argument("sourceFilePath");
                    String displayName = (String) call.argument("displayName");
                    String mimeType = (String) call.argument("mimeType");
                    String parentUriString = (String) call.argument("parentUriString");
                    NullChecks.checkNotNull(parentUriString);
                    DocumentFile parent = DocumentUtils.documentFromUri(appContext, parentUriString);
                    NullChecks.checkNotNull(mimeType);
                    NullChecks.checkNotNull(displayName);
                    // The new document is created under the parent resolved from parentUriString,
                    // with the given MIME type and display name.
                    DocumentFile created = parent.createFile(mimeType, displayName);

                    String createdUri = String.valueOf(created != null ? created.getUri() : null);

                    NullChecks.checkNotNull(sourceFilePath);
                    File file = new File(sourceFilePath);
                    // Both streams are closed by try-with-resources, even if the copy throws.
                    try (FileInputStream fileInputStream = new FileInputStream(file);
                         OutputStream openOutputStream = appContext.getContentResolver().openOutputStream(Uri.parse(createdUri))) {
                        NullChecks.checkNotNull(openOutputStream);
                        // Copies the whole source file into the new document, passing 8192 to
                        // StreamUtils.copy.
                        StreamUtils.copy(fileInputStream, openOutputStream,8192);
                    }

                    // The success reply is posted to the main looper with the created URI, so it
                    // runs on the main thread, not this one.
                    new Handler(Looper.getMainLooper()).post(new io.sentry.cache.f_2(this, 1, createdUri));
                    return;
                } catch (Exception e) {
                    // Any failure is logged with its message, and the caller receives null through
                    // success instead of an error.
                    String message = e.getMessage();
                    NullChecks.checkNotNull(message);
                    Log.e("CREATE_DOCUMENT_FILE_EXCEPTION", message);
                    ((ChannelResult) extraArg).success(null);
                    return;
                }
            case 20:
                ChannelResult channelResult = (ChannelResult) extraArg;
                ChannelCall cacheCall = (ChannelCall) primaryArg;
                try {
                    // Parses the source URI and checks the directory name; the display name read
                    // from the URI becomes the cached file's name.
                    String sourceUriString = (String) cacheCall.argument("sourceUriString");
                    String cacheDirectoryName = (String) cacheCall.argument("cacheDirectoryName");

                    Uri sourceUri = Uri.parse(sourceUriString);
                    NullChecks.checkExpressionNotNull("parse(...)", sourceUri);
                    FileUtil fileUtil = (FileUtil) secondaryArg;
                    NullChecks.checkNotNull(cacheDirectoryName);
                    String fileName = String.valueOf(DocumentUtils.getDisplayName(sourceUri));

                    // The path returned by cacheFile is passed to success as the reply.
                    String cachedPath = fileUtil.cacheFile(sourceUri, cacheDirectoryName, fileName);
                    channelResult.success(cachedPath);
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    NullChecks.checkNotNull(message);
                    Log.e("SINGLE_CACHING_EXCEPTION", message);
                    // Failures are reported as a null success, matching the kind 19 branch.
                    channelResult.success(null);
                    return;
                }
            default:
                  // Coordinator.handle runs while holding Coordinator.LOCK; the null success reply
                  // is sent after the lock is released.
                  synchronized (Coordinator.LOCK) {
                      Coordinator.handle((Coordinator)secondaryArg, (CoordinatorRequest)primaryArg);
                  }
                  ((ChannelResult)extraArg).success(null);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T{
        // Because T is inferred at the call site, serviceCall can rethrow checked exceptions from
        // run(), which declares none; the declared return type lets the caller write throw before
        // the call.
        throw (T) thrown;
    }

    /**
     * A waiter blocked on the AtomicReference in primaryArg is woken by the notify in finally,
     * which runs on every path, including early returns and RemoteException.
     */
    private void fetchAppInstanceId() {

        // Holding the reference's monitor is required for notify() and keeps the set and read
        // below atomic with respect to that waiter.
        synchronized ((AtomicReference) primaryArg) {
            try {
                // With consent granted, the id from the service is stored into the reference and
                // then, if not null, into app state and preferences.
                if (((MeasurementClient) secondaryArg).preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementClient client = (MeasurementClient) secondaryArg;
                    MeasurementService measurementService = client.service;
                    // When the service is missing, the reference is left unchanged and the waiter
                    // is still notified through finally.
                    if (measurementService == null) {
                        client.logger().error.message("Failed to get app instance id");
                        return;
                    }
                    ((AtomicReference) primaryArg).set(measurementService.getAppInstanceId(((AppInfo) extraArg)));

                    // Reads the value just set, so a null id from the service skips the app state
                    // and preference updates.
                    String appInstanceId = (String) ((AtomicReference) primaryArg).get();
                    if (appInstanceId != null) {
                        ((MeasurementClient) secondaryArg).appState().setAppInstanceId(appInstanceId);
                        ((MeasurementClient) secondaryArg).preferences().appInstanceId.set(appInstanceId);
                    }
                    ((MeasurementClient) secondaryArg).onServiceCallCompleted();
                    return;
                } else {
                    ((MeasurementClient) secondaryArg).logger().info.message("Analytics storage consent denied; will not get app instance id");
                    ((MeasurementClient) secondaryArg).appState().setAppInstanceId(null);
                    ((MeasurementClient) secondaryArg).preferences().appInstanceId.set(null);
                    ((AtomicReference) primaryArg).set(null);
                    return;
                }
            } catch (RemoteException e) {
                ((MeasurementClient) secondaryArg).logger().error.messageWithArg("Failed to get app instance id", e);
                // After a RemoteException the reference keeps its previous value and the waiter
                // still wakes through finally.
                return;
            } finally {
                ((AtomicReference) primaryArg).notify();
            }
        }
    }


    /**
     * Performs a GET-style request to the URL in primaryArg on the scheduler's worker thread and
     * reports every outcome through dispatchResult.
     */
    private void serviceCall() {
        try {
            TaskQueue taskQueue = ((ServiceHost) secondaryArg).measurement.scheduler;
            MeasurementImpl.requireInitialized(taskQueue);
            // Checks that the task is running on the scheduler's worker thread before any network
            // call is made.
            taskQueue.checkOnWorkerThread();
            int responseCode = 0;
            HttpURLConnection httpURLConnection = null;
            Map<String, List<String>> headerFields = null;
            byte[] body;
            try {
                   URL url = (URL) primaryArg;
                   synchronized (Q_2.class) {}
                    URLConnection urlConnection = url.openConnection();
                    // Non-HTTP connections are rejected with an IOException, which the handler
                    // below reports with response code 0.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) urlConnection;
                    // Caching is off and redirects are not followed, so a redirect response code
                    // reaches dispatchResult as is; the connect timeout is 60 s and the read
                    // timeout 61 s.
                    httpURLConnection.setDefaultUseCaches(false);
                    httpURLConnection.setConnectTimeout(60000);
                    httpURLConnection.setReadTimeout(61000);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // The response code is read before headers and body; if reading the body
                    // fails, the code already read is still reported.
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    body = ServiceHost.readResponse(httpURLConnection);

            } catch (IOException e) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // IOExceptions are reported with whatever code and headers were read so far, and
                // no body, then the method returns normally.
                dispatchResult(responseCode, e, null, headerFields);
                return;
            } catch (Throwable thrown) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // Any other throwable is reported with no exception and no body, then rethrown.
                dispatchResult(responseCode, null, null, headerFields);
                throw thrown;
            }
            // On success the connection is closed before the result is posted.
            httpURLConnection.disconnect();
            dispatchResult(responseCode, null, body, headerFields);


        } catch (Throwable thrown) {
            // Rethrowing through rethrowUnchecked propagates checked exceptions from run() without
            // wrapping them.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fills an OptionsBuilder from the request context, the cached locale list and the app key,
     * attaches it to the pluginHandler, and passes the pluginHandler to the log sink.
     */
    private void buildLocaleRequest() {
        // NA is the fallback client tag, used when there is no option type or its name is null or
        // empty.
        String clientTag = "NA";
        RequestContext requestContext = (RequestContext)  primaryArg;
        j1_2 pluginHandler = (j1_2) extraArg;
        ProcessingMode mode = ProcessingMode.INPUT_IMAGE_CONSTRUCTION;
        String appKey = (String) secondaryArg;
        // Sets processingMode on the RecordBuilder held by pluginHandler; its optionType supplies
        // the client tag.
        RecordBuilder recordBuilder = (RecordBuilder) pluginHandler.q;

        recordBuilder.processingMode = mode;
        OptionType optionType = (OptionType) recordBuilder.optionType;
        if (optionType != null) {
            clientTag = optionType.name;
            if (clientTag == null || clientTag.isEmpty()) {
                clientTag = "NA";
            }
        }

        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.appName = requestContext.appName;
        optionsBuilder.appVersion = requestContext.appVersion;
        LocaleStrings localeList;
        // The locale list is built once under the class lock and cached in
        // RequestContext.cachedLocales; once set, later calls reuse it without reading the
        // configuration again.
        synchronized (RequestContext.class) {
            localeList = RequestContext.cachedLocales;
            if (localeList == null) {
                // Reads the locales from the system configuration, not from an app context.
                LocaleListWrapper configLocales = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                Object[] tags = new Object[4];
                int i = 0;
                int count = 0;
                while (i < configLocales.locales.size()) {
                    Locale locale = configLocales.locales.get(i);
                    String languageTag = locale.toLanguageTag();
                    // The getClass call throws NullPointerException if a language tag is null,
                    // before anything is stored.
                    languageTag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        // Grow the array by about half, like a list builder.
                        int newCapacity = length + (length >> 1) + 1;
                        // Starting from 4 slots, the fifth tag grows the array to 4 + 2 + 1 = 7
                        // and the eighth to 7 + 3 + 1 = 11; the doubling fallback covers a
                        // computed capacity still below newCount.
                        if (newCapacity < newCount) {
                            newCapacity = Integer.highestOneBit(count);
                            newCapacity += newCapacity;
                        }
                        // A negative capacity means the int arithmetic overflowed, so it is
                        // clamped to Integer.MAX_VALUE.
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newCapacity);
                    }
                    tags[count] = languageTag;
                    i++;
                    count = newCount;
                }
                // No locales gives LocaleStrings.EMPTY; otherwise the list wraps the count and the
                // array, whose slots past count stay null.
                if (count == 0) {
                    localeList = LocaleStrings.EMPTY;
                } else {
                    localeList = new LocaleStrings(count, tags);
                }
                RequestContext.cachedLocales = localeList;
            }
        }
        optionsBuilder.languages = localeList;
        optionsBuilder.enabled = Boolean.TRUE;
        optionsBuilder.clientTag = clientTag;
        optionsBuilder.appKey = appKey;
        // An override version, when present, takes precedence over the version from versionSource.
        optionsBuilder.sdkVersion = requestContext.versionOverride.isPresent() ? (String) requestContext.versionOverride.get() : requestContext.versionSource.get();
        optionsBuilder.apiLevel = 10;
        optionsBuilder.settings = requestContext.settings;
        // The options are attached to the pluginHandler before it is logged, so the sink receives
        // the finished options.
        pluginHandler.r = optionsBuilder;
        requestContext.logSink.log(pluginHandler);
    }

    /**
     * Adds a newly looked-up work spec to the dispatcher's tracking and refreshes its constraints
     * tracker.
     */
    private void notifyWorkCompleted() {
        WorkSpecEntry workSpec = ((WorkDatabase) primaryArg).workSpecDao().getWorkSpec((String) extraArg);
        // A missing spec or one without constraints is ignored, so only constrained work is
        // tracked.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (((ForegroundDispatcher) secondaryArg).lock) {
                ((ForegroundDispatcher) secondaryArg).workSpecsById.put((String) extraArg, workSpec);
                ((ForegroundDispatcher) secondaryArg).trackedWorkSpecs.add(workSpec);
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) secondaryArg;
                // The tracker is handed the full tracked set, not just the new spec, inside the
                // same lock so the map, set and tracker stay consistent.
                dispatcher.constraintsTracker.replace(dispatcher.trackedWorkSpecs);
            }
        }
    }

}
