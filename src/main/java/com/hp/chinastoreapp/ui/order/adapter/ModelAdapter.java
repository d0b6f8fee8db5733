/*
 * Shows a list of TechSpecs entries, each as an icon, a type label and an HTML-formatted title.
 * The context and list are fixed at construction; each bind loads the icon with Glide and sets the
 * two texts from the entry at that position.
 */
package com.hp.chinastoreapp.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.TechSpecs;
import com.hp.chinastoreapp.ui.widget.SquareImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {
    private Context mContext;

    private List<TechSpecs> dataList;

    public ModelAdapter(Context context, List<TechSpecs> list) {
        mContext = context;
        dataList = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TechSpecs techSpecs = dataList.get(i);
        Glide.with(mContext).load(techSpecs.getIcon()).into(viewHolder.img);
        viewHolder.txtTitle.setText(techSpecs.getType());
        // Html.fromHtml turns the title's markup into styled text so tags render rather than show
        // as raw text, while the type label is set as plain text.
        viewHolder.txtContent.setText(Html.fromHtml(techSpecs.getTitle()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_model, viewGroup, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly
        // here.
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public SquareImageView img;
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.txt_content)
        public TextView txtContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
