/*
 * Binds the dialog_nfe layout's auto-complete field to one String variable in both directions.
 * setNfe stores the value, sets dirty bit 0x1 and requests a rebind, and executeBindings then
 * writes the value into the field. A text watcher attached on a full refresh calls setNfe back
 * with what the user types, so the variable tracks the field. The flag mask is shared under the
 * object's lock: 0x1 means a new value, and 0x2 means a full refresh that also installs the
 * watcher. The static inflate and bind methods produce instances from the layout, and bind
 * verifies the root view's tag first.
 */
package com.app.bonustracker.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.app.bonustracker.BR;
import com.app.bonustracker.R;

public class DialogNfeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // add_code is reached by id and placed in slot 2. The nfe field in slot 1 is found through
        // its binding tag, and the root container takes slot 0.
        sViewsWithIds.put(R.id.add_code, 2);
    }
    public final android.widget.AutoCompleteTextView nfe;
    private java.lang.String mNfe;
    // Pushes the text typed into the field back into the nfe variable
    private android.databinding.InverseBindingListener nfeAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read as a String and handed to setNfe. The rebind that follows finds the
            // text unchanged, and TextViewBindingAdapter.setText skips it, so input does not loop.
            java.lang.String text = TextViewBindingAdapter.getTextString(nfe);
            setNfe(text);
        }
    };
    /**
     * All bits start set, and invalidateAll in the constructor overwrites the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogNfeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addCode = (android.widget.Button) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nfe = (android.widget.AutoCompleteTextView) bindings[1];
        this.nfe.setTag(null);
        setRootTag(root);
        // Queues the first pass, which empties the field (mNfe is still null) and attaches the
        // watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside both masks that executeBindings tests, so it refreshes the text
                // and the watcher together.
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
        // BR.nfe is the id setNfe passes to notifyPropertyChanged. Any other id returns false.
        if (BR.nfe == variableId) {
            setNfe((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNfe(java.lang.String Nfe) {
        this.mNfe = Nfe;
        synchronized (this) {
            // Bit 0x1 rewrites only the text on the next pass; the watcher is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nfe);
        super.requestRebind();
    }
    public java.lang.String getNfe() {
        return mNfe;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the setters' lock means a concurrent setNfe is either
            // handled in this pass or flags the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nfeValue = mNfe;

        // Example: the flags are 0x1 after setNfe("X9") and 0x2 after invalidateAll; the text is
        // written in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nfe, nfeValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The three null callbacks leave only the inverse listener, which the adapter calls as
            // the text changes. The adapter also removes any watcher it attached before, so
            // repeated full refreshes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.nfe, null, null, null, nfeAttrChanged);
        }
    }
    public final android.widget.Button addCode;
    private final android.widget.LinearLayout container;

    public static DialogNfeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNfeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogNfeBinding>inflate(inflater, R.layout.dialog_nfe, root, attachToRoot, bindingComponent);
    }
    public static DialogNfeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNfeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the result after the tag check.
        return bind(inflater.inflate(R.layout.dialog_nfe, null, false), bindingComponent);
    }
    public static DialogNfeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNfeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/dialog_nfe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNfeBinding(bindingComponent, view);
    }
}
