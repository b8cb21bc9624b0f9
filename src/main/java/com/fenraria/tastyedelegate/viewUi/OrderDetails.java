/*
 * Shows one delivery order passed in as JSON, lets the courier pick a new order status with radio
 * buttons, and posts that status to a backend. onCreate creates the observable fields, starts the
 * map, parses the intent extra into the model and fills the fields, then wires the views. The
 * field type carries the chosen status code from bind through the check listeners to
 * changeOrderStatus. The problem dialog and the request share etProblem. A reply with code "200"
 * opens the order list and closes this screen.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityOrderDetailsBinding;
import com.fenraria.tastyedelegate.model.OrderResponseModel;
import com.fenraria.tastyedelegate.utils.GPSTracker;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetails extends AppCompatActivity implements OnMapReadyCallback {
    ActivityOrderDetailsBinding binding;
    RadioButton chTBusyNow, chRecieving, chMoving, chAmountcharged, chThereWasAproblem;
    Button btnSend, btnDirections;
    private PrefrencesStorage storage;

    ProgressLoading loading;
    private String lang;
    private EditText etProblem;
    /**
     * Status code sent as the "status" parameter. It starts as the order's current status, and
     * each check listener overwrites it. The value 3 marks a problem report, which is sent from
     * the dialog's Save button, not from btnSend.
     */
    private int type;

    // Observables.
    public ObservableField<String> orderNumber;
    /**
     * These observables, with orderNumber, are created in init and filled once from the model in
     * getIntentData. init must run first, or set would be called on null.
     */
    public ObservableField<String> userName;
    public ObservableField<String> userPhone;
    public ObservableField<String> payment;
    public ObservableField<String> address;
    public ObservableField<String> totalPrice;

    // Map.
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * The map's lifecycle calls shown here are onCreate and onResume in bindMap, and onDestroy.
     */
    MapView mapView;
    GoogleMap gmap;
    // Order model.
    private OrderResponseModel.Data.DataOrders model;
    /**
     * Supplies the starting coordinates for the directions link in eventClickListener.
     */
    private GPSTracker mGps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        // Must come before getIntentData, which calls set on these fields.
        init();
        bindMap(savedInstanceState);
        // Must run before bind, because bind reads the status from model.
        getIntentData();

        mGps = new GPSTracker(this);
        // Also needs mGps and model to exist, since the directions button and the status checks
        // use them.
        bind();
        // storage is first read in changeOrderStatus, which only runs from user clicks after
        // onCreate returns, so creating it here is in time.
        storage = new PrefrencesStorage(this);
        loading = new ProgressLoading(this);
        // Gives the layout binding this activity as its "order" variable.
        binding.setOrder(this);

    }

    private void bind() {

        chTBusyNow = binding.chTBusyNow;
        chRecieving = binding.chRecieving;
        chMoving = binding.chMoving;
        chAmountcharged = binding.chAmountcharged;
        chThereWasAproblem = binding.chThereWasAproblem;
        btnSend = binding.btnSend;
        btnDirections = binding.btnDirections;

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Maps the order's current status to one checked option: "1" busy now, "4" receiving, "3"
        // problem, "5" moving, "6" amount charged. "2" clears all five. Any other value leaves the
        // buttons as the layout set them. For example, status "5" checks chMoving alone.
        if (model.getOrder_status_developer().equals("4")) {
            chTBusyNow.setChecked(false);
            chRecieving.setChecked(true);
            chMoving.setChecked(false);
            chAmountcharged.setChecked(false);
            chThereWasAproblem.setChecked(false);

        } else if (model.getOrder_status_developer().equals("1")) {
            chTBusyNow.setChecked(true);
            chRecieving.setChecked(false);
            chMoving.setChecked(false);
            chAmountcharged.setChecked(false);
            chThereWasAproblem.setChecked(false);

        } else if (model.getOrder_status_developer().equals("3")) {
            chTBusyNow.setChecked(false);
            chRecieving.setChecked(false);
            chMoving.setChecked(false);
            chAmountcharged.setChecked(false);
            chThereWasAproblem.setChecked(true);

        } else if (model.getOrder_status_developer().equals("5")) {
            chTBusyNow.setChecked(false);
            chRecieving.setChecked(false);
            chMoving.setChecked(true);
            chAmountcharged.setChecked(false);
            chThereWasAproblem.setChecked(false);

        } else if (model.getOrder_status_developer().equals("6")) {
            chTBusyNow.setChecked(false);
            chRecieving.setChecked(false);
            chMoving.setChecked(false);
            chAmountcharged.setChecked(true);
            chThereWasAproblem.setChecked(false);

        } else if (model.getOrder_status_developer().equals("2")) {
            chTBusyNow.setChecked(false);
            chRecieving.setChecked(false);
            chMoving.setChecked(false);
            chAmountcharged.setChecked(false);
            chThereWasAproblem.setChecked(false);
        }


        // Listeners are attached only after the initial checks, so restoring the current status
        // does not set type; type starts as the current status until the user picks an option.
        type = Integer.parseInt(model.getOrder_status_developer());
        // Every listener acts only when its button becomes checked. Unchecking does not reset
        // type, so type keeps the code of the last option checked.
        chTBusyNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    type = 1;
                }
            }
        });
        chRecieving.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 4;

                }
            }
        });
        chAmountcharged.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    type = 6;
                }
            }
        });
        chMoving.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 5;
                }
            }
        });
        chThereWasAproblem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The dialog is shown before type is set, but show does not block. By the time
                    // Save can be pressed, type is already 3.
                    showPopUpProblem();
                    type = 3;

                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Problem reports are skipped here because they need the dialog text. For example,
                // after checking chMoving, type is 5 and the request sends status "5".
                if (type != 3) {
                    changeOrderStatus();
                }
            }
        });
        btnDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens turn-by-turn directions from the device to the customer.
                eventClickListener(v);
            }
        });

    }

    private void init() {
        orderNumber = new ObservableField<>();
        userName = new ObservableField<>();
        userPhone = new ObservableField<>();
        payment = new ObservableField<>();
        address = new ObservableField<>();
        totalPrice = new ObservableField<>();
    }

    private void bindMap(Bundle savedInstanceState) {
        // The map state comes from MAP_VIEW_BUNDLE_KEY in the saved bundle. On a first launch the
        // bundle is null, and MapView starts fresh.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        mapView = binding.mapView;
        mapView.onCreate(mapViewBundle);
        // onMapReady runs later, once the map is loaded. onResume is called right away so the map
        // renders while the activity is created.
        mapView.getMapAsync(this);
        mapView.setClickable(false);
        mapView.onResume();

    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void getIntentData() {
        Gson g = new Gson();
        // The "row" extra holds one DataOrders as JSON. The TypeToken gives Gson the nested
        // generic type. The fields below are copied once, so later changes to model do not update
        // the screen.
        model = g.fromJson(getIntent().getStringExtra("row"), new TypeToken<OrderResponseModel.Data.DataOrders>() {
        }.getType());

        address.set(model.getUser().getAddress());
        orderNumber.set(model.getOrders_num());
        userName.set(model.getUser().getUser_name());
        userPhone.set(model.getUser().getPhone());
        payment.set(model.getPayment_type());
        totalPrice.set(model.getTotal_price());

    }

    public void eventClickListener(View v) {
        // The saddr parameter is the device position from GPSTracker and daddr is the customer's
        // lat and lng. For example, this gives "saddr=24.7,46.6&daddr=24.8,46.7". ACTION_VIEW lets
        // any app that handles the URL open it.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + mGps.getLatitude() + "," + mGps.getLongitude() + "&daddr=" + model.getUser().getLat() + "," + model.getUser().getLng()));
        v.getContext().startActivity(intent);
    }

    private void showPopUpProblem() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_order_problem);

        // Stored in a field because changeOrderStatus reads the text after the dialog has been
        // dismissed.
        etProblem = dialog.findViewById(R.id.etProblem);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shakes the field and keeps the dialog open, so a problem report is
                // never sent without text.
                if (etProblem.getText().toString().isEmpty()) {
                    MyAmimatorClass.ShakeAnimator(OrderDetails.this, etProblem);

                } else {
                    dialog.dismiss();
                    // type is 3 at this point, so the request includes the "problem" text.
                    changeOrderStatus();

                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Unchecking fires the listener with isChecked false, which does nothing. type
                // stays 3, and Send does nothing until another option is checked.
                chThereWasAproblem.setChecked(false);
            }
        });
        dialog.show();
    }

    private void changeOrderStatus() {
        String key = storage.getKey("language");
        // The stored string "null" or "ar" selects Arabic. Any other key selects English, so "en"
        // or "fr" both give "en".
        if (key.equals("null")) {
            lang = "ar";
        } else if (key.equals("ar")) {
            lang = "ar";
        } else {
            lang = "en";
        }

        // Networking is initialized on every send, right before the request is built.
        AndroidNetworking.initialize(this);
        ANRequest.PostRequestBuilder post = AndroidNetworking.post("https://backend.example/api/" + lang + "/change-order-status");
        // The token comes from storage and is sent as a Bearer header. status is type turned into
        // a string.
        post.addHeaders("Authorization", "Bearer " + storage.getToken())
                .addBodyParameter("delivery_id", model.getDelivery_id())
                .addBodyParameter("status", "" + type);
        if (type == 3) {
            // etProblem is only set once the dialog has been shown. type can only become 3 through
            // the listener that shows it, so the field exists here.
            post.addBodyParameter("problem", etProblem.getText().toString());

        }

        post.setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Oresponse", "" + response);
                        try {
                            // Only a "code" of "200" returns to the order list and closes this
                            // screen. Other codes and network errors show a message, and the user
                            // stays here.
                            if (response.getString("code").equals("200")) {
                                Intent intent = new Intent(OrderDetails.this, NewOrders.class);
                                // The order list opens first, then finish removes this screen from
                                // the back stack.
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(OrderDetails.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply without a "code" string lands here. It is only logged, with
                            // no toast, and the user stays on this screen.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("error", "" + error.getMessage());
                        // Network or HTTP failures show the same retry message as a non-200 code,
                        // and the chosen status stays selected for another try.
                        Toast.makeText(OrderDetails.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept in gmap, although every later call in this method could use googleMap directly.
        gmap = googleMap;
        // Move the camera to a fixed default location
        LatLng defaultLocation = new LatLng(24.774265, 46.738586);
        gmap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
        gmap.clear();
        gmap.getUiSettings().setMapToolbarEnabled(false);
        // First jumps to the default point, then animates to zoom 12 on the same target, so only
        // the zoom visibly changes.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(defaultLocation).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Without fine or coarse location permission, the method returns before enabling the blue
        // my-location layer. The camera setup above still applies.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Reached only when at least one location permission is granted.
        gmap.setMyLocationEnabled(true);

    }
}
