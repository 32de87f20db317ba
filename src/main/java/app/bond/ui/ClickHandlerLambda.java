/*
 * No-argument callback whose kind, fixed at construction, picks one of six click actions; each
 * builds an event from payload, often with text read from state, and passes it to onResult before
 * returning Unit. Kind 0 also flips a Boolean in state, and kind 4 and every other value outside 0
 * to 3 set state to false after the callback has run.
 */
package app.bond.ui;

import app.search.SearchRequest;
import bond.model.Bond;
import bond.model.BondInListAmountCollection;
import bond.model.BondList;
import bond.model.BrokerType;
import garbevo.settings.BrokerChangedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandlerLambda implements Function0 {
    // Selects which click action invoke runs.
    public final int kind;
    /**
     * Receives the single event or request that each kind produces; every branch calls it exactly
     * once.
     */
    public final Function1 onResult;
    public final M.Z_2 state;
    /**
     * Its expected type depends on kind: BondInListsState for 0, Bond or null for 1, BondList for
     * 2, ViewState3 for 3, BrokerType for 4, SearchRequest otherwise; a mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    public ClickHandlerLambda(Object obj, Function1 booleanCallback, M.Z_2 mutableState, int i) {
        this.kind = i;
        this.payload = obj;
        this.onResult = booleanCallback;
        this.state = mutableState;
    }

    /**
     * Stores the same four fields as the first constructor, with the first two parameters in
     * swapped order.
     */
    public ClickHandlerLambda(Function1 booleanCallback, Object obj, M.Z_2 mutableState, int i) {
        this.kind = i;
        this.onResult = booleanCallback;
        this.payload = obj;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        switch (kind) {
            case 0:
                M.Z_2 mutableState = this.state;
                // The Boolean is flipped before the event is sent, so onResult already sees the
                // new value; a null value here would throw on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                ListBondInfo listBondInfo = ((BondInListsState) this.payload).bondInfo;
                BondInListEvent bondInListEvent = new BondInListEvent(listBondInfo);
                this.onResult.invoke(bondInListEvent);
                break;
            case 1:
                // Kind 1 casts state to M.T0_2 before reading, whereas kinds 2 and 3 call getValue
                // on it directly; all three take the String at a.p of the held H0.u_2.
                String str = ((H0.u_2) ((M.T0_2) this.state).getValue()).a.p;
                Bond bond = (Bond) this.payload;
                // A null payload gives AddNewList with only the text, while a Bond gives
                // AddBondToNewList carrying both text and bond.
                if (bond != null) {
                    obj = new AddBondToNewList(str, bond);
                } else {
                    obj = new AddNewList(str);
                }
                this.onResult.invoke(obj);
                break;
            case 2:
                BondList bondList = (BondList) this.payload;
                String str2 = ((H0.u_2) this.state.getValue()).a.p;
                this.onResult.invoke(new RenameList(str2, bondList));
                break;
            case 3:
                String str3 = ((H0.u_2) this.state.getValue()).a.p;
                // Kind 3 sends the text together with the list and the portfolio amounts, both
                // taken from the ViewState3 payload.
                ViewState3 viewState3 = (ViewState3) this.payload;
                BondInListAmountCollection bondInListAmountCollection = viewState3.portfolioAmounts;
                BondList bondList2 = viewState3.list;
                this.onResult.invoke(new RequestReport(str3, bondList2, bondInListAmountCollection));
                break;
            case 4:
                BrokerType brokerType = (BrokerType) this.payload;
                BrokerChangedEvent brokerChangedEvent = new BrokerChangedEvent(brokerType);
                this.onResult.invoke(brokerChangedEvent);
                // onResult runs before state is cleared, so while it runs the state still holds
                // its previous value.
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // Any kind other than 0 to 4, including negatives, lands here and forwards the
                // SearchRequest payload as is.
                SearchRequest searchRequest = (SearchRequest) this.payload;
                this.onResult.invoke(searchRequest);
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
