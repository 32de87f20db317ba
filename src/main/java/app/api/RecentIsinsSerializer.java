/*
 * DataStore serializer for RecentIsinsDto, using UTF-8 JSON and the default Json settings. An
 * empty list is the value when nothing is stored. writeTo encodes the DTO and writes its bytes.
 * readFrom reads all bytes, decodes them and reports only parse failures as CorruptionException.
 * Other errors are rethrown as they are through sneakyThrow.
 */
package app.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class RecentIsinsSerializer implements Serializer<RecentIsinsDto> {
   public static final RecentIsinsSerializer INSTANCE;
   public static final RecentIsinsDto defaultValue;

   static {
      RecentIsinsSerializer instance = new RecentIsinsSerializer();
      INSTANCE = instance;
      // A DTO with an empty persistent list, so a store without data reads as having no recent
      // entries.
      defaultValue = new RecentIsinsDto(ExtensionsKt.persistentListOf());
   }

   @Override
   public final RecentIsinsDto getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final Object writeTo(RecentIsinsDto dto, OutputStream output, Continuation<? super Unit> completion) {
      try {
      // encodeToByteArray produces UTF-8, which matches the UTF-8 decode in readFrom.
      output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(RecentIsinsDto.Companion.serializer(), dto)));
      } catch (IOException error) {
         throw sneakyThrow(error);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object readFrom(InputStream input, Continuation<? super RecentIsinsDto> completion) {
      try {
         try {
            Json json = Json.Default;
            KSerializer serializer = RecentIsinsDto.Companion.serializer();
            byte[] bytes = ByteStreamsKt.readBytes(input);
            return json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
         } catch (SerializationException error) {
            // Decode errors become CorruptionException; I/O errors from readBytes are not wrapped
            // and are rethrown as they are.
            throw new CorruptionException("Unable to read RecentIsinsDto", error);
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
