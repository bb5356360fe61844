package unnamed;

import android.view.View;

import java.util.AbstractList;
import java.util.List;

/**
 * Billing callbacks by kind: 7 is the restore result of the upgrade screen's restore button, 14 is
 * a read-only view of a purchases list, 27 an ads overlay hand-over (nothing to do here).
 */
public final class CallbackDispatcher extends AbstractList implements PurchasesListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackDispatcher(int kind, BillingManager manager, View view) {
        this.kind = kind;
        this.target = manager;
        this.arg = view;
    }

    public CallbackDispatcher(int kind, OverlayListener listener) {
        this.kind = kind;
        this.target = listener;
        this.arg = null;
    }

    public CallbackDispatcher(int kind, List list) {
        this.kind = kind;
        this.target = list;
        this.arg = null;
    }

    @Override
    public void onResult(BillingResponse billingResult, List purchases) {
        if (kind == 7) {
            // The same handling as the screen's own restore: the first owned tier is verified.
            new PurchasesCallback(11, ((BillingManager) target).host).onResult(billingResult, purchases);
        }
    }

    @Override
    public Object get(int index) {
        return ((List) target).get(index);
    }

    @Override
    public int size() {
        return kind == 14 ? ((List) target).size() : 0;
    }
}
