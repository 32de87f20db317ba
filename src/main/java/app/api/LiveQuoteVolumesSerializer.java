/*
 * DataStore serializer for LiveQuoteVolumesDto, stored as UTF-8 JSON through the default Json
 * configuration. When nothing is stored, getDefaultValue returns a DTO built once from the default
 * volumes of LiveQuoteVolumes. writeTo encodes and writes the whole DTO. readFrom reads the stream
 * to its end, decodes it and turns parse errors into CorruptionException.
 */
package app.api;

import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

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
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import bond.model.LiveQuoteVolumes;

public final class LiveQuoteVolumesSerializer implements Serializer<LiveQuoteVolumesDto> {
   public static final LiveQuoteVolumesSerializer INSTANCE;
   public static final LiveQuoteVolumesDto defaultValue;

   static {
      LiveQuoteVolumesSerializer instance = new LiveQuoteVolumesSerializer();
      INSTANCE = instance;
      LiveQuoteVolumesDto.Companion companion = LiveQuoteVolumesDto.Companion;
      // Built once when the class loads, so every call to getDefaultValue returns the same
      // instance.
      defaultValue = companion.create(LiveQuoteVolumes.Companion.getDefaultVolumes());
   }

   @Override
   public final LiveQuoteVolumesDto getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final Object writeTo(LiveQuoteVolumesDto value, OutputStream output, Continuation<? super Unit> continuation) {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      try {
         output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(LiveQuoteVolumesDto.Companion.serializer(), dto)));
      } catch (IOException error) {
         throw sneakyThrow(error);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object readFrom(InputStream input, Continuation<? super LiveQuoteVolumesDto> continuation) {
      try {
         try {
            // Json.Default does not ignore unknown keys, so stored JSON containing a field that
            // the DTO lacks fails to decode and ends up as a CorruptionException.
            Json json = Json.Default;
            KSerializer serializer = LiveQuoteVolumesDto.Companion.serializer();
            byte[] bytes = ByteStreamsKt.readBytes(input);
            return json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
         } catch (SerializationException error) {
            // Only SerializationException is wrapped; an IOException from reading the stream
            // passes through the outer catch unchanged.
            throw new CorruptionException("Unable to read LiveQuoteVolumesDto", error);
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
