/*
 * Binds loan order records to item_order_record rows of a RecyclerView. Each row shows the icon,
 * product name, formatted amount and apply time, plus a status label. setStatus picks that label
 * from three parallel arrays according to applyStatus. Row taps and button taps go to the
 * OnItemClickListener given to setListener, which must be set before any row can be tapped.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeButton;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.TradeRecordsListBean;

import java.util.List;

import unnamed.LogUtil;
import unnamed.MoneyUtil;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.RecordViewHolder> {

    public Context context;
    /**
     * Stores the list passed in, not a copy, so getItemCount and binding follow whatever the
     * caller puts in it.
     */
    public List<TradeRecordsListBean.LoanOrderRecordsDTO> records;
    public OnItemClickListener listener;
    /**
     * statusTexts, statusColors and statusBackgrounds are indexed together: index i gives a label,
     * its color and its drawable, so all three must keep the same length and order.
     */
    public String[] statusTexts = new String[]{"Dalam Pemeriksaan","Dalam Pengembalian","Sudah Telat", "Ditolak", "Sudah Dikembalikan"};
    public String[] statusColors = new String[]{"#EFB200","#00BADF","#FF5500","#969799","#11BF71"};
    public int[] statusBackgrounds = new int[]{R.drawable.order_pemeriksaan_bg, R.drawable.order_pengembalian_bg, R.drawable.order_sudah_telat_bg, R.drawable.order_ditolak_bg, R.drawable.order_sudah_dikembalikan_bg};


    public OrderListAdapter(Context context,List<TradeRecordsListBean.LoanOrderRecordsDTO> list){
        this.context = context;
        this.records = list;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        final TradeRecordsListBean.LoanOrderRecordsDTO recordsDTO = records.get(position);

        LogUtil.log(recordsDTO.testRemotStatue);

        Glide.with(context)
                .load(recordsDTO.icon)
                .into(holder.icon);
        holder.name.setText(recordsDTO.productName);
        holder.loan.setText("Rp " + MoneyUtil.format(recordsDTO.applyAmount));
        holder.time.setText(recordsDTO.applyTime);

        // The extra button shows only for doubleLoan records: status "8" applies again, any other
        // opens the detail, and a recycled holder gets the caption of its new record.
        if (recordsDTO.doubleLoan) {
            holder.button.setVisibility(View.VISIBLE);
            if (recordsDTO.applyStatus.equals("8")){
                holder.button.setText("Pinjam Satu Lagi");
            } else {
                holder.button.setText(R.string.order_detail);
            }
        } else {
            holder.button.setVisibility(View.GONE);
        }

        // 根据订单的状态，设置状态标签的颜色、文字、背景以及卡片能否点击
        switch (recordsDTO.applyStatus){
            case "0" :
            case "1" :
            case "3" :
            case "5" :
            case "6" :
                //不能点击
                //黄色
                setStatus(holder, 0, 0, false);
                break;
            case "2" :
            case "4" :
            case "10" :
                //不能点击
                //灰色
                setStatus(holder, 3, 3, false);
                break;
            case "9" :
                //可以点击，进入订单详情
                //红色
                setStatus(holder, 2, 2, true);
                break;
            case "7" :
                //可以点击，进入订单详情
                //蓝色
                setStatus(holder, 1, 1, true);
                break;
            case "8" :
                //可以点击，进入订单详情
                //绿色
                setStatus(holder, 4, 4, true);
                break;
        }

        // The status test repeats the rule in setStatus, so only "7", "8" and "9" rows reach
        // onItemClick. getAdapterPosition is read at tap time, so it gives the row's current place
        // rather than the place it was bound at.
        holder.itemView.setOnClickListener(view -> {
            if (recordsDTO.applyStatus.equals("7") || recordsDTO.applyStatus.equals("8") || recordsDTO.applyStatus.equals("9")){
                listener.onItemClick(holder.itemView,holder.getAdapterPosition());
            }
        });
        // Passes the productCode of the record this holder was last bound to; the fragment uses it
        // to apply again when the status is "8".
        holder.button.setOnClickListener(view -> listener.onButtonClick(holder.button,holder.getAdapterPosition(),recordsDTO.productCode));
    }

    /**
     * colorIndex picks the text color, and textIndex picks both the label and its background, so
     * the background always follows the label. A disabled itemView does not handle touch taps,
     * which keeps rows that cannot be clicked from being tapped.
     */
    public final void setStatus(RecordViewHolder holder, int colorIndex, int textIndex, boolean clickable) {
        holder.loan_status_title.setTextColor(Color.parseColor(statusColors[colorIndex]));
        holder.loan_status_title.setText(statusTexts[textIndex]);
        holder.loan_status_title.setBackgroundResource(statusBackgrounds[textIndex]);
        holder.itemView.setEnabled(clickable);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while viewGroup still
        // supplies the layout parameters.
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_record,viewGroup,false));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.record_icon)
        public ImageView icon;
        @BindView(R.id.record_name)
        public TextView name;
        @BindView(R.id.record_loan)
        public TextView loan;
        @BindView(R.id.record_time)
        public TextView time;
        @BindView(R.id.loan_status_title)
        public TextView loan_status_title;

        @BindView(R.id.record_button)
        public ShapeButton button;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through OrderListAdapter$RecordViewHolder_ViewBinding;
            // the returned Unbinder is not kept, so nothing here clears the fields.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * onItemClick fires only for clickable statuses; onButtonClick fires for any row whose button
     * is shown and carries that row's productCode.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onButtonClick(View v,int position,String productCode);
    }

}
