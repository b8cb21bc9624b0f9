/*
 * Loads the driver's new orders page by page into an OrdersAdapter. onCreate builds the first-page
 * URL from the stored language and calls getListOrder; near the end of the list, the scroll
 * listener's onLoadMore fetches the last response's next_page_url while canLoadMore is true. Each
 * response is parsed twice with Gson: first as LoginReseponse to check for code 200, then as
 * OrderResponseModel for the page. orderResponse and canLoadMore carry state from one page to the
 * next.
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
import com.fenraria.tastyedelegate.adapter.OrdersAdapter;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.OrderResponseModel;
import com.fenraria.tastyedelegate.utils.EndlessRecyclerViewScrollListener;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import org.json.JSONObject;

/**
 * Paged list of the orders the driver still has to deliver; a card opens the order.
 */
public class NewOrders extends AppCompatActivity {
    /**
     * Only read after canLoadMore has turned true, which happens only once a response has set this
     * field.
     */
    OrderResponseModel orderResponse;
    RecyclerView rvOrders;
    View noData;
    PrefrencesStorage storage;
    private OrdersAdapter ordersAdapter;
    private ProgressLoading loading;
    /**
     * False until a page reports a current_page that differs from last_page; it gates both the
     * next request and the removal of the loading footer.
     */
    private boolean canLoadMore;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_orders);
        rvOrders = findViewById(R.id.rvOrders);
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
        // No stored language (the text "null") or "ar" selects the Arabic endpoint; any other
        // value selects English.
        String lang = language.equals("null") || language.equals("ar") ? "ar" : "en";
        url = "https://delivery-api.example/api/" + lang + "/list-driver-orders/new";
        setUpPaginate();
        getListOrder(url);
    }

    private void setUpPaginate() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ordersAdapter = new OrdersAdapter(NewOrders.this);
        rvOrders.setAdapter(ordersAdapter);
        rvOrders.setLayoutManager(layoutManager);
        // The listener's own page counter goes unused; the next URL comes from the server's
        // response instead.
        rvOrders.setOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // On the last page no request is made, although the listener has already counted a
                // page.
                if (canLoadMore) {
                    url = orderResponse.getData().getNext_page_url();
                    getListOrder(url);
                }
            }
        });
    }

    private void getListOrder(String url) {
        loading.showLoading();
        AndroidNetworking.initialize(this);
        // The stored token goes in a Bearer header; getToken returns an empty string when none is
        // stored.
        AndroidNetworking.get(url)
                .addHeaders("Authorization", "Bearer " + storage.getToken())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        LoginReseponse serverResponse = new Gson().fromJson(response.toString(),
                                new TypeToken<LoginReseponse>() {
                                }.getType());
                        // Any other code leaves the list and canLoadMore unchanged and shows
                        // nothing beyond hiding the spinner.
                        if (serverResponse.getCode() == 200) {
                            orderResponse = new Gson().fromJson(response.toString(),
                                    new TypeToken<OrderResponseModel>() {
                                    }.getType());
                            // The page before this one ended in the loading row.
                            if (canLoadMore) {
                                ordersAdapter.removeLoadingFooter();
                            }
                            // The second argument is true only on the last page, for example page
                            // 3 of 3, and false for page 2 of 3.
                            if (orderResponse.getData().getArrayList().size() > 0) {
                                ordersAdapter.addList(orderResponse.getData().getArrayList(),
                                        orderResponse.getData().getLast_page() == orderResponse.getData().getCurrent_page());
                                ordersAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page shows the no-data view, and this class never hides
                                // it again.
                                noData.setVisibility(View.VISIBLE);
                            }
                            // For example, page 2 of 3 sets this to true so scrolling fetches page
                            // 3; page 3 of 3 sets it to false, so later scrolls request nothing.
                            canLoadMore = orderResponse.getData().getCurrent_page() != orderResponse.getData().getLast_page();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading.cancelLoading();
                        // Only a toast is shown; the page is not retried automatically.
                        Toast.makeText(NewOrders.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
