/*
 * Runs one of many small background jobs, chosen by an integer kind, with up to four untyped
 * arguments held in fields and cast back inside run(). The jobs include ad loads that report
 * IllegalStateException instead of throwing, measurement jobs that read or write local tables or
 * call a remote service, a push view report, an audio track release, a database deletion and a
 * worker progress update. Each constructor decides which argument goes into which slot, and each
 * branch of run() must read the slots in that same layout, so a constructor and its branch have to
 * change together. Some branches queue another TaskRunnable for a later step, as kind 13 does for
 * kind 17.
 */
package app.task;

import L3.H_2;
import L3.i;
import L3.l_2;
import L3.w_2;

import Q6.K_2;
import Q6.N_2;
import Q6.o_2;

import S5.u_2;

import U2.p_2;

import X3.y_2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.D_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.Ak;
import com.google.android.gms.internal.ads.C9;
import com.google.android.gms.internal.ads.Mp;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.Q5_2;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.S1_2;
import com.google.android.gms.internal.ads.S5_2;
import com.google.android.gms.internal.ads.Sp;
import com.google.android.gms.internal.ads.T5_2;
import com.google.android.gms.internal.ads.U5_2;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.gE;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.kq;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.izooto.F_2;
import com.izooto.PreferenceUtil;
import com.izooto.X_2;
import com.izooto.iZooto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import m.e_2;
import m.n_2;

import p2.m_2;

import app.measurement.dispatch.D1_2;
import app.measurement.dispatch.E1_2;
import app.measurement.dispatch.G_2;
import app.measurement.dispatch.I1_2;
import app.measurement.dispatch.K1_2;
import app.measurement.dispatch.N0_2;
import app.measurement.dispatch.Q_2;
import app.measurement.dispatch.S_2;
import app.measurement.dispatch.U0_2;
import app.measurement.dispatch.V_2;
import app.measurement.dispatch.Z0_2;
import app.measurement.dispatch.a1;
import app.measurement.dispatch.f0_2;
import app.measurement.dispatch.g1_2;
import app.measurement.dispatch.o0_2;
import app.measurement.dispatch.t0_2;
import app.measurement.dispatch.u1_2;
import app.measurement.dispatch.v1_2;
import app.measurement.dispatch.w1_2;

import r6.d_2;
import r6.k_2;

import u3.h_2;

import y2.f_2;

import z2.r_2;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 23 each have their own case, and any other
     * value runs the worker progress update in the default branch.
     */
    public final int kind;

    /**
     * The four slots have no fixed type. What each one holds depends on kind and on which
     * constructor filled it. run() casts it back without checking, so a layout mismatch shows up
     * as a ClassCastException only when the job runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in slot order. Callers of this form must pass the values in the layout
     * the branch for their kind reads.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Same as the five-argument constructor, but takes the fourth value first.
    public TaskRunnable(Object fourth, Object first, Object second, Object third, int kind, boolean unused) {
        // The boolean only tells this constructor apart from the five-argument one, and its value
        // is ignored. For example, case 13 passes (client, event, packageName, receiver), so
        // fourth holds the client, first the event, second the package name and third the
        // receiver, which is exactly what case 17 reads.
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 14 stores the Bundle in third and the app id in second, not in argument order. The K1_2
     * in fourth supplies the timestamp from which raw events are checked before a backfill.
     */
    public TaskRunnable(t0_2 serviceImpl, Bundle params, String appId, K1_2 app) {
        this.kind = 14;
        this.first = serviceImpl;
        this.third = params;
        this.second = appId;
        this.fourth = app;
    }

    /**
     * Kind 16 puts the receiver in first and the service in fourth, and case 16 takes its client
     * from that service.
     */
    public TaskRunnable(AppMeasurementDynamiteService service, L_2 receiver, String origin, String name) {
        this.kind = 16;
        this.first = receiver;
        this.second = origin;
        this.third = name;
        this.fourth = service;
    }

    /**
     * Kind 13 stores the package name in second and the event in third, so case 13 can hand them
     * on to kind 17 unchanged.
     */
    public TaskRunnable(AppMeasurementDynamiteService service, L_2 receiver, q4.u_2 event, String packageName) {
        this.kind = 13;
        this.first = receiver;
        this.third = event;
        this.second = packageName;
        this.fourth = service;
    }

    /**
     * Kind 20 stores the event name in first and the app id in second, the reverse of argument
     * order.
     */
    public TaskRunnable(f0_2 owner, String appId, String eventName, Bundle params) {
        this.kind = 20;
        this.second = appId;
        this.first = eventName;
        this.third = params;
        this.fourth = owner;
    }

    /**
     * Kind 15 keeps the AtomicReference in first, and case 15 passes it to the Rd job it queues.
     */
    public TaskRunnable(N0_2 owner, AtomicReference reference, String origin, String name) {
        this.kind = 15;
        this.first = reference;
        this.second = origin;
        this.third = name;
        this.fourth = owner;
    }

    /**
     * Kind 10 stores rid in first and cid in second. The url in fourth is where the view report is
     * sent.
     */
    public TaskRunnable(String cid, String rid, String pushType, String url) {
        this.kind = 10;
        this.second = cid;
        this.first = rid;
        this.third = pushType;
        this.fourth = url;
    }

    @Override
    public final void run() {
        // Each case casts the slots to the types its constructor stored and ends with break. Case
        // 9 instead returns from inside a try, so its finally block runs before run() exits.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                String adUnitId = (String) this.second;
                h_2 request = (h_2) this.third;
                b_2 callback = (b_2) this.fourth;

                // If the load throws IllegalStateException, the exception is reported through Ab
                // under a tag naming the ad call, so it never reaches the thread running this job.
                try {
                    (new C9(context, adUnitId)).f(request.a, callback);
                } catch (IllegalStateException e) {
                    Ab.a(context).c("InterstitialAd.load", e);
                }
                break;
            }

            case 1: {
                l_2 loader = (l_2) this.first;
                String adUnitId = (String) this.second;
                i client = (i) this.third;
                Vc callback = (Vc) this.fourth;
                w_2 registry = loader.b;
                registry.e();

                boolean contains;
                // The membership check holds registry.d while it reads registry.a, the same lock
                // that guards other access to that set.
                synchronized (registry.d) {
                    contains = registry.a.contains(adUnitId);
                }
                // client.t1 is called only when the ad unit id is absent from registry.a and
                // loader.b() returns false. In any other case the job does nothing further.
                if (!contains && !loader.b()) {
                    Context context = loader.a;
                    client.t1(new e4.b_2(context), callback, null);
                }
                break;
            }
            case 2: {
                H_2 handler = (H_2) this.first;
                Ak ak = (Ak) this.second;
                // handler.d runs on the third slot's deque with "to" and then on the fourth slot's
                // deque with "of", always in that order.
                handler.d(ak, (ArrayDeque) this.third, "to");
                handler.d(ak, (ArrayDeque) this.fourth, "of");
                break;
            }
            case 3: {
                Context context = (Context) this.first;
                String adUnitId = (String) this.second;
                h_2 request = (v3.b_2) this.third;
                K_2 callback = (K_2) this.fourth;

                // Same pattern as case 0, but the load goes through qc with a K_2 callback and a
                // failure is tagged "RewardedAd.loadAdManager".
                try {
                    (new qc(context, adUnitId)).c(request.a, callback);
                } catch (IllegalStateException e) {
                    Ab.a(context).c("RewardedAd.loadAdManager", e);
                }
                break;
            }
            case 4: {
                Context context = (Context) this.first;
                String adUnitId = (String) this.second;
                h_2 request = (h_2) this.third;
                b_2 callback = (b_2) this.fourth;

                // Same qc load as case 3, but with an h_2 request and a b_2 callback, and a
                // failure is tagged "RewardedAd.load".
                try {
                    (new qc(context, adUnitId)).c(request.a, callback);
                } catch (IllegalStateException e) {
                    Ab.a(context).c("RewardedAd.load", e);
                }
                break;
            }
            case 5: {
                Context context = (Context) this.first;
                String adUnitId = (String) this.second;
                h_2 request = (v3.b_2) this.third;
                N_2 callback = (N_2) this.fourth;
                // The wc load path, with an N_2 callback. An IllegalStateException is reported and
                // not rethrown.
                try {
                    (new wc(context, adUnitId)).c(request.a, callback);
                } catch (IllegalStateException e) {
                    Ab.a(context).c("RewardedInterstitialAdManager.load", e);
                }
                break;
            }
            case 6: {
                Context context = (Context) this.first;
                String adUnitId = (String) this.second;
                h_2 request = (h_2) this.third;
                b_2 callback = (b_2) this.fourth;

                // Same wc load as case 5, but for a b_2 callback, and failures are tagged
                // "RewardedInterstitialAd.load".
                try {
                    (new wc(context, adUnitId)).c(request.a, callback);
                } catch (IllegalStateException e) {
                    Ab.a(context).c("RewardedInterstitialAd.load", e);
                }
                break;
            }
            case 7: {
                kq cacheLoader = (kq) this.first;
                Q5_2 connection = (Q5_2) this.second;
                R5_2 request = (R5_2) this.third;
                id result = (T5_2) this.fourth;
                try {
                    c5_2 cacheService = (S5_2) connection.t();
                    boolean useSecondCall = connection.z();

                    // The service is called directly over its binder; the transaction code depends on the connection.
                    O5_2 entry;
                    // Both transaction paths write the request with e5_2.c, read an O5_2 back out
                    // of the reply, and recycle the reply parcel once the entry is read.
                    if (useSecondCall) {
                        Parcel data = cacheService.g0();
                        e5_2.c(data, request);
                        Parcel reply = cacheService.Q1(data, 2);
                        entry = (O5_2) e5_2.a(reply, O5_2.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel data = cacheService.g0();
                        e5_2.c(data, request);
                        Parcel reply = cacheService.Q1(data, 1);
                        entry = (O5_2) e5_2.a(reply, O5_2.CREATOR);
                        reply.recycle();
                    }

                    // An entry without contents fails the result with a RuntimeException and calls
                    // p_2.g on cacheLoader.J, the same cleanup the catch block performs. break
                    // then leaves the switch before any stream is opened.
                    if (!entry.f()) {
                        result.c(new RuntimeException("No entry contents."));
                        p_2.g((p_2) cacheLoader.J);
                        break;
                    }

                    ParcelFileDescriptor.AutoCloseInputStream contents = entry.d();
                    U5_2 stream = new U5_2(cacheLoader, contents);
                    // Reading one byte proves the stream holds data. A value of -1 means end of
                    // stream, which becomes an IOException and is reported by the catch block
                    // below in the same way as a binder failure.
                    int firstByte = stream.read();
                    if (firstByte == -1) {
                        throw new IOException("Unable to read from cache.");
                    }
                    // The byte is pushed back so that whoever reads V5_2 gets the stream from its
                    // very first byte.
                    stream.unread(firstByte);

                    boolean isHit;
                    // entry.H and entry.J are each read while holding the entry's own monitor, in
                    // two separate blocks.
                    synchronized (entry) {
                        isHit = entry.H;
                    }

                    boolean isDownloaded = entry.h();

                    long contentLength;
                    synchronized (entry) {
                        contentLength = entry.J;
                    }

                    boolean isPartial = entry.g();
                    result.b(new V5_2(stream, isHit, isDownloaded, contentLength, isPartial));
                } catch (IOException | RemoteException e) {
                    F3.k_2.g("Unable to obtain a cache service instance.", e);
                    result.c(e);
                    p_2.g((p_2) cacheLoader.J);
                }
                break;
            }
            case 8: {
                Object value = ((u_2) this.first).K_3;
                jn.c((Yp) this.second, (Sp) this.third, (tm) this.fourth);
                break;
            }
            case 9: {
                AudioTrack track = (AudioTrack) this.first;
                Mp listener = (Mp) this.second;

                Handler handler = (Handler) this.third;
                gE event = (gE) this.fourth;
                // flush and release run first. Whether they finish or throw, the finally block
                // still notifies the listener and updates the shared counter.
                try {
                    track.flush();
                    track.release();
                    return;
                } finally {
                    // The listener is posted to only when it is present and the handler's looper
                    // thread is still alive, because a dead looper thread would never run the
                    // posted mm.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new mm(listener, 21, event));
                    }

                    // Under pE.Z, pE.b0 is decremented, and the job that brings it to zero shuts
                    // pE.a0 down and sets it to null. For example, with b0 at 2, the first release
                    // leaves 1 and keeps a0, and the second reaches 0 and shuts it down.
                    Object lock = pE.Z;
                    synchronized (lock) {
                        --pE.b0;
                        if (pE.b0 == 0) {
                            pE.a0.shutdown();
                            pE.a0 = null;
                        }

                    }
                }
            }

            case 10: {
                // Builds the report map: pid from stored preferences, cid and rid from the slots,
                // bKey from X_2.i, op fixed to "view", the push type, and a fixed version string.
                PreferenceUtil prefs = PreferenceUtil.b(iZooto.appContext);
                HashMap params = new HashMap<>();
                params.put("pid", prefs.f());
                params.put("cid", (String) this.second);
                params.put("bKey", X_2.i(iZooto.appContext));
                params.put("rid", (String) this.first);
                params.put("op", "view");
                params.put("push_type", (String) this.third);
                params.put("ver", "3.1.4");

                F_2 listener = new F_2(params, 0);
                // f_2.y sends the map to the url held in fourth. The F_2 listener is built over
                // the same map, and null fills the third argument.
                f_2.y((String) this.fourth, params, null, listener);

                break;
            }

            case 11: {
                e_2 e2 = (e_2) this.first;
                // When e2 is present, the f0 flag on d2.H is set to true only while e2.b.c(false)
                // runs and is set back to false afterwards.
                if (e2 != null) {
                    D_2 d2 = (D_2) this.fourth;
                    ((m.f_2) d2.H).f0 = true;
                    e2.b.c(false);
                    ((m.f_2) d2.H).f0 = false;
                }

                n_2 item = (n_2) this.second;
                // q(item, null, 4) runs only for an item that is enabled and has a submenu, and
                // this happens whether or not e2 was null.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((m.l_2) this.third).q(item, null, 4);
                }
                break;
            }
            case 12: {
                q4.K_2 callback = (q4.K_2) this.fourth;
                D1_2 manager = ((t0_2) this.first).G;
                // Three calls on manager run before the store is touched. As elsewhere in this
                // class, D1_2.S is applied to the store or proto helper before its first use.
                manager.A();
                manager.c().p();
                manager.k0();
                q4.n_2 store = manager.I;
                D1_2.S(store);
                // The limit comes from the q4.D_2.B setting and caps how many queued batches
                // store.u returns for this app and filter.
                int limit = (Integer) q4.D_2.B.a(null);
                v1_2 filter = (v1_2) this.third;
                String appId = (String) this.second;
                List queuedBatches = store.u(appId, filter, limit);
                ArrayList batches = new ArrayList<>();

                // Each queued batch must pass three gates before it is returned: its url must not
                // be in backoff, its retry must be due, and its payload must parse. A batch that
                // fails any gate is logged and skipped, and it is not removed here.
                for (E1_2 queued : (List<E1_2>) queuedBatches) {
                    boolean reachable = manager.s(appId, queued.c);
                    long rowId = queued.a;
                    if (!reachable) {
                        S_2 logger = manager.a();
                        logger.T.h("[sgtm] batch skipped due to destination in backoff. appId, rowId, url", appId,
                                Long.valueOf(rowId), queued.c);
                        continue;
                    }

                    int retryCount = queued.i;
                    // A batch with retryCount 0 is sent at once. A retried batch waits base *
                    // 2^(retryCount-1) ms after its last upload, capped at q4.D_2.y, and a batch
                    // past maxRetries is always skipped. For example, with base 1000, cap 10000
                    // and retryCount 3, the wait is min(4000, 10000) = 4000 ms. With retryCount 5,
                    // the wait is min(16000, 10000) = 10000 ms.
                    if (retryCount > 0) {
                        int maxRetries = (Integer) q4.D_2.z.a(null);
                        long lastUploadMillis = queued.h;
                        boolean retryDue = false;
                        if (retryCount <= maxRetries) {
                            // Exponential backoff between retries, capped by the configured maximum.
                            long baseBackoff = (Long) q4.D_2.x.a(null);
                            long backoff = Math.min(baseBackoff * (1L << (retryCount - 1)),
                                    ((Long) q4.D_2.y.a(null)).longValue());
                            retryDue = System.currentTimeMillis() >= backoff + lastUploadMillis;
                        }
                        if (!retryDue) {
                            S_2 logger = manager.a();
                            logger.T.h("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId,
                                    Long.valueOf(rowId), Long.valueOf(lastUploadMillis));
                            continue;
                        }
                    }

                    // Header entries are copied into the Bundle as strings, so a key or value that
                    // is not a String would fail its cast.
                    Bundle headers = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) queued.d.entrySet()) {
                        headers.putString((String) entry.getKey(), (String) entry.getValue());
                    }

                    byte[] payload = queued.b.a();
                    U0_2 uploadType = queued.e;
                    String url = queued.c;
                    long creationTimestamp = queued.g;
                    long batchRowId = queued.a;
                    int uploadTypeCode = uploadType.G;
                    // The u1_2 is built from the row id, payload, url, headers, the upload type's
                    // G code, the creation time, and an empty final string.
                    u1_2 batch = new u1_2(batchRowId, payload, url, headers, uploadTypeCode, creationTimestamp, "");

                    try {
                        // The payload is parsed again so that each bundle inside it can be passed
                        // the current time through f0. When that succeeds, batch.H is replaced
                        // with the re-serialized bytes.
                        i2 batchBuilder = (k1_2) V_2.d0(l1_2.w(), batch.H);

                        // Each bundle is copied with i(), given its own System.currentTimeMillis()
                        // value, and written back at the same index. As a result, bundles in one
                        // batch can carry slightly different times.
                        for (int index = 0; index < ((l1_2) batchBuilder.H).q(); index++) {
                            i2 bundleBuilder = (m1_2) ((l1_2) batchBuilder.H).r(index).i();
                            long now = System.currentTimeMillis();
                            bundleBuilder.b();
                            ((n1_2) bundleBuilder.H).f0(now);
                            batchBuilder.b();
                            ((l1_2) batchBuilder.H).y(index, (n1_2) bundleBuilder.e());
                        }

                        batch.H = ((l1_2) batchBuilder.e()).a();

                        // batch.M is filled by protoUtils.T only when the tag from manager.a().A()
                        // is loggable at level 2, which is Log.VERBOSE.
                        if (Log.isLoggable(manager.a().A(), 2)) {
                            V_2 protoUtils = manager.M;
                            D1_2.S(protoUtils);
                            batch.M = protoUtils.T((l1_2) batchBuilder.e());
                        }
                    } catch (s2_2 e) {
                        manager.a().O.f(appId, "Failed to parse queued batch. appId");
                        continue;
                    }

                    batches.add(batch);
                }

                // The response is sent even when every batch was skipped, in which case the
                // callback receives an empty list.
                w1_2 response = new w1_2(batches);

                try {
                    callback.C2(response);
                    manager.a().T.g(appId, batches.size(), "[sgtm] Sending queued upload batches to client. appId, count");
                } catch (RemoteException e) {
                    manager.a().L.g(appId, e, "[sgtm] Failed to return upload batches for app");
                }
                break;
            }

            case 13: {
                g1_2 client = ((AppMeasurementDynamiteService) this.fourth).G.o();
                client.p();
                client.q();
                o0_2 runtime = (o0_2) client.G;
                E3.o_2 availability = runtime.O;
                o0_2.j(availability);
                // status comes from U3.f_2.b.c, called with the runtime's context and a fixed
                // number. Any nonzero value skips bundling.
                int status = U3.f_2.b.c(((o0_2) availability.G).G, 12451000);
                L_2 receiver = (L_2) this.first;

                // On a nonzero status the receiver is still answered, with an empty byte array.
                // Otherwise, kind 17 is queued on the client through E, carrying the event,
                // package name and receiver.
                if (status != 0) {
                    S_2 logger = runtime.L;
                    o0_2.l(logger);
                    logger.O.e("Not bundling data. Service unavailable or out of date");
                    I1_2 utils = runtime.O;
                    o0_2.j(utils);
                    utils.a0(receiver, new byte[0]);
                } else {
                    q4.u_2 event = (q4.u_2) this.third;
                    String packageName = (String) this.second;
                    client.E(new TaskRunnable(client, event, packageName, receiver, 17, false));
                }
                break;
            }
            case 14: {
                D1_2 manager = ((t0_2) this.first).G;
                // clearOnEmpty decides whether an empty Bundle clears the stored params or gets
                // saved like any other Bundle.
                boolean clearOnEmpty = manager.d0().A(null, q4.D_2.V0);
                Bundle params = (Bundle) this.third;
                boolean empty = params.isEmpty();
                String appId = (String) this.second;

                // An empty Bundle deletes this app's row from default_event_params only when the
                // V0 flag is on. When the flag is off, an empty Bundle follows the save path
                // below.
                if (empty && clearOnEmpty) {
                    q4.n_2 store = manager.I;
                    D1_2.S(store);
                    store.p();
                    store.q();

                    try {
                        // A SQLiteException during the delete is logged and the job ends, so no
                        // backfill check runs on this path.
                        store.h0().execSQL("delete from default_event_params where app_id=?", new String[]{appId});
                    } catch (SQLiteException e) {
                        S_2 logger = ((o0_2) store.G).L;
                        o0_2.l(logger);
                        logger.L.f(e, "Error clearing default event params");
                    }
                } else {
                    q4.n_2 store = manager.I;
                    D1_2.S(store);
                    store.p();
                    store.q();
                    o0_2 runtime = (o0_2) store.G;
                    // The params are wrapped in a C0.l_2 event named "dep", with zero timestamps
                    // and an empty first string, so that protoUtils.S can serialize them. The
                    // stored blob is those serialized bytes.
                    C0.l_2 event = new C0.l_2(runtime, "", appId, "dep", 0L, 0L, params);
                    V_2 protoUtils = store.H.M;
                    D1_2.S(protoUtils);
                    byte[] data = protoUtils.S(event).a();
                    S_2 logger = ((o0_2) store.G).L;
                    o0_2.l(logger);
                    Integer dataSize = data.length;
                    logger.T.g(appId, dataSize, "Saving default event parameters, appId, data size");
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("parameters", data);

                    try {
                        // The conflict value 5 is SQLiteDatabase.CONFLICT_REPLACE, so a
                        // conflicting row is replaced. A return of -1 means the insert failed,
                        // which is logged but does not stop the backfill check.
                        if (store.h0().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                            o0_2.l(logger);
                            logger.L.f(S_2.x(appId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        o0_2.l(logger);
                        Q_2 loggedAppId = S_2.x(appId);
                        logger.L.g(loggedAppId, e, "Error storing default event parameters. appId");
                    }

                    q4.n_2 eventStore = manager.I;
                    D1_2.S(eventStore);
                    long sinceTimestamp = ((K1_2) this.fourth).j0;
                    try {
                        // Backfill runs only when, since sinceTimestamp, this app has no raw event
                        // whose name lacks a leading underscore and at least one whose name has
                        // one. The '!' escape makes '_' match a literal underscore instead of any
                        // character. For example, with only "_a" and "_b", the first count is 0
                        // and the second is 1, so K runs. Adding "purchase" makes the first count
                        // 1, and the job stops.
                        if (eventStore.N("select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;",
                                new String[]{appId, String.valueOf(sinceTimestamp)}, 0L) > 0L
                                || eventStore.N("select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;",
                                new String[]{appId, String.valueOf(sinceTimestamp)}, 0L) <= 0L) {
                            break;
                        }
                    } catch (SQLiteException e) {
                        S_2 checkLogger = ((o0_2) eventStore.G).L;
                        o0_2.l(checkLogger);
                        checkLogger.L.f(e, "Error checking backfill conditions");
                        break;
                    }

                    q4.n_2 backfillStore = manager.I;
                    D1_2.S(backfillStore);
                    // K receives the app id, the same timestamp used by the checks, null, and the
                    // params.
                    backfillStore.K(appId, sinceTimestamp, null, params);
                }
                break;
            }
            case 15: {
                // The client comes from the owner's runtime. After p() and q(), G(false) supplies
                // the K1_2 that goes into the Rd job queued with E, together with the reference,
                // origin and name.
                g1_2 client = ((o0_2) ((N0_2) this.fourth).G).o();
                client.p();
                client.q();
                K1_2 app = client.G(false);
                AtomicReference reference = (AtomicReference) this.first;
                String origin = (String) this.second;
                String name = (String) this.third;

                client.E(new Rd(client, reference, origin, name, app));

                break;
            }
            case 16: {
                // Same setup as case 15, but the client comes from the service, and the Rd job is
                // built with the receiver and the value 6 instead of a reference.
                g1_2 client = ((AppMeasurementDynamiteService) this.fourth).G.o();
                client.p();
                client.q();
                K1_2 app = client.G(false);
                String name = (String) this.third;
                L_2 receiver = (L_2) this.first;
                String origin = (String) this.second;

                client.E(new Rd(client, origin, name, app, receiver, 6));

                break;
            }

            case 17: {
                L_2 receiver = (L_2) this.third;
                g1_2 client = (g1_2) this.fourth;
                // bundled stays null unless the remote call returns a value. The finally block
                // hands whatever it holds to the receiver, so the receiver gets null when there is
                // no remote or when the call throws.
                byte[] bundled = null;

                try {
                    G_2 remote = client.J;
                    if (remote != null) {
                        q4.u_2 event = (q4.u_2) this.first;
                        bundled = remote.E1((String) this.second, event);
                        // client.D() runs only after E1 has returned without throwing.
                        client.D();
                    } else {
                        S_2 logger = ((o0_2) client.G).L;
                        o0_2.l(logger);
                        logger.L.e("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException e) {
                    S_2 logger = ((o0_2) client.G).L;
                    o0_2.l(logger);
                    logger.L.f(e, "Failed to send event to the service to bundle");
                } finally {
                    I1_2 utils = ((o0_2) client.G).O;
                    o0_2.j(utils);
                    utils.a0(receiver, bundled);
                }
                break;
            }

            // Cases 18, 19, 21, 22 and 23 delegate to private methods below, which read the same
            // four slots.
            case 18:
                this.requestTriggerUris();
                break;

            case 19:
                this.requestUploadBatches();
                break;
            case 20: {
                D1_2 manager = (D1_2) ((f0_2) this.fourth).G;
                I1_2 utils = manager.j0();
                long now = System.currentTimeMillis();
                // The event is built from the name and params with origin "auto" and the current
                // time, then passed to manager.h along with the app id from second.
                q4.u_2 event = utils.R((String) this.first, (Bundle) this.third, "auto", now, false);
                y_2.h(event);
                manager.h((String) this.second, event);

                break;
            }
            case 21:
                this.deleteDatabase();
                break;
            case 22:
                this.loadAdManagerInterstitialAd();
                break;
            case 23:
                this.loadAppOpenAd();
                break;
            default: {
                // Writes the p2.e_2 progress for the work id's spec. database.c() runs before the
                // lookup, database.k() always runs in finally, and database.o() is reached only
                // after future.j(null), when nothing has thrown.
                A2.k_2 future = (A2.k_2) this.third;
                UUID workId = (UUID) this.first;
                String workSpecId = workId.toString();
                m_2 logger = m_2.d();
                String tag = r_2.c;
                p2.e_2 progress = (p2.e_2) this.second;
                logger.a(tag, "Updating progress for " + String.valueOf(workId) + " (" + progress + ")");
                r_2 updater = (r_2) this.fourth;
                WorkDatabase database = updater.a;
                database.c();

                try {
                    y2.p_2 workSpec = database.t().h(workSpecId);
                    // A missing WorkSpec throws IllegalStateException, which the catch below turns
                    // into a failed future carrying that message.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only when the spec's b is 2, the state the log below
                    // calls RUNNING. Any other state is logged, and the future still completes
                    // with null.
                    if (workSpec.b == 2) {
                        y2.m_2 workProgress = new y2.m_2(workSpecId, progress);
                        y2.n_2 progressDao = database.s();
                        WorkDatabase progressDatabase = (WorkDatabase_Impl) progressDao.H;
                        // On the progress DAO's database, b() and c() run before the write and o()
                        // runs after it, with k() in finally so it runs even when f throws.
                        progressDatabase.b();
                        progressDatabase.c();

                        try {
                            ((y2.b_2) progressDao.I).f(workProgress);
                            progressDatabase.o();
                        } finally {
                            progressDatabase.k();
                        }
                    } else {
                        m_2.d().g(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }

                    future.j(null);
                    database.o();
                } catch (Throwable e) {
                    m_2.d().c(r_2.c, "Error updating Worker progress", e);
                    future.k(e);
                } finally {
                    database.k();
                }
                break;
            }
        }
    }

    /**
     * Runs under the k_2.L lock, so closing the open handle and deleting the file cannot
     * interleave with other code holding that lock. success(null) is reported on the third slot
     * after the lock is released, even when the deletion failed.
     */
    private void deleteDatabase() {
        synchronized (k_2.L) {
            d_2 openDatabase = (d_2) this.first;
            if (openDatabase != null) {
                // When first holds an open database handle, k_2.a is called with the owner from
                // fourth and that handle before the file is deleted.
                k_2.a((k_2) this.fourth, openDatabase);
            }

            try {
                // Whether the deletion is logged depends on r6.a_2.b(k_2.M).
                if (r6.a_2.b(k_2.M)) {
                    Log.d("Sqflite", "delete database " + (String) this.second);
                }

                // SQLiteDatabase.deleteDatabase removes the file at the path held in second, along
                // with its journal and related files. Any exception here is logged and not
                // rethrown.
                SQLiteDatabase.deleteDatabase(new File((String) this.second));
            } catch (Exception e) {
                Log.e("Sqflite", "error " + e + " while closing database " + k_2.Q);
            }

        }

        ((H6.k_2) this.third).success(null);
    }

    /**
     * Kind 22 loads through C9.f with an o_2 callback, and failures are tagged
     * "AdManagerInterstitialAd.load".
     */
    private void loadAdManagerInterstitialAd() {
        Context context = (Context) this.first;
        String adUnitId = (String) this.second;
        h_2 request = (v3.b_2) this.third;
        o_2 callback = (o_2) this.fourth;
        try {
            (new C9(context, adUnitId)).f(request.a, callback);
        } catch (IllegalStateException e) {
            Ab.a(context).c("AdManagerInterstitialAd.load", e);
        }

    }

    /**
     * Kind 23 starts the load by calling a() on an S1_2 built with the context, ad unit id,
     * request.a and callback. An IllegalStateException is reported rather than thrown.
     */
    private void loadAppOpenAd() {
        Context context = (Context) this.first;
        String adUnitId = (String) this.second;
        h_2 request = (h_2) this.third;
        b_2 callback = (b_2) this.fourth;

        try {
            (new S1_2(context, adUnitId, request.a, callback)).a();
        } catch (IllegalStateException e) {
            Ab.a(context).c("AppOpenAd.load", e);
        }
    }

    /**
     * Runs while holding the monitor of reference, which Z0_2 also receives along with the client.
     * When the remote call throws, notifyAll wakes threads waiting on reference. When there is no
     * remote, the method only logs.
     */
    private void requestTriggerUris() {
        g1_2 client = (g1_2) this.first;
        AtomicReference reference = (AtomicReference) this.second;
        K1_2 app = (K1_2) this.third;
        Bundle options = (Bundle) this.fourth;
        synchronized (reference) {
            try {
                G_2 remote = client.J;
                if (remote == null) {
                    S_2 logger = ((o0_2) client.G).L;
                    o0_2.l(logger);
                    logger.L.e("Failed to request trigger URIs; not connected to service");
                } else {
                    // client.D() runs only after p1 returns without throwing.
                    remote.p1(app, options, new Z0_2(client, reference));
                    client.D();
                }
            } catch (RemoteException e) {
                S_2 logger = ((o0_2) client.G).L;
                o0_2.l(logger);
                logger.L.f(e, "Failed to request trigger URIs; remote exception");
                reference.notifyAll();
            }
        }
    }

    /**
     * Follows the same pattern as requestTriggerUris, but for upload batches. a2 is called with
     * the app, the filter and an a1 built over the client and reference, all while holding
     * reference's monitor.
     */
    private void requestUploadBatches() {
        g1_2 client = (g1_2) this.first;
        AtomicReference reference = (AtomicReference) this.second;
        K1_2 app = (K1_2) this.third;
        v1_2 filter = (v1_2) this.fourth;
        synchronized (reference) {
            try {
                G_2 remote = client.J;
                if (remote == null) {
                    S_2 logger = ((o0_2) client.G).L;
                    o0_2.l(logger);
                    logger.L.e("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    remote.a2(app, filter, new a1(client, reference));
                    client.D();
                }
            } catch (RemoteException e) {
                S_2 logger = ((o0_2) client.G).L;
                o0_2.l(logger);
                logger.L.f(e, "[sgtm] Failed to get upload batches; remote exception");
                // After logging, threads waiting on reference are woken, because no reply will
                // arrive through a1.
                reference.notifyAll();
            }
        }
    }

}
