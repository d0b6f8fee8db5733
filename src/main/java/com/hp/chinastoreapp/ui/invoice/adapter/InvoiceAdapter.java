/*
 * Shows tax invoice headers in a RecyclerView, one row per TaxInvoice. Each row gets a title and a
 * type label chosen by invoice type, a default badge, and a swipe-to-reveal delete button that
 * only non-personal rows can open. Tapping a row either hands the invoice back to the calling
 * screen through an AddInvoiceEvent on the event bus and finishes that activity, or opens the edit
 * screen with the invoice serialized to JSON. A delete goes to the server and, on success, posts
 * an AddInvoiceEvent with a null invoice. The adapter never changes dataList itself.
 */
package com.hp.chinastoreapp.ui.invoice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.EventBusUtil;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.TaxInvoice;
import com.hp.chinastoreapp.net.APIRequestUtil;
import com.hp.chinastoreapp.ui.AppNavigator;
import com.hp.chinastoreapp.ui.invoice.event.AddInvoiceEvent;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import com.google.gson.Gson;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import app.util.LogUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder>{
    /**
     * Held by reference rather than copied, so getItemCount and onBindViewHolder always read the
     * owner's current list.
     */
    private List<TaxInvoice> dataList;
    /**
     * When isFromGoodsOrderActivity is true, this must be a SwipeBackActivity, because the row
     * click casts it to one to finish it.
     */
    private Context mContext;
    /**
     * Chosen at construction and fixed afterwards; it decides whether tapping the row picks the
     * invoice or opens the editor.
     */
    private boolean isFromGoodsOrderActivity;


    public InvoiceAdapter(Context mContext, List<TaxInvoice> dataList, boolean isFromGoodsOrderActivity) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isFromGoodsOrderActivity = isFromGoodsOrderActivity;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        final TaxInvoice invoice = dataList.get(i);
        // Invoice types: 1 personal, 2 company general invoice, 3 company VAT special invoice
        switch (invoice.getInvoice_type()) {
            case 1:
                holder.txtInvoiceTitle.setText("个人");
                // A personal header has no name field, so the same fixed label fills both the
                // title and the type.
                holder.txtInvoiceType.setText("个人");
                break;
            case 2:
                // Type 2 takes its title from company_title and type 3 from vat_company, the same
                // fields CompanyFragment and VatSpecialFragment write.
                holder.txtInvoiceTitle.setText(invoice.getCompany_title());
                holder.txtInvoiceType.setText("公司普票");
                break;
            case 3:
                holder.txtInvoiceTitle.setText(invoice.getVat_company());
                holder.txtInvoiceType.setText("公司增票");
                break;
        }

        // Only is_default == 1 shows the badge. Both branches set the visibility, so a recycled
        // row never keeps the badge from an earlier invoice.
        if (invoice.getIs_default() == 1){
            holder.txtDefault.setVisibility(View.VISIBLE);
        }else {
            holder.txtDefault.setVisibility(View.GONE);
        }

        // Swiping is disabled for personal rows, so their delete button can never be revealed.
        if (invoice.getInvoice_type() != 1){
            holder.swipeMenuLayout.setSwipeEnable(true);
        }else {
            holder.swipeMenuLayout.setSwipeEnable(false);
        }



        // Listeners are replaced on every bind, so each click acts on the invoice captured here,
        // not on the one the holder showed before.
        holder.btnDelete.setOnClickListener(view -> {
            // The menu closes before the request is sent, whether the delete later succeeds or
            // fails.
            holder.swipeMenuLayout.quickClose();
            APIRequestUtil.taxInvoiceDelete(SpUtil.getString("access_token"),invoice.getId(), response -> {
                // Code 0 means success. The event then carries no invoice, unlike a row pick,
                // which carries the chosen one.
                if (response.getCode()==0){
                    EventBusUtil.getInstance().post(new AddInvoiceEvent(null));
                }else {
                    ToastUtil.showAppShortText(response.getMessage());
                }
            }, throwable -> {
                // Network failures are only logged; the user sees no message.
                LogUtil.errorWithThrowable(throwable.getMessage(), throwable);
            });
        });

        holder.linDetail.setOnClickListener(view->{
            // When picking for a goods order, the chosen invoice travels back on the event bus and
            // the list screen closes at once.
            if (isFromGoodsOrderActivity){
                EventBusUtil.getInstance().post(new AddInvoiceEvent(invoice));
                ((SwipeBackActivity)mContext).finish();
            }else {
                // Personal headers (type 1) open nothing; every other type opens the header editor
                // with the invoice as JSON.
                switch (invoice.getInvoice_type()) {
                    case 1:
                        break;
                    default:
                        new AppNavigator(mContext).gotoAddInvoiceHeader(new Gson().toJson(invoice));
                          break;
                }
            }
        });

        // This second tap area opens the editor for non-personal headers whatever
        // isFromGoodsOrderActivity says.
        holder.lin_detail.setOnClickListener(view -> {
            switch (invoice.getInvoice_type()) {
                case 1:
                    break;
                default:
                    new AppNavigator(mContext).gotoAddInvoiceHeader(new Gson().toJson(invoice));
                    break;
            }
        });
    }

    @NonNull
    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

   /**
    * The fields are public so the generated binding class can assign them directly.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_invoice_title)
        public TextView txtInvoiceTitle;
        @BindView(R.id.txt_default)
        public TextView txtDefault;
        @BindView(R.id.txt_invoice_type)
        public TextView txtInvoiceType;
        @BindView(R.id.btnDelete)
        public Button btnDelete;
        @BindView(R.id.rel_invoice)
        public RelativeLayout linDetail;

        @BindView(R.id.swipeMenuLayout)
        public SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.img_goto_detail)
       public ImageView imgGotoDetail;
        @BindView(R.id.lin_detail)
        public View lin_detail;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
