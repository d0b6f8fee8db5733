/*
 * Shows an array of instruction strings as one text row each, and lets the user copy a row's text
 * by long-pressing it. The array reference is final and set in the constructor, so the adapter
 * always reads the array it was given.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;

import app.util.ToastUtil;

public class OrderInstructionAdapter extends RecyclerView.Adapter<OrderInstructionAdapter.ViewHolder> {

    public Context mContext;
    private final String[] instructionList;

    public OrderInstructionAdapter(Context context, String[] list) {
        mContext = context;
        instructionList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String instruction = instructionList[position];
        // A null entry is shown as an empty string.
        holder.txtInstruction.setText(instruction == null ? "" : instruction);
        // Long press copies the instruction text to the clipboard
        holder.txtInstruction.setOnLongClickListener((View.OnLongClickListener) v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The instruction text serves as both the clip's label and its content.
            ClipData clipData = ClipData.newPlainText(instruction, instruction);
            clipboard.setPrimaryClip(clipData);

            ToastUtil.showAppShortText("复制成功");

            // Returning false reports the long click to the view system as not consumed.
            return false;
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_instruction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null array yields no rows.
        return instructionList == null ? 0 : instructionList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_instruction)
        public TextView txtInstruction;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
