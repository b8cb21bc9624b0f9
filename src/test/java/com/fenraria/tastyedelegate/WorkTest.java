/*
 * Drives the driver app through Robolectric against the test backend. Orders and notifications are
 * seeded through /stub endpoints, home is opened as that driver, and the tests then tap through
 * screens. They compare list rows, detail texts, the map camera, started intents and the status
 * the backend stored. Orders are created for the driver's phone before Backend.home. Status
 * changes come after it, because status() uses the token stored at sign-in. allPages waits until a
 * paged list is fully loaded, and row and text pull views and texts out of it.
 */
package com.fenraria.tastyedelegate;

import static com.fenraria.tastyedelegate.Backend.call;
import static com.fenraria.tastyedelegate.Backend.click;
import static com.fenraria.tastyedelegate.Backend.next;
import static com.fenraria.tastyedelegate.Backend.row;
import static com.fenraria.tastyedelegate.Backend.shaken;
import static com.fenraria.tastyedelegate.Backend.tap;
import static com.fenraria.tastyedelegate.Backend.texts;
import static com.fenraria.tastyedelegate.Backend.type;
import static com.fenraria.tastyedelegate.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewUi.FinishedOrders;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.InformationActivity;
import com.fenraria.tastyedelegate.viewUi.NewOrders;
import com.fenraria.tastyedelegate.viewUi.NotificationsActivity;
import com.fenraria.tastyedelegate.viewUi.OrderDetails;
import com.fenraria.tastyedelegate.viewUi.ProfileActivity;
import com.fenraria.tastyedelegate.viewUi.SettingActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * Assigns a cash order totalling 25 to the driver with this phone, for customer phone
     * 0551234567 at 24.8,46.6, with the address set to the name plus " street". Returns
     * delivery_id from the response's data object. Cards, details and the directions link are
     * checked against exactly these values.
     */
    private static String order(String phone, String name) throws Exception {
        return call("/stub/assign-order", "phone", phone, "user_name", name, "user_phone", "0551234567",
                "address", name + " street", "lat", "24.8", "lng", "46.6", "payment_type", "cash",
                "total_price", "25").getJSONObject("data").getString("delivery_id");
    }

    /** Sets an order's status with the signed-in driver's token. */
    private static void status(String deliveryId, String status) throws Exception {
        // The token is read when this runs, so status() must follow Backend.home, as every test
        // here does. The problem text "late" is sent with every change, whatever the status.
        Backend.callAs(new PrefrencesStorage(Backend.app()).getToken(), "/api/en/change-order-status",
                "delivery_id", deliveryId, "status", status, "problem", "late");
    }

    /**
     * Reads order_status_developer from the backend's record of the order, so it shows what the
     * app sent rather than what a screen displays.
     */
    private static String orderStatus(String deliveryId) throws Exception {
        return call("/stub/order", "delivery_id", deliveryId).getJSONObject("data").getString("order_status_developer");
    }

    /** The rows of a list once every page has arrived, checking that none of them is a loading row. */
    private static RecyclerView allPages(Activity screen, int id, int total) {
        RecyclerView list = screen.findViewById(id);
        // Waits for the first page, taken to hold at most 5 rows: 7 orders wait for 5 rows, 3
        // orders would wait for all 3.
        waitFor(() -> list.getAdapter().getItemCount() >= Math.min(total, 5));
        // Binds the last row so the list's end-of-list handling can ask for the next page; the
        // wait below then needs the full total.
        row(list, list.getAdapter().getItemCount() - 1);
        // Needs both the exact total and an item-type last row. An extra row, or a loading row of
        // another type at the end, keeps it waiting.
        waitFor(() -> list.getAdapter().getItemCount() == total && list.getAdapter().getItemViewType(total - 1) == 1);
        for (int i = 0; i < total; i++) {
            // View type 1 counts as an item; any other type means a loading row was left in the
            // list.
            assertEquals("row " + i + " is an item", 1, list.getAdapter().getItemViewType(i));
        }
        return list;
    }

    /**
     * The view under this id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        // The two arrays are paired by index: tapping entries[i] must start screens[i].
        HomeActivity home = Backend.home(Backend.driver("secret1", true), "secret1");
        int[] entries = {R.id.liProfile, R.id.liNewOrders, R.id.liFinishedOrders, R.id.liSetting, R.id.liNotifications, R.id.liInformation};
        Class<?>[] screens = {ProfileActivity.class, NewOrders.class, FinishedOrders.class, SettingActivity.class,
                NotificationsActivity.class, InformationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(home.findViewById(entries[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the intent its own tap started.
            Intent started = shadowOf(Backend.app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void newOrdersArePagedWithTheirStatusTexts() throws Exception {
        String phone = Backend.driver("secret1", true);
        String[] ids = new String[7];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = order(phone, "Customer " + i);
        }
        HomeActivity home = Backend.home(phone, "secret1");
        // Statuses 1, 3, 4 and 5 go to the first four orders; orders 5 to 7 keep the status they
        // were created with.
        String[] statuses = {"1", "3", "4", "5"};
        for (int i = 0; i < statuses.length; i++) {
            status(ids[i], statuses[i]);
        }
        tap(home.findViewById(R.id.liNewOrders));
        NewOrders screen = next(NewOrders.class);
        RecyclerView list = allPages(screen, R.id.rvOrders, 7);

        // Expected status text by row: status 1 busyNow, 3 Therewasaproblem, 4 Receiving, 5 Moved,
        // and the untouched fifth order waiting. Rows are expected in creation order.
        int[] texts = {R.string.busyNow, R.string.Therewasaproblem, R.string.Receiving, R.string.Moved, R.string.waiting};
        for (int i = 0; i < texts.length; i++) {
            View card = row(list, i);
            assertEquals("Customer " + i, text(card, R.id.tvUserName));
            // The order number is the delivery id with "10" in front, so id 42 would show 1042.
            assertEquals("10" + ids[i], text(card, R.id.tvOrderNumber));
            assertEquals("Customer " + i + " street", text(card, R.id.tvAddress));
            assertEquals(screen.getString(texts[i]), text(card, R.id.tvStatus));
        }
        // Binding the last row after all 7 have arrived must not add a loading row or another
        // page. The always-true waitFor gives queued work a turn before the count is read.
        row(list, 6);
        waitFor(() -> true);
        assertEquals("the last page asks for no more", 7, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void emptyOrderListsShowTheNoDataView() throws Exception {
        // This driver gets no orders, so both lists are expected to end with noData visible.
        HomeActivity home = Backend.home(Backend.driver("secret1", true), "secret1");
        tap(home.findViewById(R.id.liNewOrders));
        NewOrders screen = next(NewOrders.class);
        waitFor(() -> screen.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.liFinishedOrders));
        FinishedOrders finished = next(FinishedOrders.class);
        waitFor(() -> finished.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderDetailsShowTheOrderAndSendTheChosenStatus() throws Exception {
        String phone = Backend.driver("secret1", true);
        String id = order(phone, "Huda");
        // Grants fine location and sets a last known GPS fix at 24.7,46.7 before the details open;
        // the directions link below uses it as the start point.
        shadowOf(Backend.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.7);
        here.setLongitude(46.7);
        shadowOf((LocationManager) Backend.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = Backend.home(phone, "secret1");
        tap(home.findViewById(R.id.liNewOrders));
        RecyclerView list = next(NewOrders.class).findViewById(R.id.rvOrders);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));

        OrderDetails details = next(OrderDetails.class);
        // Same "10" prefix, name and address as on the list card, plus phone, payment type and
        // price exactly as order() sent them.
        assertEquals("10" + id, text(details.getWindow().getDecorView(), R.id.tvOrderNumber));
        assertEquals("Huda", text(details.getWindow().getDecorView(), R.id.tvUserName));
        assertEquals("Huda street", text(details.getWindow().getDecorView(), R.id.tvAddress));
        assertEquals("0551234567", text(details.getWindow().getDecorView(), R.id.tvPhone));
        assertEquals("cash", text(details.getWindow().getDecorView(), R.id.tvPayment));
        assertEquals("25", text(details.getWindow().getDecorView(), R.id.tvPrice));

        // A one-slot array lets the lambda hand the map out, since a local captured by a lambda
        // must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) details.findViewById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        // The expected camera latitude 24.774265 is not the order's 24.8; it is checked to within
        // 1e-9, and the zoom must be exactly 12.
        assertEquals(24.774265, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(12f, map[0].getCameraPosition().zoom, 0f);

        tap(details.findViewById(R.id.btnDirections));
        Intent directions = shadowOf(Backend.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // saddr comes from the last known location and daddr from the order's lat and lng, both
        // written as plain decimals.
        assertEquals("http://maps.google.com/maps?saddr=24.7,46.7&daddr=24.8,46.6", directions.getDataString());

        // Choosing Moving and sending must store status 5, finish the details screen and open the
        // new orders list again.
        tap(details.findViewById(R.id.chMoving));
        tap(details.findViewById(R.id.btnSend));
        next(NewOrders.class);
        assertTrue(details.isFinishing());
        assertEquals("5", orderStatus(id));

        // On reopening, the card shows Moved and the details open with Moving already checked.
        // Sending unchanged resends status 5.
        tap(home.findViewById(R.id.liNewOrders));
        RecyclerView again = next(NewOrders.class).findViewById(R.id.rvOrders);
        waitFor(() -> again.getAdapter().getItemCount() == 1);
        assertEquals(details.getString(R.string.Moved), text(row(again, 0), R.id.tvStatus));
        tap(row(again, 0));
        OrderDetails unchanged = next(OrderDetails.class);
        assertTrue(((RadioButton) unchanged.findViewById(R.id.chMoving)).isChecked());
        tap(unchanged.findViewById(R.id.btnSend));
        RecyclerView third = next(NewOrders.class).findViewById(R.id.rvOrders);
        assertEquals("the status shown is sent again", "5", orderStatus(id));
        waitFor(() -> third.getAdapter().getItemCount() == 1);
        tap(row(third, 0));
        OrderDetails problem = next(OrderDetails.class);
        // Choosing the problem option opens a dialog. Saving it with an empty text only starts an
        // animation on the text field. Saving a filled text stores status 3 with that text as the
        // problem.
        tap(problem.findViewById(R.id.chThereWasAproblem));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The field is taken before the first save so its animations can be checked after it.
        View problemText = dialog.findViewById(R.id.etProblem);
        tap(dialog.findViewById(R.id.btnSave));
        assertFalse(shadowOf(problemText).getAnimations().isEmpty());
        ((TextView) dialog.findViewById(R.id.etProblem)).setText("The customer does not answer");
        tap(dialog.findViewById(R.id.btnSave));
        next(NewOrders.class);
        assertEquals("3", orderStatus(id));
        assertEquals("The customer does not answer",
                call("/stub/order", "delivery_id", id).getJSONObject("data").getString("problem"));
    }

    @Test
    public void orderStatusesCheckTheirRadioButton() {
        // Status N must check buttons[N-1]: 1 BusyNow, 3 problem, 4 receiving, 5 moving, 6 amount
        // charged. Status 2 maps to 0, which matches no resource id, so no button may be checked.
        // Every other button must stay unchecked.
        int[] buttons = {R.id.chTBusyNow, 0, R.id.chThereWasAproblem, R.id.chRecieving, R.id.chMoving, R.id.chAmountcharged};
        for (int status = 1; status <= 6; status++) {
            // Opens the details directly with a minimal row JSON holding only delivery_id, the
            // status and the user's coordinates.
            Intent intent = new Intent(Backend.app(), OrderDetails.class).putExtra("row",
                    "{\"delivery_id\":\"1\",\"order_status_developer\":\"" + status + "\",\"user\":{\"lat\":\"1\",\"lng\":\"2\"}}");
            OrderDetails details = Robolectric.buildActivity(OrderDetails.class, intent).setup().get();
            for (int button : new int[]{R.id.chTBusyNow, R.id.chThereWasAproblem, R.id.chRecieving, R.id.chMoving, R.id.chAmountcharged}) {
                assertEquals("status " + status, button == buttons[status - 1],
                        ((RadioButton) details.findViewById(button)).isChecked());
            }
        }
    }

    @Test
    public void finishedOrdersArePagedWithPaymentAndPrice() throws Exception {
        // Six orders, all set to status 6 below, are more than one page of 5, so allPages has to
        // load a second page.
        String phone = Backend.driver("secret1", true);
        String[] ids = new String[6];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = order(phone, "Customer " + i);
        }
        HomeActivity home = Backend.home(phone, "secret1");
        for (String id : ids) {
            status(id, "6");
        }
        tap(home.findViewById(R.id.liFinishedOrders));
        FinishedOrders screen = next(FinishedOrders.class);
        RecyclerView list = allPages(screen, R.id.rvOrders, 6);
        View card = row(list, 0);
        // On finished cards the address field holds payment type, then price, then the currency
        // string, for example "cash 25" followed by the currency. The status field shows
        // Amountcharged.
        assertEquals("cash 25" + screen.getString(R.string.currency), text(card, R.id.tvAddress));
        assertEquals(screen.getString(R.string.Amountcharged), text(card, R.id.tvStatus));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.tvTotalOrderPrice));
    }

    @Test
    public void notificationsShowTheirIconByType() throws Exception {
        String phone = Backend.driver("secret1", true);
        // Ten notifications, types 3 to 11 and then 1, are added in this order.
        String[] types = {"3", "4", "5", "6", "7", "8", "9", "10", "11", "1"};
        for (String type : types) {
            call("/stub/add-notification", "phone", phone, "title", "Title " + type, "message", "Message " + type, "type", type);
        }
        HomeActivity home = Backend.home(phone, "secret1");
        tap(home.findViewById(R.id.liNotifications));
        NotificationsActivity screen = next(NotificationsActivity.class);
        RecyclerView list = allPages(screen, R.id.rvNotifications, types.length);

        // Rows come in reverse of creation, so row i holds types[9 - i]. In row order the types
        // are 1, 11, 10, 9, 8, 7, 6, 5, 4, 3. Type 1 shows deliver, 11 new_meal, 10 offer, 9 to 7
        // accept, 6 and 5 deliver, 4 and 3 accept.
        int[] icons = {R.drawable.ic_deliver, R.drawable.ic_new_meal, R.drawable.ic_offer_icon, R.drawable.ic_accept,
                R.drawable.ic_accept, R.drawable.ic_accept, R.drawable.ic_deliver, R.drawable.ic_deliver,
                R.drawable.ic_accept, R.drawable.ic_accept};
        for (int i = 0; i < icons.length; i++) {
            View item = row(list, i);
            String type = types[types.length - 1 - i];
            assertEquals("Title " + type, text(item, R.id.tvTitle));
            assertEquals("Message " + type, text(item, R.id.tvMessage));
            // Expects two digits, two digits, four digits, a time of two-digit pairs and any
            // trailing text. (?U) lets \d match digits of any script, so localized digits also
            // pass.
            assertTrue(text(item, R.id.tvData).matches("(?U)\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d .+"));
            // getCreatedFromResId compares the resource the drawable was loaded from, not its
            // pixels.
            assertEquals("type " + type, icons[i],
                    shadowOf(((ImageView) item.findViewById(R.id.ivItem)).getDrawable()).getCreatedFromResId());
        }
    }
}
