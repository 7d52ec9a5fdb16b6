package com.criteo.publisher.storage;

import android.util.AtomicFile;

import androidx.annotation.NonNull;

import builders.ImpressionBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;

/**
 * Thin layer on top of an {@link AtomicFile} for a consistent reading and writing of an
 * Impression.
 */
public final class ImpressionFile {

  /**
   * ID of the stored impression. It is used to build a fresh impression when no file exists yet.
   */
  @NonNull
  public final String impressionId;

  /** Key part for ensuring consistent reading and writing of impression files. */
  @NonNull
  public final AtomicFile file;

  /**
   * Used to write and read impressions on given {@link #file}.
   */
  @NonNull
  public final Serializer serializer;

  /**
   * In-memory copy of the impression, held softly so that it can be reclaimed under memory
   * pressure.
   */
  @NonNull
  public volatile SoftReference<Impression> cachedImpression;

  /**
   * Instance lock for ensuring consistency between multiple fields and also on read, as we are
   * caching the impression in heap and simultaneous read in disk can mess-up.
   */
  @NonNull
  public final Object lock = new Object();

  public ImpressionFile(
      @NonNull String impressionId,
      @NonNull AtomicFile file,
      @NonNull Serializer serializer) {
    this.impressionId = impressionId;
    this.file = file;
    this.serializer = serializer;
    this.cachedImpression = new SoftReference<>(null);
  }

  public void write(@NonNull Impression impression) throws IOException {
    synchronized (lock) {
      // Clearing first means a failed write leaves no cached impression, so the next read goes to
      // disk instead of returning the unsaved value.
      cachedImpression = new SoftReference<>(null);
      writeToFile(impression);
      // Cached only after the file write completed.
      cachedImpression = new SoftReference<>(impression);
    }
  }

  public void delete() {
    synchronized (lock) {
      // Cleared so the next read finds no file and builds a fresh default impression.
      cachedImpression = new SoftReference<>(null);
      file.delete();
    }
  }

  @NonNull
  public Impression read() throws IOException {
    synchronized (lock) {
      // The soft reference may have been cleared by the garbage collector; then the file is read
      // again.
      Impression impression = cachedImpression.get();
      if (impression == null) {
        impression = readFromFile();
        cachedImpression = new SoftReference<>(impression);
      }
      return impression;
    }
  }

  public void writeToFile(@NonNull Impression impression) throws IOException {
    // AtomicFile writes to a separate file; finishWrite commits it, failWrite discards it and
    // keeps the previous content.
    try (FileOutputStream fileOutputStream = file.startWrite();
        OutputStream bufferedFileOutput = new BufferedOutputStream(fileOutputStream)) {
      try {
        serializer.delegate.write(impression, bufferedFileOutput);
        file.finishWrite(fileOutputStream);
      } catch (IOException e) {
        // Rethrown after discarding so callers know the impression was not saved.
        file.failWrite(fileOutputStream);
        throw e;
      }
    }
  }

  @NonNull
  public Impression readFromFile() throws IOException {
    // With no file yet, a default impression with the three flags false and this ID is returned;
    // nothing is written to disk here.
    if (!file.getBaseFile().exists()) {
      ImpressionBuilder builder = new ImpressionBuilder(0);
      Boolean unset = Boolean.FALSE;
      builder.firstFlag = unset;
      builder.secondFlag = unset;
      builder.thirdFlag = unset;
      String impressionId = this.impressionId;
      if (impressionId == null) {
        throw new NullPointerException("Null impressionId");
      }
      builder.impressionId = impressionId;
      return builder.build();
    }

    try (InputStream fileInput = file.openRead();
        InputStream bufferedFileInput = new BufferedInputStream(fileInput)) {
      // openRead also recovers from an interrupted earlier write through the AtomicFile backup.
      return (Impression) serializer.delegate.read(Impression.class, bufferedFileInput);
    }
  }
}
