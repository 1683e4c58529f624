/*
 * One Runnable type serves many callbacks: kind picks the branch that run takes, and value and
 * source hold that branch's operands, cast to the needed types only when run executes. Branches
 * complete a gms task from a Callable, call play-core task listeners under the holder's lock,
 * drain an asset-pack extraction queue, forward an Intent, resume coroutines, complete a select
 * timeout, and drain a limited dispatcher's queue. Only the dispatcher branch writes value after
 * construction, replacing it with each next task.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;

import androidx.emoji2.text.EmojiProcessor;
import androidx.paging.Pager;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import com.google.android.gms.tasks.zzw;
import com.google.android.play.core.assetpacks.aw;
import com.google.android.play.core.assetpacks.bs;
import com.google.android.play.core.assetpacks.bv;
import com.google.android.play.core.assetpacks.bw;
import com.google.android.play.core.assetpacks.cp;
import com.google.android.play.core.assetpacks.cz;
import com.google.android.play.core.assetpacks.de_2;
import com.google.android.play.core.assetpacks.dh;
import com.google.android.play.core.assetpacks.dn;
import com.google.android.play.core.assetpacks.du;
import com.google.android.play.core.assetpacks.w_2;
import com.google.android.play.core.internal.cj;
import com.google.android.play.core.internal.cl;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.yandex.metrica.coreutils.services.ActivationBarrier;


import synthetic.BundleValidation;

import io.sentry.vendor.Base64;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.selects.OnTimeout;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlinx.coroutines.selects.SelectInstance;


public final class TaskRunner implements Runnable {
   public final int kind;
   public Object value;
   public final Object source;

   public TaskRunner(int kind, Object value, Object source) {
      this.kind = kind;
      this.value = value;
      this.source = source;
   }

   /**
    * Fills the same fields as the other constructor, with source first and kind last.
    */
   public TaskRunner(Object source, Object value, int kind) {
      this.kind = kind;
      this.source = source;
      this.value = value;
   }

   /**
    * The listener is read from the holder's c field while holding lock b, and the call is skipped
    * when c is null; value is passed as the completed task.
    */
   private final void runOnComplete() {
      com.google.android.play.core.tasks.b_2 holder = (com.google.android.play.core.tasks.b_2)this.source;
      synchronized(holder.b) {
         if (holder.c != null) {
            OnCompleteListener listener = (OnCompleteListener)holder.c;
            listener.onComplete((EmojiProcessor)this.value);
         }

      }
   }

   private final void runOnFailure() {
      com.google.android.play.core.tasks.b_2 holder = (com.google.android.play.core.tasks.b_2)this.source;
      synchronized(holder.b) {
         if (holder.c != null) {
            OnFailureListener listener = (OnFailureListener)holder.c;
            // The failure listener gets the task's exception, not the task itself.
            listener.onFailure(((EmojiProcessor)this.value).getException());
         }

      }
   }

   @Override
   public final void run() {
      // Counts tasks run back to back by kind 10; the other branches never use it.
      int fairnessCounter = 0;
      switch(this.kind) {
         case 1:
            // The Callable's result or error goes to the task; a Throwable that is not an
            // Exception is wrapped in a RuntimeException first.
            try {
               ((zzw)this.value).zzb(((Callable)this.source).call());
            } catch (Exception e) {
               ((zzw)this.value).zza(e);
            } catch (Throwable e) {
               ((zzw)this.value).zza(new RuntimeException(e));
            }
            return;
         case 2:
            ((aw)this.value).a$com$google$android$play$core$listener$b();
            return;
         case 3: {
            aw packService = (aw)this.value;
            Bundle bundle = (Bundle)this.source;
            cp stateStore = packService.c;
            // The loop runs only when the state store, given a BundleValidation of the bundle,
            // returns true.
            if ((Boolean)stateStore.a(new BundleValidation(25, stateStore, bundle))) {
               bw extractor = packService.d;
               cj errorSink = extractor.h;
               Pager logger = bw.a;
               logger.a(3, "Run extractor loop", new Object[0]);
               AtomicBoolean looping = extractor.j;
               // compareAndSet lets one caller own the loop; a concurrent call sees true, logs and
               // returns instead of starting a second loop.
               if (looping.compareAndSet(false, true)) {
                  // Drain pending extraction tasks, dispatching each by its type
                  while(true) {
                     Base64.Coder task;
                     try {
                        task = extractor.i.a();
                     } catch (bv error) {
                        logger.b("Error while getting next extraction task: %s", error.getMessage());
                        // Only a non-negative id is reported to the error sink and to extractor.a;
                        // in both cases task becomes null, so a failed fetch ends the loop.
                        int sessionId = error.a;
                        if (sessionId >= 0) {
                           ((w_2)((cl)errorSink).a()).a(sessionId);
                           extractor.a(sessionId, error);
                        }
                        task = null;
                     }
                     if (task == null) {
                        break;
                     }
                     try {
                        // Each concrete task type goes to its handler in fields c to g, and a
                        // matched task continues straight to the next one.
                        if (task instanceof bs) {
                           extractor.c.a((bs)task);
                           continue;
                        }
                        if (task instanceof du) {
                           extractor.d.a((du)task);
                           continue;
                        }
                        if (task instanceof de_2) {
                           extractor.e.a((de_2)task);
                           continue;
                        }
                        if (task instanceof dh) {
                           extractor.f.a((dh)task);
                           continue;
                        }
                        if (task instanceof dn) {
                           extractor.g.a((dn)task);
                           continue;
                        }
                        // An unmatched type is logged and skipped, and the loop goes on.
                        logger.b("Unknown task type: %s", task.getClass().getName());
                     } catch (Exception e) {
                        // A failing handler reports the task's op to the error sink and to
                        // extractor.a, then the loop continues with the next task.
                        logger.b("Error during extraction task: %s", e.getMessage());
                        ((w_2)((cl)errorSink).a()).a(task.op);
                        extractor.a(task.op, e);
                     }
                  }
                  // Clearing the flag once the queue is empty lets a later call start the loop
                  // again.
                  looping.set(false);
                  return;
               }
               logger.a(5, "runLoop already looping; return", new Object[0]);
            }
            return;
         }
         case 4: {
            cz receiver = (cz)this.value;
            Intent intent = (Intent)this.source;
            // Hands the Intent to the receiver's c field unchanged.
            receiver.c.a(intent);
            return;
         }
         case 5:
            this.runOnComplete();
            return;
         case 6:
            this.runOnFailure();
            return;
         case 7: {
            com.google.android.play.core.tasks.b_2 holder = (com.google.android.play.core.tasks.b_2)this.source;
            // Same lock and null check as runOnComplete, but the success listener gets the task's
            // result.
            synchronized(holder.b) {
               if (holder.c != null) {
                  OnSuccessListener listener = (OnSuccessListener)holder.c;
                  listener.onSuccess(((EmojiProcessor)this.value).getResult());
               }
            }
            return;
         }
         case 8:
            ((ActivationBarrier.IActivationBarrierCallback)this.value).onWaitFinished();
            return;
         case 9:
            ((CancellableContinuation)this.value).resumeUndispatched((HandlerContext)this.source, Unit.INSTANCE);
            return;
         case 10: {
            LimitedDispatcher limited;
            // Run queued tasks; after 16 in a row, yield back to the dispatcher if it needs dispatching
            do {
               try {
                  ((Runnable)this.value).run();
               } catch (Throwable e) {
                  // A throwing task goes to the global coroutine exception handler so the worker
                  // keeps draining the queue.
                  CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
               }
               limited = (LimitedDispatcher)this.source;
               // Null means the queue is empty and the worker was released, so the runner just
               // returns.
               Runnable next = limited.obtainTaskOrDeallocateWorker();
               if (next == null) {
                  return;
               }
               this.value = next;
            } while(++fairnessCounter < 16 || !limited.dispatcher.isDispatchNeeded());
            // This same runner, whose value already holds the next task, is handed back to the
            // dispatcher so it resumes later on a thread the dispatcher picks.
            limited.dispatcher.dispatch(limited, this);
            return;
         }
         case 11: {
            SelectInstance select = (SelectInstance)this.value;
            OnTimeout timeout = (OnTimeout)this.source;
            Unit unit = Unit.INSTANCE;
            ((SelectImplementation)select).trySelectInternal(timeout, unit);
            return;
         }
         default:
            // Any other kind resumes the intercepted continuation with a failure Result built from
            // source, which must be an Exception.
            IntrinsicsKt.intercepted((Continuation)this.value).resumeWith(ResultKt.createFailure((Exception)this.source));
      }
   }
}
