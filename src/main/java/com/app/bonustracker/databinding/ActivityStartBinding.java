/*
 * Holds typed references to the activity_start layout's views: the root scroll view, a container,
 * a phone field, a radio button, a terms text and an enter button. It binds no variables. bind
 * checks the root tag, and the constructor pulls each view from a 6-slot array filled by
 * mapBindings. mDirtyFlags, guarded by the object lock, tracks only whether a rebind is pending.
 */
package com.app.bonustracker.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bonustracker.R;

public class ActivityStartBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 1 to 5; the constructor's casts must use the same indexes,
        // so phone is slot 2 and enter is slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bonustracker.R.id.activity_start, 1);
        sViewsWithIds.put(com.app.bonustracker.R.id.phone, 2);
        sViewsWithIds.put(com.app.bonustracker.R.id.radio, 3);
        sViewsWithIds.put(com.app.bonustracker.R.id.terms, 4);
        sViewsWithIds.put(com.app.bonustracker.R.id.enter, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityStart;
    @NonNull
    public final android.widget.Button enter;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText phone;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radio;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView terms;

    /**
     * Zero observed fields, and 6 slots: the root in slot 0 plus the five id-mapped views.
     */
    public ActivityStartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityStart = (android.widget.LinearLayout) bindings[1];
        this.enter = (android.widget.Button) bindings[5];
        this.phone = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.radio = (android.support.v7.widget.AppCompatRadioButton) bindings[3];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's "layout/activity_start_0" tag after the check, so a second bind on the
        // same view throws.
        this.scrollView.setTag(null);
        this.terms = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here, so every variable id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags under the lock, since there are no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStartBinding>inflate(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then uses bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_start, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, showing the tag found, when the root's tag is not
        // "layout/activity_start_0"; a null tag fails the same way.
        if (!"layout/activity_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
