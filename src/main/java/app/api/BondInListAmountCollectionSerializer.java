/*
 * Stores one BondInListAmountCollectionDto as UTF-8 JSON for an androidx DataStore.
 * getDefaultValue supplies a DTO holding an empty persistent list when nothing is stored. writeTo
 * encodes the DTO with the shared Json instance and writes the bytes. readFrom reads the whole
 * stream, decodes it and turns read or parse failures into CorruptionException. The one Json
 * instance is built once in the static block and used in both directions.
 */
package app.api;

import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountCollectionDto;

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
import kotlinx.serialization.json.JsonKt;

public final class BondInListAmountCollectionSerializer implements Serializer<BondInListAmountCollectionDto> {
   public static final BondInListAmountCollectionSerializer INSTANCE;
   public static final BondInListAmountCollectionDto defaultValue;
   public static final Json json;

   static {
      BondInListAmountCollectionSerializer instance = new BondInListAmountCollectionSerializer();
      INSTANCE = instance;
      defaultValue = new BondInListAmountCollectionDto(ExtensionsKt.persistentListOf());
      // Unknown keys in stored JSON are skipped instead of failing the decode, so data written
      // with extra fields still reads back.
      json = JsonKt.Json(Json.Default, builder -> {
         builder.setIgnoreUnknownKeys(true);
         return Unit.INSTANCE;
      });
   }

   @Override
   public final BondInListAmountCollectionDto getDefaultValue() {
      return defaultValue;
   }

   @Override
   public final Object writeTo(BondInListAmountCollectionDto value, OutputStream output, Continuation<? super Unit> continuation) {
      BondInListAmountCollectionDto dto = (BondInListAmountCollectionDto) value;
      KSerializer serializer = BondInListAmountCollectionDto.Companion.serializer();
      try {
         output.write(StringsKt.encodeToByteArray(json.encodeToString(serializer, dto)));
      } catch (IOException error) {
         // IOException is checked, and the overridden method declares no throws clause, so
         // sneakyThrow lets it leave writeTo unchanged.
         throw sneakyThrow(error);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object readFrom(InputStream input, Continuation<? super BondInListAmountCollectionDto> continuation) {
      try {
         String text;
         try {
            byte[] bytes = ByteStreamsKt.readBytes(input);
            text = new String(bytes, Charsets.UTF_8);
         } catch (Throwable error) {
            // Any failure while reading or converting the bytes, an IOException included, is
            // wrapped in a CorruptionException, so callers see that type in place of the raw
            // error.
            throw new CorruptionException("Unable to read input string", error);
         }

         try {
            return json.decodeFromString(BondInListAmountCollectionDto.Companion.serializer(), text);
         } catch (SerializationException error) {
            throw new CorruptionException("Unable to read BondInListAmountCollectionDto", error);
         }
      } catch (Throwable error) {
         // CorruptionException is itself a checked IOException, so this catch passes it, or
         // anything else, on unchanged through sneakyThrow.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any exception, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so no throws clause is demanded; the
      // erased cast leaves the original exception as it was. The declared return is never reached,
      // and callers write throw sneakyThrow(...) so the branch ends for the compiler.
      throw (T) thrown;
   }
}
