/*
 * Decodes each written byte array with the CharsetDecoder returned by the shared DECODERS and
 * appends the text to sb. result wraps everything appended so far in a new DecodeResult. Each
 * array is decoded on its own, with nothing carried between calls.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class Utf8Sink implements ByteSink {
   public static final Utf8Coders DECODERS = new Utf8Coders(2);
   /**
    * Neither write nor result creates this builder, so it must be set before either is called.
    */
   public StringBuilder sb;

   static {
      new Utf8Coders(3);
   }

   @Override
   public final boolean write(byte[] bytes) {
      String text;
      try {
         ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
         text = ((CharsetDecoder)DECODERS.get()).decode(byteBuffer).toString();
      } catch (CharacterCodingException e) {
         text = null;
      }

      if (text != null) {
         this.sb.append(text);
         return true;
      } else {
          return false;
      }
   }

   @Override
   public final DecodeResult result() {
      String strValue = this.sb.toString();
      DecodeResult decodeResult = new DecodeResult();
      decodeResult.text = strValue;
      return decodeResult;
   }
}
