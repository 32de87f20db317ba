/*
 * Performs one-time setup for one of six activity types, picked by an integer kind fixed at
 * construction. When a is called, the stored BaseActivity is cast to the class that matches the
 * kind. Only if that activity's injected flag is still false is the flag set and its component
 * manager cast to the matching component type. A later call for the same activity finds the flag
 * set and returns at once, so setup runs at most once per activity object.
 */
package app.onboarding;

import app.about.AboutComponent;

import app.base.BaseActivity;

import app.bond.IxmeRexComponent;

import app.events.SearchComponent;

import app.login.LoginComponent;

import app.updateapp.UpdateComponent;

import com.seltaren.garbevo.ui.about.AboutActivity;
import com.seltaren.garbevo.ui.bond.IxmeRexActivity;
import com.seltaren.garbevo.ui.login.LoginActivity;
import com.seltaren.garbevo.ui.onboarding.OnboardingActivity;
import com.seltaren.garbevo.ui.search.SearchActivity;
import com.seltaren.garbevo.ui.updateapp.UpdateActivity;

public final class ActivityInjector implements d.a_2 {
    /**
     * Kinds 0 to 4 pick onboarding, search, update, about and IxmeRex in that order; any other
     * value, negative ones included, falls to the login branch.
     */
    public final int kind;
    public final BaseActivity activity;

    /**
     * Arguments come as activity then kind, the reverse of the field order. The activity must be
     * of the class its kind expects, or the cast in a throws ClassCastException.
     */
    public ActivityInjector(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void a(b.k_2 injectionTarget) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                OnboardingActivity onboardingActivity = (OnboardingActivity) baseActivity;
                // The same check-then-set pattern repeats in every branch. The flag lives on the
                // activity, not on this injector, so two injectors for one activity still set it
                // up only once.
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    OnboardingComponent onboardingComponent = (OnboardingComponent) onboardingActivity.getComponentManager();
                    return;
                }
                return;
            case 1:
                SearchActivity searchActivity = (SearchActivity) baseActivity;
                if (!searchActivity.injected) {
                    searchActivity.injected = true;
                    SearchComponent searchComponent = (SearchComponent) searchActivity.getComponentManager();
                    return;
                }
                return;
            case 2:
                UpdateActivity updateActivity = (UpdateActivity) baseActivity;
                if (!updateActivity.injected) {
                    updateActivity.injected = true;
                    UpdateComponent updateComponent = (UpdateComponent) updateActivity.getComponentManager();
                    return;
                }
                return;
            case 3:
                AboutActivity aboutActivity = (AboutActivity) baseActivity;
                if (!aboutActivity.injected) {
                    aboutActivity.injected = true;
                    AboutComponent aboutComponent = (AboutComponent) aboutActivity.getComponentManager();
                    return;
                }
                return;
            case 4:
                IxmeRexActivity ixmeRexActivity = (IxmeRexActivity) baseActivity;
                if (!ixmeRexActivity.injected) {
                    ixmeRexActivity.injected = true;
                    IxmeRexComponent ixmeRexComponent = (IxmeRexComponent) ixmeRexActivity.getComponentManager();
                    return;
                }
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) baseActivity;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    LoginComponent loginComponent = (LoginComponent) loginActivity.getComponentManager();
                    return;
                }
                return;
        }
    }
}
