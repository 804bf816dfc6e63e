/*
 * Holds typed references to the views of the activity_information layout, found by id once at
 * construction; it binds no variables or expressions. bind checks the root's tag, then the
 * constructor has mapBindings fill a 13-slot array using sViewsWithIds, and each field takes its
 * slot. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object
 * lock: one bit marks a rebind as pending, and executeBindings clears it.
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

public class ActivityInformationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the array mapBindings returns, and the constructor's
        // indexes must match these numbers: phone is slot 2 and enter is slot 12, for example.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bonustracker.R.id.activity_start, 1);
        sViewsWithIds.put(com.app.bonustracker.R.id.phone, 2);
        sViewsWithIds.put(com.app.bonustracker.R.id.operation, 3);
        sViewsWithIds.put(com.app.bonustracker.R.id.celphone, 4);
        sViewsWithIds.put(com.app.bonustracker.R.id.email, 5);
        sViewsWithIds.put(com.app.bonustracker.R.id.nome, 6);
        sViewsWithIds.put(com.app.bonustracker.R.id.cnpj, 7);
        sViewsWithIds.put(com.app.bonustracker.R.id.razao, 8);
        sViewsWithIds.put(com.app.bonustracker.R.id.incricao, 9);
        sViewsWithIds.put(com.app.bonustracker.R.id.senha, 10);
        sViewsWithIds.put(com.app.bonustracker.R.id.nascimento, 11);
        sViewsWithIds.put(com.app.bonustracker.R.id.enter, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityStart;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText celphone;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText cnpj;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText email;
    @NonNull
    public final android.widget.Button enter;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText incricao;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText nascimento;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText nome;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText operation;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText phone;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText razao;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText senha;

    /**
     * The third super argument is the count of observed local fields, zero here because nothing is
     * observed. The array size 13 covers slots 0 to 12.
     */
    public ActivityInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityStart = (android.widget.LinearLayout) bindings[1];
        this.celphone = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.cnpj = (android.support.v7.widget.AppCompatEditText) bindings[7];
        this.email = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this.enter = (android.widget.Button) bindings[12];
        this.incricao = (android.support.v7.widget.AppCompatEditText) bindings[9];
        this.nascimento = (android.support.v7.widget.AppCompatEditText) bindings[11];
        this.nome = (android.support.v7.widget.AppCompatEditText) bindings[6];
        this.operation = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.phone = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.razao = (android.support.v7.widget.AppCompatEditText) bindings[8];
        // Slot 0 is the root, which has no entry in sViewsWithIds. Its "layout/..." tag is cleared
        // after the check, so calling bind again on the same root throws; setRootTag then links
        // this binding to the root.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.senha = (android.support.v7.widget.AppCompatEditText) bindings[10];
        setRootTag(root);
        // Sets the dirty bit so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x1 rather than OR-ing it in, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has cleared the flags.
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
     * Accepts no variables: every id, including BR.user or BR.code, returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }


    /**
     * No observed fields exist, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes the flags and sets them to zero under the lock. This layout binds no expressions, so
     * there is nothing else to apply, and hasPendingBindings reports false afterwards.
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
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInformationBinding>inflate(inflater, R.layout.activity_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(R.layout.activity_information, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal makes a null tag fail the check instead of throwing
        // NullPointerException; any mismatch throws a RuntimeException that shows the tag found.
        if (!"layout/activity_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
