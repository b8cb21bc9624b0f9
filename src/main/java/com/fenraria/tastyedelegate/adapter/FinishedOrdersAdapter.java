/*
 * Shows a paged list of finished orders in a RecyclerView, one card per order plus a spinner row
 * for each null entry. addList appends a page and, unless it is the last, a null footer;
 * getItemViewType turns nulls into the progress type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills cards only. addLoadingFooter and removeLoadingFooter add or
 * drop a trailing null on the same list, so they need to be used in pairs or a real order gets
 * removed.
 */
package com.fenraria.tastyedelegate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.FinishItemOrdersBinding;
import com.fenraria.tastyedelegate.model.OrderResponseModel;

import java.util.ArrayList;
import java.util.List;

public class FinishedOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<OrderResponseModel.Data.DataOrders> arrayList;
    FinishItemOrdersBinding binding;

    /**
     * Type codes from getItemViewType: an order is VIEW_ITEM, a null placeholder is VIEW_PROG.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public FinishedOrdersAdapter(@NonNull Context context) {
        this.context=context;
        arrayList=new ArrayList<>();
    }

    /**
     * Example: with 20 rows and a 10-order page that is not the last, start is 20, the null footer
     * makes 11 new rows, and positions 20 to 30 are reported inserted.
     */
    public void addList(List<OrderResponseModel.Data.DataOrders> list, boolean isLastPage) {
        int start = arrayList.size();
        arrayList.addAll(list);
        if (!isLastPage)
            arrayList.add(null);
        notifyItemRangeInserted(start, arrayList.size() - start);
    }
    @Override
    public int getItemViewType(int position) {
        return (arrayList.get(position) != null) ? VIEW_ITEM : VIEW_PROG;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_ITEM) {

            // The field is overwritten on each inflate; each holder copies the views it needs, so
            // the field only refers to the latest card.
            binding=DataBindingUtil.inflate(inflater, R.layout.finish_item_orders, parent, false);
            return new MyHolder(binding);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.loading_item, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            MyHolder itemHolder = (MyHolder) holder;
            // Each order needs a non-null user, since getUser() is dereferenced directly.
            itemHolder.tvUserName.setText(arrayList.get(position).getUser().getUser_name());
            itemHolder.tvOrderNumber.setText(arrayList.get(position).getOrders_num());
            // Joins payment type, a space, then the total with the currency text appended
            // directly, e.g. cash and 50 give "cash 50" followed by the currency string.
            itemHolder.tvAddress.setText(arrayList.get(position).getPayment_type() + " " + arrayList.get(position).getTotal_price()+context.getString(R.string.currency));
            // Maps the status code string to a label; a code outside 1 to 6 leaves tvStatus
            // holding its previous text, and the code itself must be non-null.
            if (arrayList.get(position).getOrder_status_developer().equals("4")) {
                itemHolder.tvStatus.setText(context.getString(R.string.Receiving));
            } else if (arrayList.get(position).getOrder_status_developer().equals("1")) {
                itemHolder.tvStatus.setText(context.getString(R.string.busyNow));
            } else if (arrayList.get(position).getOrder_status_developer().equals("3")) {
                itemHolder.tvStatus.setText(context.getString(R.string.Therewasaproblem));
            } else if (arrayList.get(position).getOrder_status_developer().equals("5")) {
                itemHolder.tvStatus.setText(context.getString(R.string.Moved));
            } else if (arrayList.get(position).getOrder_status_developer().equals("6")) {
                itemHolder.tvStatus.setText(context.getString(R.string.Amountcharged));
            } else if (arrayList.get(position).getOrder_status_developer().equals("2")) {
                itemHolder.tvStatus.setText(context.getString(R.string.waiting));
            }
        }
    }
    public void addLoadingFooter() {
        arrayList.add(null);
        notifyItemInserted(arrayList.size() - 1);
    }
    /**
     * Removes whatever is last; on an empty list remove(-1) throws. Example: 11 rows, index 10
     * removed, size becomes 10, and notifyItemRemoved(10) names that same index.
     */
    public void removeLoadingFooter() {
        int position = arrayList.size() - 1;
        arrayList.remove(position);
        notifyItemRemoved(arrayList.size());
    }

    @Override
    public int getItemCount() {
        if (arrayList!=null)
            return arrayList.size();
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNumber,tvAddress,tvUserName,tvStatus;
        CardView cardOrder;
        FinishItemOrdersBinding binding;
        public MyHolder(FinishItemOrdersBinding binding) {
            super(binding.getRoot());
            this.tvOrderNumber=binding.tvOrderNumber;
            this.tvAddress=binding.tvAddress;
            this.tvUserName=binding.tvUserName;
            this.cardOrder=binding.cardOrder;
            this.tvStatus=binding.tvStatus;
        }
    }
    /**
     * Holder for the loading_item row; it is never bound, because onBindViewHolder fills only
     * MyHolder instances.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progress);
        }
    }
}
