/*
 * Lists the driver's finished orders from a paged endpoint, adding each page to a RecyclerView as
 * the user scrolls. The order of calls in onCreate matters: storage must exist before
 * chooseLanguage builds the first URL, and the adapter must be set before the first request
 * returns. Each response replaces orderResponse, whose next page URL feeds the next
 * scroll-triggered request. canLoadMore records whether pages remain and whether the adapter's
 * loading row must be removed before items are added.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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
import com.fenraria.tastyedelegate.adapter.FinishedOrdersAdapter;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.OrderModel;
import com.fenraria.tastyedelegate.model.OrderResponseModel;
import com.fenraria.tastyedelegate.utils.EndlessRecyclerViewScrollListener;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import java.util.ArrayList;

import org.json.JSONObject;

public class FinishedOrders extends AppCompatActivity  {


    OrderResponseModel orderResponse;
    TextView tvTotalOrderPrice;
    RecyclerView rvOrders;
    private String url;
    private String id;
    private FinishedOrdersAdapter ordersAdapter;
    private String lang;
    private ArrayList<OrderModel> arrayMeals;
    PrefrencesStorage storage;
    /**
     * Stays false until a response reports a page before the last one. It gates both further loads
     * and the removal of the loading footer.
     */
    private boolean canLoadMore;
    View noData;
    private ProgressLoading loading;
    private LoginReseponse serverResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finshed_orders);
        bind();
        intit();
        chooseLanguage();
        setUpPaginate();
        getListOrder(url);
    }

    private void intit() {

        loading = new ProgressLoading(this);
        storage = new PrefrencesStorage(this);
        arrayMeals = new ArrayList<>();
    }

    private void bind() {
        rvOrders = findViewById(R.id.rvOrders);
        noData = findViewById(R.id.noData);
        tvTotalOrderPrice = findViewById(R.id.tvTotalOrderPrice);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void chooseLanguage() {
        String language = storage.getKey("language");
        if (language.equals("null")) {
            lang = "ar";
        } else {
            if (language.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
         // URL of the first page only; later pages use the server's next_page_url instead of this
         // pattern.
         url = "https://delivery-api.example/api/"+ lang +"/list-driver-orders/done";

    }

    private void setUpPaginate() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ordersAdapter = new FinishedOrdersAdapter(FinishedOrders.this);
        rvOrders.setAdapter(ordersAdapter);
        rvOrders.setLayoutManager(layoutManager);
        ordersAdapter.notifyDataSetChanged();
        // The endless listener calls onLoadMore near the end of the list. While canLoadMore is
        // false nothing is requested, which covers both the last page and the time before the
        // first response.
        rvOrders.setOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (canLoadMore) {
                    url = orderResponse.getData().getNext_page_url();
                    getListOrder(url);
                }
            }
        });
    }
    private void getListOrder(String url) {
        // Each call shows the progress indicator, and both callbacks cancel it.
        loading.showLoading();
        AndroidNetworking.initialize(this);
        // Every page request sends the stored token as a Bearer Authorization header.
        AndroidNetworking.get(url)
                .addHeaders("Authorization", "Bearer " + storage.getToken())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();

                        serverResponse = new Gson().fromJson(response.toString(),
                                new TypeToken<LoginReseponse>() {
                                }.getType());
                        // A body whose code is not 200 is left unused, and the list, the counter
                        // and canLoadMore keep their values.
                        if (serverResponse.getCode() == 200) {

                            orderResponse = new Gson().fromJson(response.toString(),
                                    new TypeToken<OrderResponseModel>() {
                                    }.getType());
                            // The page before this one ended in the loading row.
                            if (canLoadMore) {
                                ordersAdapter.removeLoadingFooter();
                            }
                            // Shows the size of the page just received, e.g. 10 for a page of ten
                            // orders, not a running total across pages.
                            tvTotalOrderPrice.setText(orderResponse.getData().getArrayList().size() + "");

                            if (orderResponse.getData().getArrayList().size() > 0) {

                                // The second argument is true on the last page, e.g. current_page
                                // 3 with last_page 3.
                                ordersAdapter.addList(orderResponse.getData().getArrayList(),
                                        orderResponse.getData().getLast_page() == orderResponse.getData().getCurrent_page());
                                ordersAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page reveals noData, while items already in the adapter
                                // stay shown.
                                noData.setVisibility(View.VISIBLE);
                            }

                            // Page 2 of 5 sets canLoadMore true, so the next scroll loads page 3;
                            // page 5 of 5 sets it false and paging stops.
                            if (orderResponse.getData().getCurrent_page() == orderResponse.getData().getLast_page()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }

                        }
                    }

                    @Override
                    public void onError(ANError anError) {loading.cancelLoading();
                        Toast.makeText(FinishedOrders.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();

                    }
                });
    }


}
