/*
 * Accepts byte arrays one at a time and reports the collected DecodeResult.
 */
package app.util;

public interface ByteSink {
   boolean write(byte[] bytes);

   DecodeResult result();
}
