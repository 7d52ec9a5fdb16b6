/*
 * Keeps elements in a queue that getQueue builds on first use: a file-backed FileObjectQueue in
 * the app's files directory, or an in-memory TypedWrapper when that file can't be read or
 * recreated. getUsedBytes, pollElements and offerElement hold lock, fetch that queue and cast
 * config to ElementSpec, so they need the fields as the (QueueFileFactory, ElementSpec)
 * constructor sets them. The other constructors fill the same Object fields with unrelated values.
 * scheduleRefresh needs the (String, ConsentConfig, Scheduler) constructor, and it submits a new
 * task to the Scheduler's executor only when no task is pending in the holder's toRun reference.
 */
package com.criteo.publisher.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.util.CommonUtils;
import com.criteo.publisher.util.ConfigHolder;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import logging.HandlerGroup;
import logging.LogEntry;
import logging.Logger;

import scheduling.Scheduler;

import matching.Matcher;
import matching.MatcherSource;

import app.coroutines2.TypedWrapper;
import app.dispatch.TaskRunnable;
import app.model.ActionHolder;
import app.views.RolloutAssignmentBuffer;

import consent.ConsentConfig;

import labels.CookieInformationLabels;

import queues.FileObjectQueue;
import queues.ObjectQueue;
import queues.QueueException;
import queues.QueueFile;

import serializers.ObjectSerializer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queue that holds elements with a memory and file support. Old elements are polled first.
 *
 * <p>Queue operations are synchronized on {@link #lock}.
 */
public final class EventQueue {

  /**
   * Each field is typed Object so every constructor can store its own values in it; each method
   * casts a field to the type it expects, so it works only on an instance whose constructor stored
   * that type.
   */
  public final Object logger;

  public final Object factory;

  public final Object config;

  public final Object lock;

  /**
   * Keeps a reference of an {@link ObjectQueue} instance which might either be a
   * {@link FileObjectQueue} or an in-memory {@link TypedWrapper}.
   */
  @Nullable
  public Object queue;

  /** A cached method of {@link QueueFile} to get used size in bytes. */
  @Nullable
  public Object usedBytesMethod;

  /** A cached {@link QueueFile} of the {@link FileObjectQueue} instance. */
  @Nullable
  public Object queueFile;

  /** The read-more label of the eight-string constructor. */
  @Nullable
  public Object readMore;

  /**
   * Stores the seven arguments in the shared fields in the order written; readMore is left null.
   */
  public EventQueue(Long maxAge, Boolean nonCookieAccess, String disclosureUrl,
      ConsentDisclosureObject disclosure, Boolean cookieRefresh, Boolean showDisclosure,
      CookieInformationLabels cookieInformationLabels) {
    this.logger = maxAge;
    this.lock = nonCookieAccess;
    this.queue = disclosureUrl;
    this.usedBytesMethod = disclosure;
    this.queueFile = cookieRefresh;
    this.factory = showDisclosure;
    this.config = cookieInformationLabels;
  }

  /**
   * Only this constructor sets factory and config to the types that getQueue and getUsedBytes cast
   * them to; queue is left null so the first getQueue call builds it.
   */
  public EventQueue(@NonNull QueueFileFactory factory, @NonNull ElementSpec config) {
    this.logger = HandlerGroup.getLogger(EventQueue.class);
    this.lock = new Object();
    this.factory = factory;
    this.config = config;

    // queue, method and file are initialised on demand
    this.usedBytesMethod = null;
    this.queueFile = null;
  }

  /** Returns the size of data stored in the queue file. */
  public int getUsedBytes() {
    synchronized (lock) {
      ObjectQueue queue = getQueue();
      if (!(queue instanceof FileObjectQueue)) {
        // An in-memory queue has no file, so the size is estimated as count times element size,
        // for example 4 elements of 200 bytes give 800.
        return queue.size() * ((ElementSpec) config).getElementSize();
      }
      try {
        // The private usedBytes method is looked up once and cached; setAccessible lets invoke
        // reach it.
        if (usedBytesMethod == null) {
          Method method = QueueFile.class.getDeclaredMethod("usedBytes");
          usedBytesMethod = method;
          method.setAccessible(true);
        }
        QueueFile queueFile = getQueueFile((FileObjectQueue) queue);
        return ((Integer) ((Method) usedBytesMethod).invoke(queueFile));
      } catch (Exception e) {
        // Any reflection failure is reported and falls back to the same count-times-size estimate.
        CommonUtils.reportAssertionFailure(e);
        return queue.size() * ((ElementSpec) config).getElementSize();
      }
    }
  }

  /**
   * Returns a List of at most {@code elementCount} elements and remove them from the queue. If the
   * queue is empty it returns an empty list.
   */
  @NonNull
  public List<Object> pollElements(int elementCount) {
    synchronized (lock) {
      ObjectQueue queue = getQueue();
      List<Object> elements = new ArrayList<>();
      QueueException exception = null;
      // Each turn peeks the head, then removes it in finally whenever the queue is not empty, so
      // an element whose peek throws is dropped instead of blocking every later poll. Asking for 3
      // from a queue of 2 returns 2, as the third peek yields null and stops the loop; a count of
      // 0 or less returns an empty list.
      for (int i = 0; i < elementCount; i++) {
        try {
          Object element = queue.peek();
          if (element == null) {
            break;
          }
          elements.add(element);
        } catch (QueueException e) {
          // The first failure is kept and later ones are attached as suppressed, so a single log
          // entry carries them all.
          if (exception == null) {
            exception = e;
          } else {
            exception.addSuppressed(e);
          }
        } finally {
          try {
            if (queue.size() > 0) {
              queue.remove();
            }
          } catch (QueueException e) {
            if (exception == null) {
              exception = e;
            } else {
              exception.addSuppressed(e);
            }
          }
        }
      }
      // Errors are logged once after the loop, and the elements read before them are still
      // returned.
      if (exception != null) {
        ((Logger) logger).log(new LogEntry(5, "Error when polling element from queue file",
            "onErrorWhenPollingQueueFile", exception));
      }
      return elements;
    }
  }

  /**
   * Find and return the queue file of the given {@link FileObjectQueue} instance.
   */
  @NonNull
  public QueueFile getQueueFile(@NonNull FileObjectQueue queue) throws IllegalAccessException, NoSuchFieldException {
    // The private queueFile field is read once by reflection and cached; later calls return that
    // cached file whatever queue is passed. No lock is taken here; getUsedBytes calls this while
    // holding lock.
    if (queueFile == null) {
      Field queueFileField = FileObjectQueue.class.getDeclaredField("queueFile");
      queueFileField.setAccessible(true);
      queueFile = (QueueFile) queueFileField.get(queue);
    }
    return (QueueFile) queueFile;
  }

  public boolean offerElement(@NonNull Object elem) {
    synchronized (lock) {
      ObjectQueue queue = getQueue();
      try {
        // A QueueException is reported and turned into false, so callers see the failure only
        // through the return value.
        queue.add(elem);
        return true;
      } catch (QueueException e) {
        CommonUtils.reportAssertionFailure(e);
        return false;
      }
    }
  }

  @NonNull
  public ObjectQueue getQueue() {
    // Builds the queue once and caches it in queue; no lock is taken here, so the public queue
    // methods call this while holding lock.
    if (queue == null) {
      QueueFileFactory queueFactory = (QueueFileFactory) factory;
      Context context = (Context) queueFactory.context;
      ElementSpec spec = (ElementSpec) queueFactory.elementSpec;
      File file = new File(context.getFilesDir(), spec.getQueueFileName());
      ConfigHolder serializer = (ConfigHolder) queueFactory.serializer;
      Logger factoryLogger = (Logger) queueFactory.logger;
      Object createdQueue;
      try {
        FileObjectQueue fileQueue = new FileObjectQueue(file, new ObjectSerializer(serializer, 12, spec.getElementClass()));
        createdQueue = fileQueue;
        // Peeking right away makes an unreadable existing file fail here, inside the recovery
        // path, instead of on a later poll.
        fileQueue.peek();
      } catch (Exception e) {
        createdQueue = null;
        // An unreadable file is recreated; if that is not possible, the queue stays in memory
        if (QueueFileFactory.deleteFile(file)) {
          try {
            createdQueue = new FileObjectQueue(file, new ObjectSerializer(serializer, 12, spec.getElementClass()));
          } catch (IOException recreateError) {
            // A failed recreation is attached to the original error; the log entry in finally is
            // written only when deletion succeeded, whether or not recreation then worked.
            e.addSuppressed(recreateError);
          } finally {
            factoryLogger.log(new LogEntry(5,
                "Error while reading queue file. Recovering by recreating it or using in-memory queue",
                "onRecoveringFromStaleQueueFile", e));
          }
        }
        // Reached when deletion or recreation failed.
        if (createdQueue == null) {
          createdQueue = new TypedWrapper(5);
        }
      }
      queue = createdQueue;
    }
    return (ObjectQueue) queue;
  }

  public void scheduleRefresh(@NonNull String zoneId) {
    // queueFile is read as an ActionHolder, which only the (String, ConsentConfig, Scheduler)
    // constructor stores there.
    ActionHolder holder = (ActionHolder) queueFile;
    synchronized (holder) {
      Matcher currentMatcher = (Matcher) ((AtomicMarkableReference) holder.matcher).getReference();
      // A zone id that the current Matcher rejects leaves the mark and the schedule untouched.
      if (!currentMatcher.matches(zoneId)) {
        return;
      }
      AtomicMarkableReference matcher = (AtomicMarkableReference) holder.matcher;
      // Mark the reference as changed
      matcher.set(matcher.getReference(), true);
    }

    TaskRunnable task = new TaskRunnable(17, holder);
    AtomicReference toRun = (AtomicReference) holder.toRun;
    // The task is installed only if toRun is empty; if another task is already pending the loop
    // stops without submitting, and if toRun was cleared between the failed compareAndSet and the
    // get, it retries. The executor comes from the holder's owner, whose lock field is read as a
    // Scheduler.
    while (true) {
      if (toRun.compareAndSet(null, task)) {
        ((Scheduler) ((EventQueue) holder.owner).lock).executor.execute(task);
        break;
      }
      if (toRun.get() != null) {
        break;
      }
    }
  }

  public EventQueue(String id, ConsentConfig consentConfig, Scheduler scheduler) {
    // Stores one ActionHolder per flag value, in usedBytesMethod and queueFile; scheduleRefresh
    // uses the one in queueFile.
    this.usedBytesMethod = new ActionHolder(this, false);
    this.queueFile = new ActionHolder(this, true);
    RolloutAssignmentBuffer buffer = new RolloutAssignmentBuffer();
    buffer.entries = new ArrayList<>();
    // The buffer starts empty with capacity 128.
    buffer.capacity = 128;
    this.factory = buffer;
    // Starts as an unmarked null reference.
    this.config = new AtomicMarkableReference<>(null, false);
    this.queue = id;
    this.logger = new MatcherSource(consentConfig);
    // The Scheduler goes in lock, where scheduleRefresh looks for it through a holder's owner.
    this.lock = scheduler;
  }

  /**
   * Stores the eight labels in the shared fields in order, with readMore in its own field.
   */
  public EventQueue(@NonNull String controllerId,
      @NonNull String date,
      @NonNull String decision,
      @NonNull String readMore,
      @NonNull String more,
      @NonNull String acceptAll,
      @NonNull String denyAll,
      @NonNull String continueWithoutAccepting) {
    this.logger = controllerId;
    this.lock = date;
    this.queue = decision;
    this.readMore = readMore;
    this.usedBytesMethod = more;
    this.queueFile = acceptAll;
    this.factory = denyAll;
    this.config = continueWithoutAccepting;
  }
}
