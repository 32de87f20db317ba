/*
 * DataStore serializer that stores a BondListCollectionDtoV2 as UTF-8 JSON. readFrom reads the
 * whole stream and tries the V2 schema first. Only when that fails to parse does it retry the
 * older BondListCollectionDto schema and upgrade the result through the V2 companion's create. An
 * unreadable stream or a failure of both schemas ends in CorruptionException. writeTo always
 * encodes the V2 schema, so data read in the old layout is stored as V2 by any later write.
 */
package app.api;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDto;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import app.di.TaggedLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BondListCollectionSerializer implements Serializer<BondListCollectionDtoV2> {
    public static final BondListCollectionSerializer INSTANCE;
    public static final BondListCollectionDtoV2 EMPTY;
    public static final Json SERIALIZER;

    static {
        EMPTY = new BondListCollectionDtoV2(ExtensionsKt.persistentListOf());
        SERIALIZER = JsonKt.Json(Json.Default, builder -> {
            // Extra keys in stored JSON are skipped instead of failing the decode; this one Json
            // instance serves both reading and writing.
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        INSTANCE = new BondListCollectionSerializer();
    }

    @Override
    public final BondListCollectionDtoV2 getDefaultValue() {
        // DataStore uses this when nothing has been stored yet; it is always the same empty
        // instance.
        return EMPTY;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation<? super BondListCollectionDtoV2> continuation) {
        try {
            Json json = SERIALIZER;
            String str;
            try {
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                str = new String(bytes, Charsets.UTF_8);
            } catch (Throwable e) {
                // Read errors of any kind, not only IOException, are reported as corruption.
                throw new CorruptionException("Unable to read input string", e);
            }
            Object obj;
            try {
                KSerializer kSerializer = BondListCollectionDtoV2.Companion.serializer();
                obj = json.decodeFromString(kSerializer, str);
            } catch (SerializationException e) {
                // A V2 parse error is logged and swallowed so the older-format attempt below still
                // runs.
                TaggedLogger logger = new TaggedLogger(1);
                logger.tag("BondListsSerializer");
                logger.e(new CorruptionException("Unable to read BondListCollectionDtoV2", e));
                obj = null;
            }
            if (obj != null) {
                return obj;
            }
            // Falls back to the older format and converts it.
            try {
                KSerializer kSerializer2 = BondListCollectionDto.Companion.serializer();
                BondListCollectionDto bondListCollectionDto = (BondListCollectionDto) json.decodeFromString(kSerializer2, str);
                BondListCollectionDtoV2 companion2 = BondListCollectionDtoV2.Companion.create(bondListCollectionDto);
                return companion2;
            } catch (SerializationException e2) {
                // Reached only when both schemas fail; the V2 error has already been logged.
                throw new CorruptionException("Unable to read BondListCollectionDto", e2);
            }
        } catch (Throwable throwable2) {
            // Rethrows unchanged, so the CorruptionExceptions above reach the caller as
            // themselves.
            throw rethrow(throwable2);
        }
    }

    @Override
    public final Object writeTo(BondListCollectionDtoV2 value, OutputStream outputStream, Continuation<? super Unit> continuation) {
        BondListCollectionDtoV2 bondListCollectionDtoV2 = (BondListCollectionDtoV2) value;
        Json json = SERIALIZER;
        KSerializer kSerializer = BondListCollectionDtoV2.Companion.serializer();
        String str = json.encodeToString(kSerializer, bondListCollectionDtoV2);
        // encodeToByteArray uses UTF-8, the same charset readFrom decodes with.
        byte[] byteB = StringsKt.encodeToByteArray(str);
        try {
            outputStream.write(byteB);
        } catch (IOException e) {
            throw rethrow(e);
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown untouched; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
