/*
 * Runs one of many small jobs chosen by an integer task code. Each constructor stores that code
 * together with two untyped references, payload and target, and run() switches on the code and
 * casts both back to the types that constructor supplied. The jobs cover measurement startup,
 * consent and DMA settings, screen reports to a remote service, service connection handling, task
 * continuations and listener callbacks, ad loading, work scheduling, constraint tracking,
 * swipe-dismiss settling, lock release and foreground notification updates. The casts only succeed
 * when the code matches the objects given, and any code outside 0 to 27 takes the default
 * foreground-update branch.
 */
package app.measurement.dispatch;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import adlog.AdLog;
import admanager.AdManagerAdViewHolder;
import admanager.AdManagerRequest;
import adrequest.AdRequestData;
import adrequest.RequestMapper;
import adview.AdLoaderHolder;
import adview.AdRequestWrapper;
import adview.AdViewHolder;
import checks.Checks;
import compat.ReceiverRegistrar;
import components.ConsentCallbackHolder;
import connection.ConnectionStatus;
import constraints.ListenerHolder;
import device.DeviceInfo;
import device.PackageInfoHelper;
import drag.DragHelper;
import executors.Scheduler;
import foreground.ForegroundUpdateTask;
import foreground.NotificationUpdater;
import futures.Cancellation;
import futures.FutureHolder;
import health.HealthMonitorPrefs;
import ids.SpecIds;
import init.MeasurementParams;
import locking.ReleasableLock;
import model.EventInterceptor;
import model.WorkRequestSpec;
import processing.ConfigEntry;
import processing.ConfigRegistry;
import receivers.AppReceiver;
import retry.RetryRunnable;
import scheduling.WorkSchedulerHelper;
import storage.RemoteConfigHolder;
import tasks.CompletionCallback;
import tasks.ContinuationException;
import tasks.ContinuationHolder;
import tasks.ContinuationTask;
import tasks.TaskCancelListener;
import tasks.TaskCompletionHolder;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskFailureListener;
import tasks.TaskResult;
import tasks.TaskSuccessListener;
import work.ForegroundDetails;
import work.WorkLogger;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several tasks, selected by {@link #taskType}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Branch selector for run(). The typed constructors fix it, while the generic constructors
     * accept any value from the caller, so a wrong value only shows up as a ClassCastException
     * when run() executes.
     */
    public final int taskType;
    /**
     * Meaning depends on taskType. For code 9 it is a ScreenEvent, for code 12 the EventManager,
     * and for codes 17 to 23 the TaskResult or ContinuationTask whose outcome is being handled.
     */
    public final Object payload;
    /**
     * Usually the object that acts, such as a helper, holder or consent manager. For code 12 it is
     * the Runnable to enqueue, and for code 7 the list of pending triggers.
     */
    public final Object target;

    /**
     * Generic constructor with no null checks. The caller must pair taskType with a payload and
     * target of exactly the types that branch of run() casts to.
     */
    public MultiTaskRunnable(Object payload, int taskType, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Code 9 reports the current screen. Only the helper is null-checked; screenEvent may be null,
     * and sendCurrentScreen handles that case separately.
     */
    public MultiTaskRunnable(ScreenTrackingHelper screenTrackingHelper, ScreenEvent screenEvent) {
        this.taskType = 9;
        this.payload = screenEvent;
        Objects.requireNonNull(screenTrackingHelper);
        this.target = screenTrackingHelper;
    }

    /**
     * Sends the current screen through the helper's screenClient. If there is no client, it logs
     * an error and returns without calling recordActivity. recordActivity runs only after
     * setCurrentScreen returns normally, so a RemoteException also leaves activity unrecorded and
     * is only logged.
     */
    private final void sendCurrentScreen() {
        ScreenTrackingHelper helper = (ScreenTrackingHelper) this.target;
        ScreenClient screenClient = helper.screenClient;
        MeasurementCore core = (MeasurementCore) helper.core;
        if (screenClient == null) {
            ServiceLogger logger = core.logger;
            MeasurementCore.checkInitialized(logger);
            logger.error.e("Failed to send current screen to service");
            return;
        }
        try {
            ScreenEvent screenEvent = (ScreenEvent) this.payload;
            // A null event is still sent, using an instance id of 0 and null name and class, so
            // the service gets a call in both cases.
            if (screenEvent == null) {
                screenClient.setCurrentScreen(0L, null, null, core.context.getPackageName());
            } else {
                screenClient.setCurrentScreen(screenEvent.screenInstanceId, screenEvent.screenName, screenEvent.screenClass, core.context.getPackageName());
            }
            helper.recordActivity();
        } catch (RemoteException e) {
            ServiceLogger logger = ((MeasurementCore) helper.core).logger;
            MeasurementCore.checkInitialized(logger);
            logger.error.f(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Code 1 runs the full startup of a MeasurementCore on its worker thread, using the given
     * parameters. The core is null-checked here so run() can cast it directly.
     */
    public MultiTaskRunnable(MeasurementParams measurementParams, MeasurementCore core) {
        this.taskType = 1;
        this.payload = measurementParams;
        Objects.requireNonNull(core);
        this.target = core;
    }

    /**
     * Code 6 installs an event interceptor on the consent manager reached through the dynamite
     * service.
     */
    public MultiTaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, EventInterceptor eventInterceptor) {
        this.taskType = 6;
        this.payload = eventInterceptor;
        Objects.requireNonNull(appMeasurementDynamiteService);
        this.target = appMeasurementDynamiteService;
    }

    /**
     * Code 0 stores the service object as payload and the first request as target; the third
     * argument is not stored.
     */
    public MultiTaskRunnable(ReferrerRequest referrerRequest, com.google.android.gms.internal.measurement.B_2 referrerServiceHolder, ReferrerRequest referrerRequest2) {
        this.taskType = 0;
        this.payload = referrerServiceHolder;
        Objects.requireNonNull(referrerRequest);
        this.target = referrerRequest;
    }

    /**
     * Code 26 keeps the view and behaviour so postFrameCallback can re-post this runnable on the
     * view each animation frame.
     */
    public MultiTaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.taskType = 26;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Code 12 keeps only the EventManager and the Runnable. The job service holder is null-checked
     * but not stored.
     */
    public MultiTaskRunnable(JobServiceHolder jobServiceHolder, EventManager eventManager, Runnable runnable) {
        this.taskType = 12;
        this.payload = eventManager;
        this.target = runnable;
        Objects.requireNonNull(jobServiceHolder);
    }

    /**
     * The EventManager must be initialized and the call must be on its worker thread before
     * pendingTasks is touched. The list is created lazily on first use. processQueue runs after
     * the add, so the runnable just appended is included in that pass.
     */
    private final void enqueueRunnable() {
        EventManager eventManager = (EventManager) this.payload;
        eventManager.ensureInitialized();
        eventManager.scheduler().assertOnWorkerThread();
        if (eventManager.pendingTasks == null) {
            eventManager.pendingTasks = new ArrayList<>();
        }
        eventManager.pendingTasks.add((Runnable) this.target);
        eventManager.processQueue();
    }

    /**
     * Code 2 applies an update or removal request for a package's stored data through the
     * updater's EventManager.
     */
    public MultiTaskRunnable(ConfigUpdater configUpdater, UpdateRequest updateRequest) {
        this.taskType = 2;
        this.payload = updateRequest;
        Objects.requireNonNull(configUpdater);
        this.target = configUpdater;
    }

    /**
     * Second generic constructor. Note the argument order: the first argument becomes target and
     * the second becomes payload, the reverse of the three-argument generic constructor.
     */
    public MultiTaskRunnable(Object runnableTarget, Object runnableArg, int taskType, boolean flag) {
        this.taskType = taskType;
        this.target = runnableTarget;
        this.payload = runnableArg;
    }

    /**
     * Payload is the job service holder and target is the JobParameters of the job to finish. A
     * verbose message is logged under tag FA before the service, cast to JobServiceBase, is asked
     * to finish the job.
     */
    private final void onUploadProcessed() {
        JobServiceHolder jobServiceHolder = (JobServiceHolder) this.payload;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((JobServiceBase) ((Service) jobServiceHolder.service)).finishJob((JobParameters) this.target);
    }

    /**
     * Logs the spec id at debug level, then passes the spec unchanged to the helper's scheduler.
     */
    private final void scheduleWork() {
        WorkLogger logger = WorkLogger.get();
        String tag = WorkSchedulerHelper.TAG;
        WorkRequestSpec workRequestSpec = (WorkRequestSpec) this.payload;
        logger.debug(tag, "Scheduling work " + workRequestSpec.id);
        ((WorkSchedulerHelper) this.target).scheduler.schedule(workRequestSpec);
    }

    /**
     * Converts the request data into a request for the loader using the holder's context. A
     * RemoteException from the load is only logged; nothing is retried or rethrown, so callers are
     * not told about the failure.
     */
    private final void loadAd() {
        AdLoaderHolder adLoaderHolder = (AdLoaderHolder) this.payload;
        AdRequestData requestData = (AdRequestData) this.target;
        try {
            adLoaderHolder.loader.loadAd(RequestMapper.map(adLoaderHolder.context, requestData));
        } catch (RemoteException e5) {
            AdLog.error("Failed to load ad.", e5);
        }
    }

    /**
     * An IllegalStateException from the manager's load is caught here so it does not escape run().
     * It is handed on with the label BaseAdView.loadAd instead.
     */
    private final void loadBaseAdView() {
        AdViewHolder adViewHolder = (AdViewHolder) this.payload;
        AdRequestWrapper adRequest = (AdRequestWrapper) this.target;
        try {
            adViewHolder.manager.loadAd(adRequest.request);
        } catch (IllegalStateException e5) {
            Ab.a(adViewHolder.getContext()).c("BaseAdView.loadAd", e5);
        }
    }

    /**
     * Payload is the antecedent task and target holds the continuation and the task it completes.
     * A cancelled antecedent cancels the dependent task without calling the continuation. A
     * ContinuationException is unwrapped to its cause when that cause is an Exception; otherwise
     * the wrapper itself becomes the error. Throwables that are not Exceptions are not caught
     * here.
     */
    private final void invokeContinuation() {
        if (((ContinuationTask) ((TaskResult) this.payload)).canceled) {
            ((ContinuationHolder) this.target).task.cancel();
            return;
        }
        Object result;
        try {
            result = ((ContinuationHolder) this.target).continuation.apply((TaskResult) this.payload);
        } catch (ContinuationException e) {
            if (e.getCause() instanceof Exception) {
                ((ContinuationHolder) this.target).task.setError((Exception) e.getCause());
                return;
            }
            ((ContinuationHolder) this.target).task.setError(e);
            return;
        } catch (Exception e2) {
            ((ContinuationHolder) this.target).task.setError(e2);
            return;
        }
        ((ContinuationHolder) this.target).task.setValue(result);
    }

    /**
     * The continuation returns another task, whose outcome is forwarded to the holder. Exceptions
     * are unwrapped as in invokeContinuation, and a null result fails the holder with a
     * NullPointerException. The returned task must be a ContinuationTask, because the completion
     * listener is added to its listener list directly before flushListeners is called.
     */
    private final void continueWithTask() {
        ContinuationHolder holder = (ContinuationHolder) this.target;
        TaskResult nextTask;
        try {
            nextTask = (TaskResult) holder.continuation.apply((TaskResult) this.payload);
        } catch (ContinuationException e5) {
            if (e5.getCause() instanceof Exception) {
                holder.task.setError((Exception) e5.getCause());
                return;
            }
            holder.task.setError(e5);
            return;
        } catch (Exception e6) {
            holder.task.setError(e6);
            return;
        }
        if (nextTask == null) {
            holder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The immediate executor runs the holder's callbacks on whatever thread completes the
        // returned task, with no extra hop.
        Scheduler executor = TaskExecutors.immediate;
        nextTask.addSuccessCallback(executor, holder);
        nextTask.addFailureCallback(executor, holder);
        ContinuationTask continuationTask = (ContinuationTask) nextTask;
        TaskCompletionHolder holder2 = new TaskCompletionHolder(executor, (CompletionCallback) holder);
        continuationTask.listeners.add(holder2);
        continuationTask.flushListeners();
    }

    /**
     * Calls the cancel listener while holding the holder's lock, so any code that changes the
     * listener under that same lock cannot change it mid-call.
     */
    private final void notifyCanceled() {
        synchronized (((TaskCompletionHolder) this.target).lock) {
            ((TaskCancelListener) ((TaskCompletionHolder) this.target).listener).onTaskComplete((TaskResult) this.payload);
        }
    }

    /**
     * A listener that is null under the lock is skipped. Otherwise the task's error must be
     * non-null, so this job is only valid for a task that has failed.
     */
    private final void setException() {
        synchronized (((TaskCompletionHolder) this.target).lock) {
            TaskFailureListener listener = (TaskFailureListener) ((TaskCompletionHolder) this.target).listener;
            if (listener != null) {
                Exception error = ((TaskResult) this.payload).getError();
                Checks.requireNonNull(error);
                listener.onFailure(error);
            }
        }
    }

    /**
     * Same locking and null-listener rule as setException, but it passes the task's value, which
     * may itself be null, to the success listener.
     */
    private final void setResult() {
        synchronized (((TaskCompletionHolder) this.target).lock) {
            TaskSuccessListener listener = (TaskSuccessListener) ((TaskCompletionHolder) this.target).listener;
            if (listener != null) {
                listener.onSuccess(((TaskResult) this.payload).getValue());
            }
        }
    }

    /**
     * Here the holder's lock field holds a TaskExecutor, whose applyAsync maps the antecedent's
     * value to a new task. A CancellationException cancels the holder, other failures are
     * unwrapped as in continueWithTask, and a null task fails it with a NullPointerException. On
     * success the holder is subscribed to the new task just as in continueWithTask.
     */
    private final void continueWithTaskAsync() {
        TaskCompletionHolder holder = (TaskCompletionHolder) this.target;
        ContinuationTask continuationTask;
        try {
            continuationTask = ((TaskExecutor) holder.lock).applyAsync(((TaskResult) this.payload).getValue());
        } catch (ContinuationException e5) {
            if (e5.getCause() instanceof Exception) {
                holder.onFailure((Exception) e5.getCause());
                return;
            }
            holder.onFailure(e5);
            return;
        } catch (CancellationException e) {
            holder.onCanceled();
            return;
        } catch (Exception e6) {
            holder.onFailure(e6);
            return;
        }
        if (continuationTask == null) {
            holder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Scheduler executor = TaskExecutors.immediate;
        continuationTask.addSuccessCallback(executor, holder);
        continuationTask.addFailureCallback(executor, holder);
        TaskCompletionHolder holder2 = new TaskCompletionHolder(executor, (CompletionCallback) holder);
        continuationTask.listeners.add(holder2);
        continuationTask.flushListeners();
    }

    /**
     * The task always ends up completed. A normal result sets the value, an Exception becomes the
     * error, and any other Throwable, such as an Error, is wrapped in a RuntimeException so
     * setError still receives an Exception.
     */
    private final void callAndSetResult() {
        ContinuationTask continuationTask = (ContinuationTask) this.payload;
        try {
            continuationTask.setValue(((Callable) this.target).call());
        } catch (Exception e5) {
            continuationTask.setError(e5);
        } catch (Throwable th) {
            continuationTask.setError(new RuntimeException(th));
        }
    }

    /**
     * Same pattern as loadBaseAdView for the ad manager view. The request is read through its
     * AdRequestWrapper type, and a failure is handed on with the label AdManagerAdView.loadAd.
     */
    private final void loadAdManagerView() {
        AdManagerAdViewHolder adManagerAdViewHolder = (AdManagerAdViewHolder) this.payload;
        AdRequestWrapper adManagerRequest = (AdManagerRequest) this.target;
        try {
            adManagerAdViewHolder.manager.loadAd(adManagerRequest.request);
        } catch (IllegalStateException e5) {
            Ab.a(adManagerAdViewHolder.getContext()).c("AdManagerAdView.loadAd", e5);
        }
    }

    /**
     * Payload is a work id. The registry lookup tries primaryEntries first and secondaryEntries
     * second under the registry lock, which is released before the listener holder's lock is
     * taken, so the two locks are never held together. Specs that are missing or have no
     * constraints are ignored. Otherwise the spec is indexed by its id, added to trackedSpecs, and
     * the tracker is given the whole tracked set, not just the new spec.
     */
    private final void addRegisteredListener() {
        WorkRequestSpec workRequestSpec;
        ConfigRegistry configRegistry = ((ListenerHolder) this.target).workManager.registry;
        String rawUserInOb = (String) this.payload;
        synchronized (configRegistry.lock) {
            ConfigEntry configData = (ConfigEntry) configRegistry.primaryEntries.get(rawUserInOb);
            if (configData == null) {
                configData = (ConfigEntry) configRegistry.secondaryEntries.get(rawUserInOb);
            }
            workRequestSpec = configData != null ? configData.spec : null;
        }
        if (workRequestSpec == null || !workRequestSpec.hasConstraints()) {
            return;
        }
        synchronized (((ListenerHolder) this.target).lock) {
            ((ListenerHolder) this.target).specsById.put(SpecIds.idOf(workRequestSpec), workRequestSpec);
            ((ListenerHolder) this.target).trackedSpecs.add(workRequestSpec);
            ListenerHolder listenerHolder = (ListenerHolder) this.target;
            listenerHolder.tracker.replace(listenerHolder.trackedSpecs);
        }
    }

    /**
     * Repeats on each animation frame. As long as the behaviour's helper field is non-null and
     * settle() returns true, this same runnable is posted again on the view. It stops on the first
     * frame where settle() returns false.
     */
    private final void postFrameCallback() {
        DragHelper viewDragHelper = ((SwipeDismissBehavior) this.target).a;
        if (viewDragHelper == null || !viewDragHelper.settle()) {
            return;
        }
        ((View) this.payload).postOnAnimation(this);
    }

    /**
     * The finally block releases the payload lock even when the target's run() throws. The release
     * is done while holding the lock's monitor.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((ReleasableLock) this.payload).lock) {
                ((ReleasableLock) this.payload).release();
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts payload and target to the types its constructor stored, so the case
        // number and the objects must match.
        switch (this.taskType) {
            case 0: {
                // Code 0 asks the referrer service for data while on the core's worker thread.
                ReferrerRequest request = (ReferrerRequest) this.target;
                MeasurementCore core = request.owner.core;
                ComponentHelper helper = core.scheduler;
                MeasurementCore.checkInitialized(helper);
                helper.assertOnWorkerThread();
                // The request bundle carries only the package name, under the key package_name.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                com.google.android.gms.internal.measurement.B_2 referrerService = (com.google.android.gms.internal.measurement.B_2) this.payload;
                try {
                    c5_2 referrerServiceProxy = (com.google.android.gms.internal.measurement.z_2) referrerService;
                    Parcel padding = referrerServiceProxy.g0();
                    com.google.android.gms.internal.measurement.y_2.b(padding, bundle);
                    Parcel parcelBundle = referrerServiceProxy.P(padding, 1);
                    Bundle bundle2 = (Bundle) com.google.android.gms.internal.measurement.y_2.a(parcelBundle, Bundle.CREATOR);
                    // The reply parcel is recycled once the bundle has been read from it. A null
                    // bundle is logged as an error rather than thrown.
                    parcelBundle.recycle();
                    if (bundle2 == null) {
                        ServiceLogger logger = core.logger;
                        MeasurementCore.checkInitialized(logger);
                        logger.error.e("Install Referrer Service returned a null response");
                    }
                } catch (Exception e5) {
                    ServiceLogger logger2 = core.logger;
                    MeasurementCore.checkInitialized(logger2);
                    logger2.error.f(e5.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                ComponentHelper helper2 = core.scheduler;
                MeasurementCore.checkInitialized(helper2);
                helper2.assertOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 1: {
                // Code 1 startup, which must run on the core's worker thread. Components are first
                // created and registered, then initialized one at a time. Each initialization
                // throws Can't initialize twice if repeated and increments initializedComponents,
                // which is later compared with expectedComponents.
                MeasurementCore core2 = (MeasurementCore) this.target;
                ComponentHelper helper3 = core2.scheduler;
                MeasurementCore.checkInitialized(helper3);
                helper3.assertOnWorkerThread();
                AppConfig config = core2.config;
                ((MeasurementCore) config.core).getClass();
                SessionTracker sessionTracker = new SessionTracker(core2);
                sessionTracker.initialize();
                core2.sessionTracker = sessionTracker;
                MeasurementParams measurementParams = (MeasurementParams) this.payload;
                com.google.android.gms.internal.measurement.U_2 initParams = (com.google.android.gms.internal.measurement.U_2) measurementParams.initParams;
                // initParamsVersion is 0 when no init params were supplied. Together with the
                // params version, it is recorded in the new PendingEvent that becomes the core's
                // appIdentity.
                long initParamsVersion = initParams == null ? 0L : initParams.G;
                long paramsVersion = measurementParams.version;
                PendingEvent pendingEvent = new PendingEvent(core2, paramsVersion, initParamsVersion);
                pendingEvent.register();
                core2.appIdentity = pendingEvent;
                SubscriptionHelper subscriptionHelper = new SubscriptionHelper(core2);
                subscriptionHelper.register();
                core2.subscriptionHelper = subscriptionHelper;
                ScreenTrackingHelper screenTrackingHelper = new ScreenTrackingHelper(core2);
                screenTrackingHelper.register();
                core2.serviceClient = screenTrackingHelper;
                MeasurementUtils measurementUtils = core2.utils;
                if (measurementUtils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementUtils.assertOnWorkerThread();
                // A zero draw from SecureRandom is redrawn once. If the second draw is also zero,
                // a warning is logged and the zero is still stored in randomSeed.
                SecureRandom secureRandom = new SecureRandom();
                long nextLong = secureRandom.nextLong();
                if (nextLong == 0) {
                    nextLong = secureRandom.nextLong();
                    if (nextLong == 0) {
                        ServiceLogger logger3 = ((MeasurementCore) measurementUtils.core).logger;
                        MeasurementCore.checkInitialized(logger3);
                        logger3.warning.e("Utils falling back to Random for random id");
                    }
                }
                measurementUtils.randomSeed.set(nextLong);
                MeasurementCore utilsCore = (MeasurementCore) measurementUtils.core;
                utilsCore.initializedComponents.incrementAndGet();
                measurementUtils.initialized = true;
                PreferenceStore preferenceStore = core2.prefs;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The measurement preferences file is opened with mode 0, the private mode.
                // hasBeenOpened keeps the value read before the flag is written, so it is false on
                // the first launch and true afterwards. The write uses apply and does not block.
                SharedPreferences sharedPreferences = ((MeasurementCore) preferenceStore.core).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                preferenceStore.preferences = sharedPreferences;
                boolean opened = sharedPreferences.getBoolean("has_been_opened", false);
                preferenceStore.hasBeenOpened = opened;
                if (!opened) {
                    SharedPreferences.Editor editor = preferenceStore.preferences.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // The flag value is clamped to at least 0, and requireArgument then demands a
                // value above 0. A configured interval of 0 or less therefore fails startup here.
                long monitoringInterval = Math.max(0L, ((Long) MeasurementFlags.monitoringInterval.get(null)).longValue());
                HealthMonitorPrefs healthMonitorPrefs = new HealthMonitorPrefs();
                Objects.requireNonNull(preferenceStore);
                healthMonitorPrefs.store = preferenceStore;
                Checks.requireNonEmpty("health_monitor");
                Checks.requireArgument(monitoringInterval > 0L);
                // All three health-monitor keys share the health_monitor prefix that was checked
                // as non-empty just above.
                healthMonitorPrefs.startKey = "health_monitor:start";
                healthMonitorPrefs.countKey = "health_monitor:count";
                healthMonitorPrefs.valueKey = "health_monitor:value";
                healthMonitorPrefs.interval = monitoringInterval;
                preferenceStore.healthMonitor = healthMonitorPrefs;
                ((MeasurementCore) preferenceStore.core).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;
                PendingEvent pendingEvent2 = core2.appIdentity;
                if (pendingEvent2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementCore core3 = (MeasurementCore) pendingEvent2.core;
                ServiceLogger logger4 = core3.logger;
                MeasurementCore.checkInitialized(logger4);
                Long bundledSdkVersion = pendingEvent2.sdkVersion;
                Long dynamiteVersion = pendingEvent2.dynamiteVersion;
                logger4.verbose.g(bundledSdkVersion, dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
                Context context = core3.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                ServiceLogger logger5 = core3.logger;
                // Defaults used when a lookup fails. The installer stays unknown if
                // getInstallerPackageName throws, and fallbackAppId replaces an empty app id later
                // on.
                String fallbackAppId = "";
                String installerPackageName = "unknown";
                int versionCode;
                String versionName;
                String appName;
                // Without a PackageManager, the version code becomes Integer.MIN_VALUE and both
                // names become Unknown. The installer keeps its unknown default.
                if (packageManager == null) {
                    MeasurementCore.checkInitialized(logger5);
                    SafeValue safeAppId = ServiceLogger.safeAppId(packageName);
                    logger5.error.f(safeAppId, "PackageManager is null, app identity information might be inaccurate. appId");
                    versionCode = Integer.MIN_VALUE;
                    versionName = "Unknown";
                    appName = "Unknown";
                } else {
                    versionName = "Unknown";
                    try {
                        installerPackageName = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e3) {
                        MeasurementCore.checkInitialized(logger5);
                        SafeValue safeAppId = ServiceLogger.safeAppId(packageName);
                        logger5.error.f(safeAppId, "Error retrieving app installer package name. appId");
                    }
                    // Installer mapping: a null installer becomes manual_install,
                    // com.android.vending becomes the empty string, and any other name is kept as
                    // returned.
                    if (installerPackageName == null) {
                        installerPackageName = "manual_install";
                    } else if ("com.android.vending".equals(installerPackageName)) {
                        installerPackageName = "";
                    }
                    appName = "Unknown";
                    try {
                        // Package info supplies the label, the version name and the version code.
                        // An empty label falls back to Unknown. If the package is not found,
                        // versionCode becomes Integer.MIN_VALUE while the names keep their Unknown
                        // values.
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                appName = applicationLabel.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            versionCode = Integer.MIN_VALUE;
                            versionName = "Unknown";
                            appName = "Unknown";
                        }
                    } catch (PackageManager.NameNotFoundException e3) {
                        MeasurementCore.checkInitialized(logger5);
                        SafeValue safeAppId = ServiceLogger.safeAppId(packageName);
                        logger5.error.g(safeAppId, appName, "Error retrieving package info. appId, appName");
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                pendingEvent2.packageName = packageName;
                pendingEvent2.installerPackageName = installerPackageName;
                pendingEvent2.versionName = versionName;
                pendingEvent2.versionCode = versionCode;
                pendingEvent2.appName = appName;
                pendingEvent2.gmpVersion = 0L;
                // The state numbers are matched to the log texts: 0 means enabled; 1, 4 and 6 mean
                // turned off by the manifest or resources; 3 means
                // setAnalyticsCollectionEnabled(false); 7 means the global data collection
                // setting; 8 means denied storage consent. Any other value logs disabled plus an
                // internal error.
                int measurementState = core3.getMeasurementState();
                if (measurementState == 0) {
                    MeasurementCore.checkInitialized(logger5);
                    logger5.verbose.e("App measurement collection enabled");
                } else if (measurementState == 1) {
                    MeasurementCore.checkInitialized(logger5);
                    logger5.info.e("App measurement deactivated via the manifest");
                } else if (measurementState != 3) {
                    if (measurementState == 4) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.info.e("App measurement disabled via the manifest");
                    } else if (measurementState == 6) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.notice.e("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                    } else if (measurementState == 7) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.info.e("App measurement disabled via the global data collection setting");
                    } else if (measurementState != 8) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.info.e("App measurement disabled");
                        MeasurementCore.checkInitialized(logger5);
                        logger5.internalError.e("Invalid scion state in identity");
                    } else {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.info.e("App measurement disabled due to denied storage consent");
                    }
                } else {
                    MeasurementCore.checkInitialized(logger5);
                    logger5.info.e("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                }
                // googleAppId is preset before the lookup, so if the lookup throws
                // IllegalStateException the preset value stays and only an error is logged. An
                // empty lookup result is replaced by fallbackAppId.
                pendingEvent2.googleAppId = "";
                try {
                    String googleAppId = AppIdProvider.getGoogleAppId(context, core3.appIdOverride);
                    if (TextUtils.isEmpty(googleAppId)) {
                        googleAppId = fallbackAppId;
                    }
                    pendingEvent2.googleAppId = googleAppId;
                    if (measurementState == 0) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.verbose.g(pendingEvent2.packageName, pendingEvent2.googleAppId, "App measurement enabled for app package, google app id");
                    }
                } catch (IllegalStateException e6) {
                    MeasurementCore.checkInitialized(logger5);
                    SafeValue safeAppId = ServiceLogger.safeAppId(packageName);
                    logger5.error.g(safeAppId, e6, "Fetching Google App Id failed with exception. appId");
                }
                // The metadata entry analytics.safelisted_events holds a resource id for a string
                // array. A missing metadata bundle or a missing resource only logs an error and
                // leaves the list null.
                List list = null;
                pendingEvent2.safelistedEvents = null;
                AppConfig config2 = core3.config;
                config2.getClass();
                Checks.requireNonEmpty("analytics.safelisted_events");
                BaseBundle metadata = config2.getMetadataBundle();
                MeasurementCore configCore = (MeasurementCore) config2.core;
                Integer num;
                if (metadata == null) {
                    ServiceLogger logger6 = configCore.logger;
                    MeasurementCore.checkInitialized(logger6);
                    logger6.error.e("Failed to load metadata: Metadata bundle is null");
                    num = null;
                } else {
                    num = metadata.containsKey("analytics.safelisted_events") ? Integer.valueOf(metadata.getInt("analytics.safelisted_events")) : null;
                }
                if (num != null) {
                    try {
                        String[] stringArray = configCore.context.getResources().getStringArray(num.intValue());
                        if (stringArray != null) {
                            list = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e7) {
                        ServiceLogger logger7 = configCore.logger;
                        MeasurementCore.checkInitialized(logger7);
                        logger7.error.f(e7, "Failed to load string array from metadata: resource not found");
                    }
                }
                // The safelist is adopted only if every name passes isValidEventName. The loop
                // stops at the first invalid name and leaves safelistedEvents null; for example,
                // if the second of three names fails, none of them is kept. An empty list is
                // ignored with a notice.
                if (list != null) {
                    if (list.isEmpty()) {
                        MeasurementCore.checkInitialized(logger5);
                        logger5.notice.e("Safelisted event list is empty. Ignoring");
                    } else {
                        Iterator it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                String str = (String) it.next();
                                MeasurementUtils measurementUtils2 = core3.utils;
                                MeasurementCore.checkReady(measurementUtils2);
                                if (!measurementUtils2.isValidEventName("safelisted event", str)) {
                                    break;
                                }
                            } else {
                                pendingEvent2.safelistedEvents = list;
                                break;
                            }
                        }
                    }
                }
                // instantApp is stored as 1 or 0, and it is 0 whenever no PackageManager was
                // available.
                if (packageManager != null) {
                    pendingEvent2.instantApp = DeviceInfo.isInstantApp(context) ? 1 : 0;
                } else {
                    pendingEvent2.instantApp = 0;
                }
                ((MeasurementCore) pendingEvent2.core).initializedComponents.incrementAndGet();
                pendingEvent2.initialized = true;
                JobSchedulerHelper jobSchedulerHelper = new JobSchedulerHelper(core2);
                jobSchedulerHelper.register();
                core2.uploadScheduler = jobSchedulerHelper;
                if (jobSchedulerHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The JobScheduler comes from the jobscheduler system service of the core's
                // context and is stored before the helper is marked initialized.
                jobSchedulerHelper.jobScheduler = (JobScheduler) ((MeasurementCore) jobSchedulerHelper.core).context.getSystemService("jobscheduler");
                ((MeasurementCore) jobSchedulerHelper.core).initializedComponents.incrementAndGet();
                jobSchedulerHelper.initialized = true;
                ServiceLogger logger8 = core2.logger;
                MeasurementCore.checkInitialized(logger8);
                config.getSdkVersion();
                logger8.info.f(130000L, "App measurement initialized, version");
                MeasurementCore.checkInitialized(logger8);
                logger8.info.e("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = pendingEvent.getAppPackage();
                if (measurementUtils.isDebugApp(appPackage, config.debugAppId)) {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.info.e("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.info.e("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appPackage)));
                }
                MeasurementCore.checkInitialized(logger8);
                logger8.debug.e("Debug-level message logging enabled");
                // A mismatch between expected and initialized component counts is only logged;
                // startup carries on.
                if (core2.expectedComponents != core2.initializedComponents.get()) {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.error.g(Integer.valueOf(core2.expectedComponents), Integer.valueOf(core2.initializedComponents.get()), "Not all components initialized");
                }
                core2.started = true;
                ComponentHelper helper4 = core2.scheduler;
                MeasurementCore.checkInitialized(helper4);
                helper4.assertOnWorkerThread();
                MeasurementCore.checkCreated(core2.uploadScheduler);
                // An upload state of 2 both registers the receiver and schedules an upload after
                // the uploadDelay flag. The trigger URI flag alone registers the receiver only
                // when getTriggerApiState returns 1.
                int uploadState = core2.uploadScheduler.getUploadState();
                O3_2.a();
                boolean triggerUrisEnabled = config.isFeatureEnabled(null, MeasurementFlags.triggerUris);
                boolean scheduleUpload = uploadState == 2;
                // The receiver is needed for trigger URIs or for scheduled uploads.
                boolean registerReceiver = false;
                if (triggerUrisEnabled) {
                    measurementUtils.assertOnWorkerThread();
                    if (measurementUtils.getTriggerApiState() == 1L) {
                        registerReceiver = true;
                    }
                }
                if (registerReceiver || scheduleUpload) {
                    measurementUtils.assertOnWorkerThread();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    // The receiver listens for both trigger and batch availability broadcasts on
                    // the utils core's context.
                    AppReceiver appReceiver = new AppReceiver(10, utilsCore, false);
                    ReceiverRegistrar.registerReceiver(utilsCore.context, appReceiver, intentFilter);
                    ServiceLogger logger11 = utilsCore.logger;
                    MeasurementCore.checkInitialized(logger11);
                    logger11.debug.e("Registered app receiver");
                    if (scheduleUpload) {
                        MeasurementCore.checkCreated(core2.uploadScheduler);
                        core2.uploadScheduler.scheduleUpload((Long) MeasurementFlags.uploadDelay.get(null));
                    }
                }
                // Manifest storage defaults win only when at least one is set and
                // isHigherPriority(-10, stored consent_source) holds; a missing consent_source is
                // read as 100. In that case they are stored through setConsent with true and
                // replace storedConsent. Otherwise, with an app id present and a stored source of
                // 0, 30, 10 or 40, an empty setting at source -10 is applied through setConsent
                // with false. applyConsent always runs afterwards.
                ConsentSettingsHolder storedConsent = preferenceStore.getConsentSettings();
                ConsentStatus adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentStatus analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentManager consentManager = core2.consentManager;
                ConsentSettingsHolder manifestConsent;
                if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) && ConsentSettingsHolder.isHigherPriority(-10, preferenceStore.getPreferences().getInt("consent_source", 100))) {
                    EnumMap<ConsentType, ConsentStatus> enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_STORAGE, adStorageDefault);
                    enumMap.put(analyticsStorage, analyticsStorageDefault);
                    manifestConsent = new ConsentSettingsHolder(enumMap, -10);
                } else if (!TextUtils.isEmpty(core2.getAppIdentity().getGoogleAppId())) {
                    int source = storedConsent.source;
                    if (source == 0 || source == 30 || source == 10 || source == 40) {
                        MeasurementCore.checkStarted(consentManager);
                        consentManager.setConsent(new ConsentSettingsHolder(-10), false);
                    }
                    manifestConsent = null;
                } else {
                    manifestConsent = null;
                }
                if (manifestConsent != null) {
                    MeasurementCore.checkStarted(consentManager);
                    consentManager.setConsent(manifestConsent, true);
                    storedConsent = manifestConsent;
                }
                MeasurementCore.checkStarted(consentManager);
                consentManager.applyConsent(storedConsent);
                preferenceStore.assertOnWorkerThread();
                // DMA consent. The ad personalization default is only logged. An ad user data
                // default is applied at source -10 when it outranks the stored DMA source. Failing
                // that, with an app id present and a DMA source of 0 or 30, an all-null setting at
                // -10 is applied. With no app id, consent from the init params bundle at source 30
                // is applied only if it outranks the stored source and at least one value is not
                // UNINITIALIZED.
                int dmaSource = ConsentSettings.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null)).source;
                ConsentStatus adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (adPersonalizationDefault != uninitialized) {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.verbose.f(adPersonalizationDefault, "Default ad personalization consent from Manifest");
                }
                ConsentStatus adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                if (adUserDataDefault != uninitialized && ConsentSettingsHolder.isHigherPriority(-10, dmaSource)) {
                    MeasurementCore.checkStarted(consentManager);
                    EnumMap<ConsentType, ConsentStatus> enumMap2 = new EnumMap<>(ConsentType.class);
                    enumMap2.put(ConsentType.AD_USER_DATA, adUserDataDefault);
                    consentManager.setDmaConsent(new ConsentSettings(enumMap2, -10, null, null), true);
                } else if (!TextUtils.isEmpty(core2.getAppIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementCore.checkStarted(consentManager);
                    consentManager.setDmaConsent(new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else if (TextUtils.isEmpty(core2.getAppIdentity().getGoogleAppId())) {
                    com.google.android.gms.internal.measurement.U_2 initParams2 = (com.google.android.gms.internal.measurement.U_2) measurementParams.initParams;
                    if (initParams2 != null) {
                        Bundle bundle2 = initParams2.J;
                        if (bundle2 != null && ConsentSettingsHolder.isHigherPriority(30, dmaSource)) {
                            ConsentSettings bundleConsent = ConsentSettings.fromBundle(30, bundle2);
                            Iterator it2 = bundleConsent.values.values().iterator();
                            while (it2.hasNext()) {
                                if (((ConsentStatus) it2.next()) != uninitialized) {
                                    MeasurementCore.checkStarted(consentManager);
                                    consentManager.setDmaConsent(bundleConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                }
                // A missing TCF flag counts as enabled. The listener and its runnable are created
                // only once. Keeping the listener in a field of consentManager gives it a strong
                // reference, which matters because SharedPreferences holds registered listeners
                // weakly. refreshTcfData then reads the current data right away instead of waiting
                // for a preference change.
                Boolean tcfEnabled = config.getBooleanFlag("google_analytics_tcf_data_enabled");
                MeasurementCore core4 = (MeasurementCore) consentManager.core;
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.debug.e("TCF client enabled.");
                    MeasurementCore.checkStarted(consentManager);
                    consentManager.assertOnWorkerThread();
                    ServiceLogger logger9 = core4.logger;
                    MeasurementCore.checkInitialized(logger9);
                    logger9.debug.e("Register tcfPrefChangeListener.");
                    if (consentManager.tcfListener == null) {
                        consentManager.tcfRunnable = new ConsentRunnable(consentManager, core4, 2);
                        consentManager.tcfListener = new ConsentListener(consentManager);
                    }
                    PreferenceStore preferenceStore3 = core4.prefs;
                    MeasurementCore.checkReady(preferenceStore3);
                    preferenceStore3.getDefaultPreferences().registerOnSharedPreferenceChangeListener(consentManager.tcfListener);
                    MeasurementCore.checkStarted(consentManager);
                    consentManager.refreshTcfData();
                }
                TimeStorage firstOpenTime = preferenceStore.firstOpenTime;
                long launchTime = core2.launchTime;
                // A stored value of 0 means first open was never recorded, so launchTime is saved
                // once and not overwritten on later starts.
                if (firstOpenTime.get() == 0L) {
                    MeasurementCore.checkInitialized(logger8);
                    logger8.verbose.f(launchTime, "Persisting first open");
                    firstOpenTime.set(launchTime);
                }
                MeasurementCore.checkStarted(consentManager);
                ConsentState consentState = consentManager.consentState;
                // An active, granted consent state clears the saved consent snapshot.
                if (consentState.isActive() && consentState.isGranted()) {
                    PreferenceStore preferenceStore4 = consentState.core.prefs;
                    MeasurementCore.checkReady(preferenceStore4);
                    preferenceStore4.consentSnapshot.set(null);
                }
                // When uploads are impossible, diagnostics run only if measurement is enabled: the
                // INTERNET and ACCESS_NETWORK_STATE permissions are checked, and the receiver and
                // service registrations are checked unless the package is restricted or this is
                // the service side. The final error is logged whenever that enabled branch runs.
                if (!core2.canUpload()) {
                    if (core2.isEnabled()) {
                        if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                            MeasurementCore.checkInitialized(logger8);
                            logger8.error.e("App is missing INTERNET permission");
                        }
                        if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementCore.checkInitialized(logger8);
                            logger8.error.e("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = core2.context;
                        if (!PackageInfoHelper.get(appContext).isRestricted() && !config.isServiceSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                                MeasurementCore.checkInitialized(logger8);
                                logger8.error.e("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(appContext)) {
                                MeasurementCore.checkInitialized(logger8);
                                logger8.error.e("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementCore.checkInitialized(logger8);
                        logger8.error.e("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noAppId = TextUtils.isEmpty(core2.getAppIdentity().getGoogleAppId());
                    RemoteConfigHolder remoteConfigHolder = preferenceStore.appInstanceId;
                    // A change of app id wipes state. If both the stored and current ids are
                    // non-empty and differ, for example stored A and current B, every preference
                    // is cleared except measurement_enabled, which is read first and written back.
                    // The data store is reset, the service is cleared and reconnected, first open
                    // is reset to launchTime and the app instance id is dropped. The current id is
                    // then stored either way.
                    if (!noAppId) {
                        String currentAppId = core2.getAppIdentity().getGoogleAppId();
                        preferenceStore.assertOnWorkerThread();
                        String storedAppId = preferenceStore.getPreferences().getString("gmp_app_id", null);
                        boolean currentEmpty = TextUtils.isEmpty(currentAppId);
                        boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                        if (!currentEmpty && !storedEmpty) {
                            Checks.requireNonNull(currentAppId);
                            if (!currentAppId.equals(storedAppId)) {
                                MeasurementCore.checkInitialized(logger8);
                                logger8.info.e("Rechecking which service to use due to a GMP App Id change");
                                preferenceStore.assertOnWorkerThread();
                                preferenceStore.assertOnWorkerThread();
                                Boolean measurementEnabled;
                                if (preferenceStore.getPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = Boolean.valueOf(preferenceStore.getPreferences().getBoolean("measurement_enabled", true));
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editorEdit2 = preferenceStore.getPreferences().edit();
                                editorEdit2.clear();
                                editorEdit2.apply();
                                if (measurementEnabled != null) {
                                    preferenceStore.assertOnWorkerThread();
                                    SharedPreferences.Editor editorEdit3 = preferenceStore.getPreferences().edit();
                                    editorEdit3.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                    editorEdit3.apply();
                                }
                                core2.getDataStore().reset();
                                core2.serviceClient.clearAppData();
                                core2.serviceClient.reconnectService();
                                firstOpenTime.set(launchTime);
                                remoteConfigHolder.set(null);
                            }
                        }
                        String newAppId = core2.getAppIdentity().getGoogleAppId();
                        preferenceStore.assertOnWorkerThread();
                        SharedPreferences.Editor editorEdit4 = preferenceStore.getPreferences().edit();
                        editorEdit4.putString("gmp_app_id", newAppId);
                        editorEdit4.apply();
                    }
                    // Without analytics storage consent, the app instance id is cleared before it
                    // is copied into consentManager, so the manager sees null.
                    if (!preferenceStore.getConsentSettings().isGranted(analyticsStorage)) {
                        remoteConfigHolder.set(null);
                    }
                    MeasurementCore.checkStarted(consentManager);
                    String appInstanceId = remoteConfigHolder.get();
                    consentManager.appInstanceId.set(appInstanceId);
                    // The class is looked up only to test whether remote config is present. If it
                    // is absent, stored feature rollouts are cleared with a warning.
                    try {
                        utilsCore.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e3) {
                        RemoteConfigHolder featureRollouts = preferenceStore.featureRollouts;
                        if (!TextUtils.isEmpty(featureRollouts.get())) {
                            MeasurementCore.checkInitialized(logger8);
                            logger8.warning.e("Remote config removed with active feature rollouts");
                            featureRollouts.set(null);
                        }
                    }
                    // Deferred collection is written as the opposite of enabled only when neither
                    // the preferences nor the config already define it. After that, the session
                    // timer starts, an app instance id fetch is requested into a new reference
                    // that is not kept here, and the stored default event parameters are applied.
                    if (!TextUtils.isEmpty(core2.getAppIdentity().getGoogleAppId())) {
                        boolean enabled = core2.isEnabled();
                        SharedPreferences sharedPreferences2 = preferenceStore.preferences;
                        if ((sharedPreferences2 == null || !sharedPreferences2.contains("deferred_analytics_collection"))
                                && !config.hasDeferredCollectionFlag()) {
                            preferenceStore.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementCore.checkStarted(consentManager);
                            consentManager.onCollectionEnabled();
                        }
                        SessionController sessionController = core2.sessionController;
                        MeasurementCore.checkStarted(sessionController);
                        sessionController.sessionTimer.start();
                        core2.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                        core2.getServiceClient().applyDefaultParameters(preferenceStore.defaultEventParameters.get());
                    }
                }
                O3_2.a();
                if (config.isFeatureEnabled(null, MeasurementFlags.triggerUris)) {
                    measurementUtils.assertOnWorkerThread();
                    if (measurementUtils.getTriggerApiState() == 1L) {
                        // Fetch time is bootDelaySeconds times 1000 plus a random 0 to 4999 ms,
                        // measured from boot. For example, with a 90-second flag, a jitter of 1200
                        // and an uptime of 60000 ms, the delay is 91200 minus 60000, which is
                        // 31200 ms. Once the uptime has passed the fetch time, the delay is the
                        // 500 ms floor, and only longer waits are logged.
                        long fetchTime = ((Integer) MeasurementFlags.bootDelaySeconds.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        core2.clock.getClass();
                        long delay = Math.max(500L, fetchTime - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementCore.checkInitialized(logger8);
                            logger8.verbose.f(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        MeasurementCore.checkStarted(consentManager);
                        consentManager.assertOnWorkerThread();
                        if (consentManager.triggerFetchTask == null) {
                            consentManager.triggerFetchTask = new ConsentRunnable(consentManager, core4, 0);
                        }
                        consentManager.triggerFetchTask.schedule(delay);
                    }
                }
                // Set last, so the flag becomes true only when every earlier startup step has
                // finished without throwing.
                preferenceStore.initialSetupDone.set(true);
                return;
            }
            case 2: {
                // A null property value means removal, anything else means update. Both apply only
                // when findAppInfo finds a session for the package; otherwise the request is
                // dropped without a log.
                ConfigUpdater configUpdater = (ConfigUpdater) this.target;
                configUpdater.eventManager.ensureInitialized();
                UpdateRequest updateRequest = (UpdateRequest) this.payload;
                Object value = updateRequest.property.getValue();
                EventManager eventManager = configUpdater.eventManager;
                if (value == null) {
                    eventManager.getClass();
                    String packageName2 = updateRequest.packageName;
                    Checks.requireNonNull(packageName2);
                    ScreenSession screenSession = eventManager.findAppInfo(packageName2);
                    if (screenSession != null) {
                        eventManager.applyRemoval(updateRequest, screenSession);
                    }
                    return;
                }
                eventManager.getClass();
                String packageName3 = updateRequest.packageName;
                Checks.requireNonNull(packageName3);
                ScreenSession screenSession2 = eventManager.findAppInfo(packageName3);
                if (screenSession2 != null) {
                    eventManager.applyUpdate(updateRequest, screenSession2);
                }
                return;
            }
            case 3: {
                ConsentCallbackHolder holder = (ConsentManager) this.target;
                // The session id is null when analytics storage consent is denied, when the
                // session has expired at the current wall-clock time, or when the stored id is 0.
                // A non-null id goes back through sendLong. Otherwise the callback gets null, and
                // a RemoteException from that call is only logged.
                SessionController sessionController = ((MeasurementCore) holder.core).sessionController;
                MeasurementCore.checkStarted(sessionController);
                MeasurementCore core5 = (MeasurementCore) sessionController.core;
                PreferenceStore preferenceStore5 = core5.prefs;
                MeasurementCore.checkReady(preferenceStore5);
                Long sessionId;
                if (!preferenceStore5.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    ServiceLogger logger14 = core5.logger;
                    MeasurementCore.checkInitialized(logger14);
                    logger14.notice.e("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore preferenceStore6 = core5.prefs;
                    MeasurementCore.checkReady(preferenceStore6);
                    core5.clock.getClass();
                    if (preferenceStore6.isSessionExpired(System.currentTimeMillis())) {
                        sessionId = null;
                    } else {
                        TimeStorage timeStorage = preferenceStore6.sessionId;
                        sessionId = timeStorage.get() != 0L ? Long.valueOf(timeStorage.get()) : null;
                    }
                }
                MeasurementCore measurementCore = (MeasurementCore) holder.core;
                com.google.android.gms.internal.measurement.L_2 callback = (com.google.android.gms.internal.measurement.L_2) this.payload;
                if (sessionId != null) {
                    MeasurementUtils measurementUtils3 = measurementCore.utils;
                    MeasurementCore.checkReady(measurementUtils3);
                    measurementUtils3.sendLong(callback, sessionId);
                    return;
                }
                try {
                    callback.r1(null);
                } catch (RemoteException e8) {
                    ServiceLogger logger15 = measurementCore.logger;
                    MeasurementCore.checkInitialized(logger15);
                    logger15.error.f(e8, "getSessionId failed with exception");
                }
                return;
            }
            case 4:
                ((ConsentManager) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 5: {
                // The proposed DMA settings are stored only if their source outranks the stored
                // one. After the serialized form is written, the change is pushed to the service:
                // when the remote service is enabled a delayed task is queued; otherwise, if the
                // service is available, app info is built and queued. A lower-precedence proposal
                // is logged and dropped.
                ConsentCallbackHolder holder2 = (ConsentManager) this.target;
                MeasurementCore core6 = (MeasurementCore) holder2.core;
                PreferenceStore preferenceStore7 = core6.prefs;
                MeasurementCore.checkReady(preferenceStore7);
                preferenceStore7.assertOnWorkerThread();
                preferenceStore7.assertOnWorkerThread();
                ConsentSettings storedSettings = ConsentSettings.parse(preferenceStore7.getPreferences().getString("dma_consent_settings", null));
                ConsentSettings consentSettings = (ConsentSettings) this.payload;
                int storedSource = storedSettings.source;
                int proposedSource = consentSettings.source;
                boolean higherPriority = ConsentSettingsHolder.isHigherPriority(proposedSource, storedSource);
                ServiceLogger logger16 = core6.logger;
                if (higherPriority) {
                    SharedPreferences.Editor editorEdit5 = preferenceStore7.getPreferences().edit();
                    editorEdit5.putString("dma_consent_settings", consentSettings.serialized);
                    editorEdit5.apply();
                    MeasurementCore.checkInitialized(logger16);
                    logger16.verbose.f(consentSettings, "Setting DMA consent(FE)");
                    MeasurementCore core7 = (MeasurementCore) holder2.core;
                    if (core7.getServiceClient().isRemoteServiceEnabled()) {
                        ScreenTrackingHelper screenTrackingHelper2 = core7.getServiceClient();
                        screenTrackingHelper2.assertOnWorkerThread();
                        screenTrackingHelper2.assertInitialized();
                        screenTrackingHelper2.runOrQueue(new DelayedTask(screenTrackingHelper2, 1));
                    } else {
                        ScreenTrackingHelper screenTrackingHelper3 = core7.getServiceClient();
                        screenTrackingHelper3.assertOnWorkerThread();
                        screenTrackingHelper3.assertInitialized();
                        if (screenTrackingHelper3.isServiceAvailable()) {
                            ScreenSession screenSession = screenTrackingHelper3.buildAppInfo(false);
                            screenTrackingHelper3.runOrQueue(new OopsHandler(screenTrackingHelper3, screenSession));
                        }
                    }
                } else {
                    MeasurementCore.checkInitialized(logger16);
                    logger16.info.f(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 6: {
                // An interceptor can be set when none exists or when the same one is set again.
                // Setting a different one while another is installed fails requireState; for
                // example null then A works, A then A works, A then B fails.
                ConsentManager consentManager2 = ((AppMeasurementDynamiteService) this.target).G.consentManager;
                MeasurementCore.checkStarted(consentManager2);
                EventInterceptor eventInterceptor = (EventInterceptor) this.payload;
                consentManager2.assertOnWorkerThread();
                consentManager2.assertInitialized();
                EventInterceptor eventInterceptor2 = consentManager2.eventInterceptor;
                if (eventInterceptor != eventInterceptor2) {
                    Checks.requireState("EventInterceptor already set.", eventInterceptor2 == null);
                }
                consentManager2.eventInterceptor = eventInterceptor;
                return;
            }
            case 7: {
                ConsentManager consentManager3 = (ConsentManager) this.payload;
                consentManager3.assertOnWorkerThread();
                // On API levels below 30 the triggers are dropped without any processing.
                if (Build.VERSION.SDK_INT >= 30) {
                    PreferenceStore preferenceStore8 = ((MeasurementCore) consentManager3.core).prefs;
                    MeasurementCore.checkReady(preferenceStore8);
                    SparseArray triggerTimestamps = preferenceStore8.getTriggerTimestamps();
                    // A trigger is queued unless its type already has a stored timestamp at or
                    // after its own. For example, with type 1 stored at 1000, a trigger at 900 is
                    // skipped and one at 1100 is queued. processTriggers runs once after the whole
                    // list has been checked.
                    for (PendingTrigger pendingTrigger : (List<PendingTrigger>) this.target) {
                        int type = pendingTrigger.type;
                        if (triggerTimestamps.contains(type) && (Long) triggerTimestamps.get(type) >= pendingTrigger.timestamp) {
                            continue;
                        }
                        consentManager3.getPendingTriggers().add(pendingTrigger);
                    }
                    consentManager3.processTriggers();
                }
                return;
            }
            case 8: {
                MeasurementCore core8 = (MeasurementCore) ((ConsentManager) this.payload).core;
                PendingEvent appIdentity = core8.getAppIdentity();
                // A reset happens only when a non-null tag changes. Going from null to x stores x
                // without a reset, while going from x to y, or from x to null, resets the identity
                // after the new tag is stored.
                String current = appIdentity.configTag;
                String newValue = (String) this.target;
                boolean changed = current != null && !current.equals(newValue);
                appIdentity.configTag = newValue;
                if (changed) {
                    core8.getAppIdentity().resetIdentity();
                }
                return;
            }
            case 9:
                sendCurrentScreen();
                return;
            case 10:
                ((ServiceHolder) this.target).client.onServiceDisconnected((ComponentName) this.payload);
                return;
            case 11: {
                ScreenTrackingHelper screenTrackingHelper4 = ((ServiceHolder) this.target).client;
                // The client is cleared first, so screen reports sent in the meantime take the
                // failure path in sendCurrentScreen. For error code 7777, one single-thread
                // scheduled executor is created lazily and reused, and a retry is scheduled after
                // the reconnectDelay flag in milliseconds. Any other code reconnects immediately.
                screenTrackingHelper4.screenClient = null;
                if (((ConnectionStatus) this.payload).errorCode == 7777) {
                    if (screenTrackingHelper4.retryExecutor == null) {
                        screenTrackingHelper4.retryExecutor = Executors.newScheduledThreadPool(1);
                    }
                    screenTrackingHelper4.retryExecutor.schedule(new RetryRunnable(this, 7), ((Long) MeasurementFlags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    screenTrackingHelper4.reconnect();
                }
                return;
            }
            case 12:
                enqueueRunnable();
                return;
            case 13:
                onUploadProcessed();
                return;
            case 14:
                scheduleWork();
                return;
            case 15:
                loadAd();
                return;
            case 16:
                loadBaseAdView();
                return;
            case 17:
                invokeContinuation();
                return;
            case 18:
                continueWithTask();
                return;
            case 19:
                notifyCanceled();
                return;
            case 20:
                setException();
                return;
            case 21:
                setResult();
                return;
            case 22:
                continueWithTaskAsync();
                return;
            case 23:
                callAndSetResult();
                return;
            case 24:
                loadAdManagerView();
                return;
            case 25:
                addRegisteredListener();
                return;
            case 26:
                postFrameCallback();
                return;
            case 27:
                runAndRelease();
                return;
            default:
                // Default branch: a foreground update for a worker. If the task's own future
                // already holds a Cancellation, nothing happens. Any Throwable, including the
                // IllegalStateException for missing foreground details and anything thrown by the
                // payload future's get, is stored as the task future's exception instead of
                // escaping run().
                FutureHolder futureHolder = ((ForegroundUpdateTask) this.target).future;
                if (futureHolder.value instanceof Cancellation) {
                    return;
                }
                try {
                    ForegroundDetails foregroundInfo = (ForegroundDetails) ((FutureHolder) this.payload).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + ((ForegroundUpdateTask) this.target).spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLogger.get().debug(ForegroundUpdateTask.TAG, "Updating notification for " + ((ForegroundUpdateTask) this.target).spec.workerClassName);
                    ForegroundUpdateTask updateTask = (ForegroundUpdateTask) this.target;
                    FutureHolder futureHolder2 = updateTask.future;
                    NotificationUpdater notificationUpdater = updateTask.updater;
                    Context context4 = updateTask.context;
                    UUID id = updateTask.worker.getId();
                    notificationUpdater.getClass();
                    // A job built from the updater, a new future, the worker id, the details and
                    // the context runs on the updater's executor. The task's future is then linked
                    // to that new future through setFuture.
                    FutureHolder futureHolder3 = new FutureHolder();
                    Rd rd = new Rd(notificationUpdater, futureHolder3, id, foregroundInfo, context4, 7);
                    notificationUpdater.executor.execute(rd);
                    futureHolder2.setFuture(futureHolder3);
                } catch (Throwable th2) {
                    ((ForegroundUpdateTask) this.target).future.setException(th2);
                }
                return;
        }
    }

    /**
     * Code 3 answers a session id request through the given callback.
     */
    public MultiTaskRunnable(ConsentManager consentManager, com.google.android.gms.internal.measurement.L_2 callback) {
        this.taskType = 3;
        this.payload = callback;
        Objects.requireNonNull(consentManager);
        this.target = consentManager;
    }

    /**
     * Code 4 forwards an enabled flag to the consent manager's setMeasurementEnabled.
     */
    public MultiTaskRunnable(ConsentManager consentManager, Boolean enabled) {
        this.taskType = 4;
        this.payload = enabled;
        Objects.requireNonNull(consentManager);
        this.target = consentManager;
    }

    /**
     * Code 5 offers new DMA consent settings, which are kept only if their source outranks the
     * stored one.
     */
    public MultiTaskRunnable(ConsentManager consentManager, ConsentSettings consentSettings) {
        this.taskType = 5;
        this.payload = consentSettings;
        Objects.requireNonNull(consentManager);
        this.target = consentManager;
    }

    /**
     * Code 11 handles a failed connection; the status error code decides between a delayed retry
     * and an immediate reconnect.
     */
    public MultiTaskRunnable(ServiceHolder serviceHolder, ConnectionStatus connectionStatus) {
        this.taskType = 11;
        this.payload = connectionStatus;
        Objects.requireNonNull(serviceHolder);
        this.target = serviceHolder;
    }

    /**
     * Code 10 forwards a service disconnect for the given component name to the holder's client.
     */
    public MultiTaskRunnable(ServiceHolder serviceHolder, ComponentName name) {
        this.taskType = 10;
        this.payload = name;
        Objects.requireNonNull(serviceHolder);
        this.target = serviceHolder;
    }
}
