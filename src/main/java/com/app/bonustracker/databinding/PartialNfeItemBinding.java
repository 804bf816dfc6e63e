/*
 * Renders one Service entry in the partial_nfe_item layout: its nfe value as text, and a deliver
 * button that is shown only while the status is "open". setCode stores the Service, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then reads the status and nfe under the 0x3 mask and
 * updates both views together. A null Service, a null status, or any status other than the exact
 * string "open" hides the button with GONE. Flags are shared under the object's lock, and the
 * static inflate and bind methods build instances from the layout, with bind checking the root's
 * tag first.
 */
package com.app.bonustracker.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.app.bonustracker.BR;
import com.app.bonustracker.R;

public class PartialNfeItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All three views are found through binding tags: the root container in slot 0, the nfe
        // text in slot 1 and the deliver button in slot 2.
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the source for both views. Changes made inside the Service are not observed, so it
     * has to be set again for the views to refresh.
     */
    private com.app.bonustracker.model.Service mCode;

    public PartialNfeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deliver = (android.widget.Button) bindings[2];
        this.deliver.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nfeText = (android.widget.TextView) bindings[1];
        this.nfeText.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs with a null Service: the text is emptied and the
        // button hidden.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so a full refresh recomputes both the text and
                // the visibility.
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
        // BR.code is the id setCode passes to notifyPropertyChanged. Other ids return false.
        if (BR.code == variableId) {
            setCode((com.app.bonustracker.model.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCode(com.app.bonustracker.model.Service Code) {
        this.mCode = Code;
        synchronized (this) {
            // Marks bit 0x1; because the mask is 0x3, one setCode updates both the visibility and
            // the text on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }
    public com.app.bonustracker.model.Service getCode() {
        return mCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear share the setters' lock, so a setCode that lands during the
            // pass is either handled now or flags the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults matter only when the 0x3 branch runs. In that branch a null Service
        // leaves the status and nfe null, which hides the button and clears the text.
        int codeStatusEqualsOpenVisibility = 0;
        com.app.bonustracker.model.Service code = mCode;
        java.lang.String codeNfe = null;
        boolean codeStatusEqualsOpen = false;
        java.lang.String codeStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (code != null) {
                    codeStatus = code.getStatus();
                    codeNfe = code.getNfe();
                }

                // The null check comes first and equals is case-sensitive. So "open" shows the
                // button, while "Open", "closed" or a null status all hide it.
                codeStatusEqualsOpen = (codeStatus) != null ? codeStatus.equals("open") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(codeStatusEqualsOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The deliver button is only shown while the service is still open
                codeStatusEqualsOpenVisibility = (codeStatusEqualsOpen) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: a Service with status "closed" hides the button as GONE, so it takes no space,
        // and shows its nfe value. A later setCode with status "open" makes the button visible
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deliver.setVisibility(codeStatusEqualsOpenVisibility);
            // A null nfe is passed as it is, and setText then leaves the text view empty.
            TextViewBindingAdapter.setText(this.nfeText, codeNfe);
        }
    }
    public final android.widget.Button deliver;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView nfeText;

    public static PartialNfeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialNfeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PartialNfeItemBinding>inflate(inflater, R.layout.partial_nfe_item, root, attachToRoot, bindingComponent);
    }
    public static PartialNfeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialNfeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the result after the tag check.
        return bind(inflater.inflate(R.layout.partial_nfe_item, null, false), bindingComponent);
    }
    public static PartialNfeItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PartialNfeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other view throws a RuntimeException that
        // names the tag it actually had.
        if (!"layout/partial_nfe_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartialNfeItemBinding(bindingComponent, view);
    }
}
