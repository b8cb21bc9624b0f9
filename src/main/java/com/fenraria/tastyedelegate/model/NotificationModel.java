/*
 * Gson fills this from a notifications answer. The outer "data" object holds the paging values and
 * an inner "data" array, which becomes a list of DataNotifications. Each notification keeps its
 * fields as the strings that were sent. Only the creation time is reshaped, by getFormattedDate,
 * for display.
 */
package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One page of the driver's notifications.
 */
public class NotificationModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The paging fields and the list share one object because the answer nests the list under a
     * second "data" key.
     */
    public static class Data {
        @SerializedName("current_page")
        @Expose
        private int current_page;
        @SerializedName("last_page")
        @Expose
        private int last_page;
        @SerializedName("next_page_url")
        @Expose
        private String next_page_url;
        @SerializedName("data")
        @Expose
        private List<DataNotifications> arrayList;

        /**
         * A missing key leaves current_page and last_page at 0 and next_page_url null, since Gson
         * only writes the keys it finds.
         */
        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        /**
         * This returns the list held by the object, or null when the inner "data" key is absent.
         */
        public List<DataNotifications> getArrayList() {
            return arrayList;
        }

        public static class DataNotifications {
            @SerializedName("title")
            @Expose
            private String title;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("created_at")
            @Expose
            private String created_at;

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getType() {
                return type;
            }

            /**
             * The sending time as the reader's locale writes it, e.g. "2026-12-17 09:05:00" gives
             * "17/12/2026 09:05 AM"; a time that doesn't parse is shown as it came.
             */
            public String getFormattedDate() {
                // The input is parsed with Locale.ENGLISH so the fixed numeric pattern reads the
                // same on any device, while the output uses the device locale for the AM/PM
                // marker. A null created_at makes parse throw a NullPointerException, which is
                // caught, so null is returned.
                try {
                    return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
                            .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(created_at));
                } catch (ParseException | NullPointerException e) {
                    return created_at;
                }
            }
        }
    }
}
