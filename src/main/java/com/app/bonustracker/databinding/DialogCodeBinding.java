/*
 * Binds the dialog_code layout to one String variable in both directions. setCode stores the
 * value, sets dirty bit 0x1 and schedules a rebind, and executeBindings later copies the value
 * into the code edit field. Typing in the field flows back through a text watcher that calls
 * setCode, so the variable follows the user's input. A long bit mask, read and written under the
 * object's lock, records what the next pass must redo: 0x1 for a new value and 0x2 for a full
 * refresh that also attaches the watcher. The static inflate and bind methods build an instance
 * from the layout, and bind rejects a root view whose tag does not match.
 */
package com.app.bonustracker.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.app.bonustracker.BR;
import com.app.bonustracker.R;

public class DialogCodeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // add_code is located by its id and placed in slot 2 of the array mapBindings fills. Slot
        // 1, the code field, is found through its binding tag, and slot 0 is the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_code, 2);
    }
    public final android.support.v7.widget.AppCompatEditText code;
    private java.lang.String mCode;
    // Pushes the text typed into the field back into the code variable
    private android.databinding.InverseBindingListener codeAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The resulting setCode triggers another rebind that writes this same text back into
            // the field. TextViewBindingAdapter.setText skips unchanged text, so typing does not
            // loop.
            java.lang.String text = TextViewBindingAdapter.getTextString(code);
            setCode(text);
        }
    };
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addCode = (android.widget.Button) bindings[2];
        this.code = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.code.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes mCode (still null, so the field is emptied) and
        // attaches the text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone is a full refresh, because executeBindings tests it under both the
                // 0x3 and 0x2 masks.
                mDirtyFlags = 2;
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
        // BR.code is the id setCode passes to notifyPropertyChanged. Any other id returns false,
        // meaning nothing was applied.
        if (BR.code == variableId) {
            setCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCode(java.lang.String Code) {
        this.mCode = Code;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass rewrites the text and leaves the attached
            // watcher alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }
    public java.lang.String getCode() {
        return mCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear share the lock the setters use. A setCode that lands mid-pass
        // is either seen now or re-marks the flags for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeValue = mCode;

        // Example: after setCode("A12") the flags are 0x1, so only this branch runs; right after
        // invalidateAll they are 0x2 and both branches run.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.code, codeValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.code, null, null, null, codeAttrChanged);
        }
    }
    public final android.widget.Button addCode;
    private final android.widget.LinearLayout container;

    public static DialogCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogCodeBinding>inflate(inflater, R.layout.dialog_code, root, attachToRoot, bindingComponent);
    }
    public static DialogCodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result. Layout params that a parent would supply
        // are therefore not created for the root.
        return bind(inflater.inflate(R.layout.dialog_code, null, false), bindingComponent);
    }
    public static DialogCodeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other view, including an untagged one, throws
        // a RuntimeException that names the tag it found.
        if (!"layout/dialog_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCodeBinding(bindingComponent, view);
    }
}
