/*
 * Binds a Function1 callback to one fixed argument chosen by index, so that the callback can be
 * used where a no-argument Function0 is expected. Each invoke passes that argument and returns
 * Unit. Indices 0–28 each map to a listing filter, sort, view or size object, a Boolean, a
 * Visibility, a card kind, an update source or a link type. Any other index, negatives included,
 * falls to the default and passes LinkType.APP_WEB_PAGE. The callback is a raw Function1, so
 * nothing checks at compile time that it accepts the argument its index sends.
 */
package app.events;

import app.about.LinkType;
import app.ixmerex.StandardCard;
import app.listing.AllFilter;
import app.listing.CompactView;
import app.listing.DefaultSize;
import app.listing.ExpandedView;
import app.listing.FullWidth;
import app.listing.MaturitySort;
import app.listing.NameSort;
import app.listing.NoFilter;
import app.listing.PriceSort;
import app.bond.ui.Visibility;
import app.listing.YieldSort;
import app.update.UpdateSource;
import app.usersettings.SettingsToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * The index is not range-checked here. A value outside 0–28 is accepted and only changes which
     * argument invoke sends.
     */
    public ClickCallback(Function1 callback, int i) {
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(AllFilter.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(NoFilter.INSTANCE);
                return Unit.INSTANCE;
            // Indices 2, 10 and 15 send Boolean.FALSE, and 3, 5 and 11 send Boolean.TRUE. Within
            // each of those groups the callback receives the same value whichever index was used.
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Cases 4 and 12 build a new Visibility on every call, true and false respectively,
            // rather than reusing one object.
            case 4:
                this.callback.invoke(new Visibility(true));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(NameSort.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(PriceSort.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(YieldSort.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(MaturitySort.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(new Visibility(false));
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(CompactView.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ExpandedView.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(SettingsToggle.INSTANCE);
                return Unit.INSTANCE;
            // Indices 17 and 18 both send DefaultSize.INSTANCE.
            case 17:
                this.callback.invoke(DefaultSize.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(DefaultSize.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(FullWidth.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(StandardCard.INSTANCE);
                return Unit.INSTANCE;
            // Indices 21–24 send UpdateSource constants; for example, index 22 sends
            // UPDATE_IN_GOOGLE_PLAY.
            case 21:
                this.callback.invoke(UpdateSource.UPDATE_IN_RU_STORE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(UpdateSource.UPDATE_IN_GOOGLE_PLAY);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(UpdateSource.UPDATE_IN_BONDANA_APP);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(UpdateSource.REMIND_TOMORROW);
                return Unit.INSTANCE;
            // Indices 25–28 send LinkType constants, and the default sends a fifth one,
            // APP_WEB_PAGE.
            case 25:
                this.callback.invoke(LinkType.SHOW_LICENCE_AGREEMENT);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(LinkType.SHOW_USER_AGREEMENT);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(LinkType.SHOW_PRIVACY_POLICY);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(LinkType.EMAIL_US);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(LinkType.APP_WEB_PAGE);
                return Unit.INSTANCE;
        }
    }
}
