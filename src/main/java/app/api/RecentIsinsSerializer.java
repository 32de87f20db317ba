package app.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bonds.util.BondUtils;
import app.collections.PersistentVector;
import app.datastore.CorruptionException;
import app.datastore.DataSerializer;
import app.serialization.KSerializer;
import app.serialization.SerializationException;
import app.serialization.json.Json;
import app.text.Charsets;
import app.text.Strings;

/**
 * Stores RecentIsinsDto as JSON text; the default holds an empty PersistentVector.
 */
public final class RecentIsinsSerializer implements DataSerializer {
   public static final RecentIsinsSerializer INSTANCE;
   public static final RecentIsinsDto defaultValue;

   static {
      RecentIsinsSerializer instance = new RecentIsinsSerializer();
      INSTANCE = instance;
      // Built once when the class loads and shared by every getDefaultValue call.
      defaultValue = new RecentIsinsDto(PersistentVector.EMPTY);
   }

   @Override
   public final Object getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final void writeTo(Object value, OutputStream output) throws IOException {
      RecentIsinsDto dto = (RecentIsinsDto) value;
      output.write(Strings.encodeToByteArray(Json.Default.encodeToString(RecentIsinsDto.Companion.serializer(), dto)));
   }

   @Override
   public final Object readFrom(InputStream input) {
      try {
         try {
            Json json = Json.Default;
            KSerializer serializer = RecentIsinsDto.Companion.serializer();
            byte[] bytes = BondUtils.readAllBytes(input);
            // Bytes are decoded as UTF-8 before parsing.
            return json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
         } catch (SerializationException error) {
            throw new CorruptionException("Unable to read RecentIsinsDto", error);
         }
      } catch (Throwable error) {
         // Rethrows without wrapping, so checked exceptions escape even though readFrom declares
         // none.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
