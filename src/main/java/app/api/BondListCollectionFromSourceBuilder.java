/*
 * Suspend lambda that maps the captured BondListCollection into a BondListCollectionDtoV2,
 * ignoring the DTO passed to invoke. invoke builds a copy through create with the caller's
 * continuation and runs invokeSuspend immediately. There each BondList is converted by
 * BondListDtoV2's companion factory, kept in iteration order, and the list is frozen into a
 * persistent list inside the new DTO.
 */
package app.api;

import kotlin.ResultKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import com.seltaren.garbevo.api.seltaren.dto.BondListDtoV2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import bond.model.BondList;
import bond.model.BondListCollection;

import java.util.ArrayList;
import java.util.Iterator;

public final class BondListCollectionFromSourceBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference with each copy create makes and read only when the body runs.
     */
    public final BondListCollection source;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        BondListCollectionFromSourceBuilder continuation = (BondListCollectionFromSourceBuilder) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public BondListCollectionFromSourceBuilder(BondListCollection bondListCollection, Continuation continuation) {
        super(2, continuation);
        this.source = bondListCollection;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        BondListCollectionFromSourceBuilder function = new BondListCollectionFromSourceBuilder(this.source, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BondListCollection bondListCollection = this.source;
        // Initial capacity equals the source's size if it is a Collection, otherwise 10; a source
        // of 5 lists gives capacity 5.
        int size = CollectionsKt.collectionSizeOrDefault(bondListCollection, 10);
        ArrayList arrayList = new ArrayList(size);
        Iterator iterator = bondListCollection.iterator();
        while (iterator.hasNext()) {
            // An element of any other type aborts with ClassCastException.
            BondList bondList = (BondList) iterator.next();
            BondListDtoV2 companion = BondListDtoV2.Companion.create(bondList);
            arrayList.add(companion);
        }
        // With no elements the result is a DTO holding an empty persistent list.
        PersistentList persistentList = ExtensionsKt.toPersistentList(arrayList);
        return new BondListCollectionDtoV2(persistentList);
    }
}
