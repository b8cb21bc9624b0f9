/*
 * Lists notifications in a RecyclerView with a title, a formatted date, a message and an icon
 * picked by notification type. addList appends a page without any footer, whatever isLastPage
 * says; a spinner row appears only after addLoadingFooter puts a null at the end, and
 * removeLoadingFooter takes the last entry off again. getItemViewType sends nulls to the
 * loading_item layout and real entries to item_notification, and onBindViewHolder fills only the
 * latter.
 */
package com.fenraria.tastyedelegate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ItemNotificationBinding;
import com.fenraria.tastyedelegate.model.NotificationModel;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<NotificationModel.Data.DataNotifications> arrayList;
    ItemNotificationBinding binding;
    PrefrencesStorage storage;
    ProgressLoading loading;
    String key,type;
    private String lang;
    ImageView ivDelete;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public NotificationsAdapter(@NonNull Context context) {
        this.context=context;
        arrayList=new ArrayList<>();
        storage=new PrefrencesStorage(context);
        loading=new ProgressLoading(context);
    }

    /**
     * isLastPage is not read here. Example: 15 rows plus a 10-item page gives start 15 and 10
     * insertions at positions 15 to 24.
     */
    public void addList(List<NotificationModel.Data.DataNotifications> list, boolean isLastPage) {
        int start = arrayList.size();
        arrayList.addAll(list);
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
            // The field is replaced on each inflate; the holder keeps its own view references, so
            // only the newest binding stays in this field.
            binding=DataBindingUtil.inflate(inflater, R.layout.item_notification, parent, false);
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
            itemHolder.tvTitle.setText(arrayList.get(position).getTitle());
            itemHolder.tvData.setText(arrayList.get(position).getFormattedDate());
            itemHolder.tvMessage.setText(arrayList.get(position).getMessage());

            // The type string must parse as an int, or Integer.parseInt throws
            // NumberFormatException during the bind. Types 3, 4, 7, 8 and 9 share the accept icon;
            // 5, 6 and every unlisted value fall to the deliver icon, so type 12 shows it too.
            switch (Integer.parseInt(arrayList.get(position).getType())){
                case 3:
                case 4:
                case 7:
                case 8:
                case 9:
                    itemHolder.ivItem.setImageResource(R.drawable.ic_accept);
                    break;
                case 5:
                case 6:
                    itemHolder.ivItem.setImageResource(R.drawable.ic_deliver);
                    break;
                case 10:
                    itemHolder.ivItem.setImageResource(R.drawable.ic_offer_icon);
                    break;
                case 11:
                    itemHolder.ivItem.setImageResource(R.drawable.ic_new_meal);
                    break;
                default:
                    itemHolder.ivItem.setImageResource(R.drawable.ic_deliver);
            }
        }
    }

    /**
     * Adds the null that getItemViewType reports as VIEW_PROG; if it is still there when addList
     * runs, the new page lands after the spinner row.
     */
    public void addLoadingFooter() {
        arrayList.add(null);
        notifyItemInserted(arrayList.size() - 1);
    }
    /**
     * Drops the last entry unconditionally; with 16 rows it removes index 15 and reports removal
     * at the new size, 15. An empty list makes remove(-1) throw.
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
     * Views are pulled from the binding once, at holder creation, so binds only touch references
     * already held.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvMessage,tvData;
        ImageView ivItem;
        ItemNotificationBinding binding;
        public MyHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.ivItem=binding.ivItem;
            this.tvTitle=binding.tvTitle;
            this.tvData=binding.tvData;
            this.tvMessage=binding.tvMessage;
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
