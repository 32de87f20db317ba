/*
 * Gives a no-argument action a fixed Unit result, with an integer kind chosen by the creator and
 * kept on the instance.
 */
package app.bond.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts an Function0 so that invoke runs it and then returns Unit.INSTANCE. Any exception
 * thrown by action propagates, and no value is returned in that case.
 */
public final class UnitInvoker implements Function0 {

    /**
     * kind only selects a switch branch; every branch, from 0 through 28 and the default, runs the
     * same two statements, so any int, negative or large, behaves alike.
     */
    public final int kind;
    /**
     * The action is stored as given and called once per invoke; a null action throws
     * NullPointerException at the first invoke, not at construction.
     */
    public final Function0 action;

    /**
     * No validation runs here, so the wrapper can be built with any kind and any action reference.
     */
    public UnitInvoker(final int kind, final Function0 action) {
        this.kind = kind;
        this.action = action;
    }


    /**
     * Each call runs the action again and nothing is cached between calls, so the action's side
     * effects repeat on every invoke.
     */
    @Override
    public final Object invoke() {
        // Example: kind 5 and kind 40 both call the action once and return Unit.INSTANCE, and the
        // action's own return value is dropped.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 13: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 14: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 15: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 16: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 17: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 18: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 19: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 20: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 21: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 22: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 23: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 24: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 25: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 26: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 27: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 28: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
