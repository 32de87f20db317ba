/*
 * Suspend lambda that turns the captured BondInListAmountCollection into a
 * BondInListAmountCollectionDto and ignores the DTO passed as its first argument. invoke clones it
 * through create with the caller's continuation and runs invokeSuspend at once. Each element
 * becomes a BondInListAmountDto through its companion factory, in iteration order, and the results
 * are wrapped in a persistent list.
 */
package app.api;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountCollectionDto;
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountDto;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import bond.model.BondInListAmount;
import bond.model.BondInListAmountCollection;

import java.util.ArrayList;
import java.util.Iterator;

public final class BondInListAmountCollectionBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference with every copy made by create; read only in invokeSuspend.
     */
    public final BondInListAmountCollection source;

    public BondInListAmountCollectionBuilder(BondInListAmountCollection bondInListAmountCollection, Continuation continuation) {
        super(2, continuation);
        this.source = bondInListAmountCollection;
    }

    @Override // Function2
    public final Object invoke(final Object o, final Object o2) {
        final BondInListAmountCollectionDto bondInListAmountCollectionDto = (BondInListAmountCollectionDto) o;
        final Continuation continuation = (Continuation) o2;
        // The body runs on a fresh copy, so this instance's own fields are never changed by a
        // call.
        return ((BondInListAmountCollectionBuilder) this.create(bondInListAmountCollectionDto, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        BondInListAmountCollectionBuilder function = new BondInListAmountCollectionBuilder(this.source, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(final Object el) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(el);
        BondInListAmountCollection bondInListAmountCollection = this.source;
        // Presizes the buffer to the source's size when it is a Collection, else to 10; e.g. three
        // entries give capacity 3.
        int size = CollectionsKt.collectionSizeOrDefault(bondInListAmountCollection, 10);
        ArrayList arrayList = new ArrayList(size);
        Iterator iterator = bondInListAmountCollection.iterator();
        while (iterator.hasNext()) {
            // Any element that is not a BondInListAmount stops the mapping with
            // ClassCastException.
            BondInListAmount bondInListAmount = (BondInListAmount) iterator.next();
            arrayList.add(BondInListAmountDto.Companion.create(bondInListAmount));
        }
        kotlinx.collections.immutable.PersistentList persistentList = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(arrayList);
        // An empty source yields a DTO with an empty list.
        return new BondInListAmountCollectionDto(persistentList);
    }
}
