/*
 * Loads a text page from the server as soon as it is constructed. The constructor stores the
 * context, page type and a no-data view, then requests get-page for that type in the stored
 * language. A code-200 reply with non-empty data fills the aboutApp observable for binding and
 * hides the no-data view. An empty string, another code or a network error shows the no-data view
 * instead. Because the constructor takes arguments, the default no-argument ViewModel factory
 * cannot create this class.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import org.json.JSONException;
import org.json.JSONObject;

public class PagesViewModel extends ViewModel {
    /**
     * Bound page text; it stays null until a successful reply with non-empty data.
     */
    public ObservableField<String> aboutApp = new ObservableField<>();
    Context context;
    String type;
    View noData;
    private String lang;

    /**
     * aboutApp() reads type synchronously to build the URL, so the fields are assigned before the
     * request starts.
     */
    public PagesViewModel(Context context, String type, View noData) {
        this.context = context;
        this.type = type;
        this.noData = noData;

        aboutApp();
    }

    private void aboutApp() {
        ProgressLoading loading = new ProgressLoading(context);
        loading.showLoading();
        PrefrencesStorage storage = new PrefrencesStorage(context);
        String key = storage.getKey("language");
        if (key.equals("null")) {
            lang = "ar";
        } else if (key.equals("ar")) {
            lang = "ar";
        } else {
            lang = "en";
        }
        AndroidNetworking.initialize(context);
        // type is appended as the last path segment; for example, "about" in English requests
        // .../api/en/get-page/about.
        AndroidNetworking.get("https://api.food-orders.example/api/" + lang + "/get-page/" + type)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Cancelled first inside the try, so the loader closes even if reading
                            // code or data then throws.
                            loading.cancelLoading();
                            if (response.getInt("code") == 200) {
                                // Only the empty string counts as no content; a missing data key
                                // throws JSONException and leaves noData as it was.
                                if (!response.getString("data").equals("")) {
                                    aboutApp.set(response.getString("data"));
                                    noData.setVisibility(View.GONE);
                                } else
                                    noData.setVisibility(View.VISIBLE);
                            } else noData.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        loading.cancelLoading();
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }
}
