/*
 * Shows a user's balance as formatted text in the partial_leftover layout. setUser stores the
 * model, sets dirty bit 0x1 and schedules a rebind; executeBindings then reads the balance,
 * formats it with the price_placeholder string resource and writes the result into the text view.
 * The displayed text changes only after setUser or invalidateAll, because no field of the model is
 * observed. Flags are shared under the object's lock, and the static inflate and bind methods
 * create instances from the layout after checking the root's tag.
 */
package com.app.bonustracker.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.app.bonustracker.BR;
import com.app.bonustracker.R;

public class PartialLeftoverBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the two views are found through binding tags alone: the root
        // container goes in slot 0 and the balance text in slot 1.
        sViewsWithIds = null;
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private com.app.bonustracker.model.User mUser;

    public PartialLeftoverBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full refresh
                // recomputes the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.user is the id setUser passes to notifyPropertyChanged. Other ids return false.
        if (BR.user == variableId) {
            setUser((com.app.bonustracker.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.app.bonustracker.model.User User) {
        // The model is held by reference. Later changes to its balance appear only after another
        // setUser or invalidateAll.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public com.app.bonustracker.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field. The constructor registers zero observed fields, so changes
        // made inside the User are not tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the setters' lock, so a setUser that
            // arrives during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the user is null: the balance stays 0, so a missing user
        // still yields the placeholder filled with zero rather than a null text.
        double userBalance = 0;
        com.app.bonustracker.model.User user = mUser;
        java.lang.String userBalanceText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    userBalance = user.getBalance();
                }

                // The resource string supplies the format, and the balance is passed as a double.
                // String.format with no locale uses the device default, so digit grouping and
                // decimal separators vary by region.
                userBalanceText = java.lang.String.format(balanceText.getResources().getString(R.string.price_placeholder), userBalance);
        }
        // This tests the same mask as the computation above, so the text is written exactly when
        // it has been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, userBalanceText);
        }
    }
    private final android.widget.LinearLayout container;
    private final android.widget.TextView balanceText;

    public static PartialLeftoverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialLeftoverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PartialLeftoverBinding>inflate(inflater, R.layout.partial_leftover, root, attachToRoot, bindingComponent);
    }
    public static PartialLeftoverBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialLeftoverBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the result after checking its tag.
        return bind(inflater.inflate(R.layout.partial_leftover, null, false), bindingComponent);
    }
    public static PartialLeftoverBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialLeftoverBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root view without exactly this tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/partial_leftover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartialLeftoverBinding(bindingComponent, view);
    }
}
