/*
 * Offers every nfe of the stored user's services that contains the typed text. It fetches the
 * services again on each filtering pass. performFiltering runs off the main thread and builds the
 * match list. publishResults, back on the main thread, copies that list into suggestions, which
 * getCount and getItem read. The text field is shared state that each pass overwrites.
 */
package com.app.bonustracker.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.app.bonustracker.model.Service;
import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Suggests the stored user's nfe values that contain the typed text. The services are fetched on
 * the filter's own thread, so the call is synchronous.
 */
public class ServiceAutoCompleteAdapter extends ArrayAdapter<String> {

    /**
     * Written only in publishResults and read by the getters, all on the main thread.
     */
    private final List<String> suggestions = new ArrayList<>();
    /**
     * The text filtered for; it starts from the field's text at creation.
     */
    private String text;

    public ServiceAutoCompleteAdapter(Context context, String text) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.text = text;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; the state it uses lives in the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint keeps the previous text, so a pass with no input filters by
                // the text given at creation.
                if (constraint != null)
                    text = constraint.toString();

                List<String> found = new ArrayList<>();
                for (Service service : fetchServices()) {
                    // A case-sensitive substring match: typing 511 matches 35111, as MapsTest
                    // checks. Services with no nfe are skipped.
                    if (service.getNfe() != null && service.getNfe().contains(text))
                        found.add(service.getNfe());
                }

                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                suggestions.clear();
                suggestions.addAll((List<String>) results.values);
                // An empty result invalidates the data instead of only refreshing it.
                if (results.count > 0)
                    notifyDataSetChanged();
                else
                    notifyDataSetInvalidated();
            }
        };
    }

    /**
     * The stored user's services; none when no user is stored or the call fails.
     */
    private List<Service> fetchServices() {
        User user = PreferencesManager.getInstance().getObject("user", User.class);
        if (user == null)
            return new ArrayList<>();

        try {
            // execute blocks, which this filter thread can afford; it is not the main thread.
            Response<ArrayList<Service>> response = Retrofit.createInstance(true).getServices(user.getTelephone()).execute();
            // A non-2xx answer falls through to the empty list.
            if (response.isSuccessful())
                return response.body();
        } catch (IOException e) {
            // A network failure also gives no suggestions.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
