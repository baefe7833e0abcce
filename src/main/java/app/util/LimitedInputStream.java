/*
 * Wraps a stream so that, between mark and reset, reads and skips stop once the mark's read limit
 * is used up. bytesLeft holds the remaining budget. clampToLimit shrinks each request before it
 * reaches the wrapped stream, and consumeLimit then deducts the count actually returned.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream decorator that, after {@link #mark(int)}, reads no more than the given read limit
 * until {@link #reset()}.
 */
public class LimitedInputStream extends FilterInputStream {

  /**
   * Integer.MIN_VALUE means no limit applies, both before the first mark and after each reset.
   */
  private int bytesLeft = Integer.MIN_VALUE;

  /**
   * Construct a InputStream wrapping {@code in}.
   */
  public LimitedInputStream(InputStream in) {
    super(in);
  }

  private long clampToLimit(long byteCount) {
    // Budget spent: -1 makes callers report end of stream.
    if (bytesLeft == 0) {
      return -1;
    }
    // Example: with 10 bytes left, a request for 64 is cut to 10.
    if (bytesLeft != Integer.MIN_VALUE && byteCount > bytesLeft) {
      byteCount = bytesLeft;
    }
    return byteCount;
  }

  private void consumeLimit(long byteCount) {
    // A result of -1 means end of stream, so nothing is deducted.
    if (bytesLeft != Integer.MIN_VALUE && byteCount != -1) {
      bytesLeft -= (int) byteCount;
    }
  }

  @Override
  public int available() throws IOException {
    if (bytesLeft == Integer.MIN_VALUE) {
      return super.available();
    }
    // With a limit active, never promise more than the budget allows.
    return Math.min(bytesLeft, super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    bytesLeft = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }
    int value = super.read();
    consumeLimit(1);
    return value;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    bytesLeft = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    byteCount = clampToLimit(byteCount);
    if (byteCount == -1) {
      return 0;
    }
    long value = super.skip(byteCount);
    // Deducts the bytes actually skipped, which may be fewer than requested.
    consumeLimit(value);
    return value;
  }

  @Override
  public int read(byte[] buf, int offset, int numBytes) throws IOException {
    numBytes = (int) clampToLimit(numBytes);
    if (numBytes == -1) {
      return -1;
    }
    int value = super.read(buf, offset, numBytes);
    consumeLimit(value);
    return value;
  }
}
