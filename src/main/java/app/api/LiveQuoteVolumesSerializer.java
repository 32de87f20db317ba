package app.api;

import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bonds.util.BondUtils;
import app.datastore.CorruptionException;
import app.datastore.DataSerializer;
import app.serialization.KSerializer;
import app.serialization.SerializationException;
import app.serialization.json.Json;
import app.text.Charsets;
import app.text.Strings;

import bond.model.LiveQuoteVolumes;

/**
 * Stores LiveQuoteVolumesDto as JSON text. The default value is built from
 * LiveQuoteVolumes.defaultVolumes.
 */
public final class LiveQuoteVolumesSerializer implements DataSerializer {
   public static final LiveQuoteVolumesSerializer INSTANCE;
   public static final LiveQuoteVolumesDto defaultValue;

   static {
      LiveQuoteVolumesSerializer instance = new LiveQuoteVolumesSerializer();
      INSTANCE = instance;
      LiveQuoteVolumesDto.Companion companion = LiveQuoteVolumesDto.Companion;
      // Built once when the class loads; every getDefaultValue call returns this same object.
      defaultValue = companion.create(LiveQuoteVolumes.defaultVolumes);
   }

   @Override
   public final Object getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final void writeTo(Object value, OutputStream output) throws IOException {
      LiveQuoteVolumesDto dto = (LiveQuoteVolumesDto) value;
      // The whole JSON document is written in a single write call.
      output.write(Strings.encodeToByteArray(Json.Default.encodeToString(LiveQuoteVolumesDto.Companion.serializer(), dto)));
   }

   @Override
   public final Object readFrom(InputStream input) {
      try {
         try {
            Json json = Json.Default;
            KSerializer serializer = LiveQuoteVolumesDto.Companion.serializer();
            byte[] bytes = BondUtils.readAllBytes(input);
            // Bytes are decoded as UTF-8 before parsing.
            return json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
         } catch (SerializationException error) {
            throw new CorruptionException("Unable to read LiveQuoteVolumesDto", error);
         }
      } catch (Throwable error) {
         // Rethrows without wrapping, so checked exceptions reach the caller even though readFrom
         // declares none.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
