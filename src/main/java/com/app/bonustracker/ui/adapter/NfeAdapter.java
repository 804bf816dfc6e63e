/*
 * RecyclerView adapter that binds each Service in a list to a partial_nfe_item row. Each row's
 * deliver button opens a DeliverDialog for that service's id. The list belongs to the caller:
 * setCodes replaces it and addCode appends to it, and each change triggers a full
 * notifyDataSetChanged.
 */
package com.app.bonustracker.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.PartialNfeItemBinding;
import com.app.bonustracker.model.Service;
import com.app.bonustracker.ui.activity.MainActivity;
import com.app.bonustracker.ui.dialog.DeliverDialog;

import java.util.ArrayList;

public class NfeAdapter extends RecyclerView.Adapter<NfeAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<Service> codes;

    public NfeAdapter(Activity activity, ArrayList<Service> codes) {
        this.activity = activity;
        this.codes = codes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.partial_nfe_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.setCode(codes.get(position));
        holder.binding.deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so the
                // id still matches the row after the list changes.
                DeliverDialog dialog =  DeliverDialog.newInstance(codes.get(holder.getAdapterPosition()).getId());
                // The dialog is shown only when the host is MainActivity; anywhere else the click
                // does nothing.
                if (activity instanceof MainActivity)
                    dialog.show(((MainActivity)activity).getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return codes != null ? codes.size() : 0;
    }

    public void addCode(Service code) {
        // Duplicates are detected through Service.equals; a repeated code is skipped without a
        // refresh.
        if (!codes.contains(code)) {
            codes.add(code);
            notifyDataSetChanged();
        }
    }

    public void setCodes(ArrayList<Service> codes) {
        // The given list itself is kept, not a copy, so changes the caller makes to it show up at
        // the next refresh.
        this.codes = codes;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        PartialNfeItemBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = PartialNfeItemBinding.bind(itemView);
        }
    }
}
