/*
 * Packs thirty small deferred jobs into one Runnable. The int given to a constructor picks which
 * branch run() executes, and the two Object fields carry that job's inputs, which the branch casts
 * back to the types it expects. The jobs cover request timeouts and binder hookup for two
 * messenger IPC clients, the action-menu overflow popup, serial executor hand-off, WorkManager
 * constraint and delayed-work updates, Play services connection and sign-in results, App Set ID
 * loading, measurement startup, and Task listener and continuation dispatch. Instances share no
 * state with each other; several branches take the receiver's own lock before reading or writing
 * its fields. The id and the objects must match, because a wrong pairing only fails as a
 * ClassCastException when run() executes.
 */
package com.google.android.gms.iid;

import app.components.BinderWrapper;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuPresenter$OverflowPopup;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.TransactionExecutor;
import androidx.work.ListenableWorker$Result$Retry;
import androidx.work.impl.WorkerWrapper$1;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import coil.disk.DiskLruCache$Editor;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.cloudmessaging.zzg;
import com.google.android.gms.cloudmessaging.zzm;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolder$Notifier;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.api.internal.zap;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzw;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.appset.zzk;
import com.google.android.gms.internal.appset.zzl;
import com.google.android.gms.internal.location.zzdp;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzdy;
import com.google.android.gms.measurement.internal.zzea;
import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzen;
import com.google.android.gms.measurement.internal.zzep;
import com.google.android.gms.measurement.internal.zzes;
import com.google.android.gms.measurement.internal.zzew;
import com.google.android.gms.measurement.internal.zzez;
import com.google.android.gms.measurement.internal.zzf;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzgl;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhw;
import com.google.android.gms.measurement.internal.zzid;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzka;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzz;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.signin.zaa;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzd;
import com.google.android.gms.tasks.zzh;
import com.google.common.util.concurrent.ListenableFuture;

import synthetic.BundleValidation;
import synthetic.MenuCallback;

import io.sentry.android.core.ContextUtils;
import io.sentry.hints.SessionEndHint;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import util.AppComponents;

/**
 * Runnable whose {@code run()} body is selected by {@code $r8$classId}.
 */
public final class zzx implements Runnable {
    /**
     * Branch selector read by run(). It is assigned once by a constructor and never changes; 0 to
     * 28 select a numbered case, and any other value falls through to the default continuation
     * branch.
     */
    public final int $r8$classId;
    /**
     * First operand of the selected branch. Its type depends entirely on $r8$classId: for example
     * a client, worker, menu presenter, notifier or Task continuation holder.
     */
    public final Object zzcn;
    /**
     * Second operand of the selected branch. The roles of the two fields are not fixed: in case 3
     * this field holds the Runnable to run, while in case 6 it holds the executor.
     */
    public final Object zzcm;

    /**
     * The branch id comes first here. The receiver lands in zzcn and the payload in zzcm, which is
     * the same mapping as the three-argument constructor at the end; only the parameter order
     * differs.
     */
    public zzx(int i, Object receiver, Object payload) {
        this.$r8$classId = i;
        this.zzcn = receiver;
        this.zzcm = payload;
    }

    private void run$androidx$room$MultiInstanceInvalidationClient$1$1() {
        ((MultiInstanceInvalidationClient$1) this.zzcn).getClass();
        throw null;
    }

    /**
     * Case 7 settles the wrapping worker's future under the worker's mLock, so reading
     * mAreConstraintsUnmet and completing the future happen as one step for any code that holds
     * the same lock. When constraints are unmet, the future gets a Retry result. Otherwise it is
     * chained with setFuture to the future held in zzcm, so it completes whenever that one does.
     */
    private void run$androidx$work$impl$workers$ConstraintTrackingWorker$2() {
        synchronized (((ConstraintTrackingWorker) this.zzcn).mLock) {
            if (((ConstraintTrackingWorker) this.zzcn).mAreConstraintsUnmet) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.zzcn;
                ListenableWorker$Result$Retry retry = new ListenableWorker$Result$Retry();
                worker.mFuture.set(retry);
            } else
                ((ConstraintTrackingWorker) this.zzcn).mFuture.setFuture((ListenableFuture) zzcm);
        }
    }

    /**
     * Case 8 runs once the IPC service connection reports back: zzcn holds the IBinder and zzcm
     * the client. Under the client's lock, a non-null binder is wrapped, the state becomes 2 and a
     * zzg job is posted to the client's scheduled executor. A null binder, or a RemoteException
     * while wrapping, sends the client through zza(0, message) instead. The early returns keep the
     * null-binder call from also running after a successful or failed wrap.
     */
    private final void run$com$google$android$gms$cloudmessaging$zzj() {
        zzm client = (zzm) zzcm;
        IBinder binder = (IBinder) this.zzcn;
        synchronized (client) {
            if (binder != null) {
                try {
                    // Wrapping can throw RemoteException, so the state change and the posted job
                    // happen only after it succeeds.
                    client.zzc = new BinderWrapper(binder, 12);
                } catch (RemoteException e) {
                    client.zza(0, e.getMessage());
                    return;
                }

                // The state is set before the zzg job is posted, so that job runs against the
                // updated state.
                client.zza = 2;
                ((ScheduledExecutorService) client.zzf.c).execute(new zzg(client, 1));
                return;
            }

            client.zza(0, "Null service connection");
        }
    }

    /**
     * Case 9 is the timeout task for one pending request: zzcn is the request, and its id is read
     * from it; zzcm is the client. Under the client's lock, the request is failed only if that id
     * still maps to an entry in the pending map. When a response has already removed the entry,
     * the timer does nothing.
     */
    private final void run$com$google$android$gms$cloudmessaging$zzk() {
        zzm client = (zzm) this.zzcm;
        final int requestId = ((com.google.android.gms.cloudmessaging.zzp) this.zzcn).zza;
        synchronized (client) {
            com.google.android.gms.cloudmessaging.zzp request = (com.google.android.gms.cloudmessaging.zzp) client.zze.get(requestId);
            if (request != null) {
                // The capacity of 31 is only a starting size; a longer message simply grows the
                // builder.
                String length = new StringBuilder(31).append("Timing out request: ").append(requestId).toString();
                ContextUtils.w("MessengerIpcClient", length);
                // The entry is removed before the request is failed, so later lookups by this id
                // find nothing. zzf() then runs on the client while the lock is still held.
                client.zze.remove(requestId);
                request.zzc(new com.google.android.gms.cloudmessaging.zzq("Timed out waiting for response", null));
                client.zzf();
            }
        }
    }

    /**
     * Case 0 applies the same timeout logic as case 9 to the client type in this package: zzt with
     * its zzck map of zzab requests. The failure is a zzaa with code 3, and zzu() runs afterwards
     * while the lock is still held.
     */
    private final void run$com$google$android$gms$iid$zzx() {
        zzt client = (zzt) zzcm;
        final int requestId = ((zzab) zzcn).zzcp;
        synchronized (client) {
            zzab request = (zzab) client.zzck.get(requestId);
            if (request != null) {
                String length = new StringBuilder(31).append("Timing out request: ").append(requestId).toString();
                ContextUtils.w("MessengerIpcClient", length);
                client.zzck.remove(requestId);
                request.zzd(new zzaa(3, "Timed out waiting for response"));
                client.zzu();
            }
        }
    }

    /**
     * Case 26 delivers a completed Task to an OnCompleteListener. The holder's zzb is the lock
     * guarding zzc, so if zzc has been cleared under that lock, no callback is made.
     */
    private final void run$com$google$android$gms$tasks$zzi() {
        synchronized (((zzh) this.zzcn).zzb) {
            if (((zzh) this.zzcn).zzc != null)
                ((OnCompleteListener) ((zzh) this.zzcn).zzc).onComplete((Task) zzcm);
        }
    }

    /**
     * Case 27 is the failure counterpart of case 26. Under the same lock, it reads the task's
     * exception, which checkNotNull requires to be present, and passes it to the OnFailureListener
     * held in zzc.
     */
    private final void run$com$google$android$gms$tasks$zzk() {
        synchronized (((zzh) this.zzcn).zzb) {
            if (((zzh) this.zzcn).zzc != null) {
                Exception exception = ((Task) zzcm).getException();
                AppComponents.checkNotNull(exception);
                ((OnFailureListener) ((zzh) this.zzcn).zzc).onFailure(exception);
            }
        }
    }

    /**
     * Dispatches on the id fixed at construction. Each case casts zzcn and zzcm to the types that
     * the creator of this instance passed in for that id.
     */
    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0 -> run$com$google$android$gms$iid$zzx();
            case 1 -> {
                // Case 1 opens an action menu's overflow popup that was posted earlier. It first
                // tells the menu's callback that the menu mode is changing. It then shows the
                // popup only while the menu view has a window token, meaning it is attached to a
                // window.
                ActionMenuPresenter presenter = (ActionMenuPresenter) this.zzcn;
                MenuBuilder menuBuilder = presenter.mMenu;
                // mMenu can be null; the mode-change notice is then skipped, but the popup logic
                // below still runs.
                if (menuBuilder != null) {
                    MenuBuilder$Callback callback = menuBuilder.mCallback;
                    if (callback != null)
                        ((MenuCallback) callback).onMenuModeChange(menuBuilder);
                }

                View menuView = presenter.mMenuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    MenuPopupHelper popup = (ActionMenuPresenter$OverflowPopup) zzcm;
                    // A popup that is not showing can be shown only when it has an anchor view.
                    // Without one, nothing is shown and mOverflowPopup is left as it was.
                    if (!popup.isShowing()) {
                        if (popup.mAnchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.mOverflowPopup = (ActionMenuPresenter$OverflowPopup) zzcm;
                        }
                    } else {
                        // The popup is already showing, so it is only recorded as the current
                        // overflow popup.
                        presenter.mOverflowPopup = (ActionMenuPresenter$OverflowPopup) zzcm;
                    }
                }

                // This is cleared on every path, including when the view was detached, so no open
                // request stays recorded as pending.
                presenter.mPostedOpenRunnable = null;
            }
            case 2 -> {
                run$androidx$room$MultiInstanceInvalidationClient$1$1();
            }
            case 3 -> {
                // Case 3 runs one queued task for a TransactionExecutor: zzcm is the task and zzcn
                // the executor. scheduleNext is in a finally block, so it is called even when the
                // task throws; the exception still propagates afterwards.
                Object executor = this.zzcn;
                try {
                    ((Runnable) zzcm).run();
                } finally {
                    ((TransactionExecutor) executor).scheduleNext();
                }
            }
            case 4 -> {
                // Case 4 fires when delayed work is due. It logs the WorkSpec id under the
                // tracker's tag, then hands the spec in zzcm to the greedy scheduler held by the
                // tracker in zzcn.
                SessionEndHint.get().debug(
                        DelayedWorkTracker.TAG,
                        String.format("Scheduling work %s", ((WorkSpec) zzcm).id)
                );

                ((DelayedWorkTracker) zzcn).mGreedyScheduler.schedule((WorkSpec) zzcm);
            }
            case 5 -> {
                // Case 5 pushes the tracker's current state to each controller in the list. Every
                // controller stores the state as mCurrentValue and then recomputes through
                // updateCallback with its own callback. The state is reread from the tracker on
                // each pass, so every controller gets whatever value the tracker holds at that
                // moment. An empty list does nothing.
                for (ConstraintController controller : (List<ConstraintController>) zzcm) {
                    Object state = ((ConstraintTracker) zzcn).mCurrentState;
                    controller.mCurrentValue = state;
                    controller.updateCallback(controller.mCallback, state);
                }
            }
            // Case 6 follows the same run-then-scheduleNext pattern as case 3, but with the fields
            // swapped: zzcn is the task and zzcm the SerialExecutor.
            case 6 -> {
                try {
                    ((Runnable) zzcn).run();
                } finally {
                    ((SerialExecutor) zzcm).scheduleNext();
                }
            }


            case 7 -> run$androidx$work$impl$workers$ConstraintTrackingWorker$2();
            case 8 -> run$com$google$android$gms$cloudmessaging$zzj();
            case 9 -> run$com$google$android$gms$cloudmessaging$zzk();
            case 10 -> {
                // Case 10 handles the result of connecting an API client. zzcn holds the
                // per-client callbacks, and the connection is looked up in the manager's map under
                // key zac; if no connection is found, nothing happens. On success, zaf is set and
                // the remote service is requested, either with the saved account accessor and
                // scopes for sign-in clients, or without an accessor using the connectionless
                // scopes. On failure, the ConnectionResult is forwarded to the connection's zar.
                Object target = this.zzcn;
                zabu callbacks = (zabu) target;
                zabq connection = (zabq) callbacks.zaa.zap_2.get(callbacks.zac);
                if (connection != null) {
                    if (((ConnectionResult) zzcm).isSuccess()) {
                        callbacks.zaf = true;
                        if (callbacks.zab.requiresSignIn()) {
                            // For sign-in clients, the service is requested only once an accessor
                            // is stored. Case 12 stores zad and zae and makes the same call when
                            // zaf is already true, so whichever of the two branches runs second
                            // makes the request.
                            if (callbacks.zaf) {
                                IAccountAccessor accessor = callbacks.zad;
                                if (accessor != null) {
                                    callbacks.zab.getRemoteService(accessor, callbacks.zae);
                                }
                            }
                        } else {
                            // getRemoteService can throw SecurityException. In that case the
                            // client is disconnected and the connection is failed with a
                            // ConnectionResult of code 10.
                            try {
                                Api$Client client = ((zabu) target).zab;
                                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException e) {
                                ContextUtils.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                callbacks.zab.disconnect("Failed to get service from broker.");
                                connection.zar(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.zar((ConnectionResult) zzcm, null);
                    }
                }
            }

            case 11 -> {
                // Case 11 notifies the listener held by a ListenerHolder: zzcm is the holder and
                // zzcn the notifier. The listener is read once, so a holder whose listener is null
                // causes no notification. A RuntimeException thrown by the notifier is rethrown to
                // the caller.
                ListenerHolder holder = (ListenerHolder) zzcm;
                ListenerHolder$Notifier notifier = (ListenerHolder$Notifier) zzcn;
                Object listener = holder.zab;
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        ((zzdp) notifier).notifyListener(listener);
                    } catch (RuntimeException e) {
                        notifier.getClass();
                        throw e;
                    }
                }
            }
            case 12 -> {
                // Case 12 processes a sign-in response for the coordinator in zzcn. There are
                // three outcomes. If sign-in failed, the result goes to the callbacks' zae. If
                // sign-in succeeded but account resolution failed, that is logged through wtf and
                // forwarded the same way. If both succeeded, the accessor binder becomes an
                // IAccountAccessor stored with the coordinator's scopes. Every outcome ends by
                // disconnecting the sign-in client zag, either before the early return or at the
                // end.
                zact coordinator = (zact) this.zzcn;
                zak response = (zak) zzcm;
                zaa clientBuilder = zact.zaa;
                ConnectionResult signInResult = response.zab;
                if (signInResult.isSuccess()) {
                    zav resolveResponse = response.zac;
                    AppComponents.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.zac;
                    if (!resolveResult.isSuccess()) {
                        String length = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        ContextUtils.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(length), exception);
                        // The sign-in client is disconnected here before returning, because the
                        // early return skips the disconnect at the end of the case.
                        coordinator.zah.zae(resolveResult);
                        coordinator.zag.disconnect();
                        return;
                    } else {
                        zabu callbacks = coordinator.zah;
                        Object accessorBinder = resolveResponse.zab;
                        IAccountAccessor accountAccessor = null;
                        if (accessorBinder != null) {
                            int classInit = AccountAccessor.$r8$clinit;
                            // queryLocalInterface returns the local object when the binder lives
                            // in this process. Otherwise a zzw proxy wraps the remote binder under
                            // the same interface descriptor.
                            IInterface queryLocalInterface = ((IBinder) accessorBinder).queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");

                            accountAccessor = queryLocalInterface instanceof IAccountAccessor ? (IAccountAccessor) queryLocalInterface : new zzw((IBinder) accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        }

                        callbacks.getClass();
                        Set scopes;
                        // Both the accessor and the coordinator's scopes must be non-null. If
                        // either is missing, a wtf is logged and the callbacks receive a
                        // ConnectionResult with code 4.
                        if (accountAccessor != null && (scopes = coordinator.zae) != null) {
                            callbacks.zad = accountAccessor;
                            callbacks.zae = scopes;
                            // When case 10 has already set zaf, the service is requested now.
                            // Otherwise case 10 makes the request later using these stored values.
                            if (callbacks.zaf)
                                callbacks.zab.getRemoteService(accountAccessor, scopes);
                        } else {
                            Exception exception2 = new Exception();
                            ContextUtils.wtf("GoogleApiManager", "Received null response from onSignInSuccess", exception2);
                            callbacks.zae(new ConnectionResult(4));
                        }
                    }
                } else {
                    coordinator.zah.zae(signInResult);
                }
                coordinator.zag.disconnect();
            }
            case 13 -> {
                ((zap) zzcn).getClass();
            }
            case 14 -> {
                // Case 14 loads or creates the App Set ID and completes the task source in zzcn
                // with it. A stored ID is reused unless it is missing or past its expiry. A new ID
                // is a random UUID, and both the ID and its creation time must be committed
                // synchronously; each failed commit logs the package name and fails the task with
                // zzk. Both paths call zzl.zzg before reporting success, and a zzk from it also
                // fails the task.
                zzl appSetClient = (zzl) zzcm;
                TaskCompletionSource completionSource = (TaskCompletionSource) zzcn;
                Context context = appSetClient.zzb;

                // Mode 0 is Context.MODE_PRIVATE. The ID and its last-used time are read from the
                // same app_set_id_storage preferences file.
                final String string = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                final long lastUsedTime = appSetClient.zzb.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // the stored ID expires 390 days after its last use
                final long expiryTime = (lastUsedTime == -1L) ? -1L : (lastUsedTime + 86400000L * 390);
                final Long expiry = expiryTime;
                // A last-used time of -1, meaning none was stored, gives an expiry of -1, which
                // any current time exceeds, so such an ID is always replaced. Example: a last use
                // at 1,000 ms gives an expiry of 1,000 + 33,696,000,000 = 33,696,001,000 ms, and
                // the ID is kept until the clock passes that value.
                if (string == null || System.currentTimeMillis() > expiry) {
                    String randomUUID = UUID.randomUUID().toString();
                    try {
                        // commit() is used rather than apply() because it reports synchronously
                        // whether the write was persisted; false means the new ID was not stored
                        // and must not be handed out.
                        if (!zzl.zzf(context).edit().putString("app_set_id", randomUUID).commit()) {
                            String packageName = context.getPackageName();
                            String str = String.valueOf(packageName);
                            ContextUtils.e("AppSet", (str.length() != 0) ? "Failed to store app set ID generated for App ".concat(str) : new String("Failed to store app set ID generated for App "));
                            throw new zzk("Failed to store the app set ID.");
                        }

                        // zzg runs after the new ID is committed and before the creation time is
                        // written. A zzk thrown here fails the task even though the new ID is
                        // already saved.
                        zzl.zzg(context);
                        SharedPreferences preferences = zzl.zzf(context);
                        final long creationTime = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", creationTime).commit()) {
                            String packageName = context.getPackageName();
                            String str = String.valueOf(packageName);
                            ContextUtils.e("AppSet", (str.length() != 0) ? "Failed to store app set ID creation time for App ".concat(str) : new String("Failed to store app set ID creation time for App "));
                            throw new zzk("Failed to store the app set ID creation time.");
                        }

                        completionSource.setResult(new AppSetIdInfo(randomUUID, 1));
                    } catch (zzk e) {
                        completionSource.setException(e);
                    }
                } else {
                    try {
                        // Reusing a stored ID still requires zzg to succeed. If zzg throws zzk,
                        // the task fails and the stored ID is not returned.
                        zzl.zzg(context);
                    } catch (zzk e) {
                        completionSource.setException(e);
                        return;
                    }

                    completionSource.setResult(new AppSetIdInfo(string, 1));
                }
            }
            // Case 15 calls zzaw first. If SessionEndHint.zza$1() is true, this same runnable is
            // passed to zzp on the object returned by zzaz(), and no work is done now. Otherwise
            // zzd is read and reset to 0, and zzc() is called only if zzd was nonzero, so a second
            // run right after the first makes no call.
            case 15 -> {
                ((zzgm) zzcm).zzaw();
                if (SessionEndHint.zza$1())
                    ((zzgm) zzcm).zzaz().zzp(this);
                else {
                    boolean pending = ((zzan) zzcn).zzd != 0L;
                    ((zzan) zzcn).zzd = 0L;
                    if (pending)
                        ((zzan) zzcn).zzc();
                }
            }
            case 16 -> {
                // Case 16 starts the measurement object in zzcn using the init config in zzcm, in
                // a fixed order. First the components are created and registered, and the utility,
                // persisted-config and identity components are each set up once. Then startup logs
                // are written, default consent is resolved and applied, and the first-open time is
                // persisted. When zzM() is true, stored app ids are reconciled and the service
                // client is started. Both exits, the early return and the end of the case, set
                // persistedConfig.zzi to true.
                zzfr measurement = (zzfr) zzcn;
                zzgu initConfig = (zzgu) zzcm;
                zzfo scheduler = measurement.zzn;
                zzfr.zzR(scheduler);
                scheduler.zzg$1();
                com.google.android.gms.measurement.internal.zzaf settings = measurement.zzk;
                ((zzfr) settings.a_5).getClass();

                // Each component is built, has its setup method called, and only then is assigned
                // to measurement, so no field is left pointing at a component whose setup threw.
                zzao dataComponent = new zzao(measurement);
                dataComponent.zzv();
                measurement.zzz = dataComponent;
                zzdy appIdentity = new zzdy(measurement, initConfig.zzf);
                appIdentity.zzb$2();
                measurement.zzA = appIdentity;
                zzea eventComponent = new zzea(measurement);
                eventComponent.zzb$2();
                measurement.zzx = eventComponent;
                zzjk serviceClient = new zzjk(measurement);
                serviceClient.zzb$2();
                measurement.zzy = serviceClient;
                zzkw utils = measurement.zzp;
                // zza is a once-only flag: it is checked, the component is set up, and only then
                // is the flag set to true. A second attempt throws IllegalStateException. The same
                // pattern repeats below for the persisted config and the identity component.
                if (utils.zza) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                utils.zzaA();
                ((zzfr) utils.a_5).zzB$2();
                utils.zza = true;
                zzew persisted = measurement.zzl;
                if (((zzgl) persisted).zza) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                persisted.zzaA();
                ((zzfr) persisted.a_5).zzB$2();
                ((zzgl) persisted).zza = true;
                zzdy registeredIdentity = measurement.zzA;
                if (((zzf) registeredIdentity).zza) {
                    throw new IllegalStateException("Can't initialize twice");
                }

                registeredIdentity.zzd$1();
                ((zzfr) registeredIdentity.a_5).zzB$2();
                ((zzf) registeredIdentity).zza = true;
                zzeh logger = measurement.zzm;
                zzfr.zzR(logger);
                settings.zzh$1();
                zzef infoLog = logger.zzj;
                Long version = 55005L;
                infoLog.zzb(version, "App measurement initialized, version");
                zzfr.zzR(logger);
                infoLog.zza("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appIdentity.zzl();
                // Debug-mode hints are logged only when measurement.zzf is empty. With a non-empty
                // app id, the message depends on whether the debug app property read through zzB
                // already equals that id: if it does, the disable hint is logged, and otherwise
                // the enable hint is logged with the id appended.
                if (TextUtils.isEmpty(measurement.zzf)) {
                    if (!TextUtils.isEmpty(appId)) {
                        String debugApp = ((zzfr) (utils.a_5)).zzk.zzB("debug.firebase.analytics.app");
                        ((zzfr) utils.a_5).getClass();
                        if (debugApp.equals(appId)) {
                            zzfr.zzR(logger);
                            infoLog.zza("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            zzfr.zzR(logger);
                            String length = String.valueOf(appId);
                            infoLog.zza((length.length() != 0) ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(length) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                        }
                    } else {
                        zzfr.zzR(logger);
                        String length = String.valueOf(appId);
                        infoLog.zza((length.length() != 0) ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(length) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    }
                }
                zzfr.zzR(logger);
                logger.zzk.zza("Debug-level message logging enabled");
                // zzG is compared with the value held in zzH. When they differ, both are logged
                // with the component warning and startup continues anyway.
                if (measurement.zzG != measurement.zzH.get()) {
                    zzfr.zzR(logger);
                    Integer expected = measurement.zzG;
                    Integer initialized = measurement.zzH.get();
                    logger.zzd.zzc(expected, initialized, "Not all components initialized");
                }

                // zzB is set after component setup and before the consent and app-id handling
                // below.
                measurement.zzB = true;
                zzcl initParams = ((zzgu) zzcm).zzg;
                zzfo currentScheduler = measurement.zzn;
                zzfr.zzR(currentScheduler);
                currentScheduler.zzg$1();
                zzew persistedConfig = measurement.zzl;
                zzfr.zzP(persistedConfig);
                com.google.android.gms.measurement.internal.zzah consent = persistedConfig.zzc();
                persistedConfig.zzg$1();
                // When no consent_source was stored, it defaults to 100.
                int storedSource = persistedConfig.zza().getInt("consent_source", 100);
                com.google.android.gms.measurement.internal.zzaf currentSettings = measurement.zzk;
                Object settingsOwner = currentSettings.a_5;
                // These are the two default-allow settings read through zzk; null means the
                // setting is absent.
                Boolean allowAdStorage = currentSettings.zzk("google_analytics_default_allow_ad_storage");
                Boolean allowAnalyticsStorage = currentSettings.zzk("google_analytics_default_allow_analytics_storage");

                final long initTime = measurement.zzc;
                final zzhw analytics = measurement.zzt;
                int source;
                com.google.android.gms.measurement.internal.zzah defaultConsent;
                // When at least one default is set and zzl(-10) accepts it, both defaults become
                // the default consent with source -10. Otherwise source starts at 30. Example:
                // with no defaults, a non-empty app id and a stored source of 40, zzS applies
                // zzah.zza with -10 and no further default is used. With an empty app id and an
                // init bundle that zzl(30) accepts, consent is parsed from the bundle with source
                // 30, unless it equals zzah.zza.
                if (allowAdStorage == null && allowAnalyticsStorage == null || !persistedConfig.zzl(-10)) {
                    boolean empty = TextUtils.isEmpty(measurement.zzh().zzm());
                    source = 30;
                    if (!empty && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        zzfr.zzQ(analytics);
                        analytics.zzS(com.google.android.gms.measurement.internal.zzah.zza, -10, initTime);
                        defaultConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(measurement.zzh().zzm()) && initParams != null) {
                        Bundle consentBundle = initParams.zzg;
                        if (consentBundle != null && persistedConfig.zzl(30)) {
                            defaultConsent = com.google.android.gms.measurement.internal.zzah.zza(consentBundle);
                            if (defaultConsent.equals(com.google.android.gms.measurement.internal.zzah.zza)) {
                                defaultConsent = null;
                                source = 100;
                            }
                        } else {
                            defaultConsent = null;
                            source = 100;
                        }
                    } else {
                        defaultConsent = null;
                        source = 100;
                    }
                } else {
                    defaultConsent = new com.google.android.gms.measurement.internal.zzah(allowAdStorage, allowAnalyticsStorage);
                    source = -10;
                }

                // A non-null default is applied through zzS with its source and replaces the
                // stored consent for the zzW call. Otherwise zzW receives the consent read from
                // zzc().
                if (defaultConsent != null) {
                    zzfr.zzQ(analytics);
                    analytics.zzS(defaultConsent, source, initTime);
                    consent = defaultConsent;
                }

                zzfr.zzQ(analytics);
                analytics.zzW(consent);
                zzes firstOpenTime = persistedConfig.zzc;
                final long storedFirstOpen = firstOpenTime.zza();
                final zzeh log = measurement.zzm;
                // The first-open time is written only while the stored value is 0, so later starts
                // keep the first recorded value. The app-id change path below rewrites it with
                // initTime.
                if (storedFirstOpen == 0L) {
                    zzfr.zzR(log);
                    Long firstOpen = initTime;
                    log.zzl.zzb(firstOpen, "Persisting first open");
                    firstOpenTime.zzb(initTime);
                }

                zzfr.zzQ(analytics);
                zzr consentChecker = analytics.zzb;
                // When both zzd() and zze() on zzr return true, the persisted value behind zzp is
                // cleared to null.
                if (consentChecker.zzd() && consentChecker.zze()) {
                    zzew checkerPrefs = consentChecker.zza.zzl;
                    zzfr.zzP(checkerPrefs);
                    checkerPrefs.zzp.zzb(null);
                }

                final boolean enabled = measurement.zzM();
                zzkw utilities = measurement.zzp;
                // On the disabled path, nothing is logged unless zzJ() is true. In that case, each
                // missing permission is logged, and so is an unregistered receiver or service,
                // checked only outside instant apps and when zzx() is false. A closing note then
                // says uploading is not possible.
                if (!enabled) {
                    if (measurement.zzJ()) {
                        zzfr.zzP(utilities);
                        if (!utilities.zzac("android.permission.INTERNET")) {
                            zzfr.zzR(log);
                            log.zzd.zza("App is missing INTERNET permission");
                        }

                        if (!utilities.zzac("android.permission.ACCESS_NETWORK_STATE")) {
                            zzfr.zzR(log);
                            log.zzd.zza("App is missing ACCESS_NETWORK_STATE permission");
                        }

                        Context context = measurement.zze;
                        if (!Wrappers.packageManager(context).isCallerInstantApp() && !currentSettings.zzx()) {
                            if (!zzkw.zzai(context)) {
                                zzfr.zzR(log);
                                log.zzd.zza("AppMeasurementReceiver not registered/enabled");
                            }

                            if (!zzkw.zzaj(context)) {
                                zzfr.zzR(log);
                                log.zzd.zza("AppMeasurementService not registered/enabled");
                            }
                        }

                        zzfr.zzR(log);
                        log.zzd.zza("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean empty = TextUtils.isEmpty(measurement.zzh().zzm());
                    DiskLruCache$Editor idEditor = persistedConfig.zze;
                    // The labeled block lets startup skip the whole id comparison and storage step
                    // with one break. This happens when the gmp_app_id value is empty and
                    // identity.zzk is empty as well.
                    appIdCheck: {
                        if (empty) {
                            zzdy identity = measurement.zzh();
                            identity.zza$2();
                            if (TextUtils.isEmpty(identity.zzk)) {
                                break appIdCheck;
                            }
                        }
                        zzfr.zzP(utilities);
                        String currentGmpAppId = measurement.zzh().zzm();
                        persistedConfig.zzg$1();
                        String storedGmpAppId = persistedConfig.zza().getString("gmp_app_id", null);
                        zzdy identity = measurement.zzh();
                        identity.zza$2();
                        String currentAdmobAppId = identity.zzk;
                        persistedConfig.zzg$1();
                        String storedAdmobAppId = persistedConfig.zza().getString("admob_app_id", null);
                        utilities.getClass();
                        // When zzam returns true for the current and stored gmp_app_id and
                        // admob_app_id values, every persisted preference is cleared except
                        // measurement_enabled. The dependent state is then reset: the first-open
                        // time becomes initTime and the id editor's value is cleared.
                        if (zzkw.zzam(currentGmpAppId, storedGmpAppId, currentAdmobAppId, storedAdmobAppId)) {
                            zzfr.zzR(log);
                            log.zzj.zza("Rechecking which service to use due to a GMP App Id change");
                            persistedConfig.zzg$1();
                            persistedConfig.zzg$1();
                            Boolean measurementEnabled;
                            // measurement_enabled is kept as a nullable Boolean, so a key that was
                            // absent stays absent after the clear rather than being written as
                            // true.
                            if (persistedConfig.zza().contains("measurement_enabled"))
                                measurementEnabled = persistedConfig.zza().getBoolean("measurement_enabled", true);
                            else
                                measurementEnabled = null;

                            // apply() writes to disk in the background, but its changes are
                            // visible at once to later reads of the same SharedPreferences, so the
                            // rewrite below starts from the cleared state.
                            SharedPreferences.Editor edit = persistedConfig.zza().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                persistedConfig.zzg$1();
                                SharedPreferences.Editor edit2 = persistedConfig.zza().edit();
                                edit2.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                edit2.apply();
                            }

                            measurement.zzi().zzj$1();
                            measurement.zzy.zzs$2();
                            measurement.zzy.zzr();
                            firstOpenTime.zzb(initTime);
                            idEditor.zzb(null);
                        }

                        // The current ids are saved whether or not they changed, so the next start
                        // compares against them.
                        String gmpAppId = measurement.zzh().zzm();
                        persistedConfig.zzg$1();
                        SharedPreferences.Editor edit3 = persistedConfig.zza().edit();
                        edit3.putString("gmp_app_id", gmpAppId);
                        edit3.apply();
                        zzdy admobIdentity = measurement.zzh();
                        admobIdentity.zza$2();
                        String admobAppId = admobIdentity.zzk;
                        persistedConfig.zzg$1();
                        SharedPreferences.Editor edit4 = persistedConfig.zza().edit();
                        edit4.putString("admob_app_id", admobAppId);
                        edit4.apply();
                    }

                    com.google.android.gms.measurement.internal.zzah storedConsent = persistedConfig.zzc();
                    // Without analytics storage consent, the id editor's value is cleared before
                    // being copied into analytics.zzg, which then holds null.
                    boolean analyticsAllowed = storedConsent.zzi(zzag.ANALYTICS_STORAGE);
                    if (!analyticsAllowed)
                        idEditor.zzb(null);
                    zzfr.zzQ(analytics);
                    String storedId = idEditor.zza$1();
                    analytics.zzg.set(storedId);
                    ((zznv) zznu.zza.zzb.zza()).getClass();
                    // When zzs allows zzdu.zzac, the remote config class named below is probed by
                    // loading it. Only a ClassNotFoundException combined with non-empty stored
                    // rollouts logs a warning and clears those rollouts.
                    boolean rolloutsCheck = currentSettings.zzs(null, zzdu.zzac);
                    if (rolloutsCheck) {
                        zzfr.zzP(utilities);
                        try {
                            zzfr owner = (zzfr) utilities.a_5;
                            final Context appContext = owner.zze;
                            final ClassLoader classLoader = appContext.getClassLoader();
                            final String className = "com.google.firebase.remoteconfig.FirebaseRemoteConfig";
                            classLoader.loadClass(className);
                        } catch (final ClassNotFoundException e) {
                            final String rollouts = persistedConfig.zzo.zza$1();
                            if (!TextUtils.isEmpty(rollouts)) {
                                zzfr.zzR(log);
                                log.zzg.zza("Remote config removed with active feature rollouts");
                                persistedConfig.zzo.zzb(null);
                            }
                        }
                    }

                    // With neither id set, startup stops here after setting zzi, skipping the
                    // collection and service-client steps below.
                    if (TextUtils.isEmpty(measurement.zzh().zzm())) {
                        zzdy identity = measurement.zzh();
                        identity.zza$2();
                        if (TextUtils.isEmpty(identity.zzk)) {
                            persistedConfig.zzi.zza(true);
                            return;
                        }
                    }

                    final boolean collectionEnabled = measurement.zzJ();
                    final SharedPreferences sharedPreferences = persistedConfig.zzt;
                    // deferred_analytics_collection is written through zzi only when it has never
                    // been stored and zzv() is false; the value written is the inverse of zzJ().
                    if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !currentSettings.zzv()) {
                        persistedConfig.zzi(!collectionEnabled);
                    }

                    if (collectionEnabled) {
                        zzfr.zzQ(analytics);
                        analytics.zzy();
                    }


                    final zzka sessionTracker = measurement.zzo;
                    zzfr.zzQ(sessionTracker);
                    sessionTracker.zza.zza$2();
                    // The service client first gets a fresh AtomicReference through zzu. Then
                    // zzO(false) builds the metadata, which is queued through zzR inside a
                    // WorkerWrapper$1 job with id 20, together with the bundle from
                    // persistedConfig.zzr.
                    measurement.zzt().zzu(new AtomicReference<>());
                    final zzjk currentServiceClient = measurement.zzt();
                    final Bundle bundle = persistedConfig.zzr.zza();
                    currentServiceClient.zzg$1();
                    currentServiceClient.zza$2();
                    final com.google.android.gms.measurement.internal.zzp appMetadata = currentServiceClient.zzO(false);
                    currentServiceClient.zzR(new WorkerWrapper$1(currentServiceClient, appMetadata, bundle, 20));
                }

                // Both the disabled and enabled paths reach this point.
                persistedConfig.zzi.zza(true);
                return;
            }
            case 17 -> {
                // Case 17 applies the conditional property in zzcm for its app. After zzA(), the
                // app id must be non-null, and zzab must return metadata for it; otherwise nothing
                // happens. A null zzc.zza() routes the property to zzN, and any other value routes
                // it to zzT.
                zzgj serviceImpl = (zzgj) this.zzcn;
                serviceImpl.zza.zzA();
                if (((com.google.android.gms.measurement.internal.zzab) zzcm).zzc.zza() == null) {
                    zzkp processor = serviceImpl.zza;
                    com.google.android.gms.measurement.internal.zzab property = (com.google.android.gms.measurement.internal.zzab) zzcm;
                    processor.getClass();
                    String appId = property.zza;
                    AppComponents.checkNotNull(appId);
                    com.google.android.gms.measurement.internal.zzp appMetadata = processor.zzab(appId);
                    if (appMetadata != null)
                        processor.zzN(property, appMetadata);
                } else {
                    zzkp processor = serviceImpl.zza;
                    com.google.android.gms.measurement.internal.zzab property = (com.google.android.gms.measurement.internal.zzab) zzcm;
                    processor.getClass();
                    String appId = property.zza;
                    AppComponents.checkNotNull(appId);
                    com.google.android.gms.measurement.internal.zzp appMetadata = processor.zzab(appId);
                    if (appMetadata != null)
                        processor.zzT(property, appMetadata);

                }
            }
            // Case 18 passes the Boolean from zzcm, together with true, to zzac on the analytics
            // object.
            case 18 -> ((zzhw) zzcn).zzac((Boolean) zzcm, true);
            case 19 -> {
                // Case 19 sends the current screen to the bound service. Without a service, a
                // warning is logged and nothing is sent. A null screen sends 0 and two nulls; any
                // other screen sends its zzc, zza and zzb, always with the package name. zzQ runs
                // only after a successful send; a RemoteException skips it and is logged.
                Object target = this.zzcn;
                zzjk serviceClient = (zzjk) target;
                zzdx service = serviceClient.zzb;
                if (service == null) {
                    zzeh logger = ((zzfr) serviceClient.a_5).zzm;
                    zzfr.zzR(logger);
                    logger.zzd.zza("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        zzid screen = (zzid) zzcm;
                        if (screen == null) {
                            service.zzq(0L, null, null, ((zzfr) serviceClient.a_5).zze.getPackageName());
                        } else {
                            service.zzq(screen.zzc, screen.zza, screen.zzb, ((zzfr) serviceClient.a_5).zze.getPackageName());
                        }

                        ((zzjk) target).zzQ();
                    } catch (RemoteException e) {
                        zzeh errorLog = ((zzfr) serviceClient.a_5).zzm;
                        zzfr.zzR(errorLog);
                        errorLog.zzd.zzb(e, "Failed to send current screen to the service");
                    }
                }
            }
            // Case 20 passes the service client from the zzjj holder, together with the
            // ComponentName in zzcm, to the static zzjk.zzo.
            case 20 -> zzjk.zzo(((zzjj) zzcn).zza, (ComponentName) zzcm);
            case 21 -> {
                ((zzkp) zzcm).zzA();
                // Case 21 adds the Runnable in zzcn to the processor's zzq list, creating the list
                // on first use, and then calls zzW. zzA and zzaz().zzg$1 run before the list is
                // touched.
                Runnable task = (Runnable) zzcn;
                zzkp processor = (zzkp) zzcm;
                processor.zzaz().zzg$1();
                if (processor.zzq == null)
                    processor.zzq = new ArrayList<>();

                processor.zzq.add(task);
                ((zzkp) zzcm).zzW();
            }
            case 22 -> {
                // Case 22 installs or clears the event interceptor on the analytics object. A
                // different non-null interceptor, passed while another one is present, gives
                // checkState a false condition with the message shown. Passing the same
                // interceptor again, or null, skips that check, and null removes the current
                // interceptor.
                zzhw analytics = ((AppMeasurementDynamiteService) zzcn).zza.zzt;
                zzfr.zzQ(analytics);
                BundleValidation interceptor = (BundleValidation) zzcm;
                analytics.zzg$1();
                analytics.zza$2();
                if (interceptor != null) {
                    zzgr current = analytics.zzd;
                    if (interceptor != current) {
                        AppComponents.checkState("EventInterceptor already set.", current == null);
                    }
                }

                analytics.zzd = interceptor;
            }
            case 23 -> {
                // Case 23 initializes the upload processor in zzcn. Each component is built, set
                // up with zzX and stored, in the order shown, and config is linked to zzc, which
                // must be non-null. A mismatch between zzr and zzs is logged. Then zzo is set,
                // storage goes through zzak and zzz$1, the first-run time is stored only while it
                // is still 0, and zzaf() continues the startup.
                zzkp processor = (zzkp) zzcn;
                processor.zzaz().zzg$1();
                processor.zzm = new zzez(processor);
                zzak createdStorage = new zzak(processor);
                createdStorage.zzX();
                processor.zze = createdStorage;
                com.google.android.gms.measurement.internal.zzaf config = processor.zzg();
                zzfi configSource = processor.zzc;
                AppComponents.checkNotNull(configSource);
                config.zzb = configSource;
                zzjm timeStore = new zzjm(processor);
                timeStore.zzX();
                processor.zzk = timeStore;
                zzz dataComponent = new zzz(processor);
                dataComponent.zzX();
                processor.zzh = dataComponent;
                zzen networkComponent = new zzen(processor);
                networkComponent.zzX();
                processor.zzj = networkComponent;
                zzkd schedulerComponent = new zzkd(processor);
                schedulerComponent.zzX();
                processor.zzg = schedulerComponent;
                processor.zzf = new zzep(processor);
                if (processor.zzr != processor.zzs) {
                    zzeh logger = processor.zzay();
                    Integer expected = processor.zzr;
                    Integer initialized = processor.zzs;
                    logger.zzd.zzc(expected, initialized, "Not all upload components initialized");
                }

                processor.zzo = true;
                processor.zzaz().zzg$1();
                zzak storage = processor.zze;
                zzkp.zzak(storage);
                storage.zzz$1();
                zzes firstRunTime = processor.zzk.zzc;
                if (firstRunTime.zza() == 0L) {
                    DefaultClock clock = (DefaultClock) processor.zzav();
                    clock.getClass();
                    firstRunTime.zzb(System.currentTimeMillis());
                }

                processor.zzaf();
            }
            case 24 -> {
                // Case 24 runs a Continuation for the Task in zzcm. If that task's zzd flag is
                // set, zzc() is called on the result holder and the continuation is not run.
                // Otherwise the continuation's return value completes the result through zzb, and
                // any exception fails it through zza. A RuntimeExecutionException is unwrapped to
                // its Exception cause when it has one.
                if (((com.google.android.gms.tasks.zzw) (Task) zzcm).zzd)
                    ((zzd) zzcn).zzc.zzc();
                else {
                    Object result;
                    try {
                        result = ((zzd) zzcn).zzb.then((Task) zzcm);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            Exception cause = (Exception) e.getCause();
                            ((zzd) zzcn).zzc.zza(cause);
                            return;
                        }
                        ((zzd) zzcn).zzc.zza(e);
                        return;
                    } catch (Exception e) {
                        ((zzd) zzcn).zzc.zza(e);
                        return;
                    }
                    ((zzd) zzcn).zzc.zzb(result);
                }
            }
            case 25 -> {
                // Case 25 handles a continuation that itself returns a Task. Exceptions thrown by
                // then() fail the result as in case 24, and a null Task fails it with a
                // NullPointerException. Otherwise the zzd in zzcn registers itself for the
                // success, failure and cancellation of the returned task on TaskExecutors.zza.
                Object target = this.zzcn;
                Task continuationTask;
                try {
                    continuationTask = (Task) ((zzd) target).zzb.then((Task) zzcm);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((zzd) target).zzc.zza((Exception) e.getCause());
                        return;
                    }
                    ((zzd) target).zzc.zza(e);
                    return;
                } catch (Exception e) {
                    ((zzd) target).zzc.zza(e);
                    return;
                }
                Task task = continuationTask;
                if (task == null)
                    ((zzd) target).onFailure(new NullPointerException("Continuation returned null"));
                else {
                    task.addOnSuccessListener(TaskExecutors.zza, (zzd) target);
                    task.addOnFailureListener(TaskExecutors.zza, (zzd) target);
                    task.addOnCanceledListener(TaskExecutors.zza, (zzd) target);
                }
            }
            case 26 -> run$com$google$android$gms$tasks$zzi();
            case 27 -> run$com$google$android$gms$tasks$zzk();
            // Case 28 is the success counterpart of cases 26 and 27. The task's getResult() is
            // called while the lock is held, and its value is passed to the OnSuccessListener.
            case 28 -> {
                synchronized (((zzh) this.zzcn).zzb) {
                    if (((zzh) this.zzcn).zzc != null) {
                        ((OnSuccessListener) ((zzh) this.zzcn).zzc).onSuccess(((Task) zzcm).getResult());
                    }
                    return;
                }
            }
            // Every id outside 0 to 28 lands here. In this branch, the zzb field of zzh holds a
            // SuccessContinuation that is applied to the task's result, whereas cases 26 to 28 use
            // zzb as a lock. Unlike case 25, a CancellationException is reported through
            // onCanceled instead of onFailure. A null returned Task fails with a
            // NullPointerException, and a non-null one gets zzh as its success, failure and
            // cancellation listener.
            default -> {
                Object target = this.zzcn;
                Task task;
                try {
                    task = ((SuccessContinuation) ((zzh) target).zzb).then(((Task) zzcm).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((zzh) target).onFailure((Exception) e.getCause());
                        return;
                    }
                    ((zzh) target).onFailure(e);
                    return;
                } catch (CancellationException e) {
                    ((zzh) target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((zzh) target).onFailure(e);
                    return;
                }

                if (task == null)
                    ((zzh) target).onFailure(new NullPointerException("Continuation returned null"));
                else {
                    task.addOnSuccessListener(TaskExecutors.zza, (zzh) target);
                    task.addOnFailureListener(TaskExecutors.zza, (zzh) target);
                    task.addOnCanceledListener(TaskExecutors.zza, (zzh) target);
                }
            }
        }
    }

    /**
     * This constructor fixes the id at 21, placing the processor in zzcm and the Runnable in zzcn,
     * as case 21 expects.
     */
    public zzx(zzkp payload, Runnable receiver) {
        this.$r8$classId = 21;
        this.zzcm = payload;
        this.zzcn = receiver;
    }

    /**
     * This has the same field mapping as the first constructor, with the id passed last: the
     * payload goes to zzcm and the receiver to zzcn.
     */
    public zzx(Object payload, Object receiver, int i) {
        this.$r8$classId = i;
        this.zzcm = payload;
        this.zzcn = receiver;
    }
}
