/*
 * Binds the activity_main layout, which embeds partial_leftover as a nested binding, and sets the
 * visibility of three views from one boolean variable, hasService. setHasService stores the value,
 * sets dirty bit 0x2 and requests a rebind. Later, executeBindings copies and clears mDirtyFlags
 * under the lock; when bit 0x2 or 0x4 is set, it shows or hides the views. Changes reported by the
 * nested leftOver binding set bit 0x1. invalidateAll, hasPendingBindings and executeBindings also
 * pass through to leftOver.
 */
package com.app.bonustracker.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bonustracker.BR;
import com.app.bonustracker.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 (activityMain) contains an include of partial_leftover, and its
        // binding goes into slot 5; 8 is the total number of slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"partial_leftover"},
            new int[] {5},
            new int[] {com.app.bonustracker.R.layout.partial_leftover});
        // additionalService and services are found by id and placed in slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bonustracker.R.id.additional_service, 6);
        sViewsWithIds.put(com.app.bonustracker.R.id.services, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityMain;
    @NonNull
    public final android.widget.Button additionalService;
    @NonNull
    public final android.widget.Button initiateService;
    @NonNull
    public final com.app.bonustracker.databinding.PartialLeftoverBinding leftOver;
    // variables
    private boolean mHasService;
    // values
    @Nullable
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView services;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The single local field slot matches case 0 in onFieldChange, which handles leftOver.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityMain = (android.widget.LinearLayout) bindings[1];
        this.activityMain.setTag(null);
        this.additionalService = (android.widget.Button) bindings[6];
        this.initiateService = (android.widget.Button) bindings[3];
        this.initiateService.setTag(null);
        // The included layout arrives as a ready binding object, not a view, because of the
        // include entry for slot 5.
        this.leftOver = (com.app.bonustracker.databinding.PartialLeftoverBinding) bindings[5];
        setContainedBinding(this.leftOver);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.services = (android.support.v7.widget.RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which executeBindings treats like a hasService change, so the
     * visibilities are applied again. It also invalidates leftOver before scheduling this
     * binding's rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        leftOver.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or leftOver has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftOver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.hasService is accepted. The Boolean cast means a null value throws
     * NullPointerException on unboxing, and a non-Boolean throws ClassCastException, instead of
     * returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.hasService == variableId) {
                setHasService((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The value is written before bit 0x2 is set and the rebind requested, so executeBindings
     * reads it when it sees the bit; notifyPropertyChanged reports the change to listeners on this
     * binding.
     */
    public void setHasService(boolean HasService) {
        this.mHasService = HasService;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasService);
        super.requestRebind();
    }
    public boolean getHasService() {
        return mHasService;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftOver((com.app.bonustracker.databinding.PartialLeftoverBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) from leftOver counts: it sets bit 0x1 and returns true,
     * and any other field id returns false.
     */
    private boolean onChangeLeftOver(com.app.bonustracker.databinding.PartialLeftoverBinding LeftOver, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int hasServiceViewGONEViewVISIBLE = 0;
        boolean hasService = false;
        int hasServiceViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setHasService that arrives in between sets bit
        // 0x2 again and causes one more pass.
        hasService = mHasService;
        // Bit 0x2 (setHasService) and bit 0x4 (invalidateAll) both trigger the update. With
        // hasService true, initiateService and mboundView2 become GONE and mboundView4 VISIBLE;
        // with the default false it is the reverse.
        if((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(hasService) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            hasServiceViewGONEViewVISIBLE = ((hasService) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            hasServiceViewVISIBLEViewGONE = ((hasService) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.initiateService.setVisibility(hasServiceViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(hasServiceViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(hasServiceViewVISIBLEViewGONE);
        }
        // Runs whatever the dirty bits are, so the included layout's own pending bindings are
        // applied in the same pass.
        executeBindingsOn(leftOver);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly "layout/activity_main_0"; a
        // null tag fails the check without a NullPointerException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftOver
        flag 1 (0x2L): hasService
        flag 2 (0x4L): null
        flag 3 (0x8L): null
        flag 4 (0x10L): null
        flag 5 (0x20L): null
        flag 6 (0x40L): null
    flag mapping end*/
}
