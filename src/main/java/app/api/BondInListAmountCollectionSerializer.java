package app.api;

import com.google.android.gms.internal.measurement.W1_2;
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountCollectionDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bonds.util.BondUtils;
import app.collections.PersistentVector;
import app.datastore.CorruptionException;
import app.datastore.DataSerializer;
import app.lambdas.IndexedLambda;
import app.serialization.KSerializer;
import app.serialization.SerializationException;
import app.serialization.json.JsonImpl;
import app.text.Charsets;
import app.text.Strings;

/**
 * Persists the DTO as JSON through its own Json instance rather than Json.Default.
 */
public final class BondInListAmountCollectionSerializer implements DataSerializer {
   public static final BondInListAmountCollectionSerializer INSTANCE;
   public static final BondInListAmountCollectionDto defaultValue;
   public static final JsonImpl json;

   static {
      BondInListAmountCollectionSerializer instance = new BondInListAmountCollectionSerializer();
      INSTANCE = instance;
      defaultValue = new BondInListAmountCollectionDto(PersistentVector.EMPTY);
      // Reads and writes must share this configured instance, so that stored text decodes back the
      // same way.
      json = W1_2.f(new IndexedLambda(18));
   }

   @Override
   public final Object getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final void writeTo(Object value, OutputStream output) throws IOException {
      BondInListAmountCollectionDto dto = (BondInListAmountCollectionDto) value;
      KSerializer serializer = BondInListAmountCollectionDto.Companion.serializer();
      output.write(Strings.encodeToByteArray(json.encodeToString(serializer, dto)));
   }

   @Override
   public final Object readFrom(InputStream input) {
      try {
         String text;
         try {
            byte[] bytes = BondUtils.readAllBytes(input);
            text = new String(bytes, Charsets.UTF_8);
         } catch (Throwable error) {
            throw new CorruptionException("Unable to read input string", error);
         }

         try {
            return json.decodeFromString(BondInListAmountCollectionDto.Companion.serializer(), text);
         } catch (SerializationException error) {
            throw new CorruptionException("Unable to read BondInListAmountCollectionDto", error);
         }
      } catch (Throwable error) {
         // Rethrows without wrapping, so checked exceptions escape although readFrom declares
         // none.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
