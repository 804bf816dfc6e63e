/*
 * Keeps typed references to the views of the dialog_deliver layout without binding any variable or
 * expression. The constructor locates the status radio group, its three radio buttons, the image
 * and the send button by id and exposes them in fields for the caller to wire up. The dirty-flag
 * methods carry no data: invalidateAll marks bit 0x1, and executeBindings only clears it and
 * touches no view. The static inflate and bind methods create an instance from the layout, and
 * bind first checks the root view's tag.
 */
package com.app.bonustracker.databinding;

import android.view.View;

import com.app.bonustracker.R;

public class DialogDeliverBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child is located by id, in slots 1 through 6 of the array mapBindings fills; slot
        // 0 is the root container.
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.status_closed, 2);
        sViewsWithIds.put(R.id.status_closed_no_recieve, 3);
        sViewsWithIds.put(R.id.status_canceled, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.send, 6);
    }
    public final android.widget.ImageView image;
    /**
     * Every bit starts set, and the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogDeliverBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[5];
        // Only the root's layout tag is cleared here, after bind has checked it. setRootTag then
        // attaches this binding object to the root view.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.send = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.status = (android.widget.RadioGroup) bindings[1];
        this.statusCanceled = (android.support.v7.widget.AppCompatRadioButton) bindings[4];
        this.statusClosed = (android.support.v7.widget.AppCompatRadioButton) bindings[2];
        this.statusClosedNoRecieve = (android.support.v7.widget.AppCompatRadioButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings pass, because only that pass
     * clears the bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There is no variable to set: every id returns false and the argument is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock so that hasPendingBindings turns false. No view
        // depends on any variable, so nothing else happens.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private final android.widget.LinearLayout container;
    public final android.support.v7.widget.AppCompatButton send;
    public final android.widget.RadioGroup status;
    public final android.support.v7.widget.AppCompatRadioButton statusCanceled;
    public final android.support.v7.widget.AppCompatRadioButton statusClosed;
    public final android.support.v7.widget.AppCompatRadioButton statusClosedNoRecieve;

    public static DialogDeliverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogDeliverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogDeliverBinding>inflate(inflater, R.layout.dialog_deliver, root, attachToRoot, bindingComponent);
    }
    public static DialogDeliverBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogDeliverBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then runs the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.dialog_deliver, null, false), bindingComponent);
    }
    public static DialogDeliverBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogDeliverBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one without this exact tag, throws a RuntimeException
        // that names the tag it found.
        if (!"layout/dialog_deliver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeliverBinding(bindingComponent, view);
    }
}
