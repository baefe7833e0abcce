/*
 * Pools wrappers around input streams. obtain reuses a pooled instance or makes a new one, then
 * points it at the given stream. Every call delegates to that stream, and failures from read and
 * skip are also stored so getException can report them later. release clears the stream and error
 * and returns the wrapper to the pool, so the instance must not be used again until obtain hands
 * it out.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

public final class RecyclableInputStream extends InputStream {

  /**
   * Shared across all callers, so each poll and offer locks on it.
   */
  private static final Queue<RecyclableInputStream> POOL = Util.createQueue(0);
  private IOException exception;
  private InputStream stream;

  RecyclableInputStream() {
  }

  public static RecyclableInputStream obtain(InputStream stream) {
    RecyclableInputStream result;
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new RecyclableInputStream();
    }
    result.setStream(stream);
    return result;
  }

  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    // Closes only the wrapped stream; returning this wrapper to the pool is release's job.
    stream.close();
  }

  void setStream(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public void mark(int readlimit) {
    stream.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      // Recorded before rethrowing, so the owner can still see the failure through getException if
      // an intermediate caller swallows it.
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  public void release() {
    stream = null;
    exception = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }
}
