/*
 * Lists active orders as tappable cards in a paged RecyclerView, with a spinner row standing in
 * for each null entry. addList appends a page and, unless it is the last, a null footer;
 * addLoadingFooter and removeLoadingFooter add or take off a trailing null on the same list.
 * Binding fills the user name, order number, the user's address and a status label, and tapping a
 * card serializes that order with Gson and opens OrderDetails with the JSON in the "row" extra.
 */
package com.fenraria.tastyedelegate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ItemOrdersBinding;
import com.fenraria.tastyedelegate.model.OrderResponseModel;
import com.fenraria.tastyedelegate.viewUi.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<OrderResponseModel.Data.DataOrders> arrayList;
    ItemOrdersBinding binding;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public OrdersAdapter(@NonNull Context context) {
        this.context=context;
        arrayList=new ArrayList<>();
    }

    /**
     * Example: 30 rows plus a 10-order page that is not the last gives start 30 and 11 inserted
     * rows, 30 through 40, the last being the null footer.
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
        // Null marks the loading footer; every other entry becomes an order card.
        return (arrayList.get(position) != null) ? VIEW_ITEM : VIEW_PROG;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_ITEM) {

            // The field is overwritten on each inflate; each MyHolder copies its views, so the
            // field only points at the latest card.
            binding=DataBindingUtil.inflate(inflater, R.layout.item_orders, parent, false);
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
            itemHolder.tvUserName.setText(arrayList.get(position).getUser().getUser_name());
            itemHolder.tvOrderNumber.setText(arrayList.get(position).getOrders_num());
            // The address line here is the customer's own address from the nested user, so
            // getUser() must be non-null for every order.
            itemHolder.tvAddress.setText(arrayList.get(position).getUser().getAddress());
            // A fresh listener replaces the previous one on each bind, so a recycled card does not
            // keep an earlier order's click action.
            itemHolder.cardOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at click time rather than the bound position, so
                    // the order sent matches the row even if items shifted since binding.
                    String row = new Gson().toJson(arrayList.get(holder.getAdapterPosition()));
                    Intent intent=new Intent(context, OrderDetails.class);
                    intent.putExtra("row",row);
                    context.startActivity(intent);
                }
            });
            // Maps status codes 1 to 6 to labels; any other code leaves tvStatus as it was, and a
            // null code throws on equals.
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
     * Removes the last entry whether or not it is the footer; with 31 rows it removes index 30 and
     * notifies 30, the new size. An empty list makes remove(-1) throw.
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

    /**
     * Keeps direct references to the card's text views and the clickable card, read from the
     * binding once at creation.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNumber,tvAddress,tvUserName,tvStatus;
        CardView cardOrder;
        ItemOrdersBinding binding;
        public MyHolder(ItemOrdersBinding binding) {
            super(binding.getRoot());
            this.tvOrderNumber=binding.tvOrderNumber;
            this.tvAddress=binding.tvAddress;
            this.tvUserName=binding.tvUserName;
            this.cardOrder=binding.cardOrder;
            this.tvStatus=binding.tvStatus;
        }
    }
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progress);
        }
    }
}
