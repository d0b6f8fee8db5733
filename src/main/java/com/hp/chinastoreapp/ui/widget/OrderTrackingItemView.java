/*
 * Draws one tracking event, a title and a date, plus timeline decorations chosen from the event's
 * type and from whether the list is expanded. updateViewByData first hides all four decoration
 * views and then turns on only the ones the case needs. OrderItemTrackGoodsView sets the types on
 * the data before calling it.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;
import com.hp.chinastoreapp.model.OrderTrackData;

import android.support.annotation.Nullable;

public class OrderTrackingItemView extends LinearLayout {

    /**
     * The values stored by OrderTrackData.setType. Any other value falls to the default case
     * below.
     */
    public static final int FIRST = 1;
    public static final int LAST = 2;

    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.view_up_line)
    public View viewUpLine;
    @BindView(R.id.img_track)
    public ImageView imgTrack;
    @BindView(R.id.img_track_unselected)
    public ImageView imgTrackUnselected;
    @BindView(R.id.txt_track_msg)
    public TextView txtTrackMsg;
    @BindView(R.id.txt_track_time)
    public TextView txtTrackTime;

    private Context mContext;

    public OrderTrackingItemView(Context context) {
        this(context, null);
    }

    public OrderTrackingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTrackingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderTrackingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.item_order_track_item, this, false);

        addView(customView);
        ButterKnife.bind(this);

    }


    public void updateViewByData(OrderTrackData orderTrackData, boolean isOpened) {
        // Hiding everything first makes each case only need to list what it shows.
        viewUpLine.setVisibility(GONE);
        viewLine.setVisibility(GONE);
        imgTrack.setVisibility(GONE);
        imgTrackUnselected.setVisibility(GONE);

        txtTrackMsg.setText(orderTrackData.getTitle());
        txtTrackTime.setText(orderTrackData.getDate());

        // Example with three expanded events typed FIRST, unset, LAST. The first shows the
        // current-event icon and the line below it. The middle shows the plain icon and the line
        // below it. The last shows the line above it and the plain icon.
        switch (orderTrackData.getType()) {
            case FIRST:
                if (isOpened) {
                    viewLine.setVisibility(VISIBLE);
                    imgTrack.setVisibility(VISIBLE);
                } else {
                    imgTrack.setVisibility(VISIBLE);
                }
                break;
            case LAST:
                // A LAST item drawn while collapsed shows no icon or line, only its text.
                if (isOpened) {
                    viewUpLine.setVisibility(VISIBLE);
                    imgTrackUnselected.setVisibility(VISIBLE);
                }
                break;
            // The default shows the same decorations whether or not the list is expanded.
            default:
                viewLine.setVisibility(VISIBLE);
                imgTrackUnselected.setVisibility(VISIBLE);
        }
    }
}
