/*
 * Binds home products to item_home rows for a RecyclerView. Each row holds both a product block
 * and an empty-state text, and the empty flag decides which one shows. showEmpty clears the list,
 * sets the flag and refreshes. setData replaces the list and clears the flag but does not refresh,
 * so callers follow it with refresh. Tapping a product row passes its item to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.HomeConfigBean.ExtInfoJSONDTO.HomeListDTO;

import java.util.ArrayList;
import java.util.List;

/** The home tab's products, one row each, or one "no products" row after showEmpty(). */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(HomeListDTO item);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private List<HomeListDTO> items;
    private boolean empty;

    public HomeAdapter(ArrayList<HomeListDTO> items, Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        setData(items);
    }

    public void setData(ArrayList<HomeListDTO> items) {
        // Copies the list so later changes to the caller's list do not reach the adapter; a null
        // list fails here.
        this.items = new ArrayList<>(items);
        empty = false;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void showEmpty() {
        items = new ArrayList<>();
        empty = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In empty mode one row is reported even though items is empty, so binding must not read
        // items then.
        return empty ? 1 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Visibility is set on every bind because a recycled row may switch between empty and
        // product modes.
        holder.product.setVisibility(empty ? View.GONE : View.VISIBLE);
        holder.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // Clears any click listener left from an earlier product bind of this recycled row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final HomeListDTO item = items.get(position);
        Glide.with(context).load(item.icon).into(holder.icon);
        holder.name.setText(item.productName);
        // MoneyUtil.format groups thousands with dots, so an amount of "1500000" shows as "Rp
        // 1.500.000".
        holder.amount.setText("Rp " + MoneyUtil.format(item.amount));
        holder.period.setText(item.period);
        holder.rate.setText(item.rate);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View product;
        final ImageView icon;
        final TextView name, amount, period, rate, emptyText;

        Holder(View view) {
            super(view);
            product = view.findViewById(R.id.item_home_product);
            icon = view.findViewById(R.id.item_home_icon);
            name = view.findViewById(R.id.item_home_name);
            amount = view.findViewById(R.id.item_home_amount);
            period = view.findViewById(R.id.item_home_period);
            rate = view.findViewById(R.id.item_home_rate);
            emptyText = view.findViewById(R.id.item_home_empty);
        }
    }
}
