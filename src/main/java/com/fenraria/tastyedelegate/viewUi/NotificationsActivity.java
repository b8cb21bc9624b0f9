/*
 * Shows the signed-in driver's notifications in a RecyclerView and fetches them one server page at
 * a time, with the stored language placed in the request path. onCreate builds the first-page URL
 * and the list, then requests that page. The scroll listener asks for the next page only while
 * canLoadMore is true, and it uses the next-page URL from the last parsed answer. Each answer is
 * parsed twice: once to read its code, then, on 200 only, into the page model whose items are
 * appended to the adapter.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.adapter.NotificationsAdapter;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.NotificationModel;
import com.fenraria.tastyedelegate.utils.EndlessRecyclerViewScrollListener;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import org.json.JSONObject;

/**
 * Paged list of the driver's notifications, newest first.
 */
public class NotificationsActivity extends AppCompatActivity {
    /**
     * The last parsed page. onLoadMore reads its next-page URL, which is safe because canLoadMore
     * turns true only after this has been set.
     */
    NotificationModel notificationResponse;
    RecyclerView rvNotifications;
    View noData;
    PrefrencesStorage storage;
    private NotificationsAdapter notificationsAdapter;
    private ProgressLoading loading;
    /**
     * Starts false, so scrolling before the first answer requests nothing. After each answer it is
     * true only while the current page differs from the last page.
     */
    private boolean canLoadMore;
    /**
     * Holds the first-page URL, then each next-page URL in turn.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        rvNotifications = findViewById(R.id.rvNotifications);
        noData = findViewById(R.id.noData);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loading = new ProgressLoading(this);
        storage = new PrefrencesStorage(this);
        String language = storage.getKey("language");
        // A stored "null" or "ar" selects "ar". Any other value, for example "en" or "fr", selects
        // "en".
        String lang = language.equals("null") || language.equals("ar") ? "ar" : "en";
        url = "https://delivery-api.example/api/" + lang + "/list-notifications";
        // The adapter has to exist before getNotifications runs, because the answer appends to it.
        setUpPaginate();
        getNotifications(url);
    }

    private void setUpPaginate() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notificationsAdapter = new NotificationsAdapter(NotificationsActivity.this);
        rvNotifications.setAdapter(notificationsAdapter);
        rvNotifications.setLayoutManager(layoutManager);
        // The page and count arguments are ignored. The server's next-page URL decides what is
        // fetched.
        rvNotifications.setOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (canLoadMore) {
                    url = notificationResponse.getData().getNext_page_url();
                    getNotifications(url);
                }
            }
        });
    }

    private void getNotifications(String url) {
        // The loading view is shown on every request and closed in both callbacks.
        loading.showLoading();
        AndroidNetworking.initialize(this);
        AndroidNetworking.get(url)
                .addHeaders("Authorization", "Bearer " + storage.getToken())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        // This first parse reads only the code. A code other than 200 closes the
                        // loading view and changes nothing else.
                        LoginReseponse serverResponse = new Gson().fromJson(response.toString(),
                                new TypeToken<LoginReseponse>() {
                                }.getType());
                        if (serverResponse.getCode() == 200) {
                            notificationResponse = new Gson().fromJson(response.toString(),
                                    new TypeToken<NotificationModel>() {
                                    }.getType());
                            if (notificationResponse.getData().getArrayList().size() > 0) {
                                // The second argument is true when the current page is the last
                                // one. For example, page 3 of 3 gives true and page 2 of 3 gives
                                // false.
                                notificationsAdapter.addList(notificationResponse.getData().getArrayList(),
                                        notificationResponse.getData().getLast_page() == notificationResponse.getData().getCurrent_page());
                                notificationsAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page shows the no-data view but keeps any rows already
                                // added.
                                noData.setVisibility(View.VISIBLE);
                            }
                            // For example, current page 2 of last page 5 keeps paging on, while 5
                            // of 5 stops it.
                            canLoadMore = notificationResponse.getData().getCurrent_page() != notificationResponse.getData().getLast_page();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading.cancelLoading();
                        // A failed request leaves canLoadMore and notificationResponse as they
                        // were, so a later scroll asks for the same next-page URL again.
                        Toast.makeText(NotificationsActivity.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
